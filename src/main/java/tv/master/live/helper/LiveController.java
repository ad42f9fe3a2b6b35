/*
 * Creates and enables an OrientationListener in the constructor and acts on its readings only
 * while the remembered configuration orientation is landscape; a reading of landscape or reverse
 * landscape then hides the controls and requests that screen orientation from the activity. The
 * remembered orientation is taken from the configuration once, so the owner has to keep it current
 * through setOrientation. release disables the sensor and drops both callbacks, undoing what the
 * constructor registered.
 */
package tv.master.live.helper;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import tv.master.live.lesson.OrientationListener;

/**
 * Follows the device while a live room is in landscape: turning the device over turns the room
 * with it, to landscape or reverse landscape, and hides the player's controls. It also closes the
 * dialogs that the room's video opened (lines, settings, devices, hot words, gifts).
 */
public class LiveController implements OrientationListener.OrientationCallback {

    /** Hides the player's controls when the room turns. */
    public interface OnHideControlsListener {
        void onHideControls();
    }

    /**
     * dismissDialogs looks each tag up in the support fragment manager, so a dialog shown under
     * any other tag stays open.
     */
    private static final String[] DIALOG_TAGS = {"line_dialog", "setting_dialog", "device_list_dialog",
            "hot_words_dialog", "present_gift_dialog"};

    private final FragmentActivity activity;
    private final OrientationListener sensor;
    private int orientation;
    private OnHideControlsListener onHideControlsListener;

    public LiveController(FragmentActivity activity) {
        this.activity = activity;
        // This is a Configuration value, not a sensor value; onOrientation compares it with
        // ORIENTATION_LANDSCAPE.
        this.orientation = activity.getResources().getConfiguration().orientation;
        sensor = new OrientationListener(activity);
        sensor.setCallback(this);
        // If the device cannot detect orientation the sensor is not enabled.
        if (sensor.canDetectOrientation()) {
            sensor.enable();
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOnHideControlsListener(OnHideControlsListener listener) {
        this.onHideControlsListener = listener;
    }

    @Override
    public void onOrientation(int sensorOrientation) {
        // In portrait the sensor is ignored: the room only flips between the two landscape sides.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        // Checking the requested orientation keeps a steady landscape reading from re-requesting
        // the same side and hiding the controls again on each reading.
        int requested = activity.getRequestedOrientation();
        if (sensorOrientation == OrientationListener.LANDSCAPE && requested != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (sensorOrientation == OrientationListener.REVERSE_LANDSCAPE
                && requested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    private void turn(int requestedOrientation) {
        if (onHideControlsListener != null) {
            onHideControlsListener.onHideControls();
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    public void dismissDialogs() {
        for (String tag : DIALOG_TAGS) {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Only a DialogFragment that is currently added is dismissed; dismissAllowingStateLoss
            // lets this run after the activity has saved its state.
            if (dialog instanceof DialogFragment && dialog.isAdded()) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * After release no more readings reach onOrientation, and the hide listener must be set again
     * to be used.
     */
    public void release() {
        sensor.disable();
        sensor.setCallback(null);
        onHideControlsListener = null;
    }
}
