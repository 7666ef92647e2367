// Stand-in for the maker's norbezo.tools.IPImageLoader (the maker's library can't be had).
package norbezo.tools;

import java.awt.Image;
import java.net.URL;
import javax.imageio.ImageIO;

public class IPImageLoader
{
  /**
   * The image at path beside the named class, or null when there is none.
   */
  public static Image loadFromResource(String path, String className)
  {
    try
    {
      URL url = Class.forName(className).getResource(path);
      return url == null ? null : ImageIO.read(url);
    }
    catch(Exception e)
    {
      return null;
    }
  }
}
