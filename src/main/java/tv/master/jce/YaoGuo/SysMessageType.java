/*
 * Defines four int constants valued 1 through 4, one per name, and holds nothing else.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class SysMessageType implements Serializable {
    public static final int _MT_Notification = 1;
    public static final int _MT_Pop = 3;
    public static final int _MT_Push = 4;
    public static final int _MT_Scrolling = 2;
}
