/*
 * Named int codes for effect kinds: 0 is the null type, 1 to 3 are the low, mid and top main
 * effects, and 4 is the big-gift effect.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EffectType implements Serializable {
    public static final int _EFFECTTYPE_MAIN_BIGGIFT = 4;
    public static final int _EFFECTTYPE_MAIN_LOW = 1;
    public static final int _EFFECTTYPE_MAIN_MID = 2;
    public static final int _EFFECTTYPE_MAIN_TOP = 3;
    public static final int _EFFECTTYPE_NULL = 0;
}
