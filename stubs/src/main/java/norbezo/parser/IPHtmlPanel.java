// Stand-in for the maker's norbezo.parser.IPHtmlPanel (the maker's library can't be had): it
// shows an HTML page found beside a class, and hands the rendering on to the JDK's HTML support.
package norbezo.parser;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.ScrollPane;
import java.io.InputStream;
import java.net.URL;
import javax.swing.JEditorPane;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;

public class IPHtmlPanel extends JEditorPane
{
  Object fileBase;
  String fileName;
  String imagePath;
  int measuredWidth = -1;
  int measuredHeight;

  public IPHtmlPanel()
  {
    setEditable(false);
    setContentType("text/html");
  }

  /**
   * The page and its images are found beside the class of base.
   */
  public void setFileBase(Object base)
  {
    fileBase = base;
    load();
  }

  public void setFileName(String name)
  {
    fileName = name;
    load();
  }

  public void setImagePath(String path)
  {
    imagePath = path;
    load();
  }

  void load()
  {
    if(fileBase == null || fileName == null)
      return;
    try
    {
      URL page = fileBase.getClass().getResource(fileName);
      URL images = imagePath == null ? null : fileBase.getClass().getResource(imagePath + "/");
      HTMLDocument doc = (HTMLDocument)getEditorKit().createDefaultDocument();
      doc.setBase(images != null ? images : page);
      InputStream in = page.openStream();
      read(in, doc);
      in.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    measuredWidth = -1;
    revalidate();
  }

  /**
   * As wide as the scroll pane's view, as high as the text wrapped to that width.
   */
  public Dimension getPreferredSize()
  {
    // A java.awt.ScrollPane holds a lightweight child in a panel of its own.
    Container p = getParent() == null ? null : getParent().getParent();
    if(!(p instanceof ScrollPane) || p.getWidth() <= 0)
      return super.getPreferredSize();
    int width = p.getWidth() - 2 * p.getInsets().left - ((ScrollPane)p).getVScrollbarWidth();
    // Measured once a width and page: measuring lays the text out again, which asks for a new
    // layout of the scroll pane.
    if(width != measuredWidth)
    {
      Insets in = getInsets();
      View root = getUI().getRootView(this);
      root.setSize(width - in.left - in.right, Integer.MAX_VALUE);
      measuredWidth = width;
      measuredHeight = (int)root.getPreferredSpan(View.Y_AXIS) + in.top + in.bottom;
    }
    return new Dimension(width, measuredHeight);
  }
}
