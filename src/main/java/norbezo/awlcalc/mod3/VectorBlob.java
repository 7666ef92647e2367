package norbezo.awlcalc.mod3;

import norbezo.graph2d.Blob;

import java.awt.Point;

/**
 * A Blob drawn by one VectorPainter that it owns. Every method here only forwards to that painter.
 */
public class VectorBlob extends Blob 
{
    VectorPainter vPainter = new VectorPainter();    

    public VectorBlob()
    {
        setPainter( vPainter );
        // 52 is half of the painter's default 104 x 104 preferred size. paint puts the arrow tail
        // at the centre of its rectangle.
        setOrigin( new Point( 52, 52 ) );
    }

/* Initialize the blob's painter with new line and angle data
***********************************************************************/
    public void initVectorPainterData( double length, double angle, 
            double initPos )
    {
        vPainter.initPainterData( length, angle, initPos );
    }

/* Set the blob's painter with new line and angle data
***********************************************************************/
    public void setVectorPainterData( double length, double angle )
    {
        // This form resets pointDown to false. Use the three-argument form to keep a downward
        // arrow.
        vPainter.setPainterData( length, angle );
    }

/* Set the blob's painter with new line and angle data
***********************************************************************/
    public void setVectorPainterData( double length, double angle, 
            boolean pointDown  )
    {
        vPainter.setPainterData( length, angle, pointDown );
    }

/* Set the paint flags
***********************************************************************/
    public void setPaintFlags( boolean angleFlag, boolean compFlag )
    {
        vPainter.setPaintFlags( angleFlag, compFlag );
    }

/* Set the point of the vector Down.
***********************************************************************/
    public void setPointDownFlag( boolean pointDownFlag )
    {
        vPainter.setPointDown( pointDownFlag );
    }
}
