/*
 * Hand-built enumeration of two flags, kEBL_UNPUSH valued 0 and kEBL_PUSH valued 1. Each registers
 * itself in a static two-slot array as it is constructed. convert maps an int or a name back to
 * the matching instance, and value and toString return the stored code and name.
 */
package tv.master.jce;

public final class EBeginLivePushFlag
{
    private String __T = new String();
    private int __value;

    private EBeginLivePushFlag(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // Registers the instance in the shared array so both convert methods can find it.
        __values[index] = this;
    }

    public static final int _kEBL_UNPUSH = 0;
    public static final int _kEBL_PUSH = 1;

    /**
     * Must be initialized before the two constants below, and its length must match their count.
     */
    private static EBeginLivePushFlag __values[] = new EBeginLivePushFlag[2];
    public static final EBeginLivePushFlag kEBL_UNPUSH = new EBeginLivePushFlag(0,_kEBL_UNPUSH,"kEBL_UNPUSH");
    public static final EBeginLivePushFlag kEBL_PUSH = new EBeginLivePushFlag(1,_kEBL_PUSH,"kEBL_PUSH");

    /**
     * For example, convert(0) returns kEBL_UNPUSH on the first iteration. Any value other than 0
     * or 1 returns null.
     */
    public static EBeginLivePushFlag convert(int value)
    {
        for(int __i=0;__i<__values.length;++__i)
        {
            if(__values[__i].value() == value)
            {
                return __values[__i];
            }
        }
        assert false;
        return null;
    }

    /**
     * The name must match exactly, including the lowercase leading k.
     */
    public static EBeginLivePushFlag convert(String T)
    {
        for(int __i =0;__i<__values.length;++__i)
        {
            if(__values[__i].toString().equals(T))
            {
                return __values[__i];
            }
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

}
