/*
 * Models a closed set of live-address error codes as an enum-like class with two instances. Each
 * private constructor call stores its name and numeric code and registers the instance in __values
 * at the given index. The convert methods scan __values to map a numeric code or a name back to
 * its instance, and value and toString return the stored code and name.
 */
package tv.master.jce;

public final class LiveAddrErrorCode {

    /**
     * Plain int copies of the codes, usable in switch statements where the objects cannot be used.
     */
    public final static int _LiveAddr_SERVER_ERROR = 100001;
    public final static int _LiveAddr_INVALID_ADDR = 100002;

    // must be initialized before the constants below, whose constructors register into it
    private static LiveAddrErrorCode[] __values = new LiveAddrErrorCode[2];

    public final static LiveAddrErrorCode LiveAddr_SERVER_ERROR = new LiveAddrErrorCode( 0, 100001, "LiveAddr_SERVER_ERROR");
    public final static LiveAddrErrorCode LiveAddr_INVALID_ADDR = new LiveAddrErrorCode( 1, 100002, "LiveAddr_INVALID_ADDR");

    public int value() {
        return __value;
    }

    /**
     * Linear scan over both entries: convert(100002) checks index 0 (100001), then matches index 1
     * and returns LiveAddr_INVALID_ADDR. An unknown code fails the assert when assertions are
     * enabled and otherwise returns null.
     */
    public static LiveAddrErrorCode convert(int val) {
        for(int __i = 0; __i < __values.length; ++__i) {
            if(__values[__i].value() == val)
            return __values[__i];
        }
        assert false;
        return null;
    }

    /**
     * Matches on the constant's name as returned by toString; the comparison is case-sensitive,
     * and an unknown name behaves as in the int version.
     */
    public static LiveAddrErrorCode convert(String val) {
        for(int __i = 0; __i < __values.length; ++__i) {
            if(__values[__i].toString().equals(val))
            return __values[__i];
        }
        assert false;
        return null;
    }

    public String toString() {
        return __T;
    }

    /**
     * The index must be unique and below the array length of 2, or a constant is overwritten or
     * the store throws.
     */
    private LiveAddrErrorCode(int index, int val, String s) {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T = new String();

}
