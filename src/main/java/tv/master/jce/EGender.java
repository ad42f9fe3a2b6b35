/*
 * Three singleton instances pair codes 0 to 2 with their names; the constructor registers them in
 * __values and the two convert methods find them again.
 */
package tv.master.jce;

public final class EGender {

    public static final int _EG_MALE = 0;
    public static final int _EG_FEMALE = 1;
    public static final int _EG_OTHER = 2;
    private static EGender[] __values = new EGender[3];
    public static final EGender EG_MALE = new EGender(0, _EG_MALE, "EG_MALE");
    public static final EGender EG_FEMALE = new EGender(1, _EG_FEMALE, "EG_FEMALE");
    public static final EGender EG_OTHER = new EGender(2, _EG_OTHER, "EG_OTHER");

    private int __value;
    private String __T = new String();

    private EGender(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Here each code equals its slot number, yet the lookup still compares codes one slot at a
     * time, so convert(2) returns EG_OTHER after checking slots 0 and 1.
     */
    public static EGender convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EGender convert(String T) {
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
