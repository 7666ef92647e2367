// Stand-in for the maker's norbezo.graph2d.IPEqMarker (the maker's library can't be had): an
// equation text drawn at a world position of its graph, placed by its text position.
package norbezo.graph2d;

import norbezo.tools.IPEqLabel;
import norbezo.tools.IPLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class IPEqMarker
{
  String text = "";
  int textPosition = IPLabel.CENTER | IPLabel.VCENTER;
  double xPos, yPos;
  Color color = Color.white;
  Font font;
  boolean italicVariables = false;
  IPGraph2d graph;

  public void setText(String text) { this.text = text; }
  public void setTextPosition(int position) { textPosition = position; }
  public void setXPos(double x) { xPos = x; }
  public void setYPos(double y) { yPos = y; }
  public void setColor(Color color) { this.color = color; }
  public void setFont(Font font) { this.font = font; }
  public void setItalicVariables(boolean italic) { italicVariables = italic; }

  public void setGraph(IPGraph2d graph)
  {
    if(this.graph != null)
      this.graph.markers.removeElement(this);
    this.graph = graph;
    if(graph != null)
      graph.markers.addElement(this);
  }

  void draw(Graphics g)
  {
    Font f = font != null ? font : graph.getFont();
    int width = IPEqLabel.drawEquation(graph, null, text, 0, 0, f, italicVariables);
    Rectangle at = new Rectangle(graph.worldXToView(xPos), graph.worldYToView(yPos), 0, 0);
    Point p = IPLabel.place(textPosition, at, width, graph.getFontMetrics(f));
    g.setColor(color);
    IPEqLabel.drawEquation(graph, g, text, p.x, p.y, f, italicVariables);
  }
}
