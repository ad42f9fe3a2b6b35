/*
 * Turns device tilt into requested screen orientations and announces them as DisplayMode events on
 * EventBus. bindActivity uses the accelerometer when the sensor service offers one; otherwise it
 * falls back to an OrientationEventListener. enable and disable register and unregister whichever
 * of these exists, guarded by enabled. Only one accelerometer sample in five is used: it is
 * classified into a Surface rotation, mapped to an ActivityInfo orientation and passed to
 * applySensorOrientation. There pendingChange, changeCount, initialized and skipNextChange decide
 * whether to post directly and whether to go on to setOrientation. autoRotate gates every
 * setOrientation overload, and setAutoRotate also turns listening on or off.
 */
package tv.master.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.duowan.ark.EventBus;
import com.duowan.ark.util.Logger;
import tv.master.util.OrientationHelper;

/**
 * 实现屏幕旋转的 manager
 *调用 setAutoRotate() 方法开启或关闭自动旋转
 */
public class OrientationManager extends OrientationHelper {
    /**
     * Used as the Logger tag, so log lines carry the full class name.
     */
    private final String tag = getClass().getName();

    /**
     * Keeps enable and disable idempotent, so a listener is never registered twice or unregistered
     * when it isn't registered.
     */
    private boolean enabled = false;
    /**
     * Last mode accepted by a setOrientation overload; sent as DisplayMode.mode.
     */
    private int displayMode;
    /**
     * Last orientation derived from the sensor or the fallback listener; sent as
     * DisplayMode.requestedOrientation.
     */
    private int orientation;
    /**
     * Lets the fallback listener drop readings that resolve to the value it last stored.
     */
    private int lastOrientation;
    private OrientationEventListener orientationListener;

    /**
     * pendingChange, changeCount, initialized and skipNextChange together decide which
     * applySensorOrientation calls post a DisplayMode.
     */
    private boolean pendingChange = false;
    private int changeCount = 0;
    private boolean initialized = false;
    private boolean skipNextChange = false;
    float[] gravity = new float[3];
    /**
     * Each processed event replaces this with the event's own values array; index 0 is x, 1 is y
     * and 2 is z acceleration.
     */
    float[] sensorValues = new float[3];

    /**
     * -1 marks a sample that fit none of the three tilt ranges.
     */
    private int rotation = -1;

    /**
     * Counts skipped events so that only every fifth accelerometer event is classified.
     */
    private int sampleCount = 0;

    /**
     * Starts at -1 so the first classified sample always differs and is applied.
     */
    private int lastRotation = -1;

    /**
     * When false, every setOrientation overload does nothing, so neither posting nor orientation
     * requests happen.
     */
    private boolean autoRotate = true;

    /**
     * initialized starts true, so the first two applySensorOrientation calls do not post a
     * DisplayMode.
     */
    public OrientationManager(Activity activity) {
        super(activity);
        orientation = defaultRotation;
        displayMode = defaultRotation;
        lastOrientation = defaultRotation;
        initialized = true;
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Accuracy changes are ignored; each reading goes to onAccelerometerEvent.
     */
    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onAccelerometerEvent(event);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void onAccelerometerEvent(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Counts 0 to 3 are skipped and the event that finds 4 is processed and resets the
            // count, so one event in five gets through.
            if (sampleCount < 4) {
                sampleCount++;
                return;
            }
            sampleCount = 0;
            sensorValues = event.values;


            // Upright: x between -4 and 4, y above 5 and z at most 9 give ROTATION_0. For example
            // (0, 9, 2) is upright.
            if (sensorValues[0] >= -4F && sensorValues[0] < 4F && sensorValues[1] > 5F && sensorValues[2] <= 9F) {
                rotation = Surface.ROTATION_0;
            } else if (sensorValues[0] > 4F && sensorValues[1] >= -3F && sensorValues[1] <= 3F && sensorValues[2] <= 7F) {
                rotation = Surface.ROTATION_90;
            } else if (sensorValues[0] < -4F && sensorValues[1] >= -3F && sensorValues[1] <= 3F && sensorValues[2] <= 7F) {
                rotation = Surface.ROTATION_180;
            } else {
                rotation = -1;
                return;
            }
            // A repeat of the last applied rotation changes nothing and clears skipNextChange, so
            // a skip requested by the four-argument setOrientation doesn't linger once the device
            // holds the same pose.
            if (rotation == lastRotation) {
                skipNextChange = false;
                return;
            }
            lastRotation = rotation;
            int orien;
            switch (rotation) {
                case Surface.ROTATION_0:
                    orien = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orien = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                // Only ROTATION_90 reaches the default branch, because the other classified values
                // are handled above.
                default:
                    orien = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
            applySensorOrientation(orien);
        }
    }

    /**
     * 关闭方向监听
     */
    public void refresh() {
        // Only stops listening; autoRotate and the stored orientations are left as they are.
        disable();
    }

    @Override
    public void enable() {
        if (!enabled) {
            enabled = true;
            // Registers the accelerometer only when both it and the sensor service were found in
            // bindActivity; otherwise the fallback listener, if created, is enabled.
            if (sensorManager != null && accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
            if (orientationListener != null) {
                orientationListener.enable();
            }
        }
    }

    @Override
    public void disable() {
        if (enabled) {
            enabled = false;
            // Both listeners are released because either may have been set up; unregisterListener
            // with no registration is harmless.
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setOrientation(int orientation) {
        setOrientation(orientation, true);
    }

    /**
     * 设置屏幕方向
     */
    public void applySensorOrientation(int orientation) {
        // Trace from the constructor (initialized true, changeCount 0, pendingChange false): call
        // 1 takes the else branch and sets changeCount to 1; call 2 sees changeCount > 0, clears
        // initialized and sets changeCount to 2; call 3 posts directly and resets changeCount to
        // 0. A pendingChange set by the four-argument setOrientation sends the next call through
        // the else branch again. Once changeCount has been reset to 0 that call doesn't clear
        // initialized, which is already false.
        this.orientation = orientation;
        if (!pendingChange && !initialized) {
            notifyDisplayMode();
            changeCount = 0;
        } else {
            pendingChange = false;
            if (changeCount > 0) {
                initialized = false;
            }
            changeCount++;
        }
        // A skip requested by the four-argument setOrientation swallows exactly one call before
        // setOrientation, then clears itself.
        if (skipNextChange) {
            skipNextChange = false;
            return;
        }
        setOrientation(orientation);
    }

    @Override
    public void setOrientation(int mode, boolean changeOrientation) {
        // Only records the mode and posts it; unlike the four-argument overload it doesn't call
        // setRequestedOrientation. Nothing happens when activityRef yields null or autoRotate is
        // off.
        Activity activity = activityRef.get();
        if (activity != null) {
            if (autoRotate) {
                displayMode = mode;
                Logger.info(tag, "method->setDisplayMode,mode: " + mode);
                notifyDisplayMode();
            }
        }
    }


    @Override
    public void setOrientation(int mode, boolean changeOrientation, boolean change, boolean skipNextChange) {
        // Requests the orientation from the activity and arms pendingChange and skipNextChange for
        // the next applySensorOrientation call, but posts no DisplayMode itself.
        Activity activity = activityRef.get();
        if (activity != null) {
            if (autoRotate) {
                this.skipNextChange = skipNextChange;
                this.pendingChange = change;
                displayMode = mode;
                activity.setRequestedOrientation(displayMode);
                Logger.info(tag, "method->setDisplayMode,mode: " + mode);
            }
        }
    }

    @Override
    protected void bindActivity(Activity activity) {
        // The superclass runs first; the activity is then read back through activityRef and used
        // to pick a tilt source.
        super.bindActivity(activity);
        Activity a = activityRef.get();
        if (a != null) {
            sensorManager = (SensorManager) activityRef.get().getSystemService(Context.SENSOR_SERVICE);
            // With no sensor service, or no default accelerometer, the OrientationEventListener
            // fallback is built instead.
            if (sensorManager == null) {
                initOrientationListener(a);
            } else {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer == null) {
                    initOrientationListener(a);
                }
            }
        }
    }

    private void initOrientationListener(Activity activity) {
        // The fallback only stores the resolved orientation in orientation and lastOrientation. It
        // neither posts nor calls setOrientation, so the value reaches listeners with the next
        // DisplayMode.
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Values of 0 or below are skipped, including -1 (ORIENTATION_UNKNOWN), which the
                // framework reports when the device lies flat, as are angles for which
                // isInRotatedRange is true.
                if (isInRotatedRange(orientation) || orientation <= 0) {
                    return;
                }
                OrientationManager.this.orientation = resolveRotationWithSensor(orientation);
                if (lastOrientation == OrientationManager.this.orientation || OrientationManager.this.orientation == unknownRotation) {
                    return;
                }
                lastOrientation = OrientationManager.this.orientation;
                isLocked();
            }
        };
        // Created disabled, so readings arrive only after enable().
        orientationListener.disable();
    }

    private boolean isLocked() {
        return false;
    }

    private void notifyDisplayMode() {
        // Pairs the last derived orientation with the last accepted display mode; both come from
        // this instance's fields at call time.
        EventBus.post(new DisplayMode(orientation, displayMode));
    }

    /**
     * Immutable EventBus payload; requestedOrientation is the tilt-derived value and mode is the
     * mode set through setOrientation.
     */
    public static class DisplayMode {

        public final int requestedOrientation;
        public final int mode;

        public DisplayMode(int requestedOrientation, int mode) {
            this.requestedOrientation = requestedOrientation;
            this.mode = mode;
        }
    }

    /**
     * 获得设备方向
     */
    public static int getRotationMode(final Context context, boolean canRotate) {
        int rotationMode;
        // When rotation is allowed, ROTATION_270 maps to landscapeRotation and every other display
        // rotation, including ROTATION_0, maps to reverseLandscapeRotation; otherwise
        // defaultRotation is returned.
        if (canRotate) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_270:
                    rotationMode = landscapeRotation;
                    break;
                default:
                    rotationMode = reverseLandscapeRotation;
                    break;
            }
        } else {
            rotationMode = defaultRotation;
        }
        return rotationMode;
    }

    /**
     * 获得设备方向
     */
    public static int getDisplayRotation(final Context context) {
        // Returns the raw Surface.ROTATION_* value of the default display, not an ActivityInfo
        // orientation.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getRotation();
    }

    /**
     * 设置是否启动自动旋转
     */
    public void setAutoRotate(boolean autoRotate) {
        // Set before enabling, so switching off also makes later setOrientation calls no-ops until
        // it is turned back on.
        this.autoRotate = autoRotate;
        if (autoRotate){
            enable();
        }else {
            disable();
        }
    }
}
