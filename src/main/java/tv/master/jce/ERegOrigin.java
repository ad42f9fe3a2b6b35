/*
 * Eleven singleton instances pair int codes with their names. Each constructor call fills one slot
 * of __values, which the two convert methods scan to recover an instance by code or by name, and
 * value() and toString() hand the pair back.
 */
package tv.master.jce;

public final class ERegOrigin {

    public static final int _ERO_PHONE = 1;
    public static final int _ERO_EMAIL = 2;
    public static final int _ERO_Passport = 3;
    public static final int _ERO_WeChat = 4;
    public static final int _ERO_QQ = 5;
    public static final int _ERO_WeiBo = 6;
    public static final int _ERO_GOOGLE = 7;
    public static final int _ERO_FACEBOOK = 8;
    public static final int _ERO_TWITTER = 9;
    /**
     * After 9 the codes jump to 99 and 101, so slots 9 and 10 hold codes far from their slot
     * numbers.
     */
    public static final int _ERO_ANONYMITY = 99;
    public static final int _ERO_EXCEPTION = 101;
    /**
     * The length of 11 must equal the instance count, and this declaration must come before the
     * instances because each constructor writes into the array during static initialization.
     */
    private static ERegOrigin[] __values = new ERegOrigin[11];
    public static final ERegOrigin ERO_PHONE = new ERegOrigin(0, _ERO_PHONE, "ERO_PHONE");
    public static final ERegOrigin ERO_EMAIL = new ERegOrigin(1, _ERO_EMAIL, "ERO_EMAIL");
    public static final ERegOrigin ERO_Passport = new ERegOrigin(2, _ERO_Passport, "ERO_Passport");
    public static final ERegOrigin ERO_WeChat = new ERegOrigin(3, _ERO_WeChat, "ERO_WeChat");
    public static final ERegOrigin ERO_QQ = new ERegOrigin(4, _ERO_QQ, "ERO_QQ");
    public static final ERegOrigin ERO_WeiBo = new ERegOrigin(5, _ERO_WeiBo, "ERO_WeiBo");
    public static final ERegOrigin ERO_GOOGLE = new ERegOrigin(6, _ERO_GOOGLE, "ERO_GOOGLE");
    public static final ERegOrigin ERO_FACEBOOK = new ERegOrigin(7, _ERO_FACEBOOK, "ERO_FACEBOOK");
    public static final ERegOrigin ERO_TWITTER = new ERegOrigin(8, _ERO_TWITTER, "ERO_TWITTER");
    public static final ERegOrigin ERO_ANONYMITY = new ERegOrigin(9, _ERO_ANONYMITY, "ERO_ANONYMITY");
    public static final ERegOrigin ERO_EXCEPTION = new ERegOrigin(10, _ERO_EXCEPTION, "ERO_EXCEPTION");

    private int __value;
    private String __T = new String();

    private ERegOrigin(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * convert(101) compares all eleven slots before returning ERO_EXCEPTION. A code such as 10 or
     * 100 matches none and ends in AssertionError or null, depending on whether assertions are
     * enabled.
     */
    public static ERegOrigin convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static ERegOrigin convert(String T) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(T))
                return __values[i];
        }
        assert false;
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }

}
