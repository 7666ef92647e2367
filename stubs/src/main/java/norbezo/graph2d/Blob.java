// Stand-in for the maker's norbezo.graph2d.Blob (the maker's library can't be had): an item at a
// world position of its graph, drawn by its painter, that the user can drag.
package norbezo.graph2d;

import norbezo.tools.IPAbstractItemPainter;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class Blob
{
  IPAbstractItemPainter painter;
  Point origin = new Point(0, 0);
  IPGraph2d graph;
  boolean enabled = true;
  boolean visible = true;
  double x, y;
  int constraint = 0;            // 1 keeps the blob on the plot area's top edge, 2 on its bottom.
  boolean vLineVisible = false;
  boolean useLimits = false;
  double maxPos = Double.MAX_VALUE;
  int group = 0;                 // Blobs of one group other than 0 move together in x.

  /**
   * The painter draws the blob in a rectangle of its preferred size.
   */
  public void setPainter(IPAbstractItemPainter painter)
  {
    this.painter = painter;
  }

  /**
   * The point of the painter's rectangle that lies on the blob's world position.
   */
  public void setOrigin(Point origin)
  {
    this.origin = origin;
  }

  public void setGraph(IPGraph2d graph)
  {
    if(this.graph != null)
      this.graph.blobs.removeElement(this);
    this.graph = graph;
    if(graph != null)
      graph.blobs.addElement(this);
  }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public void setConstraint(int constraint) { this.constraint = constraint; }
  public void setVLineVisible(boolean visible) { vLineVisible = visible; }
  public void setUseLimits(boolean use) { useLimits = use; }
  public void setMaxPos(double max) { maxPos = max; }
  public void setGroup(int group) { this.group = group; }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
    repaintGraph();
  }

  public void move(double x, double y)
  {
    this.x = x;
    this.y = y;
    repaintGraph();
  }

  public void moveX(double x)
  {
    moveGroupX(x);
  }

  /**
   * Moves this blob and its group to x, each kept in its limits, and returns the blobs moved.
   */
  Vector moveGroupX(double x)
  {
    Vector moved = new Vector();
    moved.addElement(this);
    for(int i = 0; graph != null && i < graph.blobs.size(); i++)
    {
      Blob b = (Blob)graph.blobs.elementAt(i);
      if(b != this && group != 0 && b.group == group)
        moved.addElement(b);
    }
    for(int i = 0; i < moved.size(); i++)
    {
      Blob b = (Blob)moved.elementAt(i);
      b.x = b.useLimits && graph != null ? Math.max(graph.xMin, Math.min(b.maxPos, x)) : x;
    }
    repaintGraph();
    return moved;
  }

  public double getXWorld()
  {
    return x;
  }

  void repaintGraph()
  {
    if(graph != null)
      graph.repaint();
  }

  Point viewPoint()
  {
    Rectangle r = graph.plotRect();
    int vy = constraint == 1 ? r.y : constraint == 2 ? r.y + r.height : graph.worldYToView(y);
    return new Point(graph.worldXToView(x), vy);
  }

  Rectangle viewRect()
  {
    Dimension d = painter.getPreferredSize(this, null, 0, graph);
    Point p = viewPoint();
    return new Rectangle(p.x - origin.x, p.y - origin.y, d.width, d.height);
  }
}
