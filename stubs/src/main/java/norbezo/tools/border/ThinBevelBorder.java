// Stand-in for the maker's norbezo.tools.border.ThinBevelBorder (the maker's library can't be
// had): a one pixel bevel, highlight on the top and left, shadow on the bottom and right.
package norbezo.tools.border;

import java.awt.Graphics;
import java.awt.Insets;

public class ThinBevelBorder extends Border
{
  public Insets getInsets()
  {
    return new Insets(1, 1, 1, 1);
  }

  public void paint(Graphics g, int x, int y, int width, int height)
  {
    g.setColor(highlight);
    g.drawLine(x, y, x + width - 1, y);
    g.drawLine(x, y, x, y + height - 1);
    g.setColor(shadow);
    g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 1);
    g.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
  }
}
