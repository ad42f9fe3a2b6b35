/*
 * Gift effect categories as powers of two, 1, 2 and 4, leaving 3 unnamed.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EGiftEffectCategory implements Serializable {
    public static final int _BIG = 2;
    public static final int _NORMAL = 1;
    public static final int _SUPER = 4;
}
