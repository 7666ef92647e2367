// Stand-in for the maker's norbezo.tools.FloatFormat (the maker's library can't be had).
package norbezo.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatFormat
{
  /**
   * The value with the given number of digits after a point, whatever the locale: 12.34 with 1
   * gives "12.3".
   */
  public static String toStringFixed(double value, int digits)
  {
    return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
  }
}
