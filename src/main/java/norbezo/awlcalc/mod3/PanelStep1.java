/*
 * Builds a control panel with two sliders, labelled initial velocity (5 to 45, snapping by 1) and
 * initial angle (5 to 85, snapping by 5), each beside a text readout, plus Animate and Clear Graph
 * buttons. Each slider change reaches a handler through a small adapter class; the handler
 * rewrites that slider's readout and passes the value to the MainWindow given to the constructor.
 * Animate passes both current slider values to the main window and then starts its animation,
 * while Clear hands the whole job to the main window. updateSliders lets outside code set both
 * sliders and readouts at once.
 */
package norbezo.awlcalc.mod3;

import borland.jbcl.layout.GridBagConstraints2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import norbezo.tools.FloatFormat;
import norbezo.tools.IPButton;
import norbezo.tools.IPEqLabel;
import norbezo.tools.IPFont;
import norbezo.tools.IPImage;
import norbezo.tools.IPImageLoader;
import norbezo.tools.IPLabel;
import norbezo.tools.IPPanel;
import norbezo.tools.IPPanelHeavy;
import norbezo.tools.IPSlider;
import norbezo.tools.IPTitledPanel;
import norbezo.tools.border.CompoundBorder;
import norbezo.tools.border.EtchedBorder;
import norbezo.tools.border.ThinBevelBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Every child component and layout is created when its field is initialised, so jbInit only has to
 * configure and assemble objects that already exist.
 */
public class PanelStep1 extends IPPanelHeavy
{
  BorderLayout borderLayout1 = new BorderLayout();
  IPPanelHeavy pnlSldControl = new IPPanelHeavy();
  GridLayout gridLayout1 = new GridLayout();
  IPPanel pnlFields = new IPPanel();
  IPTitledPanel pnlV0Value = new IPTitledPanel();
  CompoundBorder compoundBorder = new CompoundBorder();
  ThinBevelBorder thinBevelBorder = new ThinBevelBorder();
  EtchedBorder etchedBorder = new EtchedBorder();
  IPTitledPanel pnlA0Value = new IPTitledPanel();
  IPLabel fldV0Value = new IPLabel();
  IPEqLabel lblV0Value = new IPEqLabel();
  IPSlider sldV0 = new IPSlider();
  IPLabel fldA0Value = new IPLabel();
  IPEqLabel lblA0Value = new IPEqLabel();
  IPSlider sldA0 = new IPSlider();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * May be null: the slider handlers check for that, but the button handlers call it directly and
   * so need a window to have been supplied.
   */
  MainWindow mainWindow;
  BorderLayout borderLayout2 = new BorderLayout();
  IPPanel pnlEmpty = new IPPanel();
  IPPanel pnlButton = new IPPanel();
  IPButton btnGo = new IPButton();
  GridLayout gridLayout2 = new GridLayout();
  IPButton btnClear = new IPButton();
  /**
   * Loaded from a resource path, with the MainWindow class name passed in, while the field is
   * initialised, so the picture exists before jbInit gives it to thetaImage.
   */
  Image thetaPicture = IPImageLoader.loadFromResource("images/step1_theta.gif", "norbezo.awlcalc.mod3.MainWindow");
  IPImage thetaImage = new IPImage();

  /**
   * The window reference is stored before jbInit so it is already set when the adapters are
   * registered; any exception during setup is printed and not rethrown, so the panel may be left
   * only partly assembled.
   */
  public PanelStep1(MainWindow mainWindow)
  {
    this.mainWindow = mainWindow;
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    this.setFont(IPFont.getFont("TimesRoman", Font.PLAIN, 14));
    this.setLayout(borderLayout1);
    this.setMargins(new Insets(0, 0, 0, 0));
    pnlSldControl.setMinimumSize(new Dimension(10, 55));
    pnlSldControl.setPreferredSize(new Dimension(10, 55));
    fldV0Value.setAlignment(17);
    fldV0Value.setMinimumSize(new Dimension(25, 20));
    // Placeholder text that stays until the first slider event or a call to updateSliders rewrites
    // it.
    fldV0Value.setText("1");
    fldV0Value.setPreferredSize(new Dimension(25, 20));
    lblV0Value.setMinimumSize(new Dimension(30, 20));
    lblV0Value.setAlignment(19);
    lblV0Value.setItalicVariables(true);
    lblV0Value.setText("v_0~=`");
    lblV0Value.setPreferredSize(new Dimension(30, 20));
    sldV0.setTrackWidth(3);
    sldV0.addChangeListener(new PanelStep1_sldV0_changeAdapter(this));
    sldV0.setThumbSize(new Dimension(11, 11));
    sldV0.setSnapToInterval(true);
    sldV0.setPreferredLength(50);
    sldV0.setShowButtons(true);
    // Snapping by 1 over 5 to 45 gives 41 positions; with a major spacing of 40 starting at 5, the
    // major ticks fall at 5 and 45, the two ends of the range.
    sldV0.setSnapInterval(1.0);
    sldV0.setMinorTickSpacing(5.0);
    sldV0.setPaintLabels(true);
    sldV0.setMaximum(45.0);
    sldV0.setMajorTickSpacing(40.0);
    sldV0.setMinimum(5.0);
    fldA0Value.setAlignment(17);
    fldA0Value.setMinimumSize(new Dimension(25, 20));
    fldA0Value.setText("1");
    fldA0Value.setPreferredSize(new Dimension(25, 20));
    lblA0Value.setMinimumSize(new Dimension(30, 20));
    lblA0Value.setAlignment(19);
    lblA0Value.setItalicVariables(true);
    lblA0Value.setText("theta_0~=`");
    lblA0Value.setPreferredSize(new Dimension(30, 20));
    sldA0.setTrackWidth(3);
    // The button listeners are registered in the middle of the slider setup; they only act when a
    // button is pressed, so this order has no effect.
    btnGo.addActionListener(new PanelStep1_btnGo_actionAdapter(this));
    btnGo.setMinimumSize(new Dimension(60, 24));
    gridLayout2.setHgap(5);
    btnClear.setLabel("Clear Graph");
    btnClear.addActionListener(new PanelStep1_btnClear_actionAdapter(this));
    pnlButton.setLayout(gridLayout2);
    btnGo.setLabel("Animate");
    sldA0.addChangeListener(new PanelStep1_sldA0_changeAdapter(this));
    sldA0.setThumbSize(new Dimension(11, 11));
    sldA0.setSnapToInterval(true);
    sldA0.setPreferredLength(50);
    sldA0.setShowButtons(true);
    // Snapping by 5 over 5 to 85 gives 17 positions (5, 10, ..., 85); a major spacing of 80 again
    // puts major ticks only at the two ends.
    sldA0.setSnapInterval(5.0);
    sldA0.setMinorTickSpacing(5.0);
    sldA0.setPaintLabels(true);
    sldA0.setMaximum(85.0);
    sldA0.setMajorTickSpacing(80.0);
    sldA0.setMinimum(5.0);
    gridLayout1.setColumns(2);
    pnlFields.setPreferredSize(new Dimension(180, 32));
    pnlFields.setMargins(new Insets(4, 6, 4, 4));
    pnlFields.setMinimumSize(new Dimension(180, 32));
    pnlFields.setLayout(borderLayout2);
    // The same compoundBorder object is given to both titled panels; its inner etched border and
    // 4-pixel spacing are set further down, after this call.
    pnlV0Value.setBorder(compoundBorder);
    pnlV0Value.setTitle("Initial velocity");
    pnlV0Value.setLayout(gridBagLayout1);
    // Column 0 has weight 1.0, so the slider takes all extra width, while the label and readout in
    // columns 1 and 2 have weight 0 and keep their preferred 30 and 25 pixel widths.
    pnlV0Value.add(sldV0,
                   new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
                                           ,GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    pnlV0Value.add(lblV0Value,
                   new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.EAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    pnlV0Value.add(fldV0Value,
                   new GridBagConstraints2(2, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.EAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    thetaImage.setImage(thetaPicture);

    compoundBorder.setInsideBorder(etchedBorder);
    compoundBorder.setSpaceBetween(new Insets(4, 4, 4, 4));
    pnlA0Value.setTitle("Initial angle");
    pnlA0Value.setLayout(gridBagLayout2);
    pnlA0Value.setBorder(compoundBorder);
    pnlA0Value.add(sldA0,
                   new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
                                           ,GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    // The angle row shows the loaded theta picture in the middle column, between the slider and
    // its readout.
    pnlA0Value.add(thetaImage,
                   new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
                                           ,GridBagConstraints.EAST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    pnlA0Value.add(fldA0Value,
                  new GridBagConstraints2(2, 0, 1, 1, 0.0, 0.0
                                          ,GridBagConstraints.EAST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(0, 0, 0, 0), 0, 0));
    // With columns set to 2, the two titled panels are placed side by side across the
    // 55-pixel-high north strip.
    pnlSldControl.setLayout(gridLayout1);
    this.add(pnlSldControl, BorderLayout.NORTH);
    pnlSldControl.add(pnlV0Value, null);
    pnlSldControl.add(pnlA0Value, null);
    // Inside the west panel the buttons sit at the north and an empty panel fills the centre,
    // which keeps the buttons at their preferred height at the top.
    this.add(pnlFields, BorderLayout.WEST);
    pnlFields.add(pnlEmpty, BorderLayout.CENTER);
    pnlFields.add(pnlButton, BorderLayout.NORTH);
    pnlButton.add(btnGo, null);
    pnlButton.add(btnClear, null);
  }
  /**
   * Each adapter keeps the panel it was built with and passes every event to the matching
   * package-private handler, so the handlers can be changed without touching listener
   * registration.
   */
  class PanelStep1_sldV0_changeAdapter implements ChangeListener
  {
    private PanelStep1 adaptee;
    PanelStep1_sldV0_changeAdapter(PanelStep1 adaptee)
    {
      this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e)
    {
      adaptee.sldV0_stateChanged(e);
    }
  }
  class PanelStep1_btnGo_actionAdapter implements ActionListener
  {
    private PanelStep1 adaptee;
    PanelStep1_btnGo_actionAdapter(PanelStep1 adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.btnGo_actionPerformed(e);
    }
  }
  class PanelStep1_btnClear_actionAdapter implements ActionListener
  {
    private PanelStep1 adaptee;
    PanelStep1_btnClear_actionAdapter(PanelStep1 adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.btnClear_actionPerformed(e);
    }
  }
  class PanelStep1_sldA0_changeAdapter implements ChangeListener
  {
    private PanelStep1 adaptee;
    PanelStep1_sldA0_changeAdapter(PanelStep1 adaptee)
    {
      this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e)
    {
      adaptee.sldA0_stateChanged(e);
    }
  }

  /**
   * Sets both slider positions and then writes each readout with FloatFormat.toStringFixed at 1
   * fixed digit, so an angle of 30 is shown with one fixed digit rather than as the bare "1"
   * placeholder.
   */
  public void updateSliders(double initV, double theta)
  {
    sldV0.setValue(initV);
    sldA0.setValue(theta);
    fldV0Value.setText(FloatFormat.toStringFixed(initV, 1));
    fldA0Value.setText(FloatFormat.toStringFixed(theta, 1));
  }

  /**
   * Reads the value back from the slider rather than from the event, so the readout and the main
   * window both get the value the slider actually holds after snapping.
   */
  void sldV0_stateChanged(ChangeEvent e)
  {
    double value = sldV0.getValue();
    fldV0Value.setText(FloatFormat.toStringFixed(value, 1));
    if(mainWindow != null)
      mainWindow.updateInitV(value);
  }

  /**
   * Works the same way as the velocity handler, but sends the value through updateTheta.
   */
  void sldA0_stateChanged(ChangeEvent e)
  {
    double value = sldA0.getValue();
    fldA0Value.setText(FloatFormat.toStringFixed(value, 1));
    if(mainWindow != null)
      mainWindow.updateTheta(value);
  }

  /**
   * Both values come from the sliders, not from the readout labels; addFuncData is called before
   * startAnimation so the animation starts with the pair just added.
   */
  void btnGo_actionPerformed(ActionEvent e)
  {
    double initVValue = sldV0.getValue();
    double thetaValue = sldA0.getValue();

    mainWindow.addFuncData(initVValue, thetaValue);
    mainWindow.startAnimation();
  }

  /**
   * Clearing is left entirely to the main window; this panel's sliders and readouts are left
   * unchanged.
   */
  void btnClear_actionPerformed(ActionEvent e)
  {
    mainWindow.clearButtonPressed();
  }

}
