package com.duowan.ark.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把日志写到外部存储 sLogPath 目录下的 logs.txt：{@link L} 输出的日志先缓存，flushToDisk 时追加到文件；
 * 日志到来时距上次写入超过 FLUSH_INTERVAL 也写入，反馈和上报读到的文件因此有日志
 */
public class LogToES {
    public static String sLogPath = "/yy/logs";
    public static final String LOG_FILE = "logs.txt";
    private static final int MAX_BUFFER = 64 * 1024;
    private static final long FLUSH_INTERVAL = 2000;
    private static long sLastFlush;

    private static final StringBuilder sBuffer = new StringBuilder();

    static synchronized void append(String line) {
        if (sBuffer.length() + line.length() > MAX_BUFFER) {
            // 缓存满时丢弃最早的一半
            sBuffer.delete(0, sBuffer.length() / 2);
        }
        sBuffer.append(line).append('\n');
        if (System.currentTimeMillis() - sLastFlush > FLUSH_INTERVAL) {
            flushToDisk();
        }
    }

    /**
     * 把缓存的日志追加到文件并清空缓存，写失败时保留缓存
     */
    public static synchronized boolean flushToDisk() {
        sLastFlush = System.currentTimeMillis();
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
