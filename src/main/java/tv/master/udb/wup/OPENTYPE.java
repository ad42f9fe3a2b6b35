package tv.master.udb.wup;

/**
 * Enum-like class of the third-party platforms a udb login accepts; value() is what
 * AppThirdLoginReq.openType carries.
 */
public final class OPENTYPE {
    public static final OPENTYPE QQ = new OPENTYPE(1, "QQ");
    public static final OPENTYPE WB = new OPENTYPE(2, "WB");
    public static final OPENTYPE WX = new OPENTYPE(3, "WX");
    public static final OPENTYPE FB = new OPENTYPE(4, "FB");
    public static final OPENTYPE GG = new OPENTYPE(5, "GG");
    public static final OPENTYPE TW = new OPENTYPE(6, "TW");
    private final int __value;
    private final String __T;

    private OPENTYPE(int value, String name) {
        this.__value = value;
        this.__T = name;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
