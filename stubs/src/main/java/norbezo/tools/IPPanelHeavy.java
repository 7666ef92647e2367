// Stand-in for the maker's norbezo.tools.IPPanelHeavy (the maker's library can't be had): a
// heavyweight java.awt.Panel whose margins are its insets.
package norbezo.tools;

import java.awt.Insets;
import java.awt.Panel;

public class IPPanelHeavy extends Panel
{
  Insets margins = new Insets(0, 0, 0, 0);
  boolean useColorManager = true;

  public void setMargins(Insets margins)
  {
    this.margins = margins;
  }

  public Insets getInsets()
  {
    return (Insets)margins.clone();
  }

  /**
   * With false, IPColorManager leaves this panel and all it holds as they are.
   */
  public void setUseColorManager(boolean use)
  {
    useColorManager = use;
  }
}
