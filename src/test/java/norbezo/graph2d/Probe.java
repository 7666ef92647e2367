package norbezo.graph2d;

import java.awt.Color;
import java.awt.Point;

/**
 * Reads what the graph shows, for the tests.
 */
public class Probe
{
  public static Color color(PlotFunc plot) { return plot.color; }
  public static boolean visible(Blob blob) { return blob.visible; }
  public static Object top(IPGraph2d graph) { return graph.plots.lastElement(); }
  public static Point at(Blob blob) { return blob.viewPoint(); }
}
