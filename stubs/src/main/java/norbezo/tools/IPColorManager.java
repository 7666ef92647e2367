// Stand-in for the maker's norbezo.tools.IPColorManager (the maker's library can't be had): it
// gives a component tree its colours.
package norbezo.tools;

import norbezo.parser.IPHtmlPanel;
import norbezo.tools.border.Border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

public class IPColorManager
{
  Color background = Color.lightGray;
  Color foreground = Color.black;
  Hashtable colors = new Hashtable();

  public void setBackground(Color color)
  {
    background = color;
  }

  public void setForeground(Color color)
  {
    foreground = color;
  }

  /**
   * Named colours: TextColor for the labels' text, TextBackground for the HTML page's background,
   * Highlight and Shadow for the borders.
   */
  public void setColor(String name, Color color)
  {
    colors.put(name, color);
  }

  public void updateColors(Container root)
  {
    update(root);
    root.repaint();
  }

  void update(Component c)
  {
    if(c instanceof IPPanelHeavy && !((IPPanelHeavy)c).useColorManager)
      return;
    c.setBackground(background);
    c.setForeground(foreground);
    if(c instanceof IPLabel && colors.get("TextColor") != null)
      c.setForeground((Color)colors.get("TextColor"));
    if(c instanceof IPHtmlPanel && colors.get("TextBackground") != null)
      c.setBackground((Color)colors.get("TextBackground"));
    Border border = c instanceof IPTitledPanel ? ((IPTitledPanel)c).border
                  : c instanceof IPScrollPane ? ((IPScrollPane)c).border : null;
    if(border != null && colors.get("Highlight") != null && colors.get("Shadow") != null)
      border.setColors((Color)colors.get("Highlight"), (Color)colors.get("Shadow"));
    if(c instanceof Container)
    {
      Component children[] = ((Container)c).getComponents();
      for(int i = 0; i < children.length; i++)
        update(children[i]);
    }
  }
}
