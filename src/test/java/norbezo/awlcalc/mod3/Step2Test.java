/*
 * Drives the Step 2 tab by mouse through tab switches, Go and Clear on the Step 2 panel, and drags
 * of the cursor blobs on the graph. It checks the page text, the arrow painter's flags, the six
 * motion readouts and where the blobs sit. Each test starts a fresh window and closes it
 * afterwards, so a curve exists only where the test runs Go itself.
 */
package norbezo.awlcalc.mod3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import norbezo.graph2d.Probe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Step2Test
{
  MainWindow w;
  PanelStep2 p;

  @Before
  public void setUp()
  {
    w = App.start();
    p = w.panelStep2;
  }

  @After
  public void tearDown()
  {
    App.stop(w);
  }

  void tab(int index)
  {
    // Clicks 5 pixels in from the left end of the strip for index 0, and 5 pixels in from the
    // right end of its preferred width for any other index.
    App.click(w.tabMain, new Point(index == 0 ? 5 : w.tabMain.getPreferredSize().width - 5, 5));
  }

  /**
   * Compares the six readouts as text, in the order of the parameters.
   */
  void assertFields(String t, String x, String y, String v, String vx, String vy)
  {
    assertEquals(t, p.fldTVal.getText());
    assertEquals(x, p.fldXVal.getText());
    assertEquals(y, p.fldYVal.getText());
    assertEquals(v, p.fldVVal.getText());
    assertEquals(vx, p.fldVxVal.getText());
    assertEquals(vy, p.fldVyVal.getText());
  }

  @Test
  public void theStep2TabShowsPage2TheComponentsTheFieldsAndTheCursor() throws Exception
  {
    tab(1);
    assertTrue(w.htmlPage1.getText().contains("Step 2"));
    assertTrue((Boolean)App.painter(w, "drawComponents"));
    assertFalse((Boolean)App.painter(w, "drawAngle"));
    // Before any curve exists the bottom cursor is hidden.
    assertFalse(Probe.visible(w.g1BlobBottom));
    tab(0);
    App.click(w.panelStep1.btnGo);
    App.land(w);
    tab(1);
    // Components are shown to one decimal, so 45 · cos 45° ≈ 31.82 reads 31.8.
    assertEquals("31.8", p.fldV0xVal.getText());
    assertEquals("31.8", p.fldV0yVal.getText());
    assertEquals("0.0", p.fldY0Val.getText());
    // With the cursor at launch the readouts show the start of the flight: time 0, the origin, and
    // speed 45.
    assertFields("0.0", "0.0", "0.0", "45.0", "31.8", "31.8");
    assertTrue(Probe.visible(w.g1BlobBottom) && Probe.visible(w.g1BlobTop));
    assertEquals(0.0, w.g1BlobBottom.getXWorld(), 0.0);
    assertEquals(0.0, w.g1VBlob.getXWorld(), 0.0);
  }

  @Test
  public void animateInStep2CarriesTheVectorAndTheFieldsToTheLandingPoint() throws Exception
  {
    tab(1);
    App.click(p.butGo);
    App.land(w);
    assertEquals(1, w.plotVector.size());
    // At landing y is back to 0, and the vertical component keeps the launch value's size with its
    // sign flipped.
    assertFields("2.0", "63.3", "0.0", "45.0", "31.8", "-31.8");
    assertEquals(63.28, w.g1VBlob.getXWorld(), 0.01);
    // pointDown is expected to be set once the arrow sits at the landing point.
    assertTrue((Boolean)App.painter(w, "pointDown"));
    assertTrue(Probe.visible(w.g1BlobBottom));
    // The bottom cursor is left exactly at the selected curve's plot end.
    assertEquals(w.selectedPlot.getPlotEnd(), w.g1BlobBottom.getXWorld(), 0.0);
  }

  @Test
  public void draggingTheCursorMovesTheBeadAndStopsAtTheLandingPoint() throws Exception
  {
    tab(1);
    App.click(p.butGo);
    App.land(w);
    // Probe.at gives the blob's own pixel, so the press falls inside its rectangle and the graph
    // starts dragging it.
    Point top = Probe.at(w.g1BlobTop);
    // Drags horizontally to the pixel of x 31.82; pixel rounding is why the x checks allow 0.2.
    App.drag(w.graph1, top, new Point(w.graph1.worldXToView(31.82), top.y));
    assertEquals(31.82, w.g1BlobBottom.getXWorld(), 0.2);
    assertEquals(31.82, w.animBlob.getXWorld(), 0.2);
    // At x 31.8 the expected readouts are t 1.0, y 15.8 and a vertical component of -0.2, so the
    // bead is just past the top of the arc.
    assertFields("1.0", "31.8", "15.8", "31.8", "31.8", "-0.2");
    Point bottom = Probe.at(w.g1BlobBottom);
    // Dragging past the landing point to x 85 holds the cursor at the curve's plot end, 63.3.
    App.drag(w.graph1, bottom, new Point(w.graph1.worldXToView(85.0), bottom.y));
    assertEquals(w.selectedPlot.getPlotEnd(), w.g1BlobTop.getXWorld(), 0.0);
    assertEquals("63.3", p.fldXVal.getText());
    // An angle set in Step 1 and not animated leaves the bead on the selected curve.
    tab(0);
    Step1Test.step(w.panelStep1.sldA0, true, 3);
    tab(1);
    bottom = Probe.at(w.g1BlobBottom);
    // This is the same target x as the first drag, so the readouts must match it exactly.
    App.drag(w.graph1, bottom, new Point(w.graph1.worldXToView(31.82), bottom.y));
    assertEquals(31.82, w.animBlob.getXWorld(), 0.2);
    assertFields("1.0", "31.8", "15.8", "31.8", "31.8", "-0.2");
  }

  @Test
  public void theStep1TabPutsTheArrowBackAtLaunchAndHidesTheCursor() throws Exception
  {
    tab(1);
    App.click(p.butGo);
    App.land(w);
    tab(0);
    assertTrue(w.htmlPage1.getText().contains("Step 1"));
    assertTrue((Boolean)App.painter(w, "drawAngle"));
    assertFalse((Boolean)App.painter(w, "drawComponents"));
    assertFalse((Boolean)App.painter(w, "pointDown"));
    assertFalse(Probe.visible(w.g1BlobBottom) || Probe.visible(w.g1BlobTop));
    // Leaving Step 2 puts the arrow back at launch, x 0, even though the run ended at landing.
    assertEquals(0.0, w.g1VBlob.getXWorld(), 0.0);
  }

  @Test
  public void clearGraphInStep2EmptiesTheGraphAndStopsTheAnimation() throws Exception
  {
    tab(1);
    App.click(p.butGo);
    // The run gets half a second before Clear is clicked.
    Thread.sleep(500);
    App.click(p.btnClear);
    assertTrue(w.plotVector.isEmpty());
    assertNull(w.anim);
    // Clearing also hides the bottom cursor that the run had shown.
    assertFalse(Probe.visible(w.g1BlobBottom));
    assertEquals(0.0, w.animBlob.getXWorld(), 0.0);
    assertEquals(0.0, w.g1VBlob.getXWorld(), 0.0);
  }
}
