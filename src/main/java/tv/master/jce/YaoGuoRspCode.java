/*
 * Lists server response codes as a fixed set of singleton objects, each pairing an int wire value
 * with its name string. Each constant's constructor registers the object in the static __values
 * table at its own index. The two convert methods scan that table to map an int value or a name
 * back to its singleton. The plain _k int constants carry the same values for places that need a
 * bare int, such as a switch.
 */
package tv.master.jce;

@SuppressWarnings("ALL")
public final class YaoGuoRspCode {

    /**
     * Starts as an empty string, but every constructor call overwrites it with the constant's
     * name. toString returns that name and convert(String) matches on it.
     */
    private String __T = new String();
    private int __value;

    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    /**
     * The values fall into separate ranges (0 to 5, 99, 100 to 121, 201 to 203), so a value is not
     * its table index. For example, _kMRC_UNKNOE_ERR is 99 but sits at index 6.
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
    public static final int _kMRC_ROOMNAME_DUPLICATE = 111;    //房间名称重复
    public static final int _kMRC_PRIVATE_HOST_CONFLICT = 112;     //房间名称与私聊窗口名称冲突
    public static final int _kMRC_INVALID_USER = 113;
    public static final int _kMRC_HIT_BAD_WORD = 114;
    public static final int _kMRC_NOT_ENOUGH_INTERVAL = 115;
    public static final int _kMRC_FORMAT_ERROR = 116;
    public static final int _kMRC_PARAMETER_ILLEGAL = 117;

    public static final int _kMRC_NICK_SHORT = 118;  //昵称过短
    public static final int _kMRC_NICK_LONG = 119;  //昵称过长
    public static final int _kMRC_ROOMNAME_SHORT = 120;  //房间名过短
    public static final int _kMRC_ROOMNAME_LONG = 121;  //房间名过长


    public static final int _kMRC_ANTI_BRUSH = 201;   //刷屏
    public static final int _kMRC_AUDIT_TEXT_FAIL = 202;   //内容审核失败
    public static final int _kMRC_NO_PRIVILEGE = 203;  //无权限

    // 必须在下面的实例之前初始化，构造函数会写入此数组
    private static YaoGuoRspCode[] __values = new YaoGuoRspCode[32];


    /**
     * The first constructor argument is the slot in __values. The slots run from 0 to 31 without
     * gaps and exactly fill the 32-entry table. A new constant therefore needs the next index and
     * a larger array, or the constructor throws ArrayIndexOutOfBoundsException during class
     * initialization.
     */
    public static final YaoGuoRspCode kMRC_OK = new YaoGuoRspCode(0, _kMRC_OK, "kMRC_OK");
    public static final YaoGuoRspCode kMRC_FAILED = new YaoGuoRspCode(1, _kMRC_FAILED, "kMRC_FAILED");

    public static final YaoGuoRspCode kMRC_UDBTOKEN_ERR = new YaoGuoRspCode(2, _kMRC_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
    public static final YaoGuoRspCode kMRC_UDBTOKEN_EXPIRED = new YaoGuoRspCode(3, _kMRC_UDBTOKEN_EXPIRED,
            "kMRC_UDBTOKEN_EXPIRED");
    public static final YaoGuoRspCode kMRC_NOTFOUND = new YaoGuoRspCode(4, _kMRC_NOTFOUND, "kMRC_NOTFOUND");
    public static final YaoGuoRspCode kMRC_UNKNOWN = new YaoGuoRspCode(5, _kMRC_UNKNOWN, "kMRC_UNKNOWN");

    public static final YaoGuoRspCode kMRC_UNKNOE_ERR = new YaoGuoRspCode(6, _kMRC_UNKNOE_ERR, "kMRC_UNKNOE_ERR");

    public static final YaoGuoRspCode kMRC_DB_ERR = new YaoGuoRspCode(7, _kMRC_DB_ERR, "kMRC_DB_ERR");
    public static final YaoGuoRspCode kMRC_REDIS_ERR = new YaoGuoRspCode(8, _kMRC_REDIS_ERR, "kMRC_REDIS_ERR");
    public static final YaoGuoRspCode kMRC_DB_FAILED = new YaoGuoRspCode(9, _kMRC_DB_FAILED, "kMRC_DB_FAILED");
    public static final YaoGuoRspCode kMRC_NO_ROOM_FOUND = new YaoGuoRspCode(10, _kMRC_NO_ROOM_FOUND,
            "kMRC_NO_ROOM_FOUND");
    public static final YaoGuoRspCode kMRC_PARAMETER_ERR = new YaoGuoRspCode(11, _kMRC_PARAMETER_ERR,
            "kMRC_PARAMETER_ERR");
    public static final YaoGuoRspCode kMRC_ROOM_EXISTS = new YaoGuoRspCode(12, _kMRC_ROOM_EXISTS, "kMRC_ROOM_EXISTS");
    public static final YaoGuoRspCode kMRC_NO_PRESENTER_FOUND = new YaoGuoRspCode(13, _kMRC_NO_PRESENTER_FOUND,
            "kMRC_NO_PRESENTER_FOUND");
    public static final YaoGuoRspCode kMRC_PRESENTER_EXISTS = new YaoGuoRspCode(14, _kMRC_PRESENTER_EXISTS,
            "kMRC_PRESENTER_EXISTS");
    public static final YaoGuoRspCode kMRC_NO_ROWS_AFFECTED = new YaoGuoRspCode(15, _kMRC_NO_ROWS_AFFECTED,
            "kMRC_NO_ROWS_AFFECTED");
    public static final YaoGuoRspCode kMRC_ALWAYS_DONE = new YaoGuoRspCode(16, _kMRC_ALWAYS_DONE, "kMRC_ALWAYS_DONE");
    public static final YaoGuoRspCode kMRC_NO_DATA = new YaoGuoRspCode(17, _kMRC_NO_DATA, "kMRC_NO_DATA");

    public static final YaoGuoRspCode kMRC_ROOMNAME_DUPLICATE = new YaoGuoRspCode(18, _kMRC_ROOMNAME_DUPLICATE,
            "kMRC_ROOMNAME_DUPLICATE");
    public static final YaoGuoRspCode kMRC_PRIVATE_HOST_CONFLICT = new YaoGuoRspCode(19, _kMRC_PRIVATE_HOST_CONFLICT,
            "kMRC_PRIVATE_HOST_CONFLICT");
    public static final YaoGuoRspCode kMRC_INVALID_USER = new YaoGuoRspCode(20, _kMRC_INVALID_USER,
            "kMRC_INVALID_USER");

    public static final YaoGuoRspCode kMRC_HIT_BAD_WORD = new YaoGuoRspCode(21, _kMRC_HIT_BAD_WORD,
            "kMRC_HIT_BAD_WORD");

    public static final YaoGuoRspCode kMRC_NOT_ENOUGH_INTERVAL = new YaoGuoRspCode(22, _kMRC_NOT_ENOUGH_INTERVAL,
            "kMRC_NOT_ENOUGH_INTERVAL");
    public static final YaoGuoRspCode kMRC_FORMAT_ERROR = new YaoGuoRspCode(23, _kMRC_FORMAT_ERROR,
            "kMRC_FORMAT_ERROR");
    public static final YaoGuoRspCode kMRC_PARAMETER_ILLEGAL = new YaoGuoRspCode(24, _kMRC_PARAMETER_ILLEGAL,
            "kMRC_PARAMETER_ILLEGAL");

    public static final YaoGuoRspCode kMRC_NICK_SHORT = new YaoGuoRspCode(25, _kMRC_NICK_SHORT, "kMRC_NICK_SHORT");
    public static final YaoGuoRspCode kMRC_NICK_LONG = new YaoGuoRspCode(26, _kMRC_NICK_LONG, "kMRC_NICK_LONG");

    public static final YaoGuoRspCode kMRC_ROOMNAME_SHORT = new YaoGuoRspCode(27, _kMRC_ROOMNAME_SHORT,
            "kMRC_ROOMNAME_SHORT");

    public static final YaoGuoRspCode kMRC_ROOMNAME_LONG = new YaoGuoRspCode(28, _kMRC_ROOMNAME_LONG,
            "kMRC_ROOMNAME_LONG");

    public static final YaoGuoRspCode kMRC_ANTI_BRUSH = new YaoGuoRspCode(29, _kMRC_ANTI_BRUSH, "kMRC_ANTI_BRUSH");
    public static final YaoGuoRspCode kMRC_AUDIT_TEXT_FAIL = new YaoGuoRspCode(30, _kMRC_AUDIT_TEXT_FAIL,
            "kMRC_AUDIT_TEXT_FAIL");
    public static final YaoGuoRspCode kMRC_NO_PRIVILEGE = new YaoGuoRspCode(31, _kMRC_NO_PRIVILEGE,
            "kMRC_NO_PRIVILEGE");


    /**
     * The constructor is private, so the 32 static instances are the only objects of this type and
     * can be compared by identity.
     */
    private YaoGuoRspCode(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        // A repeated index would overwrite the earlier constant's slot and leave that constant
        // unreachable through convert.
        __values[index] = this;
    }

    /**
     * Scans all 32 slots in order, comparing value(). For example, convert(104) stops at index 11
     * and returns kMRC_PARAMETER_ERR. The scan depends on every slot being filled, since a null
     * slot would throw NullPointerException.
     */
    public static YaoGuoRspCode convert(int value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].value() == value) {
                return __values[__i];
            }
        }
        // An unknown value trips this assertion only when assertions are enabled. Otherwise the
        // caller gets null and must check for it.
        assert false;
        return null;
    }

    /**
     * Matches against the constant names, not the wire values: convert("kMRC_OK") returns kMRC_OK.
     * A null or unknown name falls through to the same assert-then-null ending.
     */
    public static YaoGuoRspCode convert(String s) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].toString().equals(s)) {
                return __values[__i];
            }
        }
        assert false;
        return null;
    }
}
