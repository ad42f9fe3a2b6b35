/*
 * Defines a fixed set of account result codes as singleton objects that each pair an int value
 * with a name. Each constructor call stores its instance in VALUES at the given ordinal, so the
 * static fields must be initialized in declaration order. convert maps an int or a name back to
 * the shared instance by a linear scan.
 */
package tv.master.jce.YaoGuo;

public final class AccountErrorCode {
    public static final int OK_VALUE = 0;
    public static final int NOT_FOUND_VALUE = 1;
    public static final int REGISTERED_VALUE = 2;
    public static final int PARAM_ILLEGAL_VALUE = 3;
    public static final int PWD_ERROR_VALUE = 4;
    public static final int TOKEN_ERROR_VALUE = 5;
    public static final int TOKEN_EXPIRED_VALUE = 6;
    public static final int FAILED_VALUE = 10000;
    public static final int UNAVAILABLE_VALUE = 10001;
    public static final int UNKNOWN_VALUE = 10002;
    public static final int SYSTEM_BUSY_VALUE = 10003;
    // filled by the constructor, so it must be created before the constants below
    private static AccountErrorCode[] VALUES = new AccountErrorCode[11];
    /**
     * Ordinals 0 to 10 fill all 11 slots of VALUES. convert reads every slot, so adding a constant
     * needs both a larger array and the next ordinal. A slot left empty makes the scan throw a
     * NullPointerException, and an ordinal past the end fails class initialization.
     */
    public static final AccountErrorCode OK = new AccountErrorCode(0, 0, "EAEC_OK");
    public static final AccountErrorCode NOT_FOUND = new AccountErrorCode(1, 1, "EAEC_NOTFOUND");
    public static final AccountErrorCode REGISTERED = new AccountErrorCode(2, 2, "EAEC_REGISTERED");
    public static final AccountErrorCode PARAM_ILLEGAL = new AccountErrorCode(3, 3, "EAEC_PARAILLEGAL");
    public static final AccountErrorCode PWD_ERROR = new AccountErrorCode(4, 4, "EAEC_PWDERR");
    public static final AccountErrorCode TOKEN_ERROR = new AccountErrorCode(5, 5, "EAEC_TOKENERR");
    public static final AccountErrorCode TOKEN_EXPIRED = new AccountErrorCode(6, 6, "EAEC_TOKENEXPIRED");
    /**
     * From here on the ordinal and the value differ. FAILED sits in slot 7 but carries 10000, so
     * convert(10000) scans slots 0 to 7 and returns this instance.
     */
    public static final AccountErrorCode FAILED = new AccountErrorCode(7, FAILED_VALUE, "EAEC_FAILED");
    public static final AccountErrorCode UNAVAILABLE = new AccountErrorCode(8, UNAVAILABLE_VALUE, "EAEC_UNAVAILABLE");
    public static final AccountErrorCode UNKNOWN = new AccountErrorCode(9, UNKNOWN_VALUE, "EAEC_UNKNOWN");
    public static final AccountErrorCode SYSTEM_BUSY = new AccountErrorCode(10, SYSTEM_BUSY_VALUE, "EAEC_SYSTEM_BUSY");

    private String name = new String();
    private int value = 0;

    private AccountErrorCode(int _ordinal, int _value, String _name) {
        this.name = _name;
        this.value = _value;
        VALUES[_ordinal] = this;
    }

    /**
     * Returns the first instance in ordinal order whose value matches. With no match it fails the
     * assertion when assertions are enabled and otherwise returns null.
     */
    public static AccountErrorCode convert(int value) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].value() == value) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the EAEC_ names returned by toString, not the field names, and is case sensitive. A
     * null or unknown name ends in the same assert-or-null path.
     */
    public static AccountErrorCode convert(String name) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }
}
