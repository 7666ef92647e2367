// Stand-in for the maker's norbezo.tools.IPButton (the maker's library can't be had): a
// lightweight push button that tells its ActionListeners when it is clicked.
package norbezo.tools;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class IPButton extends Component
{
  String label = "";
  boolean pressed = false;
  ActionListener actionListener;

  public IPButton()
  {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void setLabel(String label)
  {
    this.label = label;
    repaint();
  }

  public void addActionListener(ActionListener l)
  {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if(e.getID() == MouseEvent.MOUSE_PRESSED)
      pressed = true;
    else if(e.getID() == MouseEvent.MOUSE_RELEASED && pressed)
    {
      pressed = false;
      if(contains(e.getPoint()) && actionListener != null)
        actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, label));
    }
    repaint();
    super.processMouseEvent(e);
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(getFont());
    return new Dimension(fm.stringWidth(label) + 12, fm.getHeight() + 6);
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setColor(getBackground());
    g.fill3DRect(0, 0, getWidth(), getHeight(), !pressed);
    g.setColor(getForeground());
    g.setFont(getFont());
    Point p = IPLabel.place(IPLabel.CENTER | IPLabel.VCENTER, new Rectangle(0, 0, getWidth(), getHeight()),
                            fm.stringWidth(label), fm);
    g.drawString(label, p.x, p.y);
  }
}
