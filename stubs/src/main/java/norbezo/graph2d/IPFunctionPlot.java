// Stand-in for the maker's norbezo.graph2d.IPFunctionPlot (the maker's library can't be had): a
// plot of a FunctionData, drawn by its graph.
package norbezo.graph2d;

public class IPFunctionPlot extends PlotFunc
{
  int functionType = 0;
  FunctionData data;
  boolean useDefaultLimits = true;
  double plotEnd = 0.0;

  public void setFunctionType(int type)
  {
    functionType = type;
  }

  public void setData(FunctionData data)
  {
    this.data = data;
  }

  /**
   * Adds the plot to graph, or with null takes it off its graph. The plot end starts at the
   * graph's x-axis minimum.
   */
  public void setGraph(IPGraph2d graph)
  {
    if(this.graph != null)
      this.graph.plots.removeElement(this);
    this.graph = graph;
    if(graph != null)
    {
      graph.plots.addElement(this);
      plotEnd = graph.xMin;
    }
  }

  /**
   * With false the plot runs from the x-axis minimum only to its plot end.
   */
  public void setUseDefaultLimits(boolean use)
  {
    useDefaultLimits = use;
  }

  public void setPlotEnd(double end)
  {
    plotEnd = end;
  }

  public double getPlotEnd()
  {
    return plotEnd;
  }
}
