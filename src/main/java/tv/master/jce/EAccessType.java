/*
 * Hand-built enumeration with two constants, valued 0 and 1, that register themselves in a static
 * array. convert finds a constant by its int value or its name, and value and toString return the
 * stored pair. The array's size must equal the number of constants.
 */
package tv.master.jce;

public final class EAccessType
{
    private String __T = new String();
    private int __value;

    private EAccessType(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // Stores the instance at its index, so convert can find it by scanning the array.
        __values[index] = this;
    }

    public static final int _Live_ACCESS_SERVICE = 0;
    public static final int _Live_ACCESS_HTTP = 1;

    /**
     * Sized 2, one slot per constant. An extra empty slot would make convert dereference null.
     */
    private static EAccessType __values[] = new EAccessType[2];
    public static final EAccessType Live_ACCESS_SERVICE = new EAccessType(0,_Live_ACCESS_SERVICE,"Live_ACCESS_SERVICE");
    public static final EAccessType Live_ACCESS_HTTP = new EAccessType(1,_Live_ACCESS_HTTP,"Live_ACCESS_HTTP");

    /**
     * For example, convert(1) checks index 0, then returns Live_ACCESS_HTTP at index 1. An unknown
     * value yields null once the loop ends.
     */
    public static EAccessType convert(int value)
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

    public static EAccessType convert(String T)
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
