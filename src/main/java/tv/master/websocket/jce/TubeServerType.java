/*
 * Two server kinds built as a closed class: constructors register into VALUES by slot, and the
 * static lookups scan that array linearly.
 */
package tv.master.websocket.jce;

/**
 * TUBE 服务器类型
 */

public final class TubeServerType {
    private String name = new String();

    private int code;

    /**
     * Slot and code differ for the second member: EMESSAGE_SERVER is in slot 1 but carries code
     * 101.
     */
    private TubeServerType(final int __index, final int __value, final String __name) {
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
     * fromCode(101) checks slot 0, then returns EMESSAGE_SERVER from slot 1; an unknown code
     * returns null with assertions off.
     */
    public static TubeServerType fromCode(final int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == code)
                return VALUES[i];
        }

        assert false;
        return null;
    }

    public static TubeServerType fromName(final String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }

        assert false;
        return null;
    }

    private static TubeServerType[] VALUES = new TubeServerType[2];
    public static final int ETUBE_CODE = 0;
    public static final TubeServerType ETUBE = new TubeServerType(0, 0, "ETube");
    public static final int EMESSAGE_SERVER_CODE = 101;
    public static final TubeServerType EMESSAGE_SERVER = new TubeServerType(1, 101, "EMessageServer");
}
