/*
 * Drives the activity's requested orientation from motion data. init picks the accelerometer, or
 * falls back to an OrientationEventListener when there is no SensorManager or no accelerometer;
 * enableSensor and disableSensor attach and detach whichever was found. Accelerometer samples are
 * thinned and classified into portrait or one of two landscape models, and each change of model
 * goes through preSetDisplayMode, which may post a LockLandscapeEvent and then requests the
 * matching orientation. setReversalEnabled gates both the sensors and orientation requests.
 */
package tv.master.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

/**
 * Switches the screen orientation based on accelerometer data
 */
public class LandscapeReversal extends AbsRotation {

    private final String TAG = getClass().getName();

    /**
     * Set in init, which runs from the superclass constructor before this class's field
     * initialisers, so this field, aSensor and mReversal must stay without initialisers or the
     * values set there would be reset.
     */
    private SensorManager mSensorManager;
    private boolean mSensorEnabled = false;

    /* 兼容一些手机该系统无SensorManager */
    private OrientationEventListener mReversal;
    private int mCurrentDisplayOrientation = DISPLAY_PORTRAIT;
    private int mCurrentSensorOrientation = DISPLAY_PORTRAIT;
    private int mPreSensorOrientation = DISPLAY_PORTRAIT;
    /**
     * Counts changes accepted during the first-entry phase; the second such change clears
     * mFirstIn.
     */
    private int mFirstInCount = 0;
    private boolean mFirstIn = false;
    /**
     * Set by the four-argument setDisplayMode to skip applying the next sensor change once;
     * cleared by that skip or by any sample that repeats the last model.
     */
    private boolean mFirstInForOritentionChange = false;
    private boolean mIsActiveByOperation = false;

    private Sensor aSensor;
    float[] mOritationValues = new float[3];
    float[] mAccelerometerValues = new float[3];
    private  int mCurrentModel = -1;
    private int isValidData = 0;
    /**
     * Stays -1 until the first classified sample, so that sample always counts as a change.
     */
    private int mLastModel = -1;
    private boolean mReversalEnabled = true;

    SensorEventListener myListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            calculateOrientation(sensorEvent);
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private void calculateOrientation(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 每5次采样只处理一次
            if (isValidData < 4) {
                isValidData++;
                return;
            } else {
                isValidData = 0;
            }
            mAccelerometerValues = event.values;
            // Values are m/s² along the device axes: held upright, x is about 0 and y about 9.8,
            // giving model 0; turned on its side, x is about 9.8 and y about 0, giving model 1,
            // and the opposite side gives model 2.
            if (mAccelerometerValues[0] >= -4 && mAccelerometerValues[0] < 4 && mAccelerometerValues[1] > 5 && mAccelerometerValues[2] <= 9) {
                mCurrentModel = 0;
            } else if (mAccelerometerValues[0] > 4 &&
                    (mAccelerometerValues[1] >= -3
                            && mAccelerometerValues[1] <= 3) &&
                    mAccelerometerValues[2] <= 7) {
                mCurrentModel = 1;
            } else if ((mAccelerometerValues[0] < -4) && (
                    mAccelerometerValues[1] >= -3 && mAccelerometerValues[1] <= 3) &&
                    mAccelerometerValues[2] <= 7) {
                mCurrentModel = 2;
            } else {
                mCurrentModel = -1;
                // Ambiguous readings, such as a phone lying flat, leave mLastModel unchanged, so
                // returning to the previous pose afterwards is not seen as a change.
                return;
            }
            if (mCurrentModel == mLastModel) {
                mFirstInForOritentionChange = false;
            } else {
                mLastModel = mCurrentModel;
                int mode = getMode(mCurrentModel);
                preSetDisplayMode(mode);
            }
        }
    }

    private int getMode(int mCurrentModel) {
        // Starts at 0, the platform's value for SCREEN_ORIENTATION_LANDSCAPE, so
        // GRAVITY_MODEL_LANDSCAPE1 and any other model fall through to landscape.
        int mode = 0;
        switch (mCurrentModel) {
            case GRAVITY_MODEL_PORTRAIT:
                mode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case GRAVITY_MODEL_LANDSCAPE2:
                mode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            default:
                break;
        }
        return mode;
    }

    public void release(){
    }

    public LandscapeReversal(Activity activity){
        super(activity);
        mFirstIn = true;
    }

    /**
     * 启用横竖屏感应器
     */
    @Override
    public void enableSensor()
    {
        // Guarded by mSensorEnabled so repeated calls do not register the listener twice; events
        // arrive at SENSOR_DELAY_UI rate.
        if(!mSensorEnabled){
            mSensorEnabled = true;
            if(null != mSensorManager){
                if (null != aSensor) {
                    mSensorManager.registerListener(myListener, aSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
            if(null != this.mReversal){
                this.mReversal.enable();
            }
        }
    }

    /**
     * 停用横竖屏感应器
     */
    @Override
    public void disableSensor()
    {
        if(mSensorEnabled){
            mSensorEnabled = false;
            if(null != this.mReversal){
             this.mReversal.disable();
            }
            if(null != mSensorManager){
                mSensorManager.unregisterListener(myListener);
            }
        }
    }

    /**
     * 是否启用
     */
    @Override
    public boolean isSensorEnabled() {
        return mSensorEnabled;
    }

    @Override
    public void setDisplayMode(int mode) {
        setDisplayMode(mode, true);
    }

    /**
     * Trace from a new instance: the first call bumps mFirstInCount to 1, the second clears
     * mFirstIn, and from the third on a change not flagged as operator-driven posts a
     * LockLandscapeEvent first. An operator flag is consumed by one call. The mode is then applied
     * unless a one-shot skip is pending.
     */
    public void preSetDisplayMode(int mode) {
        mCurrentSensorOrientation = mode;
        if(!mIsActiveByOperation && !mFirstIn){
            showLockScreenHint();
            mFirstInCount = 0;
        } else {
            mIsActiveByOperation = false;
            if(mFirstInCount > 0){
                mFirstIn = false;
            }
            mFirstInCount++;
        }
        if(mFirstInForOritentionChange){
            mFirstInForOritentionChange = false;
        } else {
            setDisplayMode(mode);
        }
    }

    @Override
    public void setDisplayMode(int mode, boolean isForce) {
        Activity act = mRotateActivity.get();
        // Does nothing when the activity is gone or reversal is disabled; for portrait it also
        // restores visible system UI before requesting the orientation.
        if(null != act && mReversalEnabled){
            mCurrentDisplayOrientation = mode;
            if (DISPLAY_PORTRAIT == mCurrentDisplayOrientation) {
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            act.setRequestedOrientation(mode);
            L.info(TAG, "method->setDisplayMode,mode: " + mode);
        }
    }

    /**
     * Stores the one-shot flags read by the next preSetDisplayMode and requests the orientation
     * directly, without touching system UI visibility.
     */
    @Override
    public void setDisplayMode(int mode, boolean isForce, boolean activeByOperator, boolean firstInForOritentionChange) {
        Activity act = mRotateActivity.get();
        if(null != act && mReversalEnabled) {
            mFirstInForOritentionChange = firstInForOritentionChange;
            mIsActiveByOperation = activeByOperator;
            mCurrentDisplayOrientation = mode;
            act.setRequestedOrientation(mode);
            L.info(TAG,"method->setDisplayMode,mode: " + mode);
        }
    }

    @Override
    protected void init(Activity activity)
    {
        super.init(activity);
        Activity act = mRotateActivity.get();
        if (null != act) {
            // The OrientationEventListener is built only when there is no SensorManager or no
            // accelerometer, so at most one source exists.
            mSensorManager = (SensorManager) mRotateActivity.get().getSystemService(Context.SENSOR_SERVICE);
            if (null == mSensorManager)  {
                initOrientationEventListener(act);
            } else {
                aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (null == aSensor) {
                    initOrientationEventListener(act);
                }
            }
        }
    }

    private void initOrientationEventListener(Activity globalActivity) {
        mReversal = new OrientationEventListener(globalActivity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles 100 to 260 and non-positive readings, including -1 for a flat device, are
                // ignored. For example 265 maps to DISPLAY_LANDSCAPE, 90 to
                // DISPLAY_REVERSE_LANDSCAPE, 10 to DISPLAY_PORTRAIT and 45 to DISPLAY_NONE, which
                // is dropped; only a result differing from the previous one reaches changeMode.
                if(!isInReversePortrait(orientation) && orientation > 0) {
                    mCurrentSensorOrientation = parseRotation(orientation);
                    if(mPreSensorOrientation != mCurrentSensorOrientation && mCurrentSensorOrientation != DISPLAY_NONE){
                        mPreSensorOrientation = mCurrentSensorOrientation;
                        changeMode();
                    }
                }
            }
        };
        // Created disabled; enableSensor turns it on.
        mReversal.disable();
    }

    private boolean changeMode() {
        return  false;
    }

    private void showLockScreenHint() {
        // Carries the sensor mode just recorded and the orientation last requested.
        ArkUtils.send(new LockLandscapeEvent(mCurrentSensorOrientation,mCurrentDisplayOrientation));
    }

    public static class LockLandscapeEvent{
        public final int mCurrentSensorOrientation;/* 移动设备当前方向 */
        public final int mCurrentDisplayOrientation;/* 应用软件锁定的方向 */

        public LockLandscapeEvent(int currentSensorOrientation,int currentDisplayOrientation){
            mCurrentSensorOrientation = currentSensorOrientation;
            mCurrentDisplayOrientation = currentDisplayOrientation;
        }
    }

    /**
     * Returns portrait when isReOrientation is false; otherwise ROTATION_270 maps to reverse
     * landscape and every other rotation, including 0, to landscape.
     */
    public static int getSystemDisplayMode(Context context, boolean isReOrientation)
    {
        int user_set = DISPLAY_PORTRAIT;
        if (isReOrientation)
        {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int screenOrientation = display.getRotation();
            switch (screenOrientation)
            {
                case Surface.ROTATION_270:
                    user_set = DISPLAY_REVERSE_LANDSCAPE;
                    break;
                default:
                    user_set = DISPLAY_LANDSCAPE;
            }
        }
        return user_set;
    }

    public static int getSystemDisplayMode(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Returns the raw Surface rotation constant, 0 to 3, not one of the DISPLAY_ values.
        return display.getRotation();
    }

    /**
     * Also gates every setDisplayMode overload, so while false no orientation request is made even
     * by explicit calls.
     */
    public void setReversalEnabled(boolean enable){
        mReversalEnabled = enable;
        if (mReversalEnabled) {
            enableSensor();
        } else {
            disableSensor();
        }
    }
}
