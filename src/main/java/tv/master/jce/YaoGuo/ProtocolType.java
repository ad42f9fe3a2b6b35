/*
 * Enum-style pair of protocol instances, ETAF and EWUP, held in a registry array; convert looks
 * one up by wire number or by name, and value and toString give them back.
 */
package tv.master.jce.YaoGuo;

public final class ProtocolType
{
  public static final int _ETAF = 0;
  public static final int _EWUP = 1;
  // Must be created before the instances below, which register themselves here
  private static ProtocolType[] __values = new ProtocolType[2];
  public static final ProtocolType ETAF = new ProtocolType(0, 0, "ETAF");
  public static final ProtocolType EWUP = new ProtocolType(1, 1, "EWUP");
  private String __T = new String();
  private int __value;
  
  private ProtocolType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * Scans both slots, so 0 gives ETAF; any number other than 0 or 1 yields null, or an assertion
   * failure when assertions are enabled.
   */
  public static ProtocolType convert(int value)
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
   * The name match is exact and case-sensitive, so "etaf" returns null.
   */
  public static ProtocolType convert(String name)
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
