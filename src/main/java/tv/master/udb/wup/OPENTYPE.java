package tv.master.udb.wup;

/**
 * Enum-like class of the third-party platforms that a UDB login accepts; the values follow the
 * platform numbers of YaoGuo.LoginType (GOOGLE 11 to WEIBO 16).
 */
public final class OPENTYPE {
    public static final int _GG = 11;
    public static final int _FB = 12;
    public static final int _TW = 13;
    public static final int _QQ = 14;
    public static final int _WX = 15;
    public static final int _WB = 16;
    // Must be initialised before the constants below, which register themselves here.
    private static OPENTYPE[] __values = new OPENTYPE[6];
    public static final OPENTYPE GG = new OPENTYPE(0, _GG, "GG");
    public static final OPENTYPE FB = new OPENTYPE(1, _FB, "FB");
    public static final OPENTYPE TW = new OPENTYPE(2, _TW, "TW");
    public static final OPENTYPE QQ = new OPENTYPE(3, _QQ, "QQ");
    public static final OPENTYPE WX = new OPENTYPE(4, _WX, "WX");
    public static final OPENTYPE WB = new OPENTYPE(5, _WB, "WB");
    private int __value;
    private String __T;

    private OPENTYPE(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
