// Stand-in for the maker's norbezo.tools.IPLabel (the maker's library can't be had): a
// lightweight label that draws its text by its alignment code.
package norbezo.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class IPLabel extends Component
{
  //
  //	Alignment codes: the low bits place the text across, the higher ones up and down.
  //
  public static final int LEFT = 1;
  public static final int CENTER = 2;
  public static final int RIGHT = 3;
  public static final int HORIZONTAL = 3;
  public static final int VCENTER = 16;
  public static final int TOP = 32;

  String text = "";
  int alignment = LEFT | VCENTER;

  public void setText(String text)
  {
    this.text = text;
    repaint();
  }

  public String getText()
  {
    return text;
  }

  public void setAlignment(int alignment)
  {
    this.alignment = alignment;
    repaint();
  }

  /**
   * Where a text width wide starts (x) and has its baseline (y) when it is aligned by alignment in
   * box; a box of no size aligns the text on a point.
   */
  public static Point place(int alignment, Rectangle box, int width, FontMetrics fm)
  {
    int x = box.x;
    if((alignment & HORIZONTAL) == CENTER)
      x = box.x + (box.width - width) / 2;
    else if((alignment & HORIZONTAL) == RIGHT)
      x = box.x + box.width - width;
    int y = box.y + box.height - fm.getDescent();
    if((alignment & VCENTER) != 0)
      y = box.y + (box.height - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
    else if((alignment & TOP) != 0)
      y = box.y + fm.getAscent();
    return new Point(x, y);
  }

  /**
   * Draws the text with its baseline at (x, y), or only measures it when g is null; returns its
   * width.
   */
  int drawText(Graphics g, int x, int y)
  {
    if(g != null)
      g.drawString(text, x, y);
    return getFontMetrics(getFont()).stringWidth(text);
  }

  /**
   * The text's size, and at least the minimum size when one is set.
   */
  public Dimension getPreferredSize()
  {
    Dimension min = isMinimumSizeSet() ? getMinimumSize() : new Dimension(0, 0);
    return new Dimension(Math.max(min.width, drawText(null, 0, 0)),
                         Math.max(min.height, getFontMetrics(getFont()).getHeight()));
  }

  public void paint(Graphics g)
  {
    g.setColor(getForeground());
    g.setFont(getFont());
    Point p = place(alignment, new Rectangle(0, 0, getWidth(), getHeight()), drawText(null, 0, 0),
                    getFontMetrics(getFont()));
    drawText(g, p.x, p.y);
  }
}
