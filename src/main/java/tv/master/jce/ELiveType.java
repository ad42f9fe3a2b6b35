/*
 * Four singleton instances pair codes 0, 1, 2 and 10 with their names; each constructor call fills
 * one slot of __values, which the convert methods search.
 */
package tv.master.jce;

public final class ELiveType {

    public static final int _ELiveSourceType_OBS = 0;
    public static final int _ELiveSourceType_ANDRIOD = 1;
    public static final int _ELiveSourceType_IOS = 2;
    public static final int _ELiveSourceType_HUYA = 10;
    /**
     * Declared ahead of the instances so the array exists when they register. Its length of 4 must
     * match them, because a null slot would break the convert loops with NullPointerException.
     */
    private static ELiveType[] __values = new ELiveType[4];
    public static final ELiveType ELiveSourceType_OBS = new ELiveType(0, _ELiveSourceType_OBS, "ELiveSourceType_OBS");
    public static final ELiveType ELiveSourceType_ANDRIOD = new ELiveType(1, _ELiveSourceType_ANDRIOD, "ELiveSourceType_ANDRIOD");
    public static final ELiveType ELiveSourceType_IOS = new ELiveType(2, _ELiveSourceType_IOS, "ELiveSourceType_IOS");
    public static final ELiveType ELiveSourceType_HUYA = new ELiveType(3, _ELiveSourceType_HUYA, "ELiveSourceType_HUYA");

    private int __value;
    private String __T = new String();

    private ELiveType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * The last code is 10 in slot 3, so convert(10) compares all four entries before returning
     * ELiveSourceType_HUYA.
     */
    public static ELiveType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static ELiveType convert(String T) {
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
