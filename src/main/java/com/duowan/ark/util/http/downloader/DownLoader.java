/*
 * Starts a DownLoadTask on DownLoadTask.THREAD_POOL_EXECUTOR with the url, writing to the given
 * file and reporting to the listener, and returns the task so the caller can cancel it.
 */
package com.duowan.ark.util.http.downloader;

import java.io.File;

/**
 * 文件下载：在后台线程把 url 的内容写到文件，进度和结果通过 {@link DownLoaderListener} 回调（在下载线程上）
 */
public class DownLoader {

    public interface DownLoaderListener {
        void onSuccess(File file);

        void onFailed(int code, File file);

        void onProgress(int offSet, int total);
    }

    /**
     * 开始下载，返回的任务可用 cancel(true) 取消
     */
    public static DownLoadTask downLoad(String url, File file, DownLoaderListener listener) {
        DownLoadTask task = new DownLoadTask(file, listener);
        task.executeOnExecutor(DownLoadTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }
}
