// Stand-in for the maker's border type in norbezo.tools.border (the maker's library can't be
// had): what ThinBevelBorder, EtchedBorder and CompoundBorder share.
package norbezo.tools.border;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

public abstract class Border
{
  Color highlight = new Color(90, 90, 90);
  Color shadow = new Color(150, 150, 150);

  /**
   * The colours the border is drawn in, handed on by the colour manager.
   */
  public void setColors(Color highlight, Color shadow)
  {
    this.highlight = highlight;
    this.shadow = shadow;
  }

  public abstract Insets getInsets();

  public abstract void paint(Graphics g, int x, int y, int width, int height);
}
