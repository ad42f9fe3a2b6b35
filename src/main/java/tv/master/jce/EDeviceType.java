/*
 * Five singleton instances map device codes to their field names, and each is registered in
 * __values at construction so convert can find it by code or by name.
 */
package tv.master.jce;

public final class EDeviceType {

    public static final int _EDT_PC = 1;
    public static final int _EDT_ANDROID = 2;
    public static final int _EDT_IOS = 3;
    public static final int _EDT_WP = 4;
    /**
     * The codes jump from 4 to 11, so slot numbers and codes part ways here: convert(11) walks all
     * five slots and returns EDT_other, while convert(5) finds nothing.
     */
    public static final int _EDT_other = 11;
    private static EDeviceType[] __values = new EDeviceType[5];
    public static final EDeviceType EDT_PC = new EDeviceType(0, _EDT_PC, "EDT_PC");
    public static final EDeviceType EDT_ANDROID = new EDeviceType(1, _EDT_ANDROID, "EDT_ANDROID");
    public static final EDeviceType EDT_IOS = new EDeviceType(2, _EDT_IOS, "EDT_IOS");
    public static final EDeviceType EDT_WP = new EDeviceType(3, _EDT_WP, "EDT_WP");
    public static final EDeviceType EDT_other = new EDeviceType(4, _EDT_other, "EDT_other");

    private int __value;
    private String __T = new String();

    private EDeviceType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * With assertions off, an unmatched code such as 0 returns null, so a caller that dereferences
     * the result gets a NullPointerException.
     */
    public static EDeviceType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EDeviceType convert(String T) {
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
