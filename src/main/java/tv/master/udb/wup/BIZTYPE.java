/*
 * Defines a fixed set of two business types as singleton constants, each with an int value and a
 * name; the convert methods map an int value or a name back to the shared instance by scanning
 * __values.
 */
package tv.master.udb.wup;

public final class BIZTYPE {
    public static final int _BIZ_WEBCOOKIE = 0;
    public static final int _BIZ_APP = 1;
    // Must be initialised before the constants below, which register themselves here.
    private static BIZTYPE[] __values = new BIZTYPE[2];
    public static final BIZTYPE BIZ_WEBCOOKIE = new BIZTYPE(0, 0, "BIZ_WEBCOOKIE");
    public static final BIZTYPE BIZ_APP = new BIZTYPE(1, 1, "BIZ_APP");
    private int __value;
    private String __T = new String();

    /**
     * Stores the new instance in slot index of __values; both constants use the same number for
     * index and value.
     */
    private BIZTYPE(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan by value, for example convert(1) returns BIZ_APP; when nothing matches, the
     * method ends by returning null.
     */
    public static BIZTYPE convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) return __values[i];
        }
        assert (false);
        return null;
    }

    /**
     * Same scan but compares the name returned by toString, so convert("BIZ_WEBCOOKIE") returns
     * BIZ_WEBCOOKIE.
     */
    public static BIZTYPE convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) return __values[i];
        }
        assert (false);
        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
