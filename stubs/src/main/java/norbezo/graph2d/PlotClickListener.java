// Stand-in for the maker's norbezo.graph2d.PlotClickListener (the maker's library can't be had).
package norbezo.graph2d;

import java.util.EventListener;

public interface PlotClickListener extends EventListener
{
  void plotClicked(PlotClickEvent e);
}
