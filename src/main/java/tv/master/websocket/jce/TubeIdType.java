/*
 * Two id kinds, each registered by its constructor into VALUES at its slot; fromCode and fromName
 * scan that array to map a code or name back to the shared instance.
 */
package tv.master.websocket.jce;

/**
 * tube的Id类型
 */

public final class TubeIdType {
    private String name = new String();

    private int code;

    private TubeIdType(final int __index, final int __value, final String __name) {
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
     * Codes start at 1: fromCode(2) returns KGUID, while fromCode(0) matches nothing and returns
     * null with assertions off.
     */
    public static TubeIdType fromCode(final int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].getCode() == code)
                return VALUES[i];
        }

        assert false;
        return null;
    }

    /**
     * The stored names are "kUserId" and "kGuid", not the field names.
     */
    public static TubeIdType fromName(final String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name))
                return VALUES[i];
        }

        assert false;
        return null;
    }

    private static TubeIdType[] VALUES = new TubeIdType[2];
    public static final int KUSERID_CODE = 1;
    public static final TubeIdType KUSERID = new TubeIdType(0, 1, "kUserId");
    public static final int KGUID_CODE = 2;
    public static final TubeIdType KGUID = new TubeIdType(1, 2, "kGuid");
}
