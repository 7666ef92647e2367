// Stand-in for the maker's norbezo.graph2d.IPGraph2d (the maker's library can't be had): a 2D
// graph with axes, layers, function plots, markers and blobs, drawn double-buffered.
package norbezo.graph2d;

import norbezo.tools.FloatFormat;
import norbezo.tools.IPItemPaintSite;
import norbezo.tools.IPLabel;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.Vector;

public class IPGraph2d extends Canvas implements IPItemPaintSite
{
  double xMin = 0.0, xMax = 10.0, yMin = 0.0, yMax = 10.0;
  String xTitle = "", yTitle = "";
  boolean xShowTitle = true, yShowTitle = true;
  int xTitleAlignment = IPLabel.CENTER | IPLabel.TOP;
  int yTitleAlignment = IPLabel.CENTER | IPLabel.VCENTER;
  Insets plotMargins = new Insets(10, 40, 30, 10);
  Insets margins = new Insets(0, 0, 0, 0);
  Color plotColor = Color.black;
  Vector layers = new Vector();
  Vector layerIds = new Vector();
  Vector plots = new Vector();
  Vector markers = new Vector();
  Vector blobs = new Vector();
  Vector blobListeners = new Vector();
  Vector plotClickListeners = new Vector();
  Image buffer;
  Blob dragBlob;
  Point dragOffset;

  public IPGraph2d()
  {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public void setXAxisMaximum(double max) { xMax = max; }
  public void setYAxisMinimum(double min) { yMin = min; }
  public void setYAxisMaximum(double max) { yMax = max; }
  public void setXAxisTitle(String title) { xTitle = title; }
  public void setYAxisTitle(String title) { yTitle = title; }
  public void setXAxisShowTitle(boolean show) { xShowTitle = show; }
  public void setYAxisShowTitle(boolean show) { yShowTitle = show; }
  public void setXAxisTitleAlignment(int alignment) { xTitleAlignment = alignment; }
  public void setYAxisTitleAlignment(int alignment) { yTitleAlignment = alignment; }
  public void setPlotMargins(Insets margins) { plotMargins = margins; }
  public Insets getPlotMargins() { return plotMargins; }
  public void setMargins(Insets margins) { this.margins = margins; }

  /**
   * layer.drawLayer is called with id each time the graph is drawn, above the plot area and below
   * the plots.
   */
  public void addLayer(int id, GraphLayer layer)
  {
    layerIds.addElement(Integer.valueOf(id));
    layers.addElement(layer);
  }

  public void addBlobListener(BlobListener l) { blobListeners.addElement(l); }
  public void addPlotClickListener(PlotClickListener l) { plotClickListeners.addElement(l); }

  public Component getSiteComponent()
  {
    return this;
  }

  //
  //	World to view mapping, y upward.
  //
  Rectangle plotRect()
  {
    int x = margins.left + plotMargins.left;
    int y = margins.top + plotMargins.top;
    return new Rectangle(x, y, getWidth() - x - margins.right - plotMargins.right,
                         getHeight() - y - margins.bottom - plotMargins.bottom);
  }

  public int worldXToView(double x)
  {
    Rectangle r = plotRect();
    return r.x + (int)Math.round((x - xMin) / (xMax - xMin) * r.width);
  }

  public int worldYToView(double y)
  {
    Rectangle r = plotRect();
    return r.y + r.height - (int)Math.round((y - yMin) / (yMax - yMin) * r.height);
  }

  public Point worldToView(double x, double y)
  {
    return new Point(worldXToView(x), worldYToView(y));
  }

  double viewXToWorld(int x)
  {
    Rectangle r = plotRect();
    return xMin + (double)(x - r.x) / r.width * (xMax - xMin);
  }

  double viewYToWorld(int y)
  {
    Rectangle r = plotRect();
    return yMin + (double)(r.y + r.height - y) / r.height * (yMax - yMin);
  }

  public void redraw()
  {
    repaint();
  }

  public void redraw(int layer)
  {
    repaint();
  }

  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    if(buffer == null || buffer.getWidth(null) != getWidth() || buffer.getHeight(null) != getHeight())
      buffer = createImage(Math.max(1, getWidth()), Math.max(1, getHeight()));
    Graphics bg = buffer.getGraphics();
    draw(bg);
    bg.dispose();
    g.drawImage(buffer, 0, 0, null);
  }

  void draw(Graphics g)
  {
    Rectangle r = plotRect();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(plotColor);
    g.fillRect(r.x, r.y, r.width, r.height);
    drawAxes(g, r);
    for(int i = 0; i < layers.size(); i++)
      ((GraphLayer)layers.elementAt(i)).drawLayer(g, this, ((Integer)layerIds.elementAt(i)).intValue());
    Graphics pg = g.create();
    pg.clipRect(r.x, r.y, r.width, r.height);
    for(int i = 0; i < plots.size(); i++)
      drawPlot((IPFunctionPlot)plots.elementAt(i), pg, null);
    pg.setColor(Color.red);
    for(int i = 0; i < blobs.size(); i++)
    {
      Blob b = (Blob)blobs.elementAt(i);
      if(b.visible && b.vLineVisible)
        pg.drawLine(worldXToView(b.x), r.y, worldXToView(b.x), r.y + r.height);
    }
    pg.dispose();
    for(int i = 0; i < markers.size(); i++)
      ((IPEqMarker)markers.elementAt(i)).draw(g);
    for(int i = 0; i < blobs.size(); i++)
    {
      Blob b = (Blob)blobs.elementAt(i);
      if(b.visible && b.painter != null)
        b.painter.paint(b, g, b.viewRect(), 0, this);
    }
  }

  /**
   * Axes along the plot area's left and bottom edges, with ticks and numbers at a round step.
   */
  void drawAxes(Graphics g, Rectangle r)
  {
    g.setColor(getForeground());
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    int bottom = r.y + r.height;
    g.drawLine(r.x, bottom, r.x + r.width, bottom);
    g.drawLine(r.x, r.y, r.x, bottom);
    for(int axis = 0; axis < 2; axis++)
    {
      double min = axis == 0 ? xMin : yMin;
      double max = axis == 0 ? xMax : yMax;
      double step = Math.pow(10, Math.floor(Math.log(max - min) / Math.log(10)));
      while((max - min) / step < 4)
        step /= 2;
      for(long n = (long)Math.ceil(min / step); n * step <= max + step * 1e-6; n++)
      {
        double v = n * step;
        String s = FloatFormat.toStringFixed(v, v == Math.floor(v) ? 0 : 1);
        if(axis == 0)
        {
          int x = worldXToView(v);
          g.drawLine(x, bottom, x, bottom + 4);
          g.drawString(s, x - fm.stringWidth(s) / 2, bottom + 5 + fm.getAscent());
        }
        else
        {
          int y = worldYToView(v);
          g.drawLine(r.x - 4, y, r.x, y);
          g.drawString(s, r.x - 6 - fm.stringWidth(s), y + fm.getAscent() / 2 - 1);
        }
      }
    }
    if(xShowTitle)
    {
      Rectangle box = new Rectangle(r.x, bottom + 5 + fm.getHeight(), r.width, getHeight() - bottom - 5 - fm.getHeight());
      Point p = IPLabel.place(xTitleAlignment, box, fm.stringWidth(xTitle), fm);
      g.drawString(xTitle, p.x, p.y);
    }
    if(yShowTitle)
    {
      Rectangle box = new Rectangle(margins.left, r.y, fm.stringWidth(yTitle), r.height);
      Point p = IPLabel.place(yTitleAlignment, box, fm.stringWidth(yTitle), fm);
      g.drawString(yTitle, p.x, p.y);
    }
  }

  /**
   * Draws plot as a line through its values at each pixel column, leaving out the columns with
   * none, or with g null tells whether hit lies within 3 pixels of that line.
   */
  boolean drawPlot(IPFunctionPlot plot, Graphics g, Point hit)
  {
    if(plot.data == null)
      return false;
    PlotPoint limits = new PlotPoint();
    limits.x = xMin;
    limits.y = xMax;
    plot.data.getDomain(plot.functionType, limits);
    double end = plot.useDefaultLimits ? limits.y : Math.min(limits.y, plot.plotEnd);
    PlotPoint value = new PlotPoint();
    boolean last = false;
    int lastX = 0, lastY = 0;
    if(g != null)
      g.setColor(plot.color);
    for(int x = worldXToView(limits.x); x <= worldXToView(end); x++)
    {
      double wx = Math.min(end, viewXToWorld(x));
      value.x = wx;
      if(plot.data.getDataValue(plot.functionType, wx, value, plot) != 0)
      {
        last = false;
        continue;
      }
      int y = worldYToView(value.y);
      if(last && g != null)
        g.drawLine(lastX, lastY, x, y);
      if(last && hit != null && Line2D.ptSegDist(lastX, lastY, x, y, hit.x, hit.y) <= 3)
        return true;
      last = true;
      lastX = x;
      lastY = y;
    }
    return false;
  }

  //
  //	Mouse: a press on an enabled blob drags it (and its group); a press on a drawn curve tells
  //	the PlotClickListeners.
  //
  protected void processMouseEvent(MouseEvent e)
  {
    if(e.getID() == MouseEvent.MOUSE_PRESSED)
      pressed(e.getPoint());
    else if(e.getID() == MouseEvent.MOUSE_RELEASED)
      dragBlob = null;
    super.processMouseEvent(e);
  }

  void pressed(Point p)
  {
    for(int i = blobs.size() - 1; i >= 0; i--)
    {
      Blob b = (Blob)blobs.elementAt(i);
      if(b.enabled && b.visible && b.painter != null && b.viewRect().contains(p))
      {
        dragBlob = b;
        Point at = b.viewPoint();
        dragOffset = new Point(p.x - at.x, p.y - at.y);
        return;
      }
    }
    if(!plotRect().contains(p))
      return;
    for(int i = plots.size() - 1; i >= 0; i--)
    {
      IPFunctionPlot plot = (IPFunctionPlot)plots.elementAt(i);
      if(drawPlot(plot, null, p))
      {
        PlotClickEvent e = new PlotClickEvent(this, plot);
        for(int n = 0; n < plotClickListeners.size(); n++)
          ((PlotClickListener)plotClickListeners.elementAt(n)).plotClicked(e);
        return;
      }
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    if(e.getID() == MouseEvent.MOUSE_DRAGGED && dragBlob != null)
    {
      double x = Math.max(xMin, Math.min(xMax, viewXToWorld(e.getX() - dragOffset.x)));
      if(dragBlob.constraint == 0)
        dragBlob.y = Math.max(yMin, Math.min(yMax, viewYToWorld(e.getY() - dragOffset.y)));
      Vector moved = dragBlob.moveGroupX(x);
      for(int i = 0; i < moved.size(); i++)
      {
        BlobEvent be = new BlobEvent(this, (Blob)moved.elementAt(i));
        for(int n = 0; n < blobListeners.size(); n++)
          ((BlobListener)blobListeners.elementAt(n)).blobMoved(be);
      }
    }
    super.processMouseMotionEvent(e);
  }
}
