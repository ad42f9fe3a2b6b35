/*
 * Models platform codes as four fixed instances, each holding a slot index, an int value and its
 * constant's name. The values are distinct powers of two: 1, 2, 4 and 8. The two convert methods
 * map a value or a name back to its instance by scanning the static __values table, which the
 * private constructor fills.
 */
package tv.master.jce;

public final class GamePlatform {
    public static final int _GAME_PLATFORM_PC = 1;
    public static final int _GAME_PLATFORM_XBOX = 2;
    public static final int _GAME_PLATFORM_PS4 = 4;
    public static final int _GAME_PLATFORM_MOBILE = 8;
    /**
     * Must be initialised before the four constants, since static fields initialise in text order
     * and each constructor call writes itself into this array.
     */
    private static GamePlatform[] __values = new GamePlatform[4];
    public static final GamePlatform GAME_PLATFORM_PC = new GamePlatform(0, _GAME_PLATFORM_PC, "GAME_PLATFORM_PC");
    public static final GamePlatform GAME_PLATFORM_XBOX = new GamePlatform(1, _GAME_PLATFORM_XBOX, "GAME_PLATFORM_XBOX");
    public static final GamePlatform GAME_PLATFORM_PS4 = new GamePlatform(2, _GAME_PLATFORM_PS4, "GAME_PLATFORM_PS4");
    public static final GamePlatform GAME_PLATFORM_MOBILE = new GamePlatform(3, _GAME_PLATFORM_MOBILE, "GAME_PLATFORM_MOBILE");
    private String __T = new String();
    private int __value;

    /**
     * Example: convert(4) checks slots 0 and 1, then returns GAME_PLATFORM_PS4 from slot 2; an
     * unlisted value such as 3 trips the assertion when assertions are on and otherwise returns
     * null.
     */
    public static GamePlatform convert(int value) {
        int i = 0;
        while (i < __values.length) {
            if (__values[i].value() == value)
                return __values[i];
            i++;
        }
        assert false;
        return null;
    }

    public static GamePlatform convert(String value) {
        int i = 0;
        while (i < __values.length) {
            if (__values[i].toString().equals(value))
                return __values[i];
            i++;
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

    private GamePlatform(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }
}
