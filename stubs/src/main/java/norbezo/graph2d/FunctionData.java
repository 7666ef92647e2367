// Stand-in for the maker's norbezo.graph2d.FunctionData (the maker's library can't be had): the
// data of an IPFunctionPlot.
package norbezo.graph2d;

public abstract class FunctionData
{
  /**
   * May narrow limits.x (the lowest x) and limits.y (the highest x) of the plot.
   */
  public abstract void getDomain(int functionType, PlotPoint limits);

  /**
   * Sets value.y for x = input and returns 0, or returns non-zero where there is no value.
   */
  public abstract int getDataValue(int functionType, double input, PlotPoint value, IPFunctionPlot plot);
}
