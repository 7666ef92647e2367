// Stand-in for the maker's norbezo.tools.IPEqLabel (the maker's library can't be had): a label
// that draws equation markup.
package norbezo.tools;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class IPEqLabel extends IPLabel
{
  static final String greek[] = {
   "alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta", "theta", "iota", "kappa", "lambda",
   "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega"
  };

  boolean italicVariables = false;

  public void setItalicVariables(boolean italic)
  {
    italicVariables = italic;
    repaint();
  }

  int drawText(Graphics g, int x, int y)
  {
    return drawEquation(this, g, text, x, y, getFont(), italicVariables);
  }

  /**
   * Draws markup with its baseline at (x, y), or only measures it when g is null; returns its
   * width. "_" subscripts the next character or a {...} group, "~" is a space, "`" a thin space, a
   * Greek name such as theta is its letter, and letters are italic when italic is set.
   */
  public static int drawEquation(Component c, Graphics g, String s, int x, int y, Font f, boolean italic)
  {
    int x0 = x;
    FontMetrics fm = c.getFontMetrics(f);
    int i = 0;
    while(i < s.length())
    {
      char ch = s.charAt(i);
      String piece = s.substring(i, i + 1);
      Font pieceFont = f;
      int next = i + 1;
      if(ch == '_')
      {
        int start = next;
        int end = next + 1;
        if(next < s.length() && s.charAt(next) == '{')
        {
          start = next + 1;
          end = s.indexOf('}', start) < 0 ? s.length() : s.indexOf('}', start);
        }
        x += drawEquation(c, g, s.substring(start, Math.min(end, s.length())), x, y + fm.getAscent() / 3,
                          f.deriveFont(f.getSize2D() * 0.7f), italic);
        i = end + (start > next ? 1 : 0);
        continue;
      }
      if(ch == '~' || ch == '`')
      {
        x += ch == '~' ? fm.charWidth(' ') : fm.charWidth(' ') / 2;
        i = next;
        continue;
      }
      if(Character.isLetter(ch))
      {
        while(next < s.length() && Character.isLetter(s.charAt(next)))
          next++;
        piece = greekLetter(s.substring(i, next));
        if(italic)
          pieceFont = f.deriveFont(Font.ITALIC);
      }
      if(g != null)
      {
        g.setFont(pieceFont);
        g.drawString(piece, x, y);
      }
      x += c.getFontMetrics(pieceFont).stringWidth(piece);
      i = next;
    }
    return x - x0;
  }

  static String greekLetter(String word)
  {
    for(int n = 0; n < greek.length; n++)
    {
      if(greek[n].equalsIgnoreCase(word))
      {
        // The small letters start at alpha, U+03B1; U+03C2, final sigma, is passed over.
        int code = (Character.isUpperCase(word.charAt(0)) ? 0x391 : 0x3B1) + n + (n >= 17 ? 1 : 0);
        return String.valueOf((char)code);
      }
    }
    return word;
  }
}
