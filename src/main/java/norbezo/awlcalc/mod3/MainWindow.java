package norbezo.awlcalc.mod3;

import norbezo.graph2d.BlobAdapter;
import norbezo.graph2d.BlobEvent;
import norbezo.graph2d.FunctionData;
import norbezo.graph2d.GraphLayer;
import norbezo.graph2d.IPEqMarker;
import norbezo.graph2d.IPFunctionPlot;
import norbezo.graph2d.IPGraph2d;
import norbezo.graph2d.IPImageBlob;
import norbezo.graph2d.PlotClickAdapter;
import norbezo.graph2d.PlotClickEvent;
import norbezo.graph2d.PlotFunc;
import norbezo.graph2d.PlotPoint;
import norbezo.parser.IPHtmlPanel;
import norbezo.tools.IPButton;
import norbezo.tools.IPColorManager;
import norbezo.tools.IPFont;
import norbezo.tools.IPPanelHeavy;
import norbezo.tools.IPScrollPane;
import norbezo.tools.IPTabSet;
import norbezo.tools.border.CompoundBorder;
import norbezo.tools.border.EtchedBorder;
import norbezo.tools.border.ThinBevelBorder;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class MainWindow extends Applet implements Runnable, GraphLayer
{
  boolean isStandalone = false;
  String backString;
  String foreString;
  String textString;
  String textBackString;
  String highString;
  String shadString;
  ThinBevelBorder thinBevelBorder = new ThinBevelBorder();
  CompoundBorder compoundBorder = new CompoundBorder();
  BorderLayout borderLayout2 = new BorderLayout();
  CardLayout cardLayout1 = new CardLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  EtchedBorder etchedBorder = new EtchedBorder();
  IPPanelHeavy pnlRight = new IPPanelHeavy();
  IPPanelHeavy pnlLeft = new IPPanelHeavy();
  IPPanelHeavy pnlInstructions = new IPPanelHeavy();
  IPHtmlPanel htmlPage1 = new IPHtmlPanel();
  IPScrollPane scrollPane = new IPScrollPane();
  IPColorManager cMgr = new IPColorManager();
  IPTabSet tabMain = new IPTabSet();
  PanelStep1 panelStep1 = new PanelStep1(this);
  PanelStep2 panelStep2 = new PanelStep2(this);
  BorderLayout borderLayout1 = new BorderLayout();
  IPPanelHeavy pnlGraph = new IPPanelHeavy();
  BorderLayout borderLayout4 = new BorderLayout();
  IPGraph2d graph1 = new IPGraph2d();
  IPPanelHeavy pnlButControl = new IPPanelHeavy();
  IPPanelHeavy pnlRightControl = new IPPanelHeavy();
  //
  //	Mechanical/Physical Quantities
  //
  double initVmax = 45.0;            // Maximum initial velocity in ft/s
  double initPos = 0.0;              // Initial height from ground in feet
  double initV = initVmax;           // Initial velocity starts as vMax (45 feet/sec)
  double theta = 45.0;               // Initial angle
  double gravAcc = 32.0;             // Gravitational acceleration in feet/sec-sec
  double initVx, initVy;             // X,Y components of initial velocity vector.
  double vmaxLength = 15.0;          // Length of initial velocity V# blob (= 15.0, world units)
  //
  //	Data for plotting initial flight trajectory.
  //
  double xPlotMax = 0.0;             // Max limits for x axis of plot
  //
  //	Explored Data during animation.
  //
  double curTime = 0.0;              // Current Time and coordinates.
  double posx = 0.0;
  double posy = initPos;
  double velocity = initV;           // Velocity and its x and y components
  double velx = initVx;
  double vely = initVy;
  double fTime = 0.0;                // Terminal time (when projectile hits ground).
  /**
   * Used only to derive the number of animation frames; the real time per frame comes from fTime /
   * totalAnimStep.
   */
  double timeStep = 0.1;             // Time step used to calculate animation increments.
  int animStep = 0;
  int totalAnimStep = 1;
  double topTime;
  //
  //	More constants.
  //
  static final double degToRad = (Math.PI / 180.0);          // Conversion from degrees to rads.
  double radToDeg = (180.0 / Math.PI);                       // Conversion from rads to degrees.
  //
  //	Data structures to store multiple plots, initial data and Vector
  //	objects.
  //
  Vector plotVector = new Vector();        // Vector of plots in g1.
  Vector initDataVector = new Vector();    // Initial data for the V and theta
                                           // that were evaluated by the
                                           // user while in step 1.
  //
  //	Highlighting features.
  //
  Color hlPlotColor = Color.yellow;          // Color of a selected plot in g1.
  Color groundColor = Color.orange.darker(); // Color of ground in plot in g1.
  //
  //	Animation routines.
  //
  private boolean animated = false;       // True while animating (start - beginning of end).
  private long delay = 100;           // Delay between animation frames.
  Thread anim;                // Animation thread.
  //
  //	Currently Selected Plot.
  //
  IPFunctionPlot selectedPlot = null;     // Animated plot at any given time
  //
  //	Bunch of IPEqMarkers.
  //
  boolean moveVBlob = false;

  IPEqMarker mrkXTitle = new IPEqMarker();
  IPEqMarker mrkYTitle = new IPEqMarker();

  CardLayout cardLayout2 = new CardLayout();
  CompoundBorder compoundBorder2 = new CompoundBorder();
  IPButton clearButton = new IPButton();
  BorderLayout borderLayout5 = new BorderLayout();
  VectorBlob g1VBlob = new VectorBlob();
  IPImageBlob animBlob = new IPImageBlob();
  IPImageBlob g1BlobBottom = new IPImageBlob();
  IPImageBlob g1BlobTop = new IPImageBlob();

  static final String pages[] = {
   "page1.html", "page2.html"
  };
  
  int curPage = 0;

  //Get a parameter value
  public String getParameter(String key, String def) {
    // A standalone run reads values from system properties instead of applet parameters.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    // Each parameter is read in its own try block so a failure on one does not stop the others or
    // jbInit().
    try {
      backString = getParameter("backColor", "110, 110, 110");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      foreString = getParameter("foreColor", "190, 190, 190");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      textString = getParameter("textColor", "210, 210, 210");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      textBackString = getParameter("textBackColor", "210, 210, 210");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      highString = getParameter("highColor", "90,  90,  90");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      shadString = getParameter("shadColor", "150, 150, 150");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setLayout(borderLayout3);
    this.setForeground(Color.white);
    this.setFont(new java.awt.Font("TimesRoman", Font.PLAIN, 14));
    this.setBackground(new Color(2, 128, 142));
    compoundBorder.setInsideBorder(thinBevelBorder);
    compoundBorder.setSpaceBetween(new Insets(4, 4, 4, 4));
    pnlRight.setPreferredSize(new Dimension(250, 450));
    pnlRight.setLayout(borderLayout1);
    pnlLeft.setPreferredSize(new Dimension(200, 200));
    pnlLeft.setMinimumSize(new Dimension(200, 200));
    pnlLeft.setLayout(borderLayout2);
    pnlInstructions.setMinimumSize(new Dimension(80, 100));
    pnlInstructions.setMargins(new Insets(4, 4, 4, 4));
    pnlInstructions.setPreferredSize(new Dimension(80, 100));
    pnlInstructions.setLayout(cardLayout1);
    htmlPage1.setFont(IPFont.getFont("TimesRoman", Font.PLAIN, 13));
    htmlPage1.setFileBase(this);
    htmlPage1.setFileName("html/page1.html");
    scrollPane.setBorder(thinBevelBorder);
    tabMain.setFont(IPFont.getFont("SansSerif", Font.BOLD, 12));
    tabMain.setLabels(new String[] {"Step 1", "Step 2"});
    tabMain.addActionListener(new TabMainListener());
    pnlGraph.setMinimumSize(new Dimension(360, 240));
    pnlGraph.setPreferredSize(new Dimension(360, 240));
    graph1.setXAxisMaximum(90.0);
    graph1.setXAxisShowTitle(false);
    graph1.setXAxisTitleAlignment(34);
    graph1.setYAxisMinimum(-10.0);
    graph1.setYAxisShowTitle(false);
    graph1.setXAxisTitle("x(ft)");
    graph1.setYAxisMaximum(50.0);
    graph1.setYAxisTitleAlignment(18);
    graph1.setPreferredSize(new Dimension(300, 230));
    graph1.setYAxisTitle("y(ft)");
    graph1.setPlotMargins(new Insets(20, 50, 50, 10));
    graph1.setFont(IPFont.getFont("TimesRoman", Font.PLAIN, 13));
    graph1.setMargins(new Insets(0, 0, 0, 0));
    graph1.addBlobListener(new GraphBlobListener());
    graph1.addPlotClickListener(new GraphPlotClickListener());
    mrkXTitle.setText("x~");
    mrkXTitle.setTextPosition(35);
    // World coordinates: x 44 is mid-axis and y -20 lies below the y minimum of -10, so the label
    // sits under the plot.
    mrkXTitle.setXPos(44.0);
    mrkXTitle.setYPos(-20.0);
    mrkXTitle.setColor(Color.white);
    mrkXTitle.setGraph(graph1);
    mrkXTitle.setFont(IPFont.getFont("TimesRoman", Font.PLAIN, 14));
    mrkXTitle.setItalicVariables(true);
    mrkYTitle.setText("y~");
    mrkYTitle.setTextPosition(18);
    mrkYTitle.setXPos(-8.0);
    mrkYTitle.setYPos(17.5);
    mrkYTitle.setColor(Color.white);
    mrkYTitle.setGraph(graph1);
    mrkYTitle.setFont(IPFont.getFont("TimesRoman", Font.PLAIN, 14));
    mrkYTitle.setItalicVariables(true);
    pnlRightControl.setMargins(new Insets(20, 0, 0, 10));
    pnlRightControl.setLayout(borderLayout5);
    compoundBorder2.setInsideBorder(thinBevelBorder);
    compoundBorder2.setSpaceBetween(new Insets(4, 4, 4, 4));
    clearButton.setLabel("Clear");
    clearButton.setVisible(false);
    g1VBlob.setEnabled(false);
    g1VBlob.setGraph(graph1);
    animBlob.setImageName("bluebead");
    animBlob.setEnabled(false);
    animBlob.setGraph(graph1);
    g1BlobBottom.setConstraint(2);
    g1BlobBottom.setImageName("reddiamond");
    g1BlobBottom.setVLineVisible(true);
    g1BlobBottom.setUseLimits(true);
    g1BlobBottom.setGroup(10);
    g1BlobTop.setImageName("reddiamond");
    g1BlobTop.setConstraint(1);
    g1BlobTop.setGraph(graph1);
    g1BlobTop.setGroup(10);
    g1BlobTop.setVisible(false);
    g1BlobTop.setUseLimits(true);
    g1BlobBottom.setGraph(graph1);
    g1BlobBottom.setVisible(false);
    clearButton.addActionListener(new ClearButtonListener());
    pnlButControl.setLayout(cardLayout2);
    pnlGraph.setLayout(borderLayout4);
    htmlPage1.setImagePath("html");
    pnlButControl.add(panelStep1, "panelStep1");
    pnlButControl.add(panelStep2, "panelStep2");
    this.add(pnlLeft, "West");
    pnlLeft.add(pnlInstructions, "Center");
    pnlInstructions.add(scrollPane, "Center");
    scrollPane.add(htmlPage1);
    this.add(pnlRight, "Center");
    pnlRight.add(pnlGraph, "West");
    pnlGraph.add(graph1, "North");
    pnlGraph.add(pnlButControl, "Center");
    pnlRight.add(pnlRightControl, "Center");
    pnlRightControl.add(clearButton, "North");
    this.add(tabMain, "South");
    // Registers this applet as layer 0 of graph1, which is where drawLayer() paints the ground.
    graph1.addLayer(0, this);


    //
    //	*************************************************************************************
    //	Set up the initial velocity vector from initV, theta and the initial height,
    //	and set the position of the VectorBlob:
    //	*************************************************************************************
    //
    g1VBlob.initVectorPainterData(vmaxLength, theta, initPos);
    updateVArrow(initV, theta);
    initVBlobPos();

    //
    //	****************************
    //	Then we update panelStep1:
    //	****************************
    //
    panelStep1.updateSliders(initV, theta);

    //
    //	*************************************************************************************
    //	Next we perform the initial calculations: velocity components, time of flight,
    //	maximum X value of the trajectory, number of animation steps and the time of
    //	the highest point.
    //	*************************************************************************************
    //
    initialDataCalc();

    //
    //	******************************************
    //	Then we initialize the color manager:
    //	******************************************
    //
    cMgr.setBackground(parseColor(backString));
    cMgr.setForeground(parseColor(foreString));
    cMgr.setColor("TextBackground", parseColor(textBackString));
    cMgr.setColor("TextColor", parseColor(textString));
    cMgr.setColor("Highlight", parseColor(highString));
    cMgr.setColor("Shadow", parseColor(shadString));
    cMgr.updateColors(this);
  }

  class TabMainListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      tabMain_actionPerformed(e);
    }
  }

  class GraphBlobListener extends BlobAdapter
  {
    public void blobMoved(BlobEvent e){
      graph1_blobMoved(e);
    }
  }

  class GraphPlotClickListener extends PlotClickAdapter
  {
    public void plotClicked(PlotClickEvent e){
      graph1_plotClicked(e);
    }
  }

  class ClearButtonListener implements java.awt.event.ActionListener {
    public void actionPerformed(ActionEvent e) {
      clearButton_actionPerformed(e);
    }
  }

  /**
   * ParserIt()
   *
   * Parses info and returns an int array.
   * Returns an integer array of length equal to the number of tokens in the String
   * with each element equal to the integer value of its token, except if the value
   * is "all" then it is assigned the value -1.
   *
   */

  int[] parserIt(String in)
  {
    // Both comma and space are delimiters, so "90,  90,  90" gives three tokens. A token that is
    // not an integer throws NumberFormatException to the caller.
    StringTokenizer parser = new StringTokenizer(in, ", "); // Token parser used to separate input data.
    int[] retVal = new int[parser.countTokens()];
    int n = 0;
    try
    {
      while(parser.hasMoreTokens())
      {
        String s = parser.nextToken();
        // The comparison is case-insensitive; "all" in any case becomes -1.
        if(s.toUpperCase().compareTo("ALL") == 0)
          retVal[n] = -1;
        else
          retVal[n] = Integer.parseInt(s);
        n++;
      }
    }
    catch(NoSuchElementException e) {}
    return retVal;
  }

  /**
   * parseColor()
   *
   * Parses a string r,g,b into a color.
   *
   */

  Color parseColor(String colorName)
  {
    int c[] = parserIt(colorName);
    // Needs at least three tokens, each an integer from 0 to 255.
    return new Color(c[0], c[1], c[2]);
  }
  //Main method
  public static void main(String[] args) {
    MainWindow applet = new MainWindow();
    applet.isStandalone = true;
    java.awt.Frame frame = new java.awt.Frame("Projectile motion");
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        System.exit(0);
      }
    });
    frame.add(applet, BorderLayout.CENTER);
    applet.init();
    applet.start();
    frame.setSize(600, 500);
    frame.setVisible(true);
  }

  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
	/**
	 * getPD()
	 *
	 * Returns the height of the trajectory at horizontal position x for the given
	 * initial velocity and angle.
	 *
	 */

	public double getPD(double x, double initVValue, double thetaValue)
	{

//
// initVx and initVy are rounded to two decimals.
//

		double initVx = (Math.round(initVValue*Math.cos(thetaValue*degToRad)*100))/100.0;
		double initVy = (Math.round(initVValue*Math.sin(thetaValue*degToRad)*100))/100.0;

		// Converts horizontal distance to flight time. This assumes a non-zero horizontal
		// component. Example: x = 31.82 with initVx 31.82 gives t = 1.0 s and y = -16 + 31.82 =
		// 15.82 ft.
		double t = x/initVx;
		return -0.5*gravAcc*t*t+initVy*t+initPos;
	}

  public void updateInitV(double value) {
    initV = value;

    updateVArrow(initV, theta);
    initVBlobPos();

  }

  public void updateTheta(double value) {
    theta = value;

    updateVArrow(initV, theta);
    initVBlobPos();

  }

	void initVBlobPos()
	{
		g1VBlob.setPointDownFlag(false);
		g1VBlob.move(0.0,initPos);
		animBlob.move(0.0,initPos);
	}

	public double getInitV()
	{
		return initV;
	}

	public double getTheta()
	{
		return theta;
	}

	public double getVelocity()
	{
		return velocity;
	}

	public double getVelx()
	{
		return velx;
	}

	public double getVely()
	{
		return vely;
	}
	/**
	 * grayoutAllPlots();
	 *
	 * This resets the color to gray for every plot.
	 *
	 */

	void grayoutAllPlots()
	{
		if(!plotVector.isEmpty())
		{
			for(int i = 0; i < plotVector.size(); i++)
			{
				IPFunctionPlot plot = (IPFunctionPlot)plotVector.elementAt(i);
				plot.setColor(Color.gray);
			}
		}
	}

	/**
	 * addFuncData()
	 *
	 * This performs the modification or addition of a new set of FunctionData to
	 * the plot G-1.  It checks if a plot for that set of initV and theta exists and
	 * if so it simply sets its color to yellow (which is the same as when the user
	 * clicks on the plot), if not then it creates it, adds it to the vector, selects
	 * it and changes its color to highlight it.
	 *
	 */
	void addFuncData(double initVValue, double thetaValue)
	{
		// Only initV is taken from the arguments; initialDataCalc() pairs it with the current
		// theta field. xPlotMax from that call is captured by the InitData created below.
		initV = initVValue;
		initialDataCalc();
		//
		// Create the plot with logic.
		//
		FunctionData g1Data = new PlotFunctionData(initVValue, thetaValue);
		// Everything is grayed first so that at most one curve stays highlighted.
		grayoutAllPlots();
		// A repeated initV and theta pair reuses its existing curve instead of adding a duplicate.
		IPFunctionPlot plotFunc = (IPFunctionPlot)getPlot(initVValue, thetaValue);
		if(plotFunc == null)
		{
			IPFunctionPlot g1Plot = new IPFunctionPlot();
			g1Plot.setFunctionType(0) ;
			g1Plot.setData(g1Data);
			g1Plot.setColor(hlPlotColor);
			g1Plot.setGraph(graph1);
			g1Plot.setUseDefaultLimits(false);
			plotVector.addElement(g1Plot);
			//	Initialize our data elements:
			//
			InitData initData = new InitData(initVValue,thetaValue, g1Plot);
			initDataVector.addElement(initData);
			selectedPlot = g1Plot;
		}
		else
		{
			selectedPlot = plotFunc;
			selectedPlot.setColor(hlPlotColor);  // just highlight it.
		}
	}

	/**
	 * class PlotFunctionData.
	 *
	 * This class defines the FunctionData for one trajectory plot.
	 * The height y for a given x is calculated with getPD().
	 */

	class PlotFunctionData extends FunctionData
	{
		final double initVValue;
		final double thetaValue;

		PlotFunctionData(double initVValue, double thetaValue)
		{
			super();
			this.initVValue = initVValue;
			this.thetaValue = thetaValue;
		}

		public void getDomain(int functionType, PlotPoint limits) {}

		// Just provide a getDataValue function.

		public int getDataValue(int functionType, double input, PlotPoint value, IPFunctionPlot fp)
		{
			// Only function type 0 is computed; any other type returns 2 and leaves value unset.
			if(functionType != 0)
			{
				return 2;
			}
			else
			{
				value.y = getPD(input,initVValue,thetaValue);
				return 0;
			}
		}
	}
	/**
	 * getPlot(double, double): Returns the plot object associated with a specific
	 * initV and theta pair.
	 *
	 * Returns null if the is no plot with those initV and theta.  Returns the PlotFunc
	 * object if it finds it in the array.
	 *
	 */

	public PlotFunc getPlot(double initVValue, double thetaValue)
	{
		boolean found = false;
		PlotFunc plot = null;
		double err = 1.0e-10;
		int index = 0;
		int size = initDataVector.size();
		if(size > 0)
		{
			while((index < size)&&(!found))
			{
				InitData initData = (InitData)initDataVector.elementAt(index);
				// Both values must match within 1e-10, in practice an exact match. The first
				// matching entry wins.
				if((Math.abs(initData.getInitVValue() - initVValue) < err) && (Math.abs(initData.getThetaValue() - thetaValue) < err))
				{
					found = true;
					plot = initData.getPlotFunc();
				}
				else
				{
					index++;
				}
			}
		}
		return plot;
	}
	/**
	 *	clearPlot():
	 *
	 * Clears the plots from the vector and from the graphing area in component G-1.
	 *
	 */

	void clearPlot()
	{
		if(!plotVector.isEmpty())
		{
			for(int i = 0; i < plotVector.size(); i++)
			{
				IPFunctionPlot plot = (IPFunctionPlot)plotVector.elementAt(i);
				// Each plot is detached from the graph before the lists are emptied, so no cleared
				// curve is drawn again.
				plot.setGraph(null);
			}
		}
		plotVector.removeAllElements();
		initDataVector.removeAllElements();
		selectedPlot = null;
		g1BlobBottom.setVisible(false);
		g1BlobTop.setVisible(false);
		graph1.redraw();
	}
	/**
	 * getVLength(double v)
	 *
	 * Returns the vector length for the blob representing the amplitude of the
	 * velocity given in v and for the vector from the user's perspective, i.e.
	 * if vMaxLength is 6, and the initVmax is 45 then an initV of 45 will be
	 * assigned a vector length of 6.  The value is directly velocity / initVMax * vMaxLength.
	 *
	 */

	double getVLength(double vValue)
	{
		// A speed of initVmax maps to vmaxLength world units. With 45 and 15, a speed of 30 gives
		// an arrow length of 10.
		return (vValue/initVmax)*vmaxLength;
	}
	/**
	 * updateVArrow()
	 *
	 * Updates the vector G-1 VBlob based on the given initV and theta.
	 *
	 */

	void updateVArrow(double vValue, double thetaValue)
	{
		double vLength = getVLength(vValue);
		g1VBlob.setVectorPainterData(vLength, thetaValue);
	}
	/**
	 * initialDataCalc()
	 *
	 * Calculates initial conditions and other data that needs to be initialized
	 * BEFORE performing any animation, from the current initV and theta.
	 *
	 */
	void initialDataCalc()
	{
		// Components are rounded to two decimals, the same rounding used in getPD(), so the
		// plotted curve, the animation and the blob readouts agree.
		initVx = (Math.round(initV*Math.cos(theta*degToRad)*100))/100.0;
		initVy = (Math.round(initV*Math.sin(theta*degToRad)*100))/100.0;
		curTime = 0.0;
		posx = 0.0;
		posy = initPos;
		velocity = initV;
		velx = initVx;
		vely = initVy;
		double tmp = Math.sqrt(initVy*initVy + 2*gravAcc*initPos);
		// fTime is the positive root of -g/2 t² + initVy t + initPos = 0, the moment the
		// projectile returns to ground level. With initPos 0 this reduces to 2 initVy / g.
		fTime = (initVy + tmp)/gravAcc;
		xPlotMax = fTime*initVx;
		animStep = 0;
		// The frame count is the flight time divided into 0.1 s steps, plus one. With initV 45 and
		// theta 45: initVx = initVy = 31.82, fTime = 63.64 / 32 = 1.98875 s, xPlotMax ≈ 63.28 ft,
		// totalAnimStep = ceil(19.8875) + 1 = 21, topTime ≈ 0.994 s.
		totalAnimStep = (int)(Math.ceil(fTime/timeStep)) + 1;
		topTime = initVy/gravAcc;
	}

	public double getInitVx()
	{
		return initVx;
	}

	public double getInitVy()
	{
		return initVy;
	}

	public double getInitPos()
	{
		return initPos;
	}

	public double getCurTime()
	{
		return curTime;
	}

	public double getPosx()
	{
		return posx;
	}

	public double getPosy()
	{
		return posy;
	}

	public boolean isGraphEmpty()
	{
		return plotVector.isEmpty();
	}
	/**
	 * clearButtonPressed()
	 *
	 * Clears the plot and all initial data, puts the VArrow back to start position
	 * and resets the animation.
	 *
	 */

	public void clearButtonPressed()
	{
		// clearPlot() already empties initDataVector. resetAnim() then stops any running animation
		// and puts the bead back at launch.
		clearPlot();
		initDataVector.removeAllElements();
		initVBlobPos();
		resetAnim();
	}

	void clearButton_actionPerformed(ActionEvent e)
	{
		clearPlot();
		initDataVector.removeAllElements();
		initVBlobPos();
		resetAnim();
	}

// Call this method to move the animated blob to a certain position on Xworld, in time time.

	void setAnimBlob(double time)
	{
		posx = velx*time;
		// With initV 45 and theta 45, the apex at t = 0.994375 gives y = -15.82 + 31.64 ≈ 15.82 ft
		// = initVy² / (2g).
		posy = -0.5*gravAcc*time*time + initVy*time + initPos;
		animBlob.move(posx,posy);
		// The velocity vector follows the bead only while step 2 is active.
		if(moveVBlob==true)
			setVectorBlob(time);
	}

// Moves the VectorBlob g1VBlob to correct position (x,y = posx, posy).
// Called from setAnimBlob(time: double), which sets posx and posy.

	void setVectorBlob(double time)
	{
		exploredDataCalc(time);
		//
		//	Updates the VectorPainter to the new vector size.
		//
		double beta;   // Instantaneous director angle.
		boolean pointDown = false;

		// asin yields radians in [-π/2, π/2]; they are converted to degrees below. pointDown
		// carries the sign of vely separately.
		if( Math.abs(velocity) >= 1e-8)
			beta = Math.asin(vely/velocity);
		else
			beta = Math.PI/2;
		if(vely < 0)
			pointDown = true;

		g1VBlob.setVectorPainterData(getVLength(velocity), beta*radToDeg, pointDown);
		//
		// Positions the VectorBlob at the vector's origin on the g1 plot.
		//
		g1VBlob.move(posx,posy);
	}

	/**
	 * drawLayer(Graphics, IPGraph2d, int)
	 *
	 * Draws a line for the ground.
	 *
	 */

	public void drawLayer(Graphics g, IPGraph2d graph, int layer)
	{
		if(graph == graph1)
		{
			// The ground spans world x 0 to 90, matching the x axis maximum set in jbInit().
			Point p1 = graph1.worldToView(0,0);
			Point p2 = graph1.worldToView(90.0,0);
			// The clip is applied to a copy so that it cannot restrict the caller's later drawing.
			// The line stays inside the plot margins.
			Graphics clippedG = g.create();
			clippedG.clipRect(	graph.getPlotMargins().left,
								graph.getPlotMargins().top,
								graph.getSize().width-graph.getPlotMargins().left-graph.getPlotMargins().right,
								graph.getSize().height-graph.getPlotMargins().top-graph.getPlotMargins().bottom);
			if( layer == 0)
			{
				clippedG.setColor(groundColor);
				clippedG.drawLine(p1.x, p1.y, p2.x, p2.y);
			}
			clippedG.dispose();
		}

	}

	/**
	 * exploredDataCalc(double time)
	 *
	 * Calculated (explored) data during animation.
	 *
	 */

	void exploredDataCalc(double time)
	{
		// Both branches equal initVy - g*time, because topTime = initVy / g. Example: at t = 1.5
		// with topTime 0.994375, vely = -32 * 0.505625 = -16.18 = 31.82 - 48.
		if(time <= topTime)
			vely = initVy - gravAcc*time;
		else
			vely = -gravAcc*(time-topTime);
		// velx is never changed during the flight, so only the vertical component varies.
		velocity = Math.sqrt(velx*velx + vely*vely);
	}

  public void run()
  {
    try {
      while(animStep < totalAnimStep)
      {
        Thread.sleep(delay);
        animStep++;
        // The last step, animStep == totalAnimStep, gives time = fTime exactly, so the bead always
        // finishes on the landing point. With 21 steps each frame advances about 0.095 s.
        double time = fTime/totalAnimStep*animStep;
        curTime = time;
        setAnimBlob(time);
        if(moveVBlob == true)
        {
          panelStep2.updateFields();
        }
        // Draws the selected curve only up to the bead's current x. Requires a selected plot;
        // startAnimation() does not check this.
        selectedPlot.setPlotEnd(time*velx);
        graph1.redraw(0);
      }
      if(moveVBlob == true)
      {
          g1BlobTop.setVisible(true);
          g1BlobBottom.setVisible(true);
      }
      // After landing, the top and bottom markers are limited to the drawn end of the curve, and
      // the bottom marker starts there.
      g1BlobTop.setMaxPos(selectedPlot.getPlotEnd());
      g1BlobBottom.setMaxPos(selectedPlot.getPlotEnd());
      g1BlobBottom.moveX(selectedPlot.getPlotEnd());
      // Cleared only after the loop ends. Any exception ends the thread silently and leaves the
      // flag set.
      animated = false;
      graph1.redraw();
    }
    catch(Exception e) {}
  }

	void resetAnim()
	{
		 // The running thread is stopped before animStep is reset; otherwise it would keep
		 // incrementing the counter that was just cleared.
		 if (anim != null)
		 {
			 anim.stop();
			 anim = null;
		 }
//
// Reset initial data.
//
		curTime = 0.0;
		animStep = 0;
		// Returns the bead to the launch point (0, initPos). If step 2 is active, the vector is
		// reset as well.
		setAnimBlob(0.0);
	}


// Animate method.

	void startAnimation()
	{
//
// Make top bottom blobs invisible.
//
		g1BlobTop.setVisible(false);
		g1BlobBottom.setVisible(false);
//
// Get the Animation going.
//
		 if (anim != null)
		 {
			 anim.stop();
			 anim = null;
		 }
		// The previous thread is stopped first so that two threads never advance animStep and the
		// blob positions at the same time.
		anim = new Thread(this);
    	// Reset before start() so the new thread runs the full totalAnimStep frames.
    	animStep = 0;
		anim.start();
		animated = true;
	}

	class InitData
	{
		double initVValue, thetaValue;
		PlotFunc plotFunc;
		double xMax = 0.0;

		InitData(double initVValue, double thetaValue, PlotFunc plot)
		{
			this.initVValue = initVValue;
			this.thetaValue = thetaValue;
			this.plotFunc = plot;
			// Captures xPlotMax as it stands at construction, so initialDataCalc() must already
			// have run for these values.
			xMax = xPlotMax;
		}

		void setXMax(double max)
		{
			xMax = max;
		}

		double getXMax()
		{
			return xMax;
		}

		PlotFunc getPlotFunc()
		{
			return plotFunc;
		}

		double getInitVValue()
		{
			return initVValue;
		}

		double getThetaValue()
		{
			return thetaValue;
		}
	}

  void graph1_plotClicked(PlotClickEvent e)
  {
    grayoutAllPlots();   // Gray out all the plots.
    PlotFunc plot = e.getPlot();
    // Lifted above the grayed curves so the highlight is not hidden where curves cross.
    plot.bringToTop();
    plot.setColor(hlPlotColor);
    graph1.redraw();
    int size = initDataVector.size();
    int index = 0;
    boolean found = false;
    if(size > 0)
    {
      while((index < size)&&(!found))
      {
        InitData data = (InitData)initDataVector.elementAt(index);
        // Entries are matched by object identity with the clicked plot, not by value.
        if(plot == data.getPlotFunc())
        {
          found = true;
          // Restores the clicked trajectory's launch values so the sliders, the step 2 fields and
          // the animation all use them.
          initV = data.getInitVValue();
          theta = data.getThetaValue();
          // Update everything off of that data.
          initialDataCalc();
          panelStep1.updateSliders(initV, theta);
          panelStep2.initFields();
          selectedPlot =(IPFunctionPlot) plot;
        }
        else
        {
          index++;
        }
      }
      // The marker range is taken from the selected plot's drawn end, and the bottom marker goes
      // back to x = 0.
      g1BlobTop.setMaxPos(selectedPlot.getPlotEnd());
      g1BlobBottom.setMaxPos(selectedPlot.getPlotEnd());
      g1BlobBottom.moveX(0.0);
    }
  }

  void tabMain_actionPerformed(ActionEvent e)
  {
    int i = tabMain.getSelectedIndex();
    if(i==0)
    { 		// We are in tab 1.
      g1VBlob.setPaintFlags(true,false);
      // Re-applies the current initV so the arrow returns to launch size and angle after step 2
      // moved it along the path.
      updateInitV(initV);         // If we come from step 2, this corrects
                                  // the vector position.
      g1BlobTop.setVisible(false);
      g1BlobBottom.setVisible(false);
      moveVBlob = false;
      graph1.redraw();
      cardLayout2.show(pnlButControl, "panelStep1");
      htmlPage1.setFileName("html/" + pages[0]);
    }
    else if(i==1)
    {	  	// We are in tab 2.
      // From here on, setAnimBlob() also moves the velocity vector and run() refreshes the step 2
      // fields.
      moveVBlob = true;
      g1VBlob.setPaintFlags(false, true);
      initVBlobPos();
      // The range markers only make sense once a trajectory is selected.
      if(selectedPlot != null)
      {
        g1BlobTop.setVisible(true);
        g1BlobBottom.setVisible(true);
        g1BlobBottom.moveX(0.0);
      }
      graph1.redraw();
      panelStep2.initFields();
      cardLayout2.show(pnlButControl, "panelStep2");
      htmlPage1.setFileName("html/" + pages[1]);
    }
  }

 	void graph1_blobMoved(BlobEvent e)
	{
		if(e.getBlob() == g1BlobBottom)
		{
			// initVx and initVy still hold the selected curve's components from initialDataCalc();
			// initV and theta follow the sliders, which may have moved since.
			posx = e.getBlob().getXWorld();
			// Turns the dragged x position back into flight time, e.g. x = 31.82 ft at initVx
			// 31.82 gives 1.0 s.
			curTime = posx/initVx;
			setAnimBlob(curTime);
      panelStep2.updateFields();
		}
	}
}
