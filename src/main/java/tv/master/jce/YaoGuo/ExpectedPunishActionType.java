/*
 * Groups integer codes for punishment action types as public constants.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ExpectedPunishActionType implements Serializable {
    public static final int _KILL = 2;
    public static final int _MASK = 1;
    public static final int _WARN = 0;
}
