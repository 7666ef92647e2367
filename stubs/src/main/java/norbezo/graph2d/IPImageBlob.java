// Stand-in for the maker's norbezo.graph2d.IPImageBlob (the maker's library can't be had): a blob
// drawn as one of the library's images, centred on its world position.
package norbezo.graph2d;

import norbezo.tools.IPAbstractItemPainter;
import norbezo.tools.IPImageLoader;
import norbezo.tools.IPItemPaintSite;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

public class IPImageBlob extends Blob
{
  /**
   * The image images/name.gif beside this class.
   */
  public void setImageName(String name)
  {
    Image image = IPImageLoader.loadFromResource("images/" + name + ".gif", "norbezo.graph2d.IPImageBlob");
    ImagePainter imagePainter = new ImagePainter(image);
    setPainter(imagePainter);
    Dimension d = imagePainter.getPreferredSize(this, null, 0, null);
    setOrigin(new Point(d.width / 2, d.height / 2));
  }

  static class ImagePainter extends IPAbstractItemPainter
  {
    Image image;

    ImagePainter(Image image)
    {
      this.image = image;
    }

    public void paint(Object obj, Graphics g, Rectangle rect, int state, IPItemPaintSite site)
    {
      if(image != null)
        g.drawImage(image, rect.x, rect.y, null);
    }

    public Dimension getPreferredSize(Object obj, Graphics g, int state, IPItemPaintSite site)
    {
      return image == null ? new Dimension(0, 0) : new Dimension(image.getWidth(null), image.getHeight(null));
    }
  }
}
