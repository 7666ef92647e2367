// Stand-in for the maker's norbezo.tools.IPScrollPane (the maker's library can't be had): a
// panel that draws its border and scrolls its one child inside it, through a java.awt.ScrollPane.
package norbezo.tools;

import norbezo.tools.border.Border;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.ScrollPane;

public class IPScrollPane extends Panel
{
  Border border;
  ScrollPane viewport = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

  public IPScrollPane()
  {
    setLayout(new BorderLayout());
    add(viewport, BorderLayout.CENTER);
  }

  public void setBorder(Border border)
  {
    this.border = border;
  }

  public Component add(Component child)
  {
    return viewport.add(child);
  }

  public Insets getInsets()
  {
    return border == null ? new Insets(0, 0, 0, 0) : border.getInsets();
  }

  public void paint(Graphics g)
  {
    if(border != null)
      border.paint(g, 0, 0, getWidth(), getHeight());
  }
}
