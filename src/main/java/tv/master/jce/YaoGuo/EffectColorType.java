/*
 * Named int codes for effect colours: green 0, blue 1, red 2 and gold 3, declared out of numeric
 * order.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EffectColorType implements Serializable {
    public static final int _EFFECTCOLORTYPE_BLUE = 1;
    public static final int _EFFECTCOLORTYPE_GOLD = 3;
    public static final int _EFFECTCOLORTYPE_GREEN = 0;
    public static final int _EFFECTCOLORTYPE_RED = 2;
}
