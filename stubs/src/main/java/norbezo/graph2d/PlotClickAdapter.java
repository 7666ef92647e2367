// Stand-in for the maker's norbezo.graph2d.PlotClickAdapter (the maker's library can't be had).
package norbezo.graph2d;

public class PlotClickAdapter implements PlotClickListener
{
  public void plotClicked(PlotClickEvent e)
  {
  }
}
