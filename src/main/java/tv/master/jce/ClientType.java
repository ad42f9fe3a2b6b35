/*
 * Defines three client kinds as singleton objects, each pairing an int code with a name, alongside
 * the same codes as raw int constants. Each private constructor call stores its instance in
 * __values at the given index. Both convert methods scan that array linearly to map an int code or
 * a name back to its instance.
 */
package tv.master.jce;

public final class ClientType
{
    public static final int _ClientTypeNormal = 0;
    public static final int _ClientTypeSuspicion = 1;
    public static final int _ClientTypeIll = 2;

    // Must be initialized before the instances below, whose constructors register into it
    private static ClientType[] __values = new ClientType[3];

    public static final ClientType ClientTypeNormal = new ClientType(0, 0, "ClientTypeNormal");
    public static final ClientType ClientTypeSuspicion = new ClientType(1, 1, "ClientTypeSuspicion");
    public static final ClientType ClientTypeIll = new ClientType(2, 2, "ClientTypeIll");

    /**
     * For example, convert(1) returns ClientTypeSuspicion. An unmatched code reaches the assert,
     * and when assertions are disabled it returns null.
     */
    public static ClientType convert(int value) { for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert (false);
        return null; }

    public static ClientType convert(String value)
    {
        for (int i = 0; i < __values.length; i++) {
            // Matches the exact names given to the constructor, such as "ClientTypeIll", and the
            // comparison is case-sensitive.
            if (__values[i].toString().equals(value)) {
                return __values[i];
            }
        }
        assert (false);
        return null; }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private ClientType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        // The index selects the slot, so each of the three instances needs a distinct index below
        // 3.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value = 0;
}
