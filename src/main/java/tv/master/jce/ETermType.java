/*
 * Three singleton instances pair codes 0 to 2 with their names; the constructor registers each in
 * __values and the convert methods search that table.
 */
package tv.master.jce;

public final class ETermType {

    public static final int _ETermTypeALL = 0;
    public static final int _ETermTypeApp = 1;
    public static final int _ETermTypeWeb = 2;
    private static ETermType[] __values = new ETermType[3];
    public static final ETermType ETermTypeALL = new ETermType(0, _ETermTypeALL, "ETermTypeALL");
    public static final ETermType ETermTypeApp = new ETermType(1, _ETermTypeApp, "ETermTypeApp");
    public static final ETermType ETermTypeWeb = new ETermType(2, _ETermTypeWeb, "ETermTypeWeb");

    private int __value;
    private String __T = new String();

    private ETermType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Each code matches its slot, so convert(2) returns ETermTypeWeb after two failed comparisons.
     * An unknown code yields AssertionError or null.
     */
    public static ETermType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * Matching is case-sensitive, so "ETermTypeAll" does not find ETermTypeALL.
     */
    public static ETermType convert(String T) {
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
