/*
 * Names the push protocol types as singleton objects pairing an int value with a name, backed by
 * int constants of the same values. A static table filled by the private constructor lets convert
 * map a value or name back to its instance.
 */
package tv.master.jce;

public final class EWebSocketPushProtocolType
{
  public static final int _EWSPushProtoTypeLow = 0;
  public static final int _EWSPushProtoTypeYY = 1;
  public static final int _EWSPushProtoTypeTaf = 2;
  public static final int _EWSPushProtoTypeMax = 3;
  private String __T = new String();
  private int __value;
  /**
   * Four slots matching the four instances, with index equal to value, 0 to 3.
   */
  private static EWebSocketPushProtocolType[] __values = new EWebSocketPushProtocolType[4];
  public static final EWebSocketPushProtocolType EWSPushProtoTypeLow = new EWebSocketPushProtocolType(0, 0, "EWSPushProtoTypeLow");
  public static final EWebSocketPushProtocolType EWSPushProtoTypeYY = new EWebSocketPushProtocolType(1, 1, "EWSPushProtoTypeYY");
  public static final EWebSocketPushProtocolType EWSPushProtoTypeTaf = new EWebSocketPushProtocolType(2, 2, "EWSPushProtoTypeTaf");
  public static final EWebSocketPushProtocolType EWSPushProtoTypeMax = new EWebSocketPushProtocolType(3, 3, "EWSPushProtoTypeMax");

  private EWebSocketPushProtocolType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * Scans all four slots; any value outside 0 to 3 yields null, or an AssertionError when
   * assertions are enabled.
   */
  public static EWebSocketPushProtocolType convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].value() == value)
        return __values[i];
    assert (false);
    return null;
  }

  public static EWebSocketPushProtocolType convert(String name)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].toString().equals(name))
        return __values[i];
    assert (false);
    return null;
  }

  public int value()
  {
    return this.__value;
  }

  public String toString()
  {
    return this.__T;
  }
}
