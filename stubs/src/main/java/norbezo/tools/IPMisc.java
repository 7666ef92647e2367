// Stand-in for the maker's norbezo.tools.IPMisc (the maker's library can't be had).
package norbezo.tools;

import java.awt.Graphics;
import java.awt.Polygon;

public class IPMisc
{
  /**
   * A line from (x0, y0) to (x1, y1) with a filled head headLength pixels long at (x1, y1).
   */
  public static void drawArrowLine(Graphics g, int x0, int y0, int x1, int y1, int headLength)
  {
    g.drawLine(x0, y0, x1, y1);
    double length = Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    if(length == 0 || headLength <= 0)
      return;
    double ux = (x1 - x0) / length;
    double uy = (y1 - y0) / length;
    double bx = x1 - ux * headLength;
    double by = y1 - uy * headLength;
    double half = headLength / 3.0;
    Polygon head = new Polygon();
    head.addPoint(x1, y1);
    head.addPoint((int)Math.round(bx - uy * half), (int)Math.round(by + ux * half));
    head.addPoint((int)Math.round(bx + uy * half), (int)Math.round(by - ux * half));
    g.fillPolygon(head);
  }
}
