/*
 * Enumerates end-of-live reason codes 1 to 5 as singleton objects with names, plus matching int
 * constants. The private constructor registers each instance in a static table that the convert
 * methods search by value or name.
 */
package tv.master.jce;

public final class EndLiveReason
{
  public static final int _ELR_NO_STREAM = 1;
  public static final int _ELR_ACTIVE_STOP_LIVE = 2;
  public static final int _ELR_FREEZE_ANCHOR = 3;
  public static final int _ELR_GAME_FORBID = 4;
  public static final int _ELR_HEARTBEAT_TIMEOUT = 5;
  private String __T = new String();
  private int __value;
  /**
   * Five slots, filled at indexes 0 to 4 by instances whose values are 1 to 5, so each value is
   * one more than its index.
   */
  private static EndLiveReason[] __values = new EndLiveReason[5];
  public static final EndLiveReason ELR_NO_STREAM = new EndLiveReason(0, 1, "ELR_NO_STREAM");
  public static final EndLiveReason ELR_ACTIVE_STOP_LIVE = new EndLiveReason(1, 2, "ELR_ACTIVE_STOP_LIVE");
  public static final EndLiveReason ELR_FREEZE_ANCHOR = new EndLiveReason(2, 3, "ELR_FREEZE_ANCHOR");
  public static final EndLiveReason ELR_GAME_FORBID = new EndLiveReason(3, 4, "ELR_GAME_FORBID");
  public static final EndLiveReason ELR_HEARTBEAT_TIMEOUT = new EndLiveReason(4, 5, "ELR_HEARTBEAT_TIMEOUT");

  private EndLiveReason(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  /**
   * A code of 0 or 6 matches no entry and returns null, or throws AssertionError with assertions
   * enabled.
   */
  public static EndLiveReason convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].value() == value)
        return __values[i];
    assert (false);
    return null;
  }

  public static EndLiveReason convert(String name)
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
