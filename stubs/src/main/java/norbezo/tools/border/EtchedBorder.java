// Stand-in for the maker's norbezo.tools.border.EtchedBorder (the maker's library can't be had):
// a two pixel etched line, the highlight rectangle with the shadow one a pixel inside it.
package norbezo.tools.border;

import java.awt.Graphics;
import java.awt.Insets;

public class EtchedBorder extends Border
{
  public Insets getInsets()
  {
    return new Insets(2, 2, 2, 2);
  }

  public void paint(Graphics g, int x, int y, int width, int height)
  {
    g.setColor(shadow);
    g.drawRect(x + 1, y + 1, width - 2, height - 2);
    g.setColor(highlight);
    g.drawRect(x, y, width - 2, height - 2);
  }
}
