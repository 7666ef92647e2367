/*
 * Draws a velocity arrow from the centre of an item rectangle, scaled through the world-to-view
 * mapping of the graph it is painted on. It can also draw an angle arc with a horizontal reference
 * line, and separate horizontal and vertical component arrows. Length, angle, initial position and
 * the pointDown flag are set through the init and set methods, and paint reads them at draw time.
 * The site component must be an IPGraph2d, because paint casts it.
 */
package norbezo.awlcalc.mod3;

import norbezo.graph2d.IPGraph2d;
import norbezo.tools.IPAbstractItemPainter;
import norbezo.tools.IPItemPaintSite;
import norbezo.tools.IPMisc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class VectorPainter extends IPAbstractItemPainter 
{
    /**
     * Null means getPreferredSize reports the 104 by 104 default.
     */
    private Dimension size = null;
    private double vLength = 0.0;
    private double vXLength = 0.0;
    private double vYLength = 0.0;
    private double angle = 0.0;
    private double initPos = 0.0;
    private Color thetaColor = Color.cyan;
    private Color vectorColor = Color.magenta;
    private Color vectorXColor = Color.green;
    private Color vectorYColor = Color.orange;
    boolean drawAngle = true;
    boolean drawComponents = false;
    boolean pointDown = false;

    public VectorPainter()
    {
    }

/* Set the paint flags
***********************************************************************/
    public void setPaintFlags( boolean angleFlag, boolean compFlag )
    {
        drawAngle = angleFlag;
        drawComponents = compFlag;
    }

/* Set the data for the vectors
***********************************************************************/
    void initPainterData( double length, double angle, double initPos )
    {
        // Only this method stores initPos, which is used solely to place the angle arc;
        // setPainterData keeps the earlier value.
        vLength = length;
        this.angle = angle;
        this.initPos = initPos;
        pointDown = false;
    }

    void setPainterData( double length, double angle )
    {
        vLength = length;
        this.angle = angle;
        // This overload always clears pointDown, so a downward arrow must be requested through the
        // three-argument form or setPointDown.
        pointDown = false;
    }

    void setPainterData( double lengthV, double angle, boolean pointDownFlag )
    {
        vLength = lengthV;
        this.angle = angle;
        pointDown = pointDownFlag;
    }

    void setPointDown( boolean pointDownFlag )
    {
        pointDown = pointDownFlag;
    }

/* To paint the vectors
***********************************************************************/
    public void paint( Object obj, Graphics gr, Rectangle rct, int state, 
            IPItemPaintSite site)
    {
        super.paint( obj, gr, rct, state, site);

        Color oldColor = gr.getColor();
        // Throws ClassCastException if the site component is not an IPGraph2d.
        IPGraph2d graph = (IPGraph2d)getSiteComponent();

        // The angle is given in degrees. For length 10 and angle 30, vx is about 8.66 and vy is
        // 5.0. vy is made non-negative, so only pointDown decides the vertical direction.
        double radAngle = angle*Math.PI/180;
        double vx = vLength*Math.cos( radAngle );
        double vy = Math.abs( vLength*Math.sin( radAngle ) );

        int x0 = rct.x + rct.width/2;
        int y0 = rct.y + rct.height/2;

        int xd, yd;

// End point of the velocity vector, x part
        xd = x0 + graph.worldXToView( vx ) - graph.worldXToView( 0.0 );

// End point of the velocity vector, y part
        if( !pointDown )
        {
            yd = y0 + graph.worldYToView( vy ) - graph.worldYToView( 0.0 );
        }
        else
        {
            // pointDown reverses the vertical offset, so the arrow points the other way on screen.
            yd = y0 - graph.worldYToView( vy ) + graph.worldYToView( 0.0 );
        }

// Draw the velocity vector
        gr.setColor( vectorColor );
        IPMisc.drawArrowLine( gr, x0, y0, xd, yd, 9 );

// Draw the angle if needed
        if( drawAngle )
        {
            // r = 0.5 * 15 = 7.5 world units, so the arc's bounding box is the square from (-7.5,
            // initPos + 7.5) to (7.5, initPos - 7.5) in world coordinates.
            double sf = 0.5;
            double vmaxLength = 15.0;
            double r = sf*vmaxLength;
            Point p1 = graph.worldToView( -r, r + initPos );
            Point p2 = graph.worldToView( r, - r + initPos );
            int w = p2.x - p1.x;
            int h = p2.y - p1.y;
            gr.setColor( thetaColor );
            // The arc starts at 0 degrees and sweeps the angle, cut to an int, next to a 35-pixel
            // horizontal reference line.
            gr.drawArc( p1.x, p1.y, w, h, 0, (int)angle );
            gr.drawLine( x0, y0, x0+35, y0 );
        }

// Draw the component vectors if needed
        if( drawComponents )
        {
            xd = x0 + graph.worldXToView( vx ) - graph.worldXToView( 0.0 );
            gr.setColor( vectorXColor );
            IPMisc.drawArrowLine( gr, x0, y0, xd, y0, 9 );

            if( !pointDown )
            {
                yd = y0 + graph.worldYToView( vy ) - graph.worldYToView( 0.0 );
            }
            else
            {
                yd = y0 - graph.worldYToView( vy ) + graph.worldYToView( 0.0 );
            }
            gr.setColor( vectorYColor );
            // When the vertical component is shorter than 9 pixels, the arrow head size is cut to
            // that length. For example, yd - y0 = -4 gives a head of 4.
            if( Math.abs( ( yd-y0 ) ) < 9 )
            {
                IPMisc.drawArrowLine( gr, x0, y0, x0, yd, 
                    Math.abs( ( yd - y0 ) ) );
            }
            else
            {
                IPMisc.drawArrowLine( gr, x0, y0, x0, yd, 9 );
            }
        }
        // Restores the caller's colour so later painting on the same Graphics is not tinted.
        gr.setColor( oldColor );
    }

/* Preferred size defaults to 104 x 104 unless a size is set
***********************************************************************/
    public Dimension getPreferredSize( Object obj, Graphics gr, int state, 
            IPItemPaintSite site )
    {
        // The superclass result is discarded; only the local size logic decides the answer.
        super.getPreferredSize( obj, gr, state, site);

        Dimension dim;

        if( ( size == null ) )
            dim = new Dimension( 104, 104 );
        else
            dim = size;
        
        return( dim );
    }

    public Dimension getSize()
    {
        return( size );
    }

    /**
     * Passing null restores the 104 by 104 default preferred size.
     */
    public void setSize( Dimension value )
    {
        size = value;
    }

}
