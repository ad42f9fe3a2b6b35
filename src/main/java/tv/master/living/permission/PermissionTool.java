/*
 * Probes and reports device access for live streaming. The check methods try to open the
 * microphone or camera and return whether that worked, and the get methods show a dialog with a
 * permission message. The ignore flags persist in Config whether the user chose to skip the alert
 * for camera or recording. The probes open the real device and release it before returning.
 */
package tv.master.living.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config;
import com.duowan.ark.util.L;

import tv.master.R;

public class PermissionTool{
	private static final String TAG = "PermissionTool";
	public static final String IGNORE_CAMERA_ALERT = "ignoreCameraAlert";
	public static final String IGNORE_RECORD_ALERT = "ignoreRecordAlert";
	/**
	 * Defaults to false when the key has never been written; the record flag below behaves the
	 * same way.
	 */
	public static boolean isIgnoreCameraAlert(){
		return Config.getInstance(BaseApp.gContext).getBoolean(IGNORE_CAMERA_ALERT,false);
	}

	public static void setIgnoreCameraAlert(boolean  ignore ){
		Config.getInstance(BaseApp.gContext).setBoolean(IGNORE_CAMERA_ALERT,ignore);
	}

	public static boolean isIgnoreRecordAlert(){
		return Config.getInstance(BaseApp.gContext).getBoolean(IGNORE_RECORD_ALERT,false);
	}

	public static void setIgnoreRecordAlert(boolean  ignore ){
		Config.getInstance(BaseApp.gContext).setBoolean(IGNORE_RECORD_ALERT,ignore);
	}

	public static boolean checkAVPermission() {
		boolean canUse = false;
		int AUDIO_SAMPLE_RATE=44100;
		int AUDIO_CHANNEL_IN_CONFIG=AudioFormat.CHANNEL_IN_STEREO;
		int AUDIO_ENCODE_FORAMT=AudioFormat.ENCODING_PCM_16BIT;
		// A non-positive size means the stereo, 16-bit, 44100 Hz format was rejected, and the
		// check returns false without opening the microphone.
		int bufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE,
				AUDIO_CHANNEL_IN_CONFIG, AUDIO_ENCODE_FORAMT);
		if (bufferSize > 0) {
			AudioRecord hAudioRecord = null;
			try {

				hAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
						AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_IN_CONFIG,
						AUDIO_ENCODE_FORAMT, bufferSize);
				if (hAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					canUse = true;
				}
				// An initialized recorder can still fail to record, so recording is started and
				// its recording state decides the result, overriding the initialization check.
				hAudioRecord.startRecording();

				if (hAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
					canUse = false;
					L.error(TAG, "no recoud permission");
				} else {
					canUse = true;
				}

				hAudioRecord.stop();
				hAudioRecord.release();
			} catch (Exception e) {
				L.error(TAG, "" + e);
				if (hAudioRecord != null) {
					hAudioRecord.release();
				}
			}
		}
		L.info(TAG,"checkAVPermission->:" + canUse);
		return canUse;
	}

	public static boolean checkCameraPermission(){
		boolean canUse = true;
		Camera mCamera = null;
		try {
			// Opening the camera and writing its own parameters back throws when access fails; any
			// exception gives false, and a camera that did open is released either way.
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch(Exception e){
			canUse = false;
		}
		if (mCamera != null) {
			mCamera.release();
		}
		return canUse;
	}

	public static void getAVPermission(Activity mContext) {
		showAlertDialog(mContext,BaseApp.gContext.getString(R.string.lsa_alert_permission_record));
	}

	public static void getCameraPermission(Activity mContext) {
		showAlertDialog(mContext, BaseApp.gContext.getString(R.string.lsa_alert_permission_camera));
	}

	/**
	 * Builds the message from the group label, permission label and description joined by dashes,
	 * as group-label-description; an unknown permission name is only logged.
	 */
	public static void getPermission(Activity mContext, String name){
		try {
			PackageManager pManager = mContext.getPackageManager();
			PermissionInfo permissiomInfo = pManager.getPermissionInfo(name, 0);
			PermissionGroupInfo permissionGroupInfo = pManager.getPermissionGroupInfo(permissiomInfo.group, 0);
			String group = permissionGroupInfo.loadLabel(pManager).toString();            //获取组名
			String label = permissiomInfo.loadLabel(pManager).toString();                //获取权限名
			String desc = permissiomInfo.loadDescription(pManager).toString();            //获取权限描述
			String tips = group + "-" + label + "-" + desc;
			showAlertDialog(mContext, tips);
		} catch (PackageManager.NameNotFoundException e) {
			L.info(TAG," getPermission->PERMISSION Name Not Found: " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * The dialog cannot be cancelled by back or outside touch; only the confirm button closes it,
	 * through the default dismissal, since its listener does nothing.
	 */
	public static void showAlertDialog(Activity mContext,String note){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setMessage(note)
				.setPositiveButton(mContext.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.setCancelable(false);
		Dialog mAlertDialog= builder.create();
		mAlertDialog.show();

	}

}
