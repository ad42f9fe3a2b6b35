/*
 * Defines a fixed pair of subscribe actions as singleton constants, each holding an int wire value
 * and a name, with lookups from either one back to the constant.
 */
package tv.master.jce;

public final class SubscribeAction {

    public final static int _SA_SUBSCRIBE = 1;

    public final static int _SA_UNSUBSCRIBE = 2;

    // Must be initialized before the constants below, whose constructors register themselves here.
    private static SubscribeAction[] __values = new SubscribeAction[2];

    public static final SubscribeAction SA_SUBSCRIBE = new SubscribeAction(0, _SA_SUBSCRIBE, "SA_SUBSCRIBE");

    public static final SubscribeAction SA_UNSUBSCRIBE = new SubscribeAction(1, _SA_UNSUBSCRIBE, "SA_UNSUBSCRIBE");

    public int value() {
        return __value;
    }

    /**
     * Linear scan over the registered constants: convert(2) finds SA_UNSUBSCRIBE at index 1. An
     * unknown value trips the assertion if assertions are enabled and otherwise returns null.
     */
    public static SubscribeAction convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static SubscribeAction convert(String value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value))
                return __values[i];
        }
        assert false;
        return null;
    }

    public String toString() {
        return __T;
    }

    /**
     * The index is the array slot and is distinct from the wire value: slot 0 holds value 1.
     */
    private SubscribeAction(int index, int value, String s) {
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();

    private int __value;
}
