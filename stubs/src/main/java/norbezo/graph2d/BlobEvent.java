// Stand-in for the maker's norbezo.graph2d.BlobEvent (the maker's library can't be had): a blob
// that the user moved.
package norbezo.graph2d;

import java.util.EventObject;

public class BlobEvent extends EventObject
{
  Blob blob;

  public BlobEvent(Object source, Blob blob)
  {
    super(source);
    this.blob = blob;
  }

  public Blob getBlob()
  {
    return blob;
  }
}
