/*
 * Enum-style pair of verification outcomes, OK and NO. The constructor stores each one into a
 * shared array, and both convert methods scan that array to map a wire number or a name back to
 * its instance.
 */
package tv.master.jce.YaoGuo;

public final class VerifyResult
{
  public static final int _EV_OK = 0;
  public static final int _EV_NO = 1;
  // Must be created before the instances below, which register themselves here
  private static VerifyResult[] __values = new VerifyResult[2];
  public static final VerifyResult OK = new VerifyResult(0, 0, "EV_OK");
  public static final VerifyResult NO = new VerifyResult(1, 1, "EV_NO");
  private String __T = new String();
  private int __value;
  
  private VerifyResult(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }
  
  /**
   * Returns NO for 1; a number with no match, such as 2, returns null, or fails the assert when
   * assertions are enabled.
   */
  public static VerifyResult convert(int value)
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
   * Compares exactly against the stored names "EV_OK" and "EV_NO"; any other text returns null.
   */
  public static VerifyResult convert(String name)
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
