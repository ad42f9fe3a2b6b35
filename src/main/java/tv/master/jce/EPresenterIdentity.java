/*
 * Four singleton instances pair codes 0 to 3 with their names; the constructor registers them in
 * __values and convert looks them up by code or by name.
 */
package tv.master.jce;

public final class EPresenterIdentity {

    public static final int _EPI_None = 0;
    public static final int _EPI_Normal = 1;
    public static final int _EPI_Contracted = 2;
    public static final int _EPI_Star = 3;
    private static EPresenterIdentity[] __values = new EPresenterIdentity[4];
    public static final EPresenterIdentity EPI_None = new EPresenterIdentity(0, _EPI_None, "EPI_None");
    public static final EPresenterIdentity EPI_Normal = new EPresenterIdentity(1, _EPI_Normal, "EPI_Normal");
    public static final EPresenterIdentity EPI_Contracted = new EPresenterIdentity(2, _EPI_Contracted, "EPI_Contracted");
    public static final EPresenterIdentity EPI_Star = new EPresenterIdentity(3, _EPI_Star, "EPI_Star");

    private int __value;
    private String __T = new String();

    private EPresenterIdentity(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Codes equal slot numbers, so convert(3) returns EPI_Star on the fourth comparison. Codes
     * outside 0 to 3 throw AssertionError when assertions are enabled and return null otherwise.
     */
    public static EPresenterIdentity convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * The name must match exactly, including case, as in "EPI_Contracted"; a null argument never
     * matches.
     */
    public static EPresenterIdentity convert(String T) {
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
