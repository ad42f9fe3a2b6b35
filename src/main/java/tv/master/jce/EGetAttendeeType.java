/*
 * Holds one singleton instance, code 0 with its name, registered in a one-slot __values table that
 * both convert methods search.
 */
package tv.master.jce;

public final class EGetAttendeeType {

    public static final int _ENUM_GET_ATTENDEE_MAX = 0;
    private static EGetAttendeeType[] __values = new EGetAttendeeType[1];
    public static final EGetAttendeeType ENUM_GET_ATTENDEE_MAX = new EGetAttendeeType(0, _ENUM_GET_ATTENDEE_MAX, "ENUM_GET_ATTENDEE_MAX");

    private int __value;
    private String __T = new String();

    private EGetAttendeeType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * With one slot the scan is a single comparison: convert(0) returns ENUM_GET_ATTENDEE_MAX. Any
     * other code throws AssertionError when assertions are enabled and returns null otherwise.
     */
    public static EGetAttendeeType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EGetAttendeeType convert(String T) {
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
