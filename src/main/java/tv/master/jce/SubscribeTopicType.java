/*
 * Defines two topic types as singleton objects, each pairing a value (2 or 3) with its name. The
 * private constructor stores each instance in __values at its index. convert looks up a value or a
 * name by a linear scan of that array.
 */
package tv.master.jce;

public final class SubscribeTopicType {
    public static final int _STT_LIVEROOM = 3;
    public static final int _STT_TEAM = 2;
    /**
     * Must be declared above the two constants, because static initializers run in textual order
     * and the constructors write into this array.
     */
    private static SubscribeTopicType[] __values = new SubscribeTopicType[2];
    public static final SubscribeTopicType STT_LIVEROOM = new SubscribeTopicType(1, 3, "STT_LIVEROOM");
    public static final SubscribeTopicType STT_TEAM = new SubscribeTopicType(0, 2, "STT_TEAM");
    private int __value;
    private String __T = new String();

    private SubscribeTopicType(int index, int val, String s) {
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    public static SubscribeTopicType convert(int val) {
        int __i = 0;
        while (__i < __values.length) {
            if (__values[__i].value() != val) {
                __i++;
            } else {
                return __values[__i];
            }
        }
        // With no match, this returns null, or throws AssertionError when assertions are enabled.
        assert false;
        return null;
    }

    public static SubscribeTopicType convert(String val) {
        int __i = 0;
        while (__i < __values.length) {
            if (!__values[__i].toString().equals(val)) {
                __i++;
            } else {
                return __values[__i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
