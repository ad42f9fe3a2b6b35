/*
 * Makes sure a file exists at a path under the SD root directory, downloading it if needed, and
 * optionally checks it against an expected MD5. start runs the check on an AsyncTask thread-pool
 * thread. A valid existing file is reported at once and an invalid one is deleted. Otherwise a
 * target file is created and an ArkDownLoadProgress download begins. On completion the MD5 is
 * checked again before success is reported, and every result reaches the caller from a background
 * thread.
 */
package com.duowan.ark.utils;

import android.os.AsyncTask;

import com.duowan.ark.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.FileUtils;
import com.duowan.ark.util.L;
import com.duowan.ark.util.StringUtils;
import com.duowan.ark.util.Utils;

import java.io.File;

public class ArkFileDownLoader {

	private static final String TAG = "ArkFileDownLoader";
	
	/**
	 * Error code for onFailed when no usable target file could be created.
	 */
	public static final int FileNull = -1;
	/**
	 * Error code for onFailed when the download finished but the file failed the MD5 check.
	 */
	public static final int FileInValid = -2;
	
	public static interface DownLoadResult {
		
		public void onSuccess(File downLoadFile);
		public void onFailed(int errorCode, String url, File downLoadFile);
		
	}
	
	private String mFileMD5 = null;
	private File mDownLoadFile = null;
	private ArkDownLoadProgress mDownLoad = null;
	
	private ArkFileDownLoader(String fileMD5) {
		this.mFileMD5 = fileMD5;
	}
	
	/**
	 * 检查文件是否已经存在，不存在则下载
	 * @param filePath 保存文件路径
	 * @param fileMD5 可为空，用于检查下载文件是否正确
	 * @param downLoadUrl 下载地址
	 * @param notifyId 下载进度栏消息号
	 * @param smallIconId
	 * @param title
	 * @param result
	 */
	public static void start(final String filePath, final String fileMD5, final String downLoadUrl, 
			final int notifyId, final int smallIconId, final String title, 
			final DownLoadResult result) {
		AsyncTask<Void, Void, Void> asyncStart = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				ArkFileDownLoader downLoader = new ArkFileDownLoader(fileMD5);
				// Also sets mDownLoadFile when it returns true; a present file that fails
				// isValidFile is deleted inside this call.
				if (downLoader.isFileExist(filePath)) {
					L.info(TAG, "file exit");
					if (result != null) {
						result.onSuccess(downLoader.mDownLoadFile);
					}
					return null;
				}
				
				downLoader.createFile(filePath);
				// createFile's fallback File is not created on disk, so this exists() check
				// decides whether it can be used.
				if (null == downLoader.mDownLoadFile || !downLoader.mDownLoadFile.exists()) {
					L.error(TAG, "down load file null");
					if (result != null) {
						result.onFailed(FileNull, downLoadUrl, downLoader.mDownLoadFile);
					}
					return null;
				}
				
				// Order matters: createDownLoad builds mDownLoad, which startDownLoad then uses.
				downLoader.createDownLoad(downLoadUrl, notifyId, result);
				downLoader.startDownLoad(downLoadUrl, smallIconId, title);
				return null;
			}
			
		};
		asyncStart.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	private void createDownLoad(final String downLoadUrl, int notifyId, 
			final DownLoadResult result) {
		mDownLoad = new ArkDownLoadProgress(notifyId, mDownLoadFile, new ArkDownLoadProgress.DownLoadListener() {

			@Override
			public void onSuccess(File downLoadFile) {
				// Clears the notification and drops the task handle before reporting either way.
				mDownLoad.cancel();
				mDownLoad = null;
				
				// The downloaded file is checked against the expected MD5. On a mismatch the file
				// is left in place and reported with FileInValid.
				if (isValidFile(downLoadFile)) {
					if (result != null) {
						result.onSuccess(downLoadFile);
					}
				} else {
					L.error(TAG, "down success but md5 error");
					String downLoadFileMd5 = Utils.fileMd5(downLoadFile);
					if (downLoadFileMd5 != null)
						L.error(TAG, "download file md5 " + downLoadFileMd5);
					if (mFileMD5 != null)
						L.error(TAG, "mFileMD5 " + mFileMD5);
					
					if (result != null) {
						result.onFailed(FileInValid, downLoadUrl, mDownLoadFile);
					}
				}
			}

			@Override
			public void onFailed(int code, File downLoadFile, String url) {
				L.error(TAG, "code %d url %s", code, url);
				mDownLoad.cancel();
				mDownLoad = null;
				
				if (result != null) {
					result.onFailed(code, url, downLoadFile);
				}
			}
			
		});
	}
	
	private void startDownLoad(String downLoadUrl, int smallIconId, String title) {
		// No task is running yet, so this only cancels the progress notification before its
		// resources are set.
		mDownLoad.cancel();
		mDownLoad.setNotifyRes(smallIconId, title, R.string.file_downloading);
		mDownLoad.asyncDownLoad(downLoadUrl);
	}
	
	private void createFile(String filePath) {
		if (StringUtils.isNullOrEmpty(filePath)) {
			L.error(TAG, "file path empty");
			return;
		}
		
		// Both slots start as the full path, and getFileDir overwrites them with the directory and
		// the file name.
		String[] split = new String[]{filePath, filePath};
		getFileDir(filePath, split);
		// If createFileOnSD returns null, only the file name is placed in the app's external files
		// directory, which drops any subdirectory from filePath.
		mDownLoadFile = FileUtils.createFileOnSD(split[0], split[1]);
		
		if (mDownLoadFile != null) {
			return ;
		}
		
		mDownLoadFile = new File(BaseApp.gContext.getExternalFilesDir(null), split[1]);
	}
	
	private boolean isFileExist(String filePath) {
		if (StringUtils.isNullOrEmpty(filePath)) {
			L.error(TAG, "file path empty");
			return false;
		}
		
		String[] split = new String[]{filePath, filePath};
		getFileDir(filePath, split);
		String absFile = new File(split[0], split[1]).getAbsolutePath();
		if (StringUtils.isNullOrEmpty(absFile)) {
			L.error(TAG, "abs path empty");
			return false;
		}
		File file = new File(absFile);
		
		if (!isValidFile(file)) {
			file.delete();
			return false;
		}
		
		mDownLoadFile = file;
		return true;
	}
	
	/**
	 * Splits filePath at its last '/' into a directory and a file name. The directory is appended
	 * to the SD root with no separator added. Example: "apk/a.apk" gives root + "apk" and "a.apk";
	 * "a.apk" gives the root itself and "a.apk".
	 */
	private void getFileDir(String filePath, String[] split) {
		String rootDir = FileUtils.getSDYYRootDir();
		int index = (filePath.lastIndexOf("/"));
		String dir = -1 == index ? "" : filePath.substring(0, index);
		
		split[0] = rootDir + dir;
		split[1] = -1 != index ? filePath.substring(index + 1) : filePath;
	}
	
	private boolean isValidFile(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		// With no expected MD5, any existing file passes.
		if (mFileMD5 != null) {
			String md5 = Utils.fileMd5(file);
			if (!StringUtils.equal(mFileMD5, md5, false)) {
				return false;
			}
		}
		return true;
	}
}
