// Stand-in for the maker's norbezo.tools.IPTabSet (the maker's library can't be had): a
// lightweight row of tabs, the first one selected, that tells its ActionListeners of a click.
package norbezo.tools;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class IPTabSet extends Component
{
  String labels[] = new String[0];
  int selectedIndex = 0;
  ActionListener actionListener;

  public IPTabSet()
  {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void setLabels(String labels[])
  {
    this.labels = labels;
    selectedIndex = 0;
    repaint();
  }

  public int getSelectedIndex()
  {
    return selectedIndex;
  }

  public void addActionListener(ActionListener l)
  {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  int tabWidth(FontMetrics fm, int i)
  {
    return fm.stringWidth(labels[i]) + 24;
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if(e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      FontMetrics fm = getFontMetrics(getFont());
      int x = 0;
      for(int i = 0; i < labels.length; i++)
      {
        x += tabWidth(fm, i);
        if(e.getX() < x)
        {
          selectedIndex = i;
          repaint();
          if(actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, labels[i]));
          break;
        }
      }
    }
    super.processMouseEvent(e);
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(getFont());
    int width = 0;
    for(int i = 0; i < labels.length; i++)
      width += tabWidth(fm, i);
    return new Dimension(width, fm.getHeight() + 8);
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setFont(getFont());
    int x = 0;
    for(int i = 0; i < labels.length; i++)
    {
      int w = tabWidth(fm, i);
      // The selected tab joins the window above it; the others lie behind, darker.
      g.setColor(i == selectedIndex ? getBackground() : getBackground().darker());
      g.fillRect(x, 0, w - 1, getHeight() - 1);
      g.setColor(getForeground());
      g.drawRect(x, i == selectedIndex ? -1 : 0, w - 1, getHeight());
      g.drawString(labels[i], x + 12, 4 + fm.getAscent());
      x += w;
    }
  }
}
