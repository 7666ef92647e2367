// Stand-in for the maker's norbezo.graph2d.PlotClickEvent (the maker's library can't be had): a
// click on a drawn curve.
package norbezo.graph2d;

import java.util.EventObject;

public class PlotClickEvent extends EventObject
{
  PlotFunc plot;

  public PlotClickEvent(Object source, PlotFunc plot)
  {
    super(source);
    this.plot = plot;
  }

  public PlotFunc getPlot()
  {
    return plot;
  }
}
