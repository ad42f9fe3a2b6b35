/*
 * Error codes modelled as a closed class rather than an enum: each constant's constructor stores
 * itself into VALUES at its own slot, and fromCode and fromName scan that array to map a wire
 * integer or a name back to the shared instance.
 */
package tv.master.websocket.jce;

/**
 * 错误码
 */

public final class ErrorCode {
    private String name = new String();

    private int code;

    /**
     * Slot and code are separate values: ERR_UNKNOWN sits in slot 3 but carries code 99.
     */
    private ErrorCode(final int __index, final int __value, final String __name) {
        this.name = __name;
        this.code = __value;
        VALUES[__index] = this;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.name;
    }

    /**
     * A code with no match, such as 5, returns null when assertions are off and throws
     * AssertionError when they are on.
     */
    public static ErrorCode fromCode(final int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == code)
                return VALUES[i];
        }

        assert false;
        return null;
    }

    public static ErrorCode fromName(final String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * Declared above the constants so the array exists when their constructors register; its
     * length must equal the number of constants.
     */
    private static ErrorCode[] VALUES = new ErrorCode[4];
    public static final int ERR_PKTILLEGAL_CODE = 1;
    public static final ErrorCode ERR_PKTILLEGAL = new ErrorCode(0, 1, "ERR_PKTILLEGAL");
    public static final int ERR_NOLOGIN_CODE = 2;
    public static final ErrorCode ERR_NOLOGIN = new ErrorCode(1, 2, "ERR_NOLOGIN");
    public static final int ERR_NOSUB_CODE = 3;
    public static final ErrorCode ERR_NOSUB = new ErrorCode(2, 3, "ERR_NOSUB");
    public static final int ERR_UNKNOWN_CODE = 99;
    public static final ErrorCode ERR_UNKNOWN = new ErrorCode(3, 99, "ERR_UNKNOWN");
}
