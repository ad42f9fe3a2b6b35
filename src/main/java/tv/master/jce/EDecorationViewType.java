/*
 * Three singleton instances pair the codes 0, 1 and 2 with their field names; the constructor
 * registers each in __values and the two convert methods look them up there.
 */
package tv.master.jce;

public final class EDecorationViewType {

    public static final int _kDecorationViewTypeCustomized = 0; //自定义
    public static final int _kDecorationViewTypeText = 1; //直接显示的文字，
    public static final int _kDecorationViewTypeIcon = 2;
    /**
     * Declared before the instances so the array exists when their constructors store into it; the
     * length 3 has to track the number of instances.
     */
    private static EDecorationViewType[] __values = new EDecorationViewType[3];
    public static final EDecorationViewType kDecorationViewTypeCustomized = new EDecorationViewType(0, _kDecorationViewTypeCustomized, "kDecorationViewTypeCustomized");
    public static final EDecorationViewType kDecorationViewTypeText = new EDecorationViewType(1, _kDecorationViewTypeText, "kDecorationViewTypeText");
    public static final EDecorationViewType kDecorationViewTypeIcon = new EDecorationViewType(2, _kDecorationViewTypeIcon, "kDecorationViewTypeIcon");

    private int __value;
    private String __T = new String();

    private EDecorationViewType(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    public static EDecorationViewType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * Matching is exact and case-sensitive against the stored name, so
     * convert("kDecorationViewTypeIcon") returns the slot-2 instance. A null or differently cased
     * name falls through, returning null when assertions are off.
     */
    public static EDecorationViewType convert(String T) {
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
