// Stand-in for the maker's norbezo.graph2d.BlobAdapter (the maker's library can't be had).
package norbezo.graph2d;

public class BlobAdapter implements BlobListener
{
  public void blobMoved(BlobEvent e)
  {
  }
}
