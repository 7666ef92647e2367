/*
 * Drives the Step 1 panel by mouse through the slider end buttons, Go, Clear and clicks on drawn
 * curves. It checks the readouts, the velocity arrow's painter fields, the list of curves and
 * where the bead lands. Each test gets a fresh window in setUp and has it closed in tearDown, so
 * curves and slider positions never carry over. Animations are waited out with App.land, except in
 * the clear test, which stops one mid-flight.
 */
package norbezo.awlcalc.mod3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import norbezo.graph2d.IPFunctionPlot;
import norbezo.graph2d.Probe;
import norbezo.tools.IPSlider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Step1Test
{
  MainWindow w;
  PanelStep1 p;

  @Before
  public void setUp()
  {
    w = App.start();
    p = w.panelStep1;
  }

  @After
  public void tearDown()
  {
    App.stop(w);
  }

  /** Clicks a slider's end button, the left or the right one, times times. */
  static void step(IPSlider slider, boolean right, int times)
  {
    // Each click settles the event queue, so the slider has acted before the next click.
    for(int i = 0; i < times; i++)
      App.click(slider, new Point(right ? slider.getWidth() - 2 : 2, 2));
  }

  void animate() throws InterruptedException
  {
    // land joins the animation thread for at most ten seconds and then settles the paints it
    // queued.
    App.click(p.btnGo);
    App.land(w);
  }

  @Test
  public void theSpeedSliderSetsItsReadoutAndTheArrowLength() throws Exception
  {
    // Fifteen left clicks take 45.0 to 30.0, so the test expects one unit per click.
    step(p.sldV0, false, 15);
    assertEquals("30.0", p.fldV0Value.getText());
    assertEquals(30.0, w.getInitV(), 0.0);
    // At a speed of 30 the arrow's vLength is expected to read 10.
    assertEquals(10.0, (Double)App.painter(w, "vLength"), 1e-9);
  }

  @Test
  public void theAngleSliderSetsItsReadoutAndTheArrowAngle() throws Exception
  {
    // Three right clicks take the angle from 45 to 60, which is five degrees per click.
    step(p.sldA0, true, 3);
    assertEquals("60.0", p.fldA0Value.getText());
    assertEquals(60.0, w.getTheta(), 0.0);
    assertEquals(60.0, (Double)App.painter(w, "angle"), 0.0);
  }

  @Test
  public void animateAddsTheCurveOnceAndTheBeadLandsAtItsEnd() throws Exception
  {
    animate();
    assertEquals(1, w.plotVector.size());
    assertEquals(Color.yellow, Probe.color(w.selectedPlot));
    assertEquals(63.28, w.animBlob.getXWorld(), 0.01);
    assertEquals(0.0, w.getPosy(), 1e-9);
    // The selected curve is drawn only up to the bead, so its plot end equals the bead's x.
    assertEquals(w.getPosx(), w.selectedPlot.getPlotEnd(), 1e-9);
    // A second run with unchanged settings must reuse the curve instead of adding one.
    animate();
    assertEquals(1, w.plotVector.size());
  }

  @Test
  public void animateSelectsAnEarlierCurveAgainAndTheBeadLandsOnIt() throws Exception
  {
    animate();
    IPFunctionPlot first = w.selectedPlot;
    step(p.sldA0, true, 3);
    animate();
    // Going up to 60 and back to 45 makes the third run match the first curve's settings.
    step(p.sldA0, false, 3);
    animate();
    // Three runs with two distinct settings give two curves; the matched one is selected and
    // yellow, and the other turns gray.
    assertEquals(2, w.plotVector.size());
    assertSame(first, w.selectedPlot);
    assertEquals(Color.yellow, Probe.color(first));
    assertEquals(Color.gray, Probe.color((IPFunctionPlot)w.plotVector.elementAt(1)));
    assertEquals(63.28, w.getPosx(), 0.01);
    assertEquals(0.0, w.getPosy(), 1e-9);
  }

  @Test
  public void clearGraphEmptiesTheGraphAndStopsTheAnimation() throws Exception
  {
    App.click(p.btnGo);
    // Half a second lets the animation get under way before Clear stops it.
    Thread.sleep(500);
    App.click(p.btnClear);
    assertTrue(w.plotVector.isEmpty());
    // App.click has already settled the queue, so the Clear handler has run and the animation is
    // gone at once.
    assertNull(w.anim);
    // A further pause shows that the stopped thread no longer moves the bead or the arrow off x 0.
    Thread.sleep(300);
    assertEquals(0.0, w.animBlob.getXWorld(), 0.0);
    assertEquals(0.0, w.g1VBlob.getXWorld(), 0.0);
  }

  @Test
  public void clickingACurveSelectsItAndSetsTheSlidersTheArrowAndTheBead() throws Exception
  {
    animate();
    IPFunctionPlot first = w.selectedPlot;
    step(p.sldA0, true, 3);
    animate();
    // Clicks the pixel where the first, 45-degree curve passes at x 20; its height is taken from
    // getPD with the first curve's values.
    App.click(w.graph1, w.graph1.worldToView(20.0, w.getPD(20.0, 45.0, 45.0)));
    assertSame(first, w.selectedPlot);
    // The clicked curve ends up last in the graph's plot list, so it is drawn on top.
    assertSame(first, Probe.top(w.graph1));
    assertEquals(Color.yellow, Probe.color(first));
    assertEquals(Color.gray, Probe.color((IPFunctionPlot)w.plotVector.elementAt(1)));
    // Selecting a curve puts its launch values back on the slider, the readout and the arrow, and
    // sends the bead back to x 0.
    assertEquals(45.0, p.sldA0.getValue(), 0.0);
    assertEquals("45.0", p.fldA0Value.getText());
    assertEquals(45.0, (Double)App.painter(w, "angle"), 0.0);
    assertEquals(0.0, w.animBlob.getXWorld(), 0.0);
  }
}
