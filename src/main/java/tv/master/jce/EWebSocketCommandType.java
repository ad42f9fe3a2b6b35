/*
 * Enumerates the websocket command types as singleton objects pairing an int code with its name,
 * alongside matching int constants. Each constructor stores itself in the static table at its
 * index, here equal to its value, and convert walks that table to map a code or name back to the
 * instance.
 */
package tv.master.jce;

public final class EWebSocketCommandType
{
  public static final int _EWSCmd_NULL = 0;
  public static final int _EWSCmd_RegisterReq = 1;
  public static final int _EWSCmd_RegisterRsp = 2;
  public static final int _EWSCmd_WupReq = 3;
  public static final int _EWSCmd_WupRsp = 4;
  public static final int _EWSCmdC2S_HeartBeat = 5;
  public static final int _EWSCmdS2C_HeartBeatAck = 6;
  public static final int _EWSCmdS2C_MsgPushReq = 7;
  public static final int _EWSCmdC2S_DeregisterReq = 8;
  public static final int _EWSCmdS2C_DeRegisterRsp = 9;
  private String __T = new String();
  private int __value;
  /**
   * Sized to exactly the ten instances below and declared ahead of them, because their
   * constructors write into it during class initialization.
   */
  private static EWebSocketCommandType[] __values = new EWebSocketCommandType[10];
  public static final EWebSocketCommandType EWSCmd_NULL = new EWebSocketCommandType(0, 0, "EWSCmd_NULL");
  public static final EWebSocketCommandType EWSCmd_RegisterReq = new EWebSocketCommandType(1, 1, "EWSCmd_RegisterReq");
  public static final EWebSocketCommandType EWSCmd_RegisterRsp = new EWebSocketCommandType(2, 2, "EWSCmd_RegisterRsp");
  public static final EWebSocketCommandType EWSCmd_WupReq = new EWebSocketCommandType(3, 3, "EWSCmd_WupReq");
  public static final EWebSocketCommandType EWSCmd_WupRsp = new EWebSocketCommandType(4, 4, "EWSCmd_WupRsp");
  public static final EWebSocketCommandType EWSCmdC2S_HeartBeat = new EWebSocketCommandType(5, 5, "EWSCmdC2S_HeartBeat");
  public static final EWebSocketCommandType EWSCmdS2C_HeartBeatAck = new EWebSocketCommandType(6, 6, "EWSCmdS2C_HeartBeatAck");
  public static final EWebSocketCommandType EWSCmdS2C_MsgPushReq = new EWebSocketCommandType(7, 7, "EWSCmdS2C_MsgPushReq");
  public static final EWebSocketCommandType EWSCmdC2S_DeregisterReq = new EWebSocketCommandType(8, 8, "EWSCmdC2S_DeregisterReq");
  public static final EWebSocketCommandType EWSCmdS2C_DeRegisterRsp = new EWebSocketCommandType(9, 9, "EWSCmdS2C_DeRegisterRsp");

  /**
   * Private, so the ten constants are the only instances, and values obtained through convert can
   * be compared with ==.
   */
  private EWebSocketCommandType(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * Linear scan by value; an unknown code such as 10 matches nothing and returns null, or throws
   * AssertionError when assertions are enabled.
   */
  public static EWebSocketCommandType convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].value() == value)
        return __values[i];
    assert (false);
    return null;
  }

  public static EWebSocketCommandType convert(String name)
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
