/*
 * Terminal type codes 0 to 6: PC 0, Android 1, IOS 2, other 3, WIN 4, WAP 5 and WEB 6, each number
 * used once.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ETerminalType implements Serializable {
    public static final int _ETT_Android = 1;
    public static final int _ETT_IOS = 2;
    public static final int _ETT_Other = 3;
    public static final int _ETT_PC = 0;
    public static final int _ETT_WAP = 5;
    public static final int _ETT_WEB = 6;
    public static final int _ETT_WIN = 4;
}
