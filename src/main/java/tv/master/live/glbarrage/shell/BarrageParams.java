/*
 * Carries one barrage item's settings: text, display type, color, shadow radius and speed. Each
 * shorter constructor chains into the five-argument one, defaulting type to TYPE_TOP, color to the
 * resource color, shadow to 0 and speed to 7000.
 */
package tv.master.live.glbarrage.shell;

import tv.master.R;
import tv.master.application.MasterTVApplication;

public class BarrageParams {
    //弹幕类型
    public static final int TYPE_SCROLL = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BOTTOM = 2;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 1;

    /**
     * Read from the application's resources when the class initializes, so MasterTVApplication.app
     * must be set before the first BarrageParams is created.
     */
    private static final int DEFAULT_COLOR = MasterTVApplication.app.getResources().getColor(R.color.liveroom_text_barrage_base);

    protected String text;
    protected int type;
    protected int color;
    protected int shadow;
    protected float speed;

    public BarrageParams(String text) {
        this(text, TYPE_TOP, DEFAULT_COLOR, 0);
    }

    public BarrageParams(String text, int type) {
        this(text, type, DEFAULT_COLOR, 0);
    }

    public BarrageParams(String text, int type, int color) {
        this(text, type, color, 0);
    }

    public BarrageParams(String text, int type, int color, int shadow) {
        this(text, type, color, shadow, 7000.0F);
    }

    public BarrageParams(String text, int type, int color, int shadow, float speed) {
        this.text = text;
        this.type = type;
        this.color = color;
        this.shadow = shadow;
        this.speed = speed;
    }
}
