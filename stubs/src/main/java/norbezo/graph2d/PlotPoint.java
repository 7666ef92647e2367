// Stand-in for the maker's norbezo.graph2d.PlotPoint (the maker's library can't be had).
package norbezo.graph2d;

public class PlotPoint
{
  public double x;
  public double y;
}
