package tv.master.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * Classifies orientation angles in degrees into the configured rotation values; subclasses decide
 * how to apply them.
 */
@SuppressWarnings("unused")
public abstract class OrientationHelper {

    /** We use mainly 3 orientations */
    public static final int PORTRAIT=0, LANDSCAPE=1, REVERSE_PORTRAIT=2;

    /** Orientation used when the angle is not resolved as one of the landscape angles. */
    public static int defaultRotation = 1;

    /** Orientation used when the angle is resolved as a reverse-landscape angle. */
    public static int reverseLandscapeRotation = 0;

    /** Orientation used when the angle is resolved as a landscape angle. */
    public static int landscapeRotation = 8;

    /** Value used to indicate an angle that should be ignored. */
    public static int unknownRotation = -100;

    /** =========================================================================
     *  ======================== BASIC FIELDS AND CONSTUCTOR ====================
     *  =========================================================================
     */

    /** This stuff is needed to retrieve some system data from other classes */
    protected WeakReference<Activity> activityRef = null;

    /** The simple constructor just binds an activity. This Context is needed
     * to access system calls like Settings.System that provides some
     * user preferences. */
    protected OrientationHelper(Activity activity){
        // bindActivity is overridable and runs here, before any subclass fields are initialized.
        bindActivity(activity);
    }

    /** Default way to bind a new activity to the OrientationHelper instance. */
    protected void bindActivity(Activity activity){
        // Held weakly so the helper does not keep a finished activity alive. Once the activity is
        // collected, the checks below fall back to their defaults.
        this.activityRef = new WeakReference<>(activity);
    }


    /** =========================================================================
     *  ======================== SYSTEM CHECKERS ================================
     *  =========================================================================
     */

    /** Returning true if system setting "Auto-rotate screen <ON>". Defaults to false */
    protected boolean isAutoRotateEnabled(){
        Context activity = activityRef.get();
        // A missing setting reads as 0, which counts as auto-rotate off.
        if (activity != null)
            return Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
        return false;
    }

    /** =========================================================================
     *  ======================== ANALYTIC METHODS ===============================
     *  =========================================================================
     */

    /** Returns the orientation value that is most suitable for the given
     * orientation angle; angles outside the landscape ranges resolve to the default. */
    protected int resolveRotation(int orientationAngle){
        // The two landscape ranges do not overlap, so test order does not matter. 90 gives
        // landscapeRotation, 260 gives reverseLandscapeRotation, and 45 gives defaultRotation.
        return  (isReverseLandscapeAngle(orientationAngle)) ? reverseLandscapeRotation :
                (isLandscapeAngle(orientationAngle)) ? landscapeRotation :
                        defaultRotation; // resolve this angle as a default rotation
    }

    /** Like resolveRotation(), but returns the default only for angles near portrait
     * and unknownRotation for all other angles. */
    protected int resolveRotationWithSensor(int orientationAngle){
        // Here 10 gives defaultRotation, but 45, 0 and -1 give unknownRotation, because exactly 0
        // is not near portrait.
        return  (isReverseLandscapeAngle(orientationAngle)) ? reverseLandscapeRotation :
                (isLandscapeAngle(orientationAngle)) ? landscapeRotation :
                        (isNearPortrait(orientationAngle)) ? defaultRotation :
                                unknownRotation; // use this value to "ignore" orientation event
    }

    /** Returning <b>true</b> if specified angle is considered to be
     * reverse-landscape angle (250-275). */
    protected boolean isReverseLandscapeAngle(int orientationAngle){
        // Both bounds are exclusive: 251 to 274 match, while 250 and 275 do not.
        return  (250 < orientationAngle && orientationAngle < 275);
    }

    /** Returning <b>true</b> if specified angle is considered to be
     * landscape angle (80-100). */
    protected boolean isLandscapeAngle(int orientationAngle){
        // Both bounds are exclusive, so only 81 to 99 match.
        return  (80 < orientationAngle && orientationAngle < 100);
    }

    /** Returns <b>true</b> if the angle is near the vertical axis,
     * that means the angle could be 0-30, 150-210 or 330-360. */
    protected boolean isNearVerticalAxis(int orientationAngle){
        // The last clause means 150 < angle < 210. At the edges, 0, 150, 210 and 330 are false,
        // while 30 and 331 are true.
        return (orientationAngle > 0 && orientationAngle <= 30) || (orientationAngle > 330)
                ||
                (! (orientationAngle <= 150) && ! (orientationAngle >= 210));
    }

    /** Returns <b>true</b> is orientation angle is in rotated device range
     * 100-260. */
    protected boolean isInRotatedRange(int orientationAngle){
        // Inclusive on both ends, so 251 to 260 also count as reverse-landscape angles.
        return  (100 <= orientationAngle && orientationAngle <= 260);
    }

    /** Returning <b>true</b> if the angle is near portrait (0-20 or 340-360). */
    protected boolean isNearPortrait(int orientationAngle){
        // 0, 20 and 340 are excluded; 1 to 19 and 341 upward match.
        return (orientationAngle > 0 && orientationAngle < 20) || (orientationAngle > 340);
    }


    /** =========================================================================
     *  ======================== ACTUAL ROTATABLE ACTIONS =======================
     *  =========================================================================
     */

    /** Use this method to enable orientation-fixing features. */
    public abstract void enable();

    /** Use this method to disable orientation-fixing features. */
    public abstract void disable();

    /** Returns true if current instance of OrientationHelper has been enabled. */
    public abstract boolean isEnabled();

    /** Fixes the specified orientation. */
    public abstract void setOrientation(int orientation);

    /** Fixes the specified orientation. */
    public abstract void setOrientation(int orientation, boolean forceApply);

    /** Method for full custom fixing of the orientation. */
    public abstract void setOrientation(int screenOrientation, boolean doLock, boolean persistent, boolean forceApply);
}
