/*
 * Launches the program through App.start and checks the window's first state, then checks that a
 * malformed backColor system property is reported on the error stream without stopping start-up.
 * The first test covers the readouts at 45.0, the derived velocity components, the colours and the
 * Step 1 page.
 */
package norbezo.awlcalc.mod3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

public class StartTest
{
  MainWindow w;

  @After
  public void tearDown()
  {
    App.stop(w);
    System.clearProperty("backColor");
  }

  @Test
  public void mainOpensTheWindowWithItsInitialData()
  {
    w = App.start();
    assertTrue(w.isShowing());
    // Both components come from the 45.0 readouts: 45 · cos 45° ≈ 31.82, and 45 · sin 45° is the
    // same.
    assertEquals(31.82, w.initVx, 1e-9);
    assertEquals(31.82, w.initVy, 1e-9);
    assertEquals(21, w.totalAnimStep);
    assertEquals("45.0", w.panelStep1.fldV0Value.getText());
    assertEquals("45.0", w.panelStep1.fldA0Value.getText());
    assertEquals(new Color(110, 110, 110), w.graph1.getBackground());
    assertEquals(new Color(210, 210, 210), w.htmlPage1.getBackground());
    assertTrue(w.htmlPage1.getText().contains("Step 1"));
  }

  @Test
  public void aBadColourIsPrintedAndTheWindowStillOpens()
  {
    // This value cannot be parsed as a number; start-up is expected to print the
    // NumberFormatException and carry on.
    System.setProperty("backColor", "oops");
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush puts the printed trace in the buffer before it is read.
    System.setErr(new PrintStream(printed, true));
    try
    {
      w = App.start();
    }
    finally
    {
      // Restoring in finally means a throwing start cannot leave the error stream redirected for
      // later tests.
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("NumberFormatException"));
    assertTrue(w.isShowing());
    assertEquals("45.0", w.panelStep1.fldV0Value.getText());
    assertEquals(new Color(2, 128, 142), w.getBackground());
  }
}
