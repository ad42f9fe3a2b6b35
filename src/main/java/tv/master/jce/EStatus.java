/*
 * Two singleton instances pair codes 0 and 1 with their names; the constructor registers them in
 * __values and convert finds them again.
 */
package tv.master.jce;

public final class EStatus {

    public static final int _ES_OK = 0;
    public static final int _ES_FORBIDDEN = 1;
    private static EStatus[] __values = new EStatus[2];
    public static final EStatus ES_OK = new EStatus(0, _ES_OK, "ES_OK");
    public static final EStatus ES_FORBIDDEN = new EStatus(1, _ES_FORBIDDEN, "ES_FORBIDDEN");

    private int __value;
    private String __T = new String();

    private EStatus(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * convert(0) returns ES_OK from slot 0 and convert(1) returns ES_FORBIDDEN. Any other code
     * throws AssertionError or yields null, depending on whether assertions are enabled.
     */
    public static EStatus convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EStatus convert(String T) {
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
