// Stand-in for the maker's norbezo.graph2d.PlotFunc (the maker's library can't be had): a plot
// drawn in its colour on its graph.
package norbezo.graph2d;

import java.awt.Color;

public abstract class PlotFunc
{
  Color color = Color.white;
  IPGraph2d graph;

  public void setColor(Color color)
  {
    this.color = color;
  }

  /**
   * Draws this plot above the others.
   */
  public void bringToTop()
  {
    if(graph != null)
    {
      graph.plots.removeElement(this);
      graph.plots.addElement(this);
      graph.repaint();
    }
  }
}
