// Stand-in for the maker's norbezo.tools.IPFont (the maker's library can't be had).
package norbezo.tools;

import java.awt.Font;

public class IPFont
{
  /**
   * The JDK maps the old names (TimesRoman, Helvetica, Courier) to its logical fonts itself.
   */
  public static Font getFont(String name, int style, int size)
  {
    return new Font(name, style, size);
  }
}
