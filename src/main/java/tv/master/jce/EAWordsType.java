/*
 * Hand-built enumeration with four constants valued 0 to 3. Each private constructor call stores
 * its new instance in the static __values array at the given index. That array is declared before
 * the constants, and that order matters: otherwise the stores would hit a null array during class
 * initialization. convert scans the array by value or by name, and value and toString return the
 * pair stored at construction.
 */
package tv.master.jce;

public final class EAWordsType
{
    private String __T = new String();
    private int __value;

    private EAWordsType(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // Self-registration: the index argument, not the value, chooses the slot.
        __values[index] = this;
    }

    public static final int _EWT_GAME = 0;
    public static final int _EWT_PROFILE_WITHTAG = 1;
    public static final int _EWT_TID = 2;
    public static final int _EWT_STID = 3;

    private static EAWordsType __values[] = new EAWordsType[4];
    public static final EAWordsType EWT_GAME = new EAWordsType(0,_EWT_GAME,"EWT_GAME");
    public static final EAWordsType EWT_PROFILE_WITHTAG = new EAWordsType(1,_EWT_PROFILE_WITHTAG,"EWT_PROFILE_WITHTAG");
    public static final EAWordsType EWT_TID = new EAWordsType(2,_EWT_TID,"EWT_TID");
    public static final EAWordsType EWT_STID = new EAWordsType(3,_EWT_STID,"EWT_STID");

    /**
     * Linear scan in index order. For example, convert(2) stops at index 2 and returns EWT_TID. An
     * unmatched number returns null, after a failing assert when assertions are enabled.
     */
    public static EAWordsType convert(int value)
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
     * Compares against each constant's name with String.equals, so the match is exact and
     * case-sensitive.
     */
    public static EAWordsType convert(String T)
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
