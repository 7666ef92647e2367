// Stand-in for the maker's norbezo.tools.IPSlider (the maker's library can't be had): a
// lightweight horizontal slider of doubles, moved by its thumb, its track or its end buttons.
package norbezo.tools;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IPSlider extends Component
{
  double minimum = 0.0;
  double maximum = 100.0;
  double value = 0.0;
  boolean snapToInterval = false;
  double snapInterval = 1.0;
  double majorTickSpacing = 0.0;
  double minorTickSpacing = 0.0;
  boolean paintLabels = false;
  boolean showButtons = false;
  int trackWidth = 2;
  Dimension thumbSize = new Dimension(11, 11);
  int preferredLength = 100;
  boolean dragging = false;
  Vector changeListeners = new Vector();

  public IPSlider()
  {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public void setMinimum(double minimum) { this.minimum = minimum; repaint(); }
  public void setMaximum(double maximum) { this.maximum = maximum; repaint(); }
  public void setSnapToInterval(boolean snap) { snapToInterval = snap; }
  public void setSnapInterval(double interval) { snapInterval = interval; }
  public void setMajorTickSpacing(double spacing) { majorTickSpacing = spacing; repaint(); }
  public void setMinorTickSpacing(double spacing) { minorTickSpacing = spacing; repaint(); }
  public void setPaintLabels(boolean paint) { paintLabels = paint; repaint(); }
  public void setShowButtons(boolean show) { showButtons = show; repaint(); }
  public void setTrackWidth(int width) { trackWidth = width; repaint(); }
  public void setThumbSize(Dimension size) { thumbSize = size; repaint(); }
  public void setPreferredLength(int length) { preferredLength = length; }

  public void addChangeListener(ChangeListener l)
  {
    changeListeners.addElement(l);
  }

  /**
   * Sets the value and tells the listeners, each time it is called.
   */
  public void setValue(double value)
  {
    this.value = value;
    repaint();
    ChangeEvent e = new ChangeEvent(this);
    for(int i = 0; i < changeListeners.size(); i++)
      ((ChangeListener)changeListeners.elementAt(i)).stateChanged(e);
  }

  public double getValue()
  {
    return value;
  }

  //
  //	Geometry: the end buttons are squares of the thumb's height, and the track runs between
  //	them, half a thumb in from each.
  //
  int buttonWidth()
  {
    return showButtons ? thumbSize.height : 0;
  }

  int trackStart()
  {
    return buttonWidth() + thumbSize.width / 2 + 1;
  }

  int trackLength()
  {
    return Math.max(1, getWidth() - 2 * trackStart());
  }

  int valueToX(double v)
  {
    return trackStart() + (int)Math.round((v - minimum) / (maximum - minimum) * trackLength());
  }

  /**
   * A move by the user: the value is snapped and kept in range, and set when it changes.
   */
  void userMove(double v)
  {
    if(snapToInterval && snapInterval > 0)
      v = minimum + Math.round((v - minimum) / snapInterval) * snapInterval;
    v = Math.max(minimum, Math.min(maximum, v));
    if(v != value)
      setValue(v);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if(e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      double step = snapToInterval ? snapInterval : minorTickSpacing;
      if(e.getX() < buttonWidth())
        userMove(value - step);
      else if(e.getX() >= getWidth() - buttonWidth())
        userMove(value + step);
      else
      {
        dragging = true;
        dragTo(e.getX());
      }
    }
    else if(e.getID() == MouseEvent.MOUSE_RELEASED)
      dragging = false;
    super.processMouseEvent(e);
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    if(dragging)
      dragTo(e.getX());
    super.processMouseMotionEvent(e);
  }

  void dragTo(int x)
  {
    userMove(minimum + (double)(x - trackStart()) / trackLength() * (maximum - minimum));
  }

  public Dimension getPreferredSize()
  {
    int labels = paintLabels ? getFontMetrics(getFont()).getAscent() : 0;
    return new Dimension(preferredLength + 2 * trackStart(), thumbSize.height + 4 + labels);
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(2 * trackStart() + thumbSize.width, getPreferredSize().height);
  }

  public void paint(Graphics g)
  {
    int h = thumbSize.height;
    int bw = buttonWidth();
    g.setColor(getForeground());
    g.fillRect(trackStart(), (h - trackWidth) / 2, trackLength(), trackWidth);
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setFont(getFont());
    for(int pass = 0; pass < 2; pass++)
    {
      double spacing = pass == 0 ? minorTickSpacing : majorTickSpacing;
      for(int n = 0; spacing > 0 && minimum + n * spacing <= maximum + spacing * 1e-6; n++)
      {
        double v = minimum + n * spacing;
        int x = valueToX(v);
        g.drawLine(x, h + 1, x, h + 2 + 2 * pass);
        if(pass == 1 && paintLabels)
        {
          String s = FloatFormat.toStringFixed(v, v == Math.floor(v) ? 0 : 1);
          g.drawString(s, x - fm.stringWidth(s) / 2, h + 3 + fm.getAscent());
        }
      }
    }
    if(showButtons)
    {
      for(int side = 0; side < 2; side++)
      {
        int x = side == 0 ? 0 : getWidth() - bw;
        g.setColor(getBackground());
        g.fill3DRect(x, 0, bw, h, true);
        g.setColor(getForeground());
        int cx = x + bw / 2;
        int d = side == 0 ? -2 : 2;
        g.fillPolygon(new int[] {cx + d, cx - d, cx - d}, new int[] {h / 2, h / 2 - 3, h / 2 + 3}, 3);
      }
    }
    g.setColor(getBackground().brighter());
    g.fill3DRect(valueToX(value) - thumbSize.width / 2, 0, thumbSize.width, h, true);
  }
}
