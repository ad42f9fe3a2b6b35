/*
 * Defines login kinds as singleton objects that each carry an int value and a name, and maps them
 * back by a linear scan over VALUES. Each constructor call stores its instance at the given
 * ordinal, so the constants must be built in order after VALUES exists. value and getValue read
 * the same field.
 */
package tv.master.jce.YaoGuo;

public final class LoginType {
    public static final int USERNAME_VALUE = 1;
    public static final int PHONE_VALUE = 2;
    public static final int EMAIL_VALUE = 3;
    public static final int GOOGLE_VALUE = 11;
    public static final int FACEBOOK_VALUE = 12;
    public static final int TWITTER_VALUE = 13;
    public static final int SESSION_VALUE = 21;
    public static final int ANONYMITY_VALUE = 31;
    public static final int QQ_VALUE = 14;
    public static final int WEIXIN_VALUE = 15;
    public static final int WEIBO_VALUE = 16;
    // filled by the constructor, so it must be created before the constants below
    private static LoginType[] VALUES = new LoginType[11];
    /**
     * Each ordinal from 0 to 10 fills one of the 11 VALUES slots. convert dereferences every slot,
     * so the array size and the ordinals must grow together when a constant is added.
     */
    public static final LoginType USERNAME = new LoginType(0, 1, "EAT_USERNAME");
    public static final LoginType PHONE = new LoginType(1, 2, "EAT_PHONE");
    public static final LoginType EMAIL = new LoginType(2, 3, "EAT_EMAIL");
    public static final LoginType GOOGLE = new LoginType(3, 11, "EAT_GOOGLE");
    public static final LoginType FACEBOOK = new LoginType(4, 12, "EAT_FACEBOOK");
    public static final LoginType TWITTER = new LoginType(5, 13, "EAT_TWITTER");
    public static final LoginType SESSION = new LoginType(6, 21, "EAT_SESSION");
    public static final LoginType ANONYMITY = new LoginType(7, 31, "EAT_ANONYMITY");
    public static final LoginType QQ = new LoginType(8, 11, "EAT_QQ");
    public static final LoginType WEIXIN = new LoginType(9, 12, "EAT_WEIXIN");
    public static final LoginType WEIBO = new LoginType(10, 13, "EAT_WEIBO");

    private String name = new String();
    private int value = 0;

    private LoginType(int _ordinal, int _value, String _name) {
        this.name = _name;
        this.value = _value;
        VALUES[_ordinal] = this;
    }

    /**
     * Scans in ordinal order and returns the first instance whose value matches. An unmatched
     * value trips the assertion when assertions are on and otherwise returns null.
     */
    public static LoginType convert(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].value() == value) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Compares case sensitively against the EAT_ names from toString, not the field names. Null or
     * unknown input ends in the assertion or in null.
     */
    public static LoginType convert(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.value;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
