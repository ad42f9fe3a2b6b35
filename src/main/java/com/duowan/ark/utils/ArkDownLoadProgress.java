/*
 * Ties one download to a progress notification. asyncDownLoad starts the notification and hands
 * the URL and cache file to DownLoader. The inner handler turns the task's callbacks into
 * notification progress and into calls on the caller's DownLoadListener. The cache file given at
 * construction is the download target, and the URL last passed to asyncDownLoad is the one
 * reported on failure.
 */
package com.duowan.ark.utils;

import com.duowan.ark.ui.ArkProgressNotify;
import com.duowan.ark.util.http.downloader.DownLoadTask;
import com.duowan.ark.util.http.downloader.DownLoader;

import java.io.File;

public class ArkDownLoadProgress {
	
	private FileDownLoadHandler mFileHandler = null;
	private DownLoadListener mListener = null;
	private ArkProgressNotify mProgressNotify = null;
	private String mUrl;
	private DownLoadTask mRequestHandle = null;
	
	public  ArkDownLoadProgress(int notifyId, File cache, DownLoadListener listener) {
		mFileHandler = new FileDownLoadHandler(cache);
		mProgressNotify = new ArkProgressNotify(notifyId);
		mListener = listener;
	}
	
	public void setNotifyRes(int smallIcon, String title, int contentRes) {
		mProgressNotify.setRes(smallIcon, title, contentRes);
	}
	
	/**
	 * 开始进度显示，并且开始下载文件
	 * @param url
	 */
	public void asyncDownLoad(String url) {
		mProgressNotify.start();
		mUrl = url;
		// The returned task is kept so cancel can stop it later.
		mRequestHandle = DownLoader.downLoad(url, mFileHandler.mFile, mFileHandler);
	}
	
	/**
	 * 取消进度显示，并停止下载
	 */
	public void cancel() {
		if (mProgressNotify != null) {
			mProgressNotify.cancel();
		}
		if (mRequestHandle != null) {
			// The task's isCancelled check then turns the stop into an onFailed callback.
			mRequestHandle.cancel(true);
			mRequestHandle = null;
		}
	}
	
	/**
	 * Receives callbacks on the download task's background thread. Progress goes only to the
	 * notification, and success and failure go only to the outer listener, which may be null.
	 */
	private class FileDownLoadHandler implements DownLoader.DownLoaderListener {
		
		private File mFile;
		
		public FileDownLoadHandler(File file) {
			this.mFile = file;
		}
		
		@Override
		public void onSuccess(File file) {
			if (mListener != null) {
				mListener.onSuccess(file);
			}
		}

		@Override
		public void onFailed(int code, File file) {
			if (mListener != null) {
				// Adds the URL last passed to asyncDownLoad, which DownLoadTask's own callback
				// does not carry.
				mListener.onFailed(code, file, mUrl);
			}
		}

		@Override
		public void onProgress(int offSet, int total) {
			mProgressNotify.setValue(offSet, total);
		}
		
	}
	
	public interface DownLoadListener {
		public void onSuccess(File downLoadFile);
		public void onFailed(int code, File downLoadFile, String url);
	}

}
