/*
 * Holds four int codes, 1 through 4, naming sources of a punishment, and declares no instances.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class punishSourceEnum
  implements Serializable
{
  public static final int _INSPECTION = 1;
  public static final int _SYSTEM = 2;
  public static final int _REPORTED = 3;
  public static final int _DIRECT = 4;
}
