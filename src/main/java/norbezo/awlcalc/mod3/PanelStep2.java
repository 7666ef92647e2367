/*
 * Builds a panel of read-only value rows in three titled groups (initial conditions, time and
 * position, velocity) above an Animate and a Clear Graph button. Every value shown is pulled from
 * the shared mainWindow: initFields writes the starting values and updateFields refreshes the ones
 * that change during animation. Button presses reach the two package-private handlers through the
 * small adapter classes at the end of the file, and those handlers only call back into mainWindow.
 * jbInit must run once, from the constructor, before any other method is used.
 */
package norbezo.awlcalc.mod3;

import borland.jbcl.layout.GridBagConstraints2;

import norbezo.tools.FloatFormat;
import norbezo.tools.IPButton;
import norbezo.tools.IPEqLabel;
import norbezo.tools.IPFont;
import norbezo.tools.IPLabel;
import norbezo.tools.IPPanel;
import norbezo.tools.IPPanelHeavy;
import norbezo.tools.IPTitledPanel;
import norbezo.tools.border.CompoundBorder;
import norbezo.tools.border.EtchedBorder;
import norbezo.tools.border.ThinBevelBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelStep2 extends IPPanelHeavy 
{
    /**
     * Source of every displayed number and target of both button actions; it is set before jbInit,
     * and no method here checks it for null.
     */
    MainWindow mainWindow; 

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Holds the three titled groups side by side through gridLayout1, which gets three columns.
     */
    IPPanelHeavy pnlFields = new IPPanelHeavy();
    /**
     * Holds the button row at its top and pnlEmpty in its centre.
     */
    IPPanelHeavy pnlBut = new IPPanelHeavy();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    IPTitledPanel pnlPosition = new IPTitledPanel();
    IPTitledPanel pnlVelocity = new IPTitledPanel();
    CompoundBorder compoundBorder = new CompoundBorder();
    ThinBevelBorder thinBevelBorder = new ThinBevelBorder();
    EtchedBorder etchedBorder = new EtchedBorder();
    GridLayout gridLayout2 = new GridLayout();
    /**
     * One GridBagLayout instance is set on all nine row panels; GridBagLayout keeps constraints
     * per component, so each label and field pair still keeps its own cells.
     */
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    IPLabel fldBVal = new IPLabel();
    IPEqLabel lblBVal = new IPEqLabel();
    IPPanel pnlBVal = new IPPanel();
    IPLabel fldV0xVal = new IPLabel();
    IPEqLabel lblV0xVal = new IPEqLabel();
    IPPanel pnlV0xVal = new IPPanel();
    IPLabel fldV0yVal = new IPLabel();
    IPEqLabel lblV0yVal = new IPEqLabel();
    IPPanel pnlV0yVal = new IPPanel();
    IPLabel fldY0Val = new IPLabel();
    IPEqLabel lblY0Val = new IPEqLabel();
    IPPanel pnlY0Val = new IPPanel();
    IPLabel fldTVal = new IPLabel();
    IPEqLabel lblTVal = new IPEqLabel();
    IPPanel pnlTVal = new IPPanel();
    IPLabel fldXVal = new IPLabel();
    IPEqLabel lblXVal = new IPEqLabel();
    IPPanel pnlXVal = new IPPanel();
    IPLabel fldYVal = new IPLabel();
    IPEqLabel lblYVal = new IPEqLabel();
    IPPanel pnlYVal = new IPPanel();
    IPLabel fldVVal = new IPLabel();
    IPEqLabel lblVVal = new IPEqLabel();
    IPPanel pnlVVal = new IPPanel();
    IPLabel fldVxVal = new IPLabel();
    IPEqLabel lblVxVal = new IPEqLabel();
    IPPanel pnlVxVal = new IPPanel();
    IPLabel fldVyVal = new IPLabel();
    IPEqLabel lblVyVal = new IPEqLabel();
    IPPanel pnlVyVal = new IPPanel();
    IPTitledPanel pnlInitial = new IPTitledPanel();
    GridLayout gridLayout3 = new GridLayout();
    Color vColor = Color.magenta;
    Color vxColor = Color.green;
    Color vyColor = Color.orange;
    GridLayout gridLayout4 = new GridLayout();
    /**
     * Takes the CENTER of pnlBut so that pnlButton, placed NORTH, keeps its preferred height
     * instead of stretching.
     */
    IPPanel pnlEmpty = new IPPanel();
    IPPanel pnlButton = new IPPanel();
    IPButton butGo = new IPButton();
    GridLayout gridLayout5 = new GridLayout();
    IPButton btnClear = new IPButton();

    public PanelStep2( MainWindow mainWindow )
    {
        this.mainWindow = mainWindow;
        // If jbInit throws, the stack trace is printed and construction still completes, leaving
        // the panel only partly built.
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
        setFont( IPFont.getFont( "TimesRoman", Font.PLAIN, 14 ) );
        setMinimumSize(new Dimension(180, 117));
        setPreferredSize(new Dimension(180, 117));
        // BorderLayout places the value groups NORTH and the buttons WEST.
        setLayout( borderLayout1 );
        setUseColorManager(false);
        // One CompoundBorder with an etched inner border and 4-pixel spacing is shared by all
        // three titled groups.
        compoundBorder.setInsideBorder(etchedBorder);
        compoundBorder.setSpaceBetween(new Insets(4, 4, 4, 4));
        // Time and position group: three rows in one column for t, x and y.
        gridLayout2.setRows(3);
        gridLayout2.setColumns(1);
        pnlInitial.setTitle("Initial conditions");
        gridLayout3.setColumns(1);
        gridLayout4.setColumns(1);
        // gridLayout5 keeps its default single row with any number of columns, so the two buttons
        // sit side by side with a 5-pixel gap from setHgap.
        pnlButton.setLayout(gridLayout5);
        butGo.setLabel("Animate");
        butGo.setMinimumSize(new Dimension(60, 25));
        gridLayout5.setHgap(5);
        btnClear.setLabel("Clear Graph");
        // Each button gets its own adapter, which forwards the event to the matching handler
        // below.
        btnClear.addActionListener(new PanelStep2_btnClear_actionAdapter(this));
        butGo.addActionListener(new PanelStep2_butGo_actionAdapter(this));
        // Rows are set to 3 after the columns, so the velocity and initial groups each stack their
        // three rows vertically.
        gridLayout4.setRows(3);
        gridLayout3.setRows(3);
        pnlInitial.setLayout(gridLayout3);
        pnlInitial.setBorder(compoundBorder);
        // pnlInitial is added before pnlPosition and pnlVelocity, so it takes the leftmost of the
        // three columns, giving left to right: initial, position, velocity.
        pnlFields.add( pnlInitial, null );
        pnlV0xVal.setLayout(gridBagLayout2);
        pnlV0xVal.setMargins(new Insets(0, 5, 0, 5));
        // Label text is given in the IPEqLabel's own equation markup, with variables shown in
        // italics through setItalicVariables.
        lblV0xVal.setText("v_{0x}~=`");
        lblV0xVal.setMinimumSize(new Dimension(45, 20));
        lblV0xVal.setAlignment(19);
        lblV0xVal.setItalicVariables(true);
        // Placeholder text until initFields writes the real value.
        fldV0xVal.setText("0.00");
        fldV0xVal.setMinimumSize(new Dimension(45, 20));
        fldV0xVal.setAlignment(19);
        // The label cell has weight 1.0 and the value cell 0.0, so any extra row width goes to the
        // label and the 45-pixel value stays packed against the right margin.
        pnlV0xVal.add(lblV0xVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlV0xVal.add(fldV0xVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Initial conditions rows in order: v0x, v0y, y0.
        pnlInitial.add( pnlV0xVal, null );
        pnlV0yVal.setLayout(gridBagLayout2);
        pnlV0yVal.setMargins(new Insets(0, 5, 0, 5));
        lblV0yVal.setText("v_{0y}~=`");
        lblV0yVal.setMinimumSize(new Dimension(45, 20));
        lblV0yVal.setAlignment(19);
        lblV0yVal.setItalicVariables(true);
        fldV0yVal.setText("0.00");
        fldV0yVal.setMinimumSize(new Dimension(45, 20));
        fldV0yVal.setAlignment(19);
        pnlV0yVal.add(lblV0yVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlV0yVal.add(fldV0yVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlInitial.add( pnlV0yVal, null );
        pnlY0Val.setLayout(gridBagLayout2);
        pnlY0Val.setMargins(new Insets(0, 5, 0, 5));
        lblY0Val.setText("y_0~=`");
        lblY0Val.setMinimumSize(new Dimension(45, 20));
        lblY0Val.setAlignment(19);
        lblY0Val.setItalicVariables(true);
        fldY0Val.setText("0.00");
        fldY0Val.setMinimumSize(new Dimension(45, 20));
        fldY0Val.setAlignment(19);
        pnlY0Val.add(lblY0Val, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlY0Val.add(fldY0Val, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlInitial.add( pnlY0Val, null );
        pnlTVal.setLayout(gridBagLayout2);
        pnlTVal.setMargins(new Insets(0, 5, 0, 5));
        lblTVal.setText("t~=`");
        lblTVal.setMinimumSize(new Dimension(45, 20));
        lblTVal.setAlignment(19);
        lblTVal.setItalicVariables(true);
        fldTVal.setText("0.00");
        fldTVal.setMinimumSize(new Dimension(45, 20));
        fldTVal.setAlignment(19);
        pnlTVal.add(lblTVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlTVal.add(fldTVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The t row opens the time and position group, followed by x and y.
        pnlPosition.add( pnlTVal, null );
        pnlXVal.setLayout(gridBagLayout2);
        pnlXVal.setMargins(new Insets(0, 5, 0, 5));
        lblXVal.setText("x~=`");
        lblXVal.setMinimumSize(new Dimension(45, 20));
        lblXVal.setAlignment(19);
        lblXVal.setItalicVariables(true);
        fldXVal.setText("0.00");
        fldXVal.setMinimumSize(new Dimension(45, 20));
        fldXVal.setAlignment(19);
        pnlXVal.add(lblXVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlXVal.add(fldXVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlPosition.add( pnlXVal, null );
        pnlYVal.setLayout(gridBagLayout2);
        pnlYVal.setMargins(new Insets(0, 5, 0, 5));
        lblYVal.setText("y~=`");
        lblYVal.setMinimumSize(new Dimension(45, 20));
        lblYVal.setAlignment(19);
        lblYVal.setItalicVariables(true);
        fldYVal.setText("0.00");
        fldYVal.setMinimumSize(new Dimension(45, 20));
        fldYVal.setAlignment(19);
        pnlYVal.add(lblYVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlYVal.add(fldYVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlPosition.add( pnlYVal, null );
        pnlVVal.setLayout(gridBagLayout2);
        pnlVVal.setMargins(new Insets(0, 5, 0, 5));
        lblVVal.setText("v~=`");
        lblVVal.setMinimumSize(new Dimension(45, 20));
        lblVVal.setAlignment(19);
        lblVVal.setItalicVariables(true);
        fldVVal.setText("0.00");
        fldVVal.setMinimumSize(new Dimension(45, 20));
        fldVVal.setAlignment(19);
        pnlVVal.add(lblVVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlVVal.add(fldVVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The v row opens the velocity group, followed by vx and vy.
        pnlVelocity.add( pnlVVal, null );
        pnlVxVal.setLayout(gridBagLayout2);
        pnlVxVal.setMargins(new Insets(0, 5, 0, 5));
        lblVxVal.setText("v_x~=`");
        lblVxVal.setMinimumSize(new Dimension(45, 20));
        lblVxVal.setAlignment(19);
        lblVxVal.setItalicVariables(true);
        fldVxVal.setText("0.00");
        fldVxVal.setMinimumSize(new Dimension(45, 20));
        fldVxVal.setAlignment(19);
        pnlVxVal.add(lblVxVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlVxVal.add(fldVxVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlVelocity.add( pnlVxVal, null );
        pnlVyVal.setLayout(gridBagLayout2);
        pnlVyVal.setMargins(new Insets(0, 5, 0, 5));
        lblVyVal.setText("v_y~=`");
        lblVyVal.setMinimumSize(new Dimension(45, 20));
        lblVyVal.setAlignment(19);
        lblVyVal.setItalicVariables(true);
        fldVyVal.setText("0.00");
        fldVyVal.setMinimumSize(new Dimension(45, 20));
        fldVyVal.setAlignment(19);
        pnlVyVal.add(lblVyVal, new GridBagConstraints2(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlVyVal.add(fldVyVal, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlVelocity.add( pnlVyVal, null );
        // In a BorderLayout NORTH slot only the preferred height of 85 counts; the width of 10 is
        // overridden by the panel width.
        pnlFields.setMinimumSize(new Dimension(10, 85));
        pnlFields.setPreferredSize(new Dimension(10, 85));
        pnlFields.setLayout( gridLayout1 );
        // In the WEST slot only the preferred width of 180 counts; the height stretches to fill
        // what NORTH leaves.
        pnlBut.setMinimumSize(new Dimension(170, 32));
        pnlBut.setPreferredSize(new Dimension(180, 32));
        pnlBut.setMargins(new Insets(0, 6, 4, 4));
        gridLayout1.setColumns(3);
        pnlPosition.setBorder(compoundBorder);
        pnlPosition.setTitle("Time and position");
        pnlPosition.setPreferredSize(new Dimension(120, 90));
        pnlPosition.setLayout(gridLayout2);
        pnlVelocity.setBorder(compoundBorder);
        pnlVelocity.setTitle("Velocity");
        pnlVelocity.setLayout(gridLayout4);
        pnlBut.setLayout( borderLayout2 );
        // Groups are attached to pnlFields after pnlInitial, which sets their column order.
        add( pnlFields, java.awt.BorderLayout.NORTH );
        pnlFields.add( pnlPosition, null );
        pnlFields.add( pnlVelocity, null );
        add( pnlBut, java.awt.BorderLayout.WEST );
        pnlBut.add(pnlEmpty, java.awt.BorderLayout.CENTER );
        pnlBut.add(pnlButton, java.awt.BorderLayout.NORTH );
        pnlButton.add(butGo, null);
        pnlButton.add(btnClear, null);
    }

/* Initialize temp variables before animation
***********************************************************************/
    public void initFields()
    {
        fldV0xVal.setText( FloatFormat.toStringFixed( mainWindow.getInitVx(), 1 ) );
        fldV0yVal.setText( FloatFormat.toStringFixed( mainWindow.getInitVy(), 1 ) );
        fldY0Val.setText( FloatFormat.toStringFixed( mainWindow.getInitPos(), 1 ) );
        fldTVal.setText( FloatFormat.toStringFixed( 0.0, 1 ) );
        fldXVal.setText( FloatFormat.toStringFixed( 0.0, 1 ) );
        // y and y0 both read getInitPos, so before any update the two rows match.
        fldYVal.setText( FloatFormat.toStringFixed( mainWindow.getInitPos(), 1 ) );
        fldVVal.setText( FloatFormat.toStringFixed( mainWindow.getInitV(), 1 ) );
        fldVxVal.setText( FloatFormat.toStringFixed( mainWindow.getInitVx(), 1 ) );
        fldVyVal.setText( FloatFormat.toStringFixed( mainWindow.getInitVy(), 1 ) );
    }

/* Update the displayed values from the current animation state
***********************************************************************/
    public void updateFields()
    {
        fldVVal.setText( FloatFormat.toStringFixed( mainWindow.getVelocity(), 1 ) );
        fldVxVal.setText( FloatFormat.toStringFixed( mainWindow.getVelx(), 1 ) );
        fldVyVal.setText( FloatFormat.toStringFixed( mainWindow.getVely(), 1 ) );
        fldTVal.setText( FloatFormat.toStringFixed( mainWindow.getCurTime(), 1 ) );
        fldXVal.setText( FloatFormat.toStringFixed( mainWindow.getPosx(), 1 ) );
        fldYVal.setText( FloatFormat.toStringFixed( mainWindow.getPosy(), 1 ) );
    }

/* Go button pressed. Start the animation
***********************************************************************/
    void butGo_actionPerformed(ActionEvent e) 
    {
        mainWindow.addFuncData( mainWindow.getInitV(), mainWindow.getTheta() );
        mainWindow.startAnimation();
    }
    /**
     * Delegates clearing entirely to mainWindow; no field of this panel is reset here.
     */
    void btnClear_actionPerformed(ActionEvent e) 
    {
        mainWindow.clearButtonPressed();
    }
}

/**
 * Forwards Animate button events to the panel's package-private handler.
 */
class PanelStep2_butGo_actionAdapter implements ActionListener 
{
    PanelStep2 adaptee;
    PanelStep2_butGo_actionAdapter(PanelStep2 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) 
    {
        adaptee.butGo_actionPerformed(e);
    }
}

/**
 * Forwards Clear Graph button events to the panel's package-private handler.
 */
class PanelStep2_btnClear_actionAdapter implements ActionListener 
{
    PanelStep2 adaptee;
    PanelStep2_btnClear_actionAdapter(PanelStep2 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) 
    {
        adaptee.btnClear_actionPerformed(e);
    }
}
