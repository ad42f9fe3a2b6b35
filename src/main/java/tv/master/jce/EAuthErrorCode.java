/*
 * Hand-built enumeration of eleven error codes. The values are 0 to 6 and then 10000 to 10003,
 * while the array indexes run 0 to 10 without gaps. Each constructor call places its instance in
 * the static array, which must exist before the constants are created. convert maps an int value
 * or a name string back to the shared instance by linear scan. value and toString expose the code
 * and its name.
 */
package tv.master.jce;

public final class EAuthErrorCode
{
    private String __T = new String();
    private int __value;

    private EAuthErrorCode(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // The slot comes from the index argument, so array position and code value can differ.
        __values[index] = this;
    }

    public static final int _EAEC_OK = 0;
    public static final int _EAEC_NOTFOUND = 1;
    public static final int _EAEC_REGISTERED = 2;
    public static final int _EAEC_PARAILLEGAL = 3;
    public static final int _EAEC_PWDERR = 4;
    public static final int _EAEC_TOKENERR = 5;
    public static final int _EAEC_TOKENEXPIRED = 6;
    public static final int _EAEC_FAILED = 10000;
    public static final int _EAEC_UNAVAILABLE = 10001;
    public static final int _EAEC_UNKNOWN = 10002;
    public static final int _EAEC_SYSTEM_BUSY = 10003;

    /**
     * Eleven slots, exactly one per constant, so every slot is filled by the end of class
     * initialization.
     */
    private static EAuthErrorCode __values[] = new EAuthErrorCode[11];
    public static final EAuthErrorCode EAEC_OK = new EAuthErrorCode(0,_EAEC_OK,"EAEC_OK");
    public static final EAuthErrorCode EAEC_NOTFOUND = new EAuthErrorCode(1,_EAEC_NOTFOUND,"EAEC_NOTFOUND");
    public static final EAuthErrorCode EAEC_REGISTERED = new EAuthErrorCode(2,_EAEC_REGISTERED,"EAEC_REGISTERED");
    public static final EAuthErrorCode EAEC_PARAILLEGAL = new EAuthErrorCode(3,_EAEC_PARAILLEGAL,"EAEC_PARAILLEGAL");
    public static final EAuthErrorCode EAEC_PWDERR = new EAuthErrorCode(4,_EAEC_PWDERR,"EAEC_PWDERR");
    public static final EAuthErrorCode EAEC_TOKENERR = new EAuthErrorCode(5,_EAEC_TOKENERR,"EAEC_TOKENERR");
    public static final EAuthErrorCode EAEC_TOKENEXPIRED = new EAuthErrorCode(6,_EAEC_TOKENEXPIRED,"EAEC_TOKENEXPIRED");
    /**
     * From here the values jump to 10000 while the index keeps counting 7, 8, 9, 10.
     */
    public static final EAuthErrorCode EAEC_FAILED = new EAuthErrorCode(7,_EAEC_FAILED,"EAEC_FAILED");
    public static final EAuthErrorCode EAEC_UNAVAILABLE = new EAuthErrorCode(8,_EAEC_UNAVAILABLE,"EAEC_UNAVAILABLE");
    public static final EAuthErrorCode EAEC_UNKNOWN = new EAuthErrorCode(9,_EAEC_UNKNOWN,"EAEC_UNKNOWN");
    public static final EAuthErrorCode EAEC_SYSTEM_BUSY = new EAuthErrorCode(10,_EAEC_SYSTEM_BUSY,"EAEC_SYSTEM_BUSY");

    /**
     * Searches by code, not by index. For example, convert(10001) passes indexes 0 to 7 and
     * returns EAEC_UNAVAILABLE at index 8. A code such as 7 matches nothing and returns null.
     */
    public static EAuthErrorCode convert(int value)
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
     * Matches the name returned by toString. For example, convert("EAEC_OK") returns the entry at
     * index 0, and an unknown name returns null.
     */
    public static EAuthErrorCode convert(String T)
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
