/*
 * Two singleton instances pair codes 0 and 1 with their names; the constructor keeps them in
 * __values and both convert methods search it.
 */
package tv.master.jce;

public final class EVerified {

    public static final int _EV_OK = 0;
    public static final int _EV_NO = 1;
    private static EVerified[] __values = new EVerified[2];
    public static final EVerified EV_OK = new EVerified(0, _EV_OK, "EV_OK");
    public static final EVerified EV_NO = new EVerified(1, _EV_NO, "EV_NO");

    private int __value;
    private String __T = new String();

    private EVerified(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * EV_OK is code 0 and EV_NO is code 1, so convert(1) returns EV_NO. Any other code gives
     * AssertionError when assertions are enabled and null otherwise.
     */
    public static EVerified convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EVerified convert(String T) {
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
