/*
 * Groups integer codes for the outcome of a punishment action as public constants.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ExpectedPunishActionResultEnum implements Serializable {
    public static final int _FAILED = 2;
    public static final int _IGNORED = 3;
    public static final int _SUCCES = 1;
}
