/*
 * Defines integer result codes as public constants, each named after its own value (CODE_MINUS74
 * holds -74); the class has no methods and gives no meaning to any code, so callers compare raw
 * numbers against these names.
 */
package tv.master.user.login;

public class ErrorCode {
    /**
     * Every value is a compile-time constant, so uses are inlined into callers; after changing one
     * here, the callers must be recompiled to see the new value.
     */
    public static final int CODE_MINUS74 = -74;
    public static final int CODE_MINUS75 = -75;
    public static final int CODE_MINUS76 = -76;
    public static final int CODE_MINUS81 = -81;
    public static final int CODE_MINUS82 = -82;
    public static final int CODE_MINUS83 = -83;
    public static final int CODE_MINUS84 = -84;
    public static final int CODE_MINUS85 = -85;
    public static final int CODE_MINUS86 = -86;
    public static final int CODE_MINUS100 = -100;

    /**
     * The only non-negative codes are 0 and 1; every other code is a distinct negative number, and
     * they fall in groups by tens from -11 down to -100.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_MINUS11 = -11;
    public static final int CODE_MINUS12 = -12;
    public static final int CODE_MINUS30 = -30;
    public static final int CODE_MINUS31 = -31;
    public static final int CODE_MINUS32 = -32;
    public static final int CODE_MINUS41 = -41;
    public static final int CODE_MINUS42 = -42;
    public static final int CODE_MINUS43 = -43;
    public static final int CODE_MINUS44 = -44;
    public static final int CODE_MINUS51 = -51;
    public static final int CODE_MINUS52 = -52;
    public static final int CODE_MINUS53 = -53;
    public static final int CODE_MINUS54 = -54;
    public static final int CODE_MINUS55 = -55;
    public static final int CODE_MINUS56 = -56;
    public static final int CODE_MINUS61 = -61;
    public static final int CODE_MINUS62 = -62;
    public static final int CODE_MINUS63 = -63;
    public static final int CODE_MINUS64 = -64;
    public static final int CODE_MINUS65 = -65;
    public static final int CODE_MINUS66 = -66;
    public static final int CODE_MINUS71 = -71;
    public static final int CODE_MINUS72 = -72;
    public static final int CODE_MINUS73 = -73;

}
