/*
 * Two singleton instances pair codes 1 and 2 with their names; the constructor stores them in
 * __values and the convert methods recover them.
 */
package tv.master.jce;

public final class EPrivateHostStatus {

    public static final int _EPHS_start = 1;
    public static final int _EPHS_stop = 2;
    private static EPrivateHostStatus[] __values = new EPrivateHostStatus[2];
    public static final EPrivateHostStatus EPHS_start = new EPrivateHostStatus(0, _EPHS_start, "EPHS_start");
    public static final EPrivateHostStatus EPHS_stop = new EPrivateHostStatus(1, _EPHS_stop, "EPHS_stop");

    private int __value;
    private String __T = new String();

    private EPrivateHostStatus(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * convert(0) misses both slots because the codes begin at 1.
     */
    public static EPrivateHostStatus convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * These names end in lowercase and equals is case-sensitive, so convert("EPHS_START") finds
     * nothing while convert("EPHS_start") returns the slot-0 instance.
     */
    public static EPrivateHostStatus convert(String T) {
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
