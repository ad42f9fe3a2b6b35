/*
 * Enum-style class whose five fixed instances each pair a wire number with a name. The two convert
 * methods find an instance by either one through a linear scan of the shared registry array, which
 * must hold exactly one instance per slot, since a null slot would fail the scans.
 */
package tv.master.jce.YaoGuo;

public final class EndpointDeviceType
{
  public static final int _PC = 1;
  public static final int _ANDROID = 2;
  public static final int _IOS = 3;
  public static final int _WP = 4;
  public static final int _OTHER = 11;
  // Must be created before the instances below, which register themselves here
  private static EndpointDeviceType[] __values = new EndpointDeviceType[5];
  public static final EndpointDeviceType PC = new EndpointDeviceType(0, 1, "EDT_PC");
  public static final EndpointDeviceType ANDROID = new EndpointDeviceType(1, 2, "EDT_ANDROID");
  public static final EndpointDeviceType IOS = new EndpointDeviceType(2, 3, "EDT_IOS");
  public static final EndpointDeviceType WP = new EndpointDeviceType(3, 4, "EDT_WP");
  public static final EndpointDeviceType OTHER = new EndpointDeviceType(4, 11, "EDT_other");
  private String __T = new String();
  private int __value;
  
  /**
   * index is the registry slot and value the wire number, so PC sits in slot 0 but carries value
   * 1.
   */
  private EndpointDeviceType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * Scans every slot in order, so 11 matches OTHER in slot 4; an unmatched number such as 5
   * returns null, or trips the assert when assertions are enabled.
   */
  public static EndpointDeviceType convert(int value)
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
   * Match is exact and case-sensitive on the stored name, so "EDT_other" finds OTHER while
   * "EDT_OTHER" returns null.
   */
  public static EndpointDeviceType convert(String name)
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
