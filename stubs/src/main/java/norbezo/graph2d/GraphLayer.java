// Stand-in for the maker's norbezo.graph2d.GraphLayer (the maker's library can't be had): what
// draws one layer of an IPGraph2d.
package norbezo.graph2d;

import java.awt.Graphics;

public interface GraphLayer
{
  void drawLayer(Graphics g, IPGraph2d graph, int layer);
}
