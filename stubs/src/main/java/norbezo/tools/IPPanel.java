// Stand-in for the maker's norbezo.tools.IPPanel (the maker's library can't be had): a
// lightweight container whose margins are its insets.
package norbezo.tools;

import java.awt.Container;
import java.awt.Insets;

public class IPPanel extends Container
{
  Insets margins = new Insets(0, 0, 0, 0);

  public void setMargins(Insets margins)
  {
    this.margins = margins;
  }

  public Insets getInsets()
  {
    return (Insets)margins.clone();
  }
}
