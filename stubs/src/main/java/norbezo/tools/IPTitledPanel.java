// Stand-in for the maker's norbezo.tools.IPTitledPanel (the maker's library can't be had): a
// lightweight panel that draws its border with its title set into the top line.
package norbezo.tools;

import norbezo.tools.border.Border;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

public class IPTitledPanel extends IPPanel
{
  String title = "";
  Border border;

  public void setTitle(String title)
  {
    this.title = title;
    repaint();
  }

  public void setBorder(Border border)
  {
    this.border = border;
  }

  public Insets getInsets()
  {
    int th = getFontMetrics(getFont()).getHeight();
    Insets in = border == null ? new Insets(0, 0, 0, 0) : border.getInsets();
    return new Insets(Math.max(th, th / 2 + in.top), in.left, in.bottom, in.right);
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics(getFont());
    int top = fm.getHeight() / 2;
    if(border != null)
      border.paint(g, 0, top, getWidth(), getHeight() - top);
    // The title sits in a gap of the top line, in the panel's background.
    int tw = fm.stringWidth(title);
    g.setColor(getBackground());
    g.fillRect(8, 0, tw + 4, fm.getHeight());
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(title, 10, fm.getAscent());
    super.paint(g);
  }
}
