/*
 * Defines ten singleton instances, each pairing an int code with its own field name, and lets
 * callers move between code, name and instance. Every private constructor call registers its
 * instance in the static __values table, the two convert methods search that table, and value()
 * and toString() read the pair back.
 */
package tv.master.jce;

public final class EDecorationAppType {

    public static final int _kDecorationAppTypeCommon = 100;
    public static final int _kDecorationAppTypeChannel = 10000;
    public static final int _kDecorationAppTypeAdmin = 10100;
    public static final int _kDecorationAppTypeNoble = 10200;
    public static final int _kDecorationAppTypeGuard = 10300;
    public static final int _kDecorationAppTypeFans = 10400;
    public static final int _kDecorationAppTypeVIP = 10500;
    public static final int _kDecorationAppTyperPurpleDiamond = 10600;
    public static final int _kDecorationAppTypeStamp = 10700;
    public static final int _KDecorationAppTypeNobleEmoticon = 10800;
    /**
     * Must stay above the instance fields, because static fields initialize top to bottom and each
     * constructor writes into this array. Its length of 10 must equal the instance count, since an
     * empty slot would make both convert loops throw NullPointerException.
     */
    private static EDecorationAppType[] __values = new EDecorationAppType[10];
    public static final EDecorationAppType kDecorationAppTypeCommon = new EDecorationAppType(0, _kDecorationAppTypeCommon, "kDecorationAppTypeCommon");
    public static final EDecorationAppType kDecorationAppTypeChannel = new EDecorationAppType(1, _kDecorationAppTypeChannel, "kDecorationAppTypeChannel");
    public static final EDecorationAppType kDecorationAppTypeAdmin = new EDecorationAppType(2, _kDecorationAppTypeAdmin, "kDecorationAppTypeAdmin");
    public static final EDecorationAppType kDecorationAppTypeNoble = new EDecorationAppType(3, _kDecorationAppTypeNoble, "kDecorationAppTypeNoble");
    public static final EDecorationAppType kDecorationAppTypeGuard = new EDecorationAppType(4, _kDecorationAppTypeGuard, "kDecorationAppTypeGuard");
    public static final EDecorationAppType kDecorationAppTypeFans = new EDecorationAppType(5, _kDecorationAppTypeFans, "kDecorationAppTypeFans");
    public static final EDecorationAppType kDecorationAppTypeVIP = new EDecorationAppType(6, _kDecorationAppTypeVIP, "kDecorationAppTypeVIP");
    public static final EDecorationAppType kDecorationAppTyperPurpleDiamond = new EDecorationAppType(7, _kDecorationAppTyperPurpleDiamond, "kDecorationAppTyperPurpleDiamond");
    public static final EDecorationAppType kDecorationAppTypeStamp = new EDecorationAppType(8, _kDecorationAppTypeStamp, "kDecorationAppTypeStamp");
    public static final EDecorationAppType KDecorationAppTypeNobleEmoticon = new EDecorationAppType(9, _KDecorationAppTypeNobleEmoticon, "KDecorationAppTypeNobleEmoticon");

    private int __value;
    private String __T = new String();

    /**
     * index picks the table slot and is unrelated to the code, so slot 9 holds 10800.
     */
    private EDecorationAppType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Scans the slots in order comparing codes, so convert(10300) returns kDecorationAppTypeGuard
     * from slot 4. An unknown code throws AssertionError only when assertions are enabled and
     * otherwise returns null.
     */
    public static EDecorationAppType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EDecorationAppType convert(String T) {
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
