/*
 * Constant defaults for a live session: a mode, switches for audio, video and beauty, a level and
 * five float weights.
 */
package tv.master.presenter.utils.helper;

public class LiveDefaults {
    public static final int DEFAULT_MODE = 0;

    public static final boolean ENABLE_AUDIO = true;
    public static final boolean ENABLE_VIDEO = true;
    public static final boolean DISABLE_FLAG = false;

    public static final boolean ENABLE_BEAUTY = true;
    public static final int DEFAULT_LEVEL = 1;

    /**
     * These are static final primitives, so the compiler inlines them into callers, and changing
     * one means the callers must be recompiled.
     */
    public static final float SKIN_WEIGHT_A = 0.5F;
    public static final float SKIN_WEIGHT_B = 0.4F;
    public static final float SKIN_WEIGHT_C = 0.574F;
    public static final float SKIN_WEIGHT_D = 0.183F;
    public static final float SKIN_WEIGHT_E = 0.2F;

}
