/*
 * Maps numeric response codes to named singleton objects and back. Each code exists twice: as a
 * plain int constant and as an instance built at class load, whose constructor registers itself in
 * a static lookup array at a fixed slot. The two convert methods scan that array by wire value or
 * by name, and value and toString read back what the constructor stored. The array must be
 * declared and sized before any instance is created, because class initialization runs static
 * fields in textual order and the constructors write into it.
 */
package tv.master.jce;

public final class MasterRspCode {
    /**
     * Plain int codes; each equals the value() of the instance with the same name below, so
     * callers can compare ints without touching the objects.
     */
    public static final int _kMRC_OK = 0;
    public static final int _kMRC_FAILED = 1;
    public static final int _kMRC_UDBTOKEN_ERR = 2;
    public static final int _kMRC_UDBTOKEN_EXPIRED = 3;
    public static final int _kMRC_NOTFOUND = 4;
    public static final int _kMRC_UNKNOWN = 5;
    public static final int _kMRC_UNKNOE_ERR = 99;
    public static final int _kMRC_DB_ERR = 100;
    public static final int _kMRC_REDIS_ERR = 101;
    public static final int _kMRC_DB_FAILED = 102;
    public static final int _kMRC_NO_ROOM_FOUND = 103;
    public static final int _kMRC_PARAMETER_ERR = 104;
    public static final int _kMRC_ROOM_EXISTS = 105;
    public static final int _kMRC_NO_PRESENTER_FOUND = 106;
    public static final int _kMRC_PRESENTER_EXISTS = 107;
    public static final int _kMRC_NO_ROWS_AFFECTED = 108;
    public static final int _kMRC_ALWAYS_DONE = 109;
    public static final int _kMRC_NO_DATA = 110;
    public static final int _kMRC_ROOMNAME_DUPLICATE = 111;
    public static final int _kMRC_PRIVATE_HOST_CONFLICT = 112;
    public static final int _kMRC_INVALID_USER = 113;
    public static final int _kMRC_HIT_BAD_WORD = 114;
    public static final int _kMRC_NOT_ENOUGH_INTERVAL = 115;
    public static final int _kMRC_FORMAT_ERROR = 116;
    public static final int _kMRC_PARAMETER_ILLEGAL = 117;

    public static final int _kMRC_ANTI_BRUSH = 201;
    public static final int _kMRC_AUDIT_TEXT_FAIL = 202;
    public static final int _kMRC_NO_PRIVILEGE = 203;

    /**
     * One slot per instance, indexed by the first constructor argument rather than by code value;
     * the length of 28 must match the instances, since an index of 28 or more throws during class
     * initialization and convert reads every slot, so each must be filled.
     */
    private static MasterRspCode[] __values = new MasterRspCode[28];

    /**
     * The first argument is the array slot and the second the wire code; they coincide up to 5 and
     * then diverge, so kMRC_DB_ERR sits in slot 7 but carries 100.
     */
    public final static MasterRspCode kMRC_OK = new MasterRspCode(0, 0, "kMRC_OK");
    public final static MasterRspCode kMRC_FAILED = new MasterRspCode(1, 1, "kMRC_FAILED");
    public final static MasterRspCode kMRC_UDBTOKEN_ERR = new MasterRspCode(2, 2, "kMRC_UDBTOKEN_ERR");
    public final static MasterRspCode kMRC_UDBTOKEN_EXPIRED = new MasterRspCode(3, 3, "kMRC_UDBTOKEN_EXPIRED");
    public final static MasterRspCode kMRC_NOTFOUND = new MasterRspCode(4, 4, "kMRC_NOTFOUND");
    public final static MasterRspCode kMRC_UNKNOWN = new MasterRspCode(5, 5, "kMRC_UNKNOWN");
    public final static MasterRspCode kMRC_UNKNOE_ERR = new MasterRspCode(6, 99, "kMRC_UNKNOE_ERR");
    public final static MasterRspCode kMRC_DB_ERR = new MasterRspCode(7, 100, "kMRC_DB_ERR");
    public final static MasterRspCode kMRC_REDIS_ERR = new MasterRspCode(8, 101, "kMRC_REDIS_ERR");
    public final static MasterRspCode kMRC_DB_FAILED = new MasterRspCode(9, 102, "kMRC_DB_FAILED");
    public final static MasterRspCode kMRC_NO_ROOM_FOUND = new MasterRspCode(10, 103, "kMRC_NO_ROOM_FOUND");
    public final static MasterRspCode kMRC_PARAMETER_ERR = new MasterRspCode(11, 104, "kMRC_PARAMETER_ERR");
    public final static MasterRspCode kMRC_ROOM_EXISTS = new MasterRspCode(12, 105, "kMRC_ROOM_EXISTS");
    public final static MasterRspCode kMRC_NO_PRESENTER_FOUND = new MasterRspCode(13, 106, "kMRC_NO_PRESENTER_FOUND");
    public final static MasterRspCode kMRC_PRESENTER_EXISTS = new MasterRspCode(14, 107, "kMRC_PRESENTER_EXISTS");
    public final static MasterRspCode kMRC_NO_ROWS_AFFECTED = new MasterRspCode(15, 108, "kMRC_NO_ROWS_AFFECTED");
    public final static MasterRspCode kMRC_ALWAYS_DONE = new MasterRspCode(16, 109, "kMRC_ALWAYS_DONE");
    public final static MasterRspCode kMRC_NO_DATA = new MasterRspCode(17, 110, "kMRC_NO_DATA");
    public final static MasterRspCode kMRC_ROOMNAME_DUPLICATE = new MasterRspCode(18, 111, "kMRC_ROOMNAME_DUPLICATE");
    public final static MasterRspCode kMRC_PRIVATE_HOST_CONFLICT = new MasterRspCode(19, 112, "kMRC_PRIVATE_HOST_CONFLICT");
    public final static MasterRspCode kMRC_INVALID_USER = new MasterRspCode(20, 113, "kMRC_INVALID_USER");
    public final static MasterRspCode kMRC_HIT_BAD_WORD = new MasterRspCode(21, 114, "kMRC_HIT_BAD_WORD");
    public final static MasterRspCode kMRC_NOT_ENOUGH_INTERVAL = new MasterRspCode(22, 115, "kMRC_NOT_ENOUGH_INTERVAL");
    public final static MasterRspCode kMRC_FORMAT_ERROR = new MasterRspCode(23, 116, "kMRC_FORMAT_ERROR");
    public final static MasterRspCode kMRC_PARAMETER_ILLEGAL = new MasterRspCode(24, 117, "kMRC_PARAMETER_ILLEGAL");
    /**
     * The 200-range codes occupy slots 25 to 27, the last slots the array holds.
     */
    public final static MasterRspCode kMRC_ANTI_BRUSH = new MasterRspCode(25, 201, "kMRC_ANTI_BRUSH");
    public final static MasterRspCode kMRC_AUDIT_TEXT_FAIL = new MasterRspCode(26, 202, "kMRC_AUDIT_TEXT_FAIL");
    public final static MasterRspCode kMRC_NO_PRIVILEGE = new MasterRspCode(27, 203, "kMRC_NO_PRIVILEGE");

    public int value() {
        return __value;
    }

    /**
     * Linear scan in slot order: convert(100) checks slots 0 to 6, then returns kMRC_DB_ERR from
     * slot 7. A code with no instance, such as 6, matches nothing; with assertions enabled the
     * assert throws AssertionError, otherwise null is returned.
     */
    public static MasterRspCode convert(int val) {
        for (int __i = 0; __i < __values.length; __i++) {
            if (__values[__i].value() == val) {
                return __values[__i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches the name stored at construction through toString, case-sensitively, so "kMRC_OK"
     * finds slot 0 while "KMRC_OK" or null falls through to the same miss handling as the int
     * overload.
     */
    public static MasterRspCode convert(String val) {
        for (int __i = 0; __i < __values.length; __i++) {
            if (__values[__i].toString().equals(val)) {
                return __values[__i];
            }
        }
        assert (false);
        return null;
    }

    public String toString() {
        return __T;
    }

    /**
     * Private, so the 28 instances above are the only ones; storing this into the array here is
     * what makes each constant reachable through convert.
     */
    private MasterRspCode(int index, int val, String s) {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
