/*
 * Checks whether the microphone and camera can actually be used by opening them, keeps two
 * persisted "don't remind again" flags, and shows blocking one-button alert dialogs. The probes,
 * the flag accessors and the alert methods are independent static calls, so callers choose the
 * order. A typical order is to probe a device, read its ignore flag, then call the matching show
 * method. Every alert path ends in showAlertDialog, which does nothing when the activity is null
 * or finishing.
 */
package tv.master.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config2;

import tv.master.R;

public class PermissionUtil {

    /**
     * These are the keys of the stored ignore flags in the default Config2 store; changing a value
     * leaves flags saved under the old key unread.
     */
    public static final String IGNORE_CAMERA_ALERT = "ignoreCameraAlert";
    public static final String IGNORE_RECORD_ALERT = "ignoreRecordAlert";

    /**
     * 是否不再提示开启摄像头权限
     *
     */
    public static boolean isCameraAlertIgnored() {
        // Defaults to false, so the camera alert counts as not ignored until
        // setCameraAlertIgnored(true) has been committed.
        return Config2.getDefault(BaseApp.app).getBoolean(IGNORE_CAMERA_ALERT, false);
    }
    /**
     * 设置是否不再提示开启摄像头权限
     *
     */
    public static void setCameraAlertIgnored(boolean ignored) {
        // The value is committed at once, so the next isCameraAlertIgnored call sees the new
        // value.
        Config2.getDefault(BaseApp.app).commitBoolean(IGNORE_CAMERA_ALERT, ignored);
    }

    /**
     * 是否不再提示开启录音权限
     *
     */
    public static boolean isRecordAlertIgnored() {
        return Config2.getDefault(BaseApp.app).getBoolean(IGNORE_RECORD_ALERT, false);
    }


    /**
     * 设置是否不再提示开启录音权限
     */
    public static void setRecordAlertIgnored(boolean ignored) {
        Config2.getDefault(BaseApp.app).commitBoolean(IGNORE_RECORD_ALERT, ignored);
    }

    /**
     * 检测录音权限是否可用
     *
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "deprecation"})
    public static boolean checkRecordPermission() {
        final int SAMPLE_RATE_IN_HZ = 44100;
        boolean canRecord = false;
        AudioRecord audioRecord = null;
        // The probe records 44100 Hz stereo 16-bit PCM from the microphone. getMinBufferSize
        // returns a non-positive error code for an unsupported configuration, and then no recorder
        // is built and the result stays false.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize > 0) {
            try {
                // may fail on some devices
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // A successful initialisation alone does not decide the result, because the
                // recording-state check below always overwrites canRecord.
                int recordState = audioRecord.getState();
                if (recordState == AudioRecord.STATE_INITIALIZED) {
                    canRecord = true;
                }

                // A refused start either leaves the state other than RECORDSTATE_RECORDING or
                // throws; both paths end as false.
                audioRecord.startRecording();
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    canRecord = true;
                } else {
                    Logger.error("no recoud permission");
                    canRecord = false;
                }
                // Stopping and releasing the probe recorder frees the microphone for later
                // capture.
                audioRecord.stop();
                audioRecord.release();
            } catch (Exception e) {
                Logger.error("" + e);
                canRecord = false;
            }
        }
        Logger.info((Object) ("checkAVPermission->:" + canRecord));
        return canRecord;
    }

    /**
     * 检测摄像头权限是否可用
     *
     */
    @SuppressWarnings("deprecation")
    public static boolean checkCameraPermission() {
        // The flag starts true and flips to false on an exception from open, getParameters or
        // setParameters; the parameter round trip is part of the probe.
        boolean canCamera = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);

        } catch (Exception e) {
            canCamera = false;
        }
        // The release sits outside the try, so the camera is freed even when a parameter call
        // threw after open succeeded.
        if (camera != null) {
            camera.release();
        }
        return canCamera;
    }

    public static void showRecordPermissionAlert(Activity activity) {
        PermissionUtil.showAlertDialog(activity, BaseApp.app.getString(R.string.lsa_alert_permission_record));
    }

    public static void showCameraPermissionAlert(Activity activity) {
        PermissionUtil.showAlertDialog(activity, BaseApp.app.getString(R.string.lsa_alert_permission_camera));
    }

    @SuppressWarnings("unused")
    public static void showPermissionDetail(Activity activity, String permission) {
        // Builds the text "group label-permission label-description" from PackageManager; an
        // unknown permission name is logged and no dialog is shown.
        String permissions = null;
        try {
            PackageManager pm = activity.getPackageManager();
            PermissionInfo pInfo = pm.getPermissionInfo(permission, 0);
            PermissionGroupInfo pGroupInfo = pm.getPermissionGroupInfo(pInfo.group, 0);
            permissions = pGroupInfo.loadLabel(pm).toString() + "-"
                    + pInfo.loadLabel(pm).toString() + "-"
                    + pInfo.loadDescription(pm).toString();
            PermissionUtil.showAlertDialog(activity, permissions);
        } catch (PackageManager.NameNotFoundException e){
            Logger.info((Object) (" getPermission->PERMISSION Name Not Found: " + e.toString()));
            e.printStackTrace();
        }
    }

    public static void showAlertDialog(Activity activity, String message) {
        // Returns silently for a null or finishing activity rather than showing a dialog on a
        // window that is going away.
        if(activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    // The click handler is empty; an AlertDialog button dismisses the dialog on
                    // its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Back presses and outside taps cannot close the dialog, so the single button is the only
        // way out.
        builder.setCancelable(false);
        builder.create().show();
    }
}
