/*
 * Holds four int constants valued 0 to 3, with no instance state.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class PunishLevelEnum implements Serializable {
    public static final int _A = 0;
    public static final int _B = 1;
    public static final int _C = 2;
    public static final int _TS = 3;
}
