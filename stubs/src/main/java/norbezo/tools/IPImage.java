// Stand-in for the maker's norbezo.tools.IPImage (the maker's library can't be had): a
// lightweight component that shows its image, centred.
package norbezo.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class IPImage extends Component
{
  Image image;

  public void setImage(Image image)
  {
    this.image = image;
    repaint();
  }

  public Dimension getPreferredSize()
  {
    return image == null ? new Dimension(0, 0) : new Dimension(image.getWidth(this), image.getHeight(this));
  }

  public void paint(Graphics g)
  {
    if(image != null)
      g.drawImage(image, (getWidth() - image.getWidth(this)) / 2, (getHeight() - image.getHeight(this)) / 2, this);
  }
}
