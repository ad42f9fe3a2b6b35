/*
 * Live draw types as powers of two: bullet 1, gift 2, share 4.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class ELiveDrawType implements Serializable {
    public static final int _LDT_BULLET = 1;
    public static final int _LDT_GIFT = 2;
    public static final int _LDT_SHARE = 4;
}
