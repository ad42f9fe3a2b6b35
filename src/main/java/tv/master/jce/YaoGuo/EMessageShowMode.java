/*
 * Message show modes: 0 default, 1 public screen only, 2 bullet screen only.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EMessageShowMode implements Serializable {
    public static final int _kMessageShowModeBulletScreenOnly = 2;
    public static final int _kMessageShowModeDefault = 0;
    public static final int _kMessageShowModePubScreenOnly = 1;
}
