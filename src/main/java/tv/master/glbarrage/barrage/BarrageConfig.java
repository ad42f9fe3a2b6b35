/*
 * Keeps the user's barrage settings (on/off switch, model, text size, alpha, position) in a
 * private SharedPreferences file named by Barrage_Config, and exposes pixel sizes and layout
 * counts as constants. Every static getter and setter goes through getInstance(), so the first
 * access of any kind opens the preferences file. Getters fall back to fixed defaults until a value
 * has been saved.
 */
package tv.master.glbarrage.barrage;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.ark.util.DensityUtil;

import tv.master.application.MasterTVApplication;

public class BarrageConfig {

    private static final String Barrage_Open = "barrage_open";   // 弹幕开关
    private static final String Barrage_Model = "barrage_model"; //弹幕权限
    private static final String Barrage_Size = "barrage_size";   // 弹幕字体大小
    private static final String Barrage_Alpha = "barrage_alpha"; // 弹幕透明度
    private static final String Barrage_Pos = "barrage_pos";     // 弹幕字体位置
    private static final String Barrage_Config = "BarrageConfig";

    private static BarrageConfig mInstance = null;
    private SharedPreferences mSetting = null;

    /**
     * These pixel values are computed once, when the class is first loaded, from
     * MasterTVApplication.gContext; sp-based ones follow the font scale and dp-based ones the
     * screen density at that moment.
     */
    public static final int TopMargin = DensityUtil.sp2px(MasterTVApplication.gContext, 25f);
    public static final int SizeBig = DensityUtil.sp2px(MasterTVApplication.gContext, 20f);
    public static final int SizeMedium = DensityUtil.sp2px(MasterTVApplication.gContext, 18f);
    public static final int SizeSmall = DensityUtil.sp2px(MasterTVApplication.gContext, 16f);
    public static final int ShadowRadius = DensityUtil.sp2px(MasterTVApplication.gContext, 1f);
    public static final int SpaceX = DensityUtil.dip2px(MasterTVApplication.gContext, 30f);
    public static final int SpaceY = DensityUtil.dip2px(MasterTVApplication.gContext, 5f);
    public static final int LineSpacing = DensityUtil.dip2px(MasterTVApplication.gContext, 5f);
    public static final int ColumnSpacing = DensityUtil.dip2px(MasterTVApplication.gContext, 5f);
    public static final int VerticalLineCount = 5;
    public static final int HorizontalLineCount = 3;
    public static final int FlashCount = 5;


    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static BarrageConfig getInstance() {
        if (mInstance == null) {
            synchronized (BarrageConfig.class) {
                if (mInstance == null) {
                    mInstance = new BarrageConfig();
                }
            }
        }
        return mInstance;
    }

    private BarrageConfig() {
        mSetting = MasterTVApplication.gContext.getSharedPreferences(Barrage_Config, Context.MODE_PRIVATE);
    }

    public static float getBarrageAlpha() {
        return getInstance().mSetting.getFloat(Barrage_Alpha, (float) 0.85);
    }

    public static void saveBarrageAlpha(float value) {
        // commit() writes synchronously on the calling thread and its boolean result is ignored,
        // so a failed write goes unreported; the other save methods do the same.
        getInstance().mSetting.edit().putFloat(Barrage_Alpha, value).commit();
    }

    public static int getBarrageSize() {
        // The size is stored as a pixel value, so the default is SizeSmall, the pixel conversion
        // of 16sp on this device, not the number 16.
        return getInstance().mSetting.getInt(Barrage_Size, SizeSmall);
    }

    public static void saveBarrageSize(int size) {
        getInstance().mSetting.edit().putInt(Barrage_Size, size).commit();
    }

    public static int getBarrageModel() {
        return getInstance().mSetting.getInt(Barrage_Model, 1);
    }

    public static void saveBarrageModel(int model) {
        getInstance().mSetting.edit().putInt(Barrage_Model, model).commit();
    }

    public static boolean getBarrageIsOpen() {
        return getInstance().mSetting.getBoolean(Barrage_Open, true);
    }

    public static void saveBarrageIsOpen(boolean isOpen) {
        getInstance().mSetting.edit().putBoolean(Barrage_Open, isOpen).commit();
    }

    public static int getBarragePos() {
        return getInstance().mSetting.getInt(Barrage_Pos, 2);
    }

    public static void saveBarragePos(int pos) {
        getInstance().mSetting.edit().putInt(Barrage_Pos, pos).commit();
    }
}
