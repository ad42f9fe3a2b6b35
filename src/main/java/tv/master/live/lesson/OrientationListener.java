/*
 * Turns raw sensor degrees from OrientationEventListener into one of three orientation constants,
 * or UNKNOWN, and passes the result to an optional callback. toOrientation checks the landscape,
 * reverse-landscape and portrait ranges in that order; the ranges don't overlap, so the order
 * doesn't change results.
 */
package tv.master.live.lesson;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener {
    public static final int LANDSCAPE = 0;
    public static final int REVERSE_LANDSCAPE = 8;
    public static final int PORTRAIT = 1;

    public static final int UNKNOWN = -100;

    public OrientationListener(Context context) {
        super(context);
    }

    public OrientationListener(Context context, int rate) {
        super(context, rate);
    }

    public OrientationCallback callback;

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Readings of 0 or less are dropped, including OrientationEventListener's
        // ORIENTATION_UNKNOWN of -1. Other readings reach the callback even when they map to
        // UNKNOWN, for example 45 degrees.
        if (orientation > 0) {
            int out = toOrientation(orientation);
            if (callback != null) {
                callback.onOrientation(out);
            }
        }
    }

    protected int toOrientation(int orientation) {
        int out = UNKNOWN;
        if (isLandscape(orientation)) {
            out = LANDSCAPE;
        } else if (isReverseLandscape(orientation)) {
            out = REVERSE_LANDSCAPE;
        } else if (isPortrait(orientation)) {
            out = PORTRAIT;
        }
        return out;
    }

    protected boolean isLandscape(int orientation) {
        return 250 < orientation && orientation < 290;
    }

    protected boolean isReverseLandscape(int orientation) {
        return 70 < orientation && orientation < 110;
    }

    protected boolean isUpright(int orientation) {
        return orientation > 0 && orientation <= 30 || orientation > 330
                || 150 < orientation && orientation < 210;
    }

    protected boolean isUpsideDown(int orientation) {
        return 100 <= orientation && orientation <= 260;
    }

    /**
     * Matches only within 20 degrees either side of 0, that is 1–19 or 351–359.
     */
    protected boolean isPortrait(int orientation) {
        return orientation > 0 && orientation < 20 || orientation > 350;
    }

    public interface OrientationCallback {
        void onOrientation(int orientation);
    }
}
