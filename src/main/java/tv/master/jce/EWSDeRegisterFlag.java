/*
 * Defines a closed set of deregistration flag constants as singleton objects, each pairing an int
 * value with its name, plus the same values as plain int constants. Construction registers each
 * instance in a shared static table, and the two convert methods search that table by value or by
 * name.
 */
package tv.master.jce;

public final class EWSDeRegisterFlag
{
  public static final int _EWSDeRegisterFlag_UID = 1;
  public static final int _EWSDeRegisterFlag_CHANNEL = 2;
  public static final int _EWSDeRegisterFlag_GROUP = 4;
  /**
   * Equals UID | CHANNEL | GROUP, that is 1 | 2 | 4 = 7.
   */
  public static final int _EWSDeRegisterFlag_ALL = 7;
  private String __T = new String();
  private int __value;
  /**
   * Declared before the instances so it exists when their constructors fill it; static fields
   * initialize in textual order, so moving it below them would throw a NullPointerException.
   */
  private static EWSDeRegisterFlag[] __values = new EWSDeRegisterFlag[4];
  public static final EWSDeRegisterFlag EWSDeRegisterFlag_ALL = new EWSDeRegisterFlag(0, 7, "EWSDeRegisterFlag_ALL");
  public static final EWSDeRegisterFlag EWSDeRegisterFlag_UID = new EWSDeRegisterFlag(1, 1, "EWSDeRegisterFlag_UID");
  public static final EWSDeRegisterFlag EWSDeRegisterFlag_CHANNEL = new EWSDeRegisterFlag(2, 2, "EWSDeRegisterFlag_CHANNEL");
  public static final EWSDeRegisterFlag EWSDeRegisterFlag_GROUP = new EWSDeRegisterFlag(3, 4, "EWSDeRegisterFlag_GROUP");

  private EWSDeRegisterFlag(int index, int value, String name)
  {
    this.__T = name;
    this.__value = value;
    __values[index] = this;
  }

  public static EWSDeRegisterFlag convert(int value)
  {
    for (int i = 0; i < __values.length; i++)
      if (__values[i].value() == value)
        return __values[i];
    assert (false);
    return null;
  }

  public static EWSDeRegisterFlag convert(String name)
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
