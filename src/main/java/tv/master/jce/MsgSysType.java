/*
 * Acts as a fixed two-value enumeration: each constant pairs an int code with a name, the private
 * constructor registers it in __values at its index, and the two convert methods search that array
 * by code or by name.
 */
package tv.master.jce;

public final class MsgSysType
{

    /**
     * Linear scan over __values; for -2 it returns MsgSysSubscribe, and for a code with no match
     * it returns null when assertions are disabled.
     */
    public static MsgSysType convert(int value)
    {
        for(int __i = 0; __i < __values.length; __i++)
        {
            if(__values[__i].value() == value)
                return __values[__i];
        }
        assert false;
        return null;
    }

    public static MsgSysType convert(String value)
    {
        for(int __i = 0; __i < __values.length; __i++)
        {
            if(__values[__i].toString().equals(value))
                return __values[__i];
        }
        assert false;
        return null;
    }

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

    private MsgSysType(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    public static final int _MsgSys = -1;
    public static final int _MsgSysSubscribe = -2;
    public static final MsgSysType MsgSys;
    public static final MsgSysType MsgSysSubscribe;
    private String __T;
    private int __value;
    /**
     * Must stay declared above the static block, because the constructor writes into this array
     * while that block runs; its size of 2 fits the two constants.
     */
    private static MsgSysType __values[] = new MsgSysType[2];

    static 
    {
        MsgSys = new MsgSysType(0, -1, "MsgSys");
        MsgSysSubscribe = new MsgSysType(1, -2, "MsgSysSubscribe");
    }
}
