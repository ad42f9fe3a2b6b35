/*
 * Holds log lines in a bounded in-memory buffer and appends them to a file on external storage.
 * Each append tries to flush at once, so text stays buffered only while writes fail. Both methods
 * are synchronized on the class, so L can call from any thread.
 */
package com.duowan.ark.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把日志写到外部存储 sLogPath 目录下的 logs.txt：{@link L} 输出的日志追加到文件（写失败时先缓存，
 * 下次写入或 flushToDisk 时补上），反馈和上报读到的文件因此有日志
 */
public class LogToES {
    public static String sLogPath = "/yy/logs";
    public static final String LOG_FILE = "logs.txt";
    private static final int MAX_BUFFER = 64 * 1024;

    private static final StringBuilder sBuffer = new StringBuilder();

    static synchronized void append(String line) {
        // The buffer holds at most about MAX_BUFFER characters, but a single line longer than that
        // is still appended whole.
        if (sBuffer.length() + line.length() > MAX_BUFFER) {
            // 缓存满时丢弃最早的一半
            sBuffer.delete(0, sBuffer.length() / 2);
        }
        sBuffer.append(line).append('\n');
        flushToDisk();
    }

    /**
     * 把缓存的日志追加到文件并清空缓存，写失败时保留缓存
     */
    public static synchronized boolean flushToDisk() {
        if (sBuffer.length() == 0) {
            return true;
        }
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + sLogPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            writer.write(sBuffer.toString());
            sBuffer.setLength(0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
