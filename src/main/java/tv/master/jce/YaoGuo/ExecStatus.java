/*
 * Enum-style pair of status instances, OK and FORBIDDEN, whose wire numbers equal their registry
 * slots; convert maps a number or a name back to the shared instance.
 */
package tv.master.jce.YaoGuo;

public final class ExecStatus
{
  public static final int _ES_OK = 0;
  public static final int _ES_FORBIDDEN = 1;
  // Must be created before the instances below, which register themselves here
  private static ExecStatus[] __values = new ExecStatus[2];
  public static final ExecStatus OK = new ExecStatus(0, 0, "ES_OK");
  public static final ExecStatus FORBIDDEN = new ExecStatus(1, 1, "ES_FORBIDDEN");
  private String __T = new String();
  private int __value;
  
  private ExecStatus(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * Linear scan where 1 gives FORBIDDEN; any value other than 0 or 1 returns null, or fails the
   * assert when assertions are on.
   */
  public static ExecStatus convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].value() == value) {
        return __values[i];
      }
    }
    assert false;
    return null;
  }
  
  /**
   * Names must match exactly, so "ES_FORBIDDEN" works but "FORBIDDEN" alone returns null.
   */
  public static ExecStatus convert(String name)
  {
    for (int i = 0; i < __values.length; i++)
    {
      if (__values[i].toString().equals(name)) {
        return __values[i];
      }
    }
    assert false;
    return null;
  }
  
  public int value()
  {
    return this.__value;
  }
  
  @Override
  public String toString()
  {
    return this.__T;
  }
}
