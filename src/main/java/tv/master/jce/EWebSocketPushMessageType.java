/*
 * Lists the push message types as singleton objects, each with an int value and a name, mirrored
 * by int constants. Instances register themselves in a static table when the class initializes,
 * and convert looks them up there by value or by name.
 */
package tv.master.jce;

public final class EWebSocketPushMessageType
{
  public static final int _EWSPushMsgTypeBcByTid = 1;
  public static final int _EWSPushMsgTypeBcByTidExUid = 2;
  public static final int _EWSPushMsgTypeBcBySid = 3;
  public static final int _EWSPushMsgTypeBcBySidExUid = 4;
  public static final int _EWSPushMsgTypeBcByGroup = 5;
  public static final int _EWSPushMsgTypeBcByTmpId = 6;
  public static final int _EWSPushMsgTypeUcByUid = 7;
  public static final int _EWSPushMsgTypeMcByUids = 8;
  private String __T = new String();
  private int __value;
  /**
   * Slots run 0 to 7 while values run 1 to 8, so a value is not a direct index into this table;
   * lookups go through convert.
   */
  private static EWebSocketPushMessageType[] __values = new EWebSocketPushMessageType[8];
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcByTid = new EWebSocketPushMessageType(0, 1, "EWSPushMsgTypeBcByTid");
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcByTidExUid = new EWebSocketPushMessageType(1, 2, "EWSPushMsgTypeBcByTidExUid");
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcBySid = new EWebSocketPushMessageType(2, 3, "EWSPushMsgTypeBcBySid");
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcBySidExUid = new EWebSocketPushMessageType(3, 4, "EWSPushMsgTypeBcBySidExUid");
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcByGroup = new EWebSocketPushMessageType(4, 5, "EWSPushMsgTypeBcByGroup");
  public static final EWebSocketPushMessageType EWSPushMsgTypeBcByTmpId = new EWebSocketPushMessageType(5, 6, "EWSPushMsgTypeBcByTmpId");
  public static final EWebSocketPushMessageType EWSPushMsgTypeUcByUid = new EWebSocketPushMessageType(6, 7, "EWSPushMsgTypeUcByUid");
  public static final EWebSocketPushMessageType EWSPushMsgTypeMcByUids = new EWebSocketPushMessageType(7, 8, "EWSPushMsgTypeMcByUids");

  private EWebSocketPushMessageType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * Returns the first slot whose value equals the argument, e.g. value 5 is found at slot 4.
   */
  public static EWebSocketPushMessageType convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].value() == value)
        return __values[i];
    assert (false);
    return null;
  }

  /**
   * Matches the registered name exactly and case-sensitively; a null or unknown name finds
   * nothing, so the result is null, or an AssertionError when assertions are enabled.
   */
  public static EWebSocketPushMessageType convert(String name)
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
