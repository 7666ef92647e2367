// Stand-in for the maker's norbezo.graph2d.BlobListener (the maker's library can't be had).
package norbezo.graph2d;

import java.util.EventListener;

public interface BlobListener extends EventListener
{
  void blobMoved(BlobEvent e);
}
