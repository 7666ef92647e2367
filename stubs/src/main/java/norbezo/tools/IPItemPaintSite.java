// Stand-in for the maker's norbezo.tools.IPItemPaintSite (the maker's library can't be had): what
// an item painter paints for.
package norbezo.tools;

import java.awt.Component;

public interface IPItemPaintSite
{
  Component getSiteComponent();
}
