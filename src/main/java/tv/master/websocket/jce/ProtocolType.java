/*
 * Two protocol types built as a closed class: each constructor registers itself in VALUES at its
 * slot, and fromCode and fromName scan that array linearly.
 */
package tv.master.websocket.jce;

/**
 * TAF协议类型
 */

public final class ProtocolType {
    private String name = new String();

    private int code;

    private ProtocolType(final int __index, final int __value, final String __name) {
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

    public static ProtocolType fromCode(final int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == code)
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * Matches the stored name, so fromName("ETAF") returns ETAF; an unknown name returns null with
     * assertions off.
     */
    public static ProtocolType fromName(final String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * Length 2 must match the constants below; placing this line after them would leave VALUES
     * null when their constructors run.
     */
    private static ProtocolType[] VALUES = new ProtocolType[2];
    public static final int ETAF_CODE = 0;
    public static final ProtocolType ETAF = new ProtocolType(0, 0, "ETAF");
    public static final int EWUP_CODE = 1;
    public static final ProtocolType EWUP = new ProtocolType(1, 1, "EWUP");
}
