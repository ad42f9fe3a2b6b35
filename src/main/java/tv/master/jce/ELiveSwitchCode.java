/*
 * Two singleton instances pair codes 1 and 2 with their names; the constructor registers them in
 * __values and convert recovers them by code or by name.
 */
package tv.master.jce;

public final class ELiveSwitchCode {

    public static final int _ELS_START = 1;
    public static final int _ELS_STOP = 2;
    private static ELiveSwitchCode[] __values = new ELiveSwitchCode[2];
    public static final ELiveSwitchCode ELS_START = new ELiveSwitchCode(0, _ELS_START, "ELS_START");
    public static final ELiveSwitchCode ELS_STOP = new ELiveSwitchCode(1, _ELS_STOP, "ELS_STOP");

    private int __value;
    private String __T = new String();

    private ELiveSwitchCode(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * convert(2) returns ELS_STOP from slot 1. A code of 0 or 3 matches nothing, raising
     * AssertionError when assertions are enabled and returning null otherwise.
     */
    public static ELiveSwitchCode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static ELiveSwitchCode convert(String T) {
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
