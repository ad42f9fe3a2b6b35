/*
 * Base for screen-orientation controllers tied to one activity, held weakly so the controller does
 * not keep it alive. It supplies angle-range tests that turn a rotation in degrees into
 * requested-orientation values, plus a check of the system auto-rotate setting. Subclasses decide
 * how sensors are enabled and how a mode is applied. The constructor calls init, which subclasses
 * override.
 */
package tv.master.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

import java.lang.ref.WeakReference;

public abstract class AbsRotation {

    public static final int GRAVITY_MODEL_PORTRAIT = 0;
    public static final int GRAVITY_MODEL_LANDSCAPE1 = 1;
    public static final int GRAVITY_MODEL_LANDSCAPE2 = 2;

    public static int DISPLAY_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    public static int DISPLAY_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    public static int DISPLAY_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Sentinel from parseRotation for angles that fall between the recognised ranges.
     */
    public static int DISPLAY_NONE = -100;

    protected WeakReference<Activity> mRotateActivity = null;

    /**
     * init is overridable and runs before subclass field initialisers, so subclass fields set in
     * an override must have no initialiser of their own.
     */
    protected AbsRotation(Activity activity){
        init(activity);
    }

    protected void init(Activity activity)
    {
        mRotateActivity = new WeakReference<Activity>(activity);
    }

    public abstract void setDisplayMode(int mode);
    public abstract void setDisplayMode(int mode,boolean isActiveByOprator);
    public abstract void setDisplayMode(int mode,boolean isActiveByOprator,boolean canRotation,boolean enableSensor);
    protected boolean isRotationAccelerometerTurnOn()
    {
        boolean result = false;
        // Reads the system auto-rotate setting; a missing setting counts as 0, and a collected
        // activity gives false.
        Context ctx = mRotateActivity.get();
        if(null != ctx){
            int rotate = Settings.System.getInt(ctx.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0);
            if(0 != rotate){
                result = true;
            }
        }
       return  result;
    }

    /**
     * 获取当前窗口方向
     */
    protected  int getDisplayMode(int rotation){
        // Unlike parseRotation this never yields DISPLAY_NONE: 45 degrees gives DISPLAY_PORTRAIT
        // here but DISPLAY_NONE from parseRotation.
        return isInLandscape(rotation) ? DISPLAY_LANDSCAPE :
               isInReverseLandscape(rotation)? DISPLAY_REVERSE_LANDSCAPE : DISPLAY_PORTRAIT;
    }

    protected int parseRotation(int rotation)
    {
        return isInLandscape(rotation) ? DISPLAY_LANDSCAPE :
               isInReverseLandscape(rotation)? DISPLAY_REVERSE_LANDSCAPE : isOnlyInPortrait(rotation) ? DISPLAY_PORTRAIT :
               DISPLAY_NONE;
    }

    /**
     * 根据角度判断当前是否横屏
     */
    protected boolean isInLandscape(int rotation)
    {
        return 250 < rotation && rotation < 275;
    }

    protected boolean isInReverseLandscape(int rotation){
        return 80 < rotation  && rotation < 100;
    }

    /**
     *  判断旋转角度是否在竖屏区间（0度或180度附近）
     */
    protected boolean isInPortrait(int rotation)
    {
        return (0 < rotation && rotation <= 30) || (330 < rotation) || (150 < rotation && rotation < 210);
    }

    protected boolean isInReversePortrait(int rotation)
    {
        return 100 <= rotation && rotation <= 260;
    }

    protected boolean isOnlyInPortrait(int rotaton)
    {
        // Narrower than isInPortrait: only within 20 degrees of upright, and 0 itself is excluded.
        return (0 < rotaton && rotaton < 20) || (340 < rotaton);
    }

    /**
     * 启用横竖屏感应器
     */
    public abstract void enableSensor();

    /**
     * 停用横竖屏感应器
     */
    public abstract void disableSensor();

    public abstract boolean isSensorEnabled();
}
