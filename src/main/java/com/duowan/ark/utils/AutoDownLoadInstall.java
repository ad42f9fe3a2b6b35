/*
 * Downloads an APK through ArkFileDownLoader when it is not already present and valid, then opens
 * the system installer on it. Outcomes go to Result through ThreadUtils.runOnMainThread. onSuccess
 * means the install screen was launched and onInstallFailed means it could not be. onDownFailed
 * carries ArkFileDownLoader's code for download or file errors. Only static methods are exposed,
 * and the constructor is private.
 */
package com.duowan.ark.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;

import java.io.File;

public class AutoDownLoadInstall {

	private static final String TAG = "AutoDownLoadInstall";
	
	public interface Result {
		
		public void onSuccess();
		public void onDownFailed(int code, String url, File downLoadFile);
		public void onInstallFailed();
	}
	
	private AutoDownLoadInstall() {
		
	}
	
	/**
	 * Resolves the title string resource through the application context, then delegates to the
	 * String overload.
	 */
	public static void start(String filePath, String fileMD5, String downLoadUrl, 
			int notifyId, int smallIcon, int title, final Result result) {
		start(filePath, fileMD5, downLoadUrl, notifyId, smallIcon, 
				BaseApp.gContext.getString(title), result);
	}
	/**
	 * 如果filePath文件不存在，则下载文件
	 * @param filePath
	 * @param fileMD5
	 * @param downLoadUrl
	 * @param notifyId
	 * @param smallIcon
	 * @param title
	 * @param result
	 */
	public static void start(String filePath, String fileMD5, String downLoadUrl, 
			int notifyId, int smallIcon, String title, final Result result) {
		ArkFileDownLoader.start(filePath, fileMD5, downLoadUrl, notifyId, smallIcon, title, 
				new ArkFileDownLoader.DownLoadResult() {
					
					@Override
					public void onSuccess(File downLoadFile) {
						// Runs on whichever background thread delivered ArkFileDownLoader's
						// result. A true result only means the install intent was sent, not that
						// the package was installed.
						if (install(downLoadFile)) {
							if (result != null) {
								ThreadUtils.runOnMainThread(new Runnable() {
									
									@Override
									public void run() {
										result.onSuccess();
									}
								});
							}
						} else {
							L.error(TAG, "down success but install failed");
							if (result != null) {
								ThreadUtils.runOnMainThread(new Runnable() {
									
									@Override
									public void run() {
										result.onInstallFailed();
									}
								});
							}
						}
					}
					
					@Override
					public void onFailed(final int code, final String url, final File downLoadFile) {
						L.error(TAG, "code %d url %s", code, url);
						if (result != null) {
							ThreadUtils.runOnMainThread(new Runnable() {
								
								@Override
								public void run() {
									result.onDownFailed(code, url, downLoadFile);
								}
							});
						}
					}
				});
	}
	
	
	/**
	 * Sends an ACTION_VIEW intent carrying the file's URI and the APK MIME type through a
	 * PendingIntent. Returns false for a null or missing file or when the PendingIntent is
	 * cancelled.
	 */
	private static boolean install(File install) {
		if (null == install || !install.exists()) {
			return false;
		}
		
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(install), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(BaseApp.gContext, 0, intent, 
				Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try {
			pending.send();
		} catch (PendingIntent.CanceledException e) {
			if (e != null && e.toString() != null) {
				L.error(TAG, "install error " + e.toString());
			}
			return false;
		}
		
		return true;
	}
}
