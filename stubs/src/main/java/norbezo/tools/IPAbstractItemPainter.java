// Stand-in for the maker's norbezo.tools.IPAbstractItemPainter (the maker's library can't be
// had): the base of item painters, which keeps the site it last painted for.
package norbezo.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class IPAbstractItemPainter
{
  IPItemPaintSite site;

  public void paint(Object obj, Graphics g, Rectangle rect, int state, IPItemPaintSite site)
  {
    this.site = site;
  }

  public Dimension getPreferredSize(Object obj, Graphics g, int state, IPItemPaintSite site)
  {
    this.site = site;
    return new Dimension(0, 0);
  }

  public Component getSiteComponent()
  {
    return site == null ? null : site.getSiteComponent();
  }
}
