/*
 * Keeps the barrage display settings (opacity, text size, scroll duration, model, on/off and
 * position) in a private SharedPreferences file and exposes them through static getters and
 * setters. Each accessor goes through a lazily created singleton that owns the preferences handle,
 * so the file is opened on first use. Pixel sizes and margins are converted from sp or dp once,
 * when the class initializes, using the application context.
 */
package tv.master.live.glbarrage.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.ark.util.DisplayUtil;

import tv.master.application.MasterTVApplication;
import tv.master.live.glbarrage.BarrageStyleRegistry;

public class BarrageConfig {
    public static final int ALPHA_STEPS = 5;
    public static final int MODEL_COUNT = 3;
    public static final int SIZE_STEPS = 5;
    private static final String PREFS_NAME = "BarrageConfig";

    private static BarrageConfig instance;
    /**
     * These constants are evaluated during class initialization, so the application context must
     * already be set when BarrageConfig is first touched, and their pixel values reflect the
     * display density at that moment.
     */
    public static final int TEXT_SIZE_LARGE = DisplayUtil.spToPx(MasterTVApplication.app, 25.0f);
    public static final int TEXT_SIZE_MEDIUM = DisplayUtil.spToPx(MasterTVApplication.app, 20.0f);
    public static final int TEXT_SIZE_SMALL = DisplayUtil.spToPx(MasterTVApplication.app, 18.0f);
    public static final int DEFAULT_TEXT_SIZE = DisplayUtil.spToPx(MasterTVApplication.app, 16.0f);
    public static final int STROKE_WIDTH = DisplayUtil.spToPx(MasterTVApplication.app, 1.0f);
    public static final int TOP_MARGIN = DisplayUtil.dpToPx(MasterTVApplication.app, 30.0f);
    public static final int LEFT_MARGIN = DisplayUtil.dpToPx(MasterTVApplication.app, 5.0f);
    public static final int RIGHT_MARGIN = DisplayUtil.dpToPx(MasterTVApplication.app, 5.0f);
    public static final int ROW_SPACING = DisplayUtil.dpToPx(MasterTVApplication.app, 5.0f);
    private static final String KEY_ALPHA = "barrage_alpha";
    private static final String KEY_DURATION = "barrage_duration";
    private static final String KEY_MODEL = "barrage_model";
    private static final String KEY_OPEN = "barrage_open";
    private static final String KEY_POS = "barrage_pos";
    private static final String KEY_SIZE = "barrage_size";
    private SharedPreferences prefs = MasterTVApplication.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two racing threads from each creating an instance.
     */
    public static BarrageConfig getInstance() {
        if (instance == null) {
            synchronized (BarrageConfig.class) {
                if (instance == null) {
                    instance = new BarrageConfig();
                }
            }
        }
        return instance;
    }

    private BarrageConfig() {
    }

    public static float getAlpha() {
        // Falls back to 0.85 opacity when no value has been stored.
        return getInstance().prefs.getFloat(KEY_ALPHA, 0.85f);
    }

    public static void setAlpha(float alpha) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getAlpha already sees the new value.
        getInstance().prefs.edit().putFloat(KEY_ALPHA, alpha).apply();
    }

    public static int getSize() {
        // The stored size is in pixels, and the default is the 16sp size already converted.
        return getInstance().prefs.getInt(KEY_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void setSize(int size) {
        getInstance().prefs.edit().putInt(KEY_SIZE, size).apply();
    }

    public static int getDuration() {
        return getInstance().prefs.getInt(KEY_DURATION, BarrageStyleRegistry.DURATION_SLOW);
    }

    public static int getModel() {
        return getInstance().prefs.getInt(KEY_MODEL, 1);
    }

    public static void setModel(int model) {
        getInstance().prefs.edit().putInt(KEY_MODEL, model).apply();
    }

    public static boolean isOpen() {
        return getInstance().prefs.getBoolean(KEY_OPEN, true);
    }

    public static void setOpen(boolean open) {
        getInstance().prefs.edit().putBoolean(KEY_OPEN, open).apply();
    }

    public static int getPos() {
        return getInstance().prefs.getInt(KEY_POS, 2);
    }

    public static void setPos(int pos) {
        getInstance().prefs.edit().putInt(KEY_POS, pos).apply();
    }
}
