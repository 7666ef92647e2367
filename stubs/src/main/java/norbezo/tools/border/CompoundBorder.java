// Stand-in for the maker's norbezo.tools.border.CompoundBorder (the maker's library can't be
// had): its inside border, plus the space between that border and the contents.
package norbezo.tools.border;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public class CompoundBorder extends Border
{
  Border insideBorder;
  Insets spaceBetween = new Insets(0, 0, 0, 0);

  public void setInsideBorder(Border border)
  {
    insideBorder = border;
  }

  public void setSpaceBetween(Insets space)
  {
    spaceBetween = space;
  }

  public void setColors(Color highlight, Color shadow)
  {
    super.setColors(highlight, shadow);
    if(insideBorder != null)
      insideBorder.setColors(highlight, shadow);
  }

  public Insets getInsets()
  {
    Insets in = insideBorder == null ? new Insets(0, 0, 0, 0) : insideBorder.getInsets();
    return new Insets(in.top + spaceBetween.top, in.left + spaceBetween.left,
                      in.bottom + spaceBetween.bottom, in.right + spaceBetween.right);
  }

  public void paint(Graphics g, int x, int y, int width, int height)
  {
    if(insideBorder != null)
      insideBorder.paint(g, x, y, width, height);
  }
}
