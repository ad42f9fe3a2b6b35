/*
 * Two singleton instances pair codes 1 and 2 with their names, and the convert methods look them
 * up in the __values table that the constructor fills.
 */
package tv.master.jce;

public final class EFrozenStatus {
    public static final int _EFS_Frozen = 1;
    public static final int _EFS_Unfrozen = 2;
    private static EFrozenStatus[] __values = new EFrozenStatus[2];
    public static final EFrozenStatus EFS_Frozen = new EFrozenStatus(0, _EFS_Frozen, "EFS_Frozen");
    public static final EFrozenStatus EFS_Unfrozen = new EFrozenStatus(1, _EFS_Unfrozen, "EFS_Unfrozen");

    private int __value;
    private String __T = new String();

    private EFrozenStatus(int index, int value, String T) {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Codes start at 1, so convert(0), the int default, matches neither slot. It ends in an
     * AssertionError when assertions are enabled and returns null otherwise.
     */
    public static EFrozenStatus convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static EFrozenStatus convert(String T) {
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
