/*
 * Closed set of tube command words, each pairing a wire code with a name. Every constructor writes
 * itself into VALUES at its slot, and fromCode and fromName scan that array to find the shared
 * instance. The int *_CODE copies are compile-time constants, usable as switch labels, while the
 * TubeCommand objects are not.
 */
package tv.master.websocket.jce;

/**
 * tube定义的命令字
 */

public final class TubeCommand {
    private String name = new String();

    private int code;

    private TubeCommand(final int __index, final int __value, final String __name) {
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
     * Linear scan over 14 slots: fromCode(202) walks slots 0 to 11 and returns UNBIND_GUID_RSP,
     * while an unused code such as 110 returns null with assertions off.
     */
    public static TubeCommand fromCode(final int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == code)
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * Matches the stored name, not the field name: fromName("kTSubReq") returns SUB_REQ, but
     * fromName("SUB_REQ") finds nothing.
     */
    public static TubeCommand fromName(final String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * Sized for the 14 constants below, slots 0 to 13, and kept above them so it exists when they
     * register; adding a command means growing this and giving it the next free slot.
     */
    private static TubeCommand[] VALUES = new TubeCommand[14];
    public static final int LOGIN_REQ_CODE = 100;
    public static final TubeCommand LOGIN_REQ = new TubeCommand(0, 100, "kTLoginReq");
    public static final int LOGIN_RSP_CODE = 101;
    public static final TubeCommand LOGIN_RSP = new TubeCommand(1, 101, "kTLoginRsp");
    public static final int LOGOUT_REQ_CODE = 102;
    public static final TubeCommand LOGOUT_REQ = new TubeCommand(2, 102, "kTLogoutReq");
    public static final int LOGOUT_RSP_CODE = 103;
    public static final TubeCommand LOGOUT_RSP = new TubeCommand(3, 103, "kTLogoutRsp");
    public static final int SUB_REQ_CODE = 104;
    public static final TubeCommand SUB_REQ = new TubeCommand(4, 104, "kTSubReq");
    public static final int SUB_RSP_CODE = 105;
    public static final TubeCommand SUB_RSP = new TubeCommand(5, 105, "kTSubRsp");
    public static final int UNSUB_REQ_CODE = 106;
    public static final TubeCommand UNSUB_REQ = new TubeCommand(6, 106, "kTUnsubReq");
    public static final int UNSUB_RSP_CODE = 107;
    public static final TubeCommand UNSUB_RSP = new TubeCommand(7, 107, "kTUnsubRsp");
    public static final int HEARTBEAT_REQ_CODE = 108;
    public static final TubeCommand HEARTBEAT_REQ = new TubeCommand(8, 108, "kTHeartBeatReq");
    public static final int HEARTBEAT_RSP_CODE = 109;
    public static final TubeCommand HEARTBEAT_RSP = new TubeCommand(9, 109, "kTHeartBeatRsp");
    public static final int UNBIND_GUID_REQ_CODE = 201;
    public static final TubeCommand UNBIND_GUID_REQ = new TubeCommand(10, 201, "kTUnbindGuidReq");
    public static final int UNBIND_GUID_RSP_CODE = 202;
    public static final TubeCommand UNBIND_GUID_RSP = new TubeCommand(11, 202, "kTUnbindGuidRsp");
    public static final int UP_MSG_CODE = 300;
    public static final TubeCommand UP_MSG = new TubeCommand(12, 300, "kTUpMsg");
    public static final int DOWN_MSG_CODE = 301;
    public static final TubeCommand DOWN_MSG = new TubeCommand(13, 301, "kTDownMsg");
}
