/*
 * Hand-built enumeration of two constants, ECDN_WS valued 0 and ECDN_TEST valued 1. Each registers
 * itself in a static array when constructed. convert turns a code or a name back into the shared
 * instance, and value and toString read the stored pair.
 */
package tv.master.jce;

public final class ECdnType
{
    private String __T = new String();
    private int __value;

    private ECdnType(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // The index argument decides which slot of the shared array this instance fills.
        __values[index] = this;
    }

    public static final int _ECDN_WS = 0;
    public static final int _ECDN_TEST = 1;

    /**
     * Length 2, matching the two constants, so convert never meets an empty slot.
     */
    private static ECdnType __values[] = new ECdnType[2];
    public static final ECdnType ECDN_WS = new ECdnType(0,_ECDN_WS,"ECDN_WS");
    public static final ECdnType ECDN_TEST = new ECdnType(1,_ECDN_TEST,"ECDN_TEST");

    /**
     * For example, convert(1) skips ECDN_WS and returns ECDN_TEST. Unlisted values return null.
     */
    public static ECdnType convert(int value)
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
     * Uses String.equals on the stored name, so "ecdn_ws" in lowercase finds nothing and returns
     * null.
     */
    public static ECdnType convert(String T)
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
