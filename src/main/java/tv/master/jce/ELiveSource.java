/*
 * Three singleton instances pair codes 1 to 3 with their names; the constructor files each into
 * __values and the convert methods search that table by code or by name.
 */
package tv.master.jce;

public final class ELiveSource {

    public static final int _PC_MASTER = 1;
    public static final int _MOBILE_MASTER = 2;
    public static final int _WEB_MASTER = 3;
    private static ELiveSource[] __values = new ELiveSource[3];
    public static final ELiveSource PC_MASTER = new ELiveSource(0, _PC_MASTER, "PC_MASTER");
    public static final ELiveSource MOBILE_MASTER = new ELiveSource(1, _MOBILE_MASTER, "MOBILE_MASTER");
    public static final ELiveSource WEB_MASTER = new ELiveSource(2, _WEB_MASTER, "WEB_MASTER");

    private int __value;
    private String __T = new String();

    private ELiveSource(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Codes run one above slot numbers, so convert(3) returns WEB_MASTER from slot 2 and
     * convert(0) finds no match.
     */
    public static ELiveSource convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * Compares the stored names exactly, so "pc_master" does not find PC_MASTER.
     */
    public static ELiveSource convert(String T) {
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
