/*
 * Downloads one URL to a file on an AsyncTask worker thread with a plain HTTP GET, streaming the
 * body into the file in 4096-byte chunks. The caller passes the URL as the first execute argument.
 * Each outcome goes to the DownLoaderListener given at construction, and it arrives on the
 * background thread. The listener gets onProgress during the copy and then onFailed or onSuccess.
 * Cancelling the task stops the copy after the current read and is reported as a failure.
 */
package com.duowan.ark.util.http.downloader;

import android.os.AsyncTask;

import com.duowan.ark.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, String> {
	
	private static final String TAG = "DownLoadTask";
	private static final int TIMEOUT_READ = 60 * 1000;
	private static final int TIMEOUT_CONNECT = 60 * 1000;
	private static final int BufferSize = 4096;
	
	private DownLoader.DownLoaderListener mListener;
	private File mFile;
	private int mReadTimeOut;
	private int mConnectTimeOut;
	
	public DownLoadTask(File file, DownLoader.DownLoaderListener listener) {
		this(file, listener, TIMEOUT_READ, TIMEOUT_CONNECT);
	}
	
	public DownLoadTask(File file, DownLoader.DownLoaderListener listener, int readTimeout, int connectTimeout) {
		mListener = listener;
		mFile = file;
		// A zero timeout selects the 60-second default; any other value is passed to the
		// connection as given.
		mReadTimeOut = 0 == readTimeout ? TIMEOUT_READ : readTimeout;
		mConnectTimeOut = 0 == connectTimeout ? TIMEOUT_CONNECT : connectTimeout;
	}

	@Override
	protected String doInBackground(String... params) {
		HttpURLConnection httpConnection = null;
		// Stays -1 when the failure happens before a response code is read. So onFailed receives
		// -1 for a bad URL or a connect timeout, and 200 for failures during the copy, including
		// cancellation.
		int code = -1;
		InputStream input = null;
		FileOutputStream fOut = null;
		try {
			URL url = new URL(params[0]);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setDoOutput(false);
			httpConnection.setDoInput(true);
			httpConnection.setRequestMethod("GET");
			httpConnection.setConnectTimeout(mConnectTimeOut);
			httpConnection.setReadTimeout(mReadTimeOut);
			httpConnection.connect();
			code = httpConnection.getResponseCode();
			if (HttpURLConnection.HTTP_OK != code) {
				L.error(TAG, "connect failed code " + code);
				mListener.onFailed(code, mFile);
				// Returning here still runs the finally block, which closes streams and
				// disconnects.
				return params[0];
			}
			
			// getContentLength gives -1 when the length is unknown, and in that case progress is
			// never reported.
			int total = httpConnection.getContentLength();
			input = httpConnection.getInputStream();
			fOut = new FileOutputStream(mFile);
			
			int offSet =  0;
			byte[] buff = new byte[BufferSize];
			while (true) {
				int len = input.read(buff);
				if (-1 == len) {
					break;
				}
				// Checked only after a read returns data. The thrown exception routes the
				// cancellation into the catch block, so it is reported through onFailed.
				if (isCancelled()) {
					throw new Exception("down load canceled");
				}
				
				fOut.write(buff, 0, len);
				// Example: total 10000 read as 4096, 4096, 1808 gives onProgress(4096, 10000),
				// (8192, 10000), (10000, 10000).
				if (total > 0) {
					offSet += len;
					mListener.onProgress(offSet, total);
				}
			}
				
		} catch (Throwable e) {
			L.error(TAG, "connect exception " + e.toString());
			mListener.onFailed(code, mFile);
			return params[0];
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					L.error(TAG, "file output stream close exception " + e.toString());
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					L.error(TAG, "input stream connect exception " + e.toString());
				}
			}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}
		
		// Reached only when the loop ends at end of stream, because every failure path has already
		// returned.
		mListener.onSuccess(mFile);
		return params[0];
	}

	
	
}
