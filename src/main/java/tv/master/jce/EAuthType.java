/*
 * Hand-built enumeration of eleven auth types whose int values are sparse and unrelated to their
 * array positions. The private constructor files each instance into the static __values array at
 * its index. convert looks instances up by value or by name, returning the first hit in index
 * order, and value and toString return what the constructor stored.
 */
package tv.master.jce;

public final class EAuthType
{
    private String __T = new String();
    private int __value;

    private EAuthType(int index, int value, String T)
    {
        __T = T;
        __value = value;
        // Registration uses the index argument, so the array stays dense even though the values
        // skip numbers.
        __values[index] = this;
    }

    public static final int _EAT_USERNAME = 1;
    public static final int _EAT_PHONE = 2;
    public static final int _EAT_EMAIL = 3;
    public static final int _EAT_GOOGLE = 11;
    public static final int _EAT_FACEBOOK = 12;
    public static final int _EAT_TWITTER = 13;
    public static final int _EAT_SESSION = 21;
    public static final int _EAT_ANONYMITY = 31;
    public static final int _EAT_QQ = 14;
    public static final int _EAT_WEIXIN = 15;
    public static final int _EAT_WEIBO = 16;

    /**
     * Declared before the constants so it is already allocated when their constructors store into
     * it.
     */
    private static EAuthType __values[] = new EAuthType[11];
    public static final EAuthType EAT_USERNAME = new EAuthType(0,_EAT_USERNAME,"EAT_USERNAME");
    public static final EAuthType EAT_PHONE = new EAuthType(1,_EAT_PHONE,"EAT_PHONE");
    public static final EAuthType EAT_EMAIL = new EAuthType(2,_EAT_EMAIL,"EAT_EMAIL");
    /**
     * From here the stored values leave the small range. This one sits at index 3 with value 11.
     */
    public static final EAuthType EAT_GOOGLE = new EAuthType(3,_EAT_GOOGLE,"EAT_GOOGLE");
    public static final EAuthType EAT_FACEBOOK = new EAuthType(4,_EAT_FACEBOOK,"EAT_FACEBOOK");
    public static final EAuthType EAT_TWITTER = new EAuthType(5,_EAT_TWITTER,"EAT_TWITTER");
    public static final EAuthType EAT_SESSION = new EAuthType(6,_EAT_SESSION,"EAT_SESSION");
    public static final EAuthType EAT_ANONYMITY = new EAuthType(7,_EAT_ANONYMITY,"EAT_ANONYMITY");
    public static final EAuthType EAT_QQ = new EAuthType(8,11,"EAT_QQ");
    public static final EAuthType EAT_WEIXIN = new EAuthType(9,12,"EAT_WEIXIN");
    public static final EAuthType EAT_WEIBO = new EAuthType(10,13,"EAT_WEIBO");

    /**
     * Walks indexes 0 to 10 and returns the earliest match. For example, convert(21) reaches index
     * 6 and returns EAT_SESSION. A value found nowhere returns null.
     */
    public static EAuthType convert(int value)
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
     * Exact name comparison. For example, convert("EAT_PHONE") returns the instance at index 1.
     */
    public static EAuthType convert(String T)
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

    /**
     * Returns the int stored by the constructor, not the array index.
     */
    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return __T;
    }

}
