package norbezo.awlcalc.mod3;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

/**
 * Starts the program as its main does and works its window as a user does, with mouse events.
 */
class App
{
  static MainWindow start()
  {
    MainWindow.main(new String[0]);
    Frame frames[] = Frame.getFrames();
    MainWindow w = (MainWindow)frames[frames.length - 1].getComponent(0);
    settle();
    return w;
  }

  /** The value of the velocity vector painter's field name. */
  static Object painter(MainWindow w, String name) throws Exception
  {
    Field f = VectorPainter.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(w.g1VBlob.vPainter);
  }

  static void stop(MainWindow w)
  {
    if(w != null)
    {
      if(w.anim != null)
        w.anim.stop();
      ((Frame)w.getParent()).dispose();
    }
  }

  /** Waits until the events queued so far, paints among them, have been handled. */
  static void settle()
  {
    try
    {
      for(int i = 0; i < 3; i++)
        EventQueue.invokeAndWait(new Runnable() { public void run() {} });
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  static void mouse(Component c, int id, Point p)
  {
    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
  }

  static void click(Component c, Point p)
  {
    mouse(c, MouseEvent.MOUSE_PRESSED, p);
    mouse(c, MouseEvent.MOUSE_RELEASED, p);
    settle();
  }

  static void click(Component c)
  {
    click(c, new Point(c.getWidth() / 2, c.getHeight() / 2));
  }

  static void drag(Component c, Point from, Point to)
  {
    mouse(c, MouseEvent.MOUSE_PRESSED, from);
    mouse(c, MouseEvent.MOUSE_DRAGGED, to);
    mouse(c, MouseEvent.MOUSE_RELEASED, to);
    settle();
  }

  /** Waits for the running animation to land. */
  static void land(MainWindow w) throws InterruptedException
  {
    if(w.anim != null)
      w.anim.join(10000);
    settle();
  }
}
