/*
 * File helpers for recursive size and deletion of a file or directory tree, human-readable byte
 * counts, and paths and file creation on external storage. Missing files give 0 or false instead
 * of errors.
 */
package com.duowan.ark.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String ROOT_DIR = "yy";

    /**
     * 文件或目录（含其下所有文件）的字节数
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and that directory then counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static boolean removeDirOrFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because a directory must be empty to delete; a plain file
        // yields null here. Only the top-level result is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeDirOrFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 字节数转为 B、KB 或 MB 文本
     */
    public static String BtoKBMB(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // Locale.US keeps the decimal point; 1536 bytes gives 1.50KB and 1023 gives 1023B.
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
    }

    /**
     * 外部存储上的应用根目录
     */
    public static String getSDYYRootDir() {
        return new File(Environment.getExternalStorageDirectory(), ROOT_DIR).getAbsolutePath();
    }

    /**
     * 在外部存储的 dir 目录下创建 fileName 文件，已存在则直接返回，失败返回 null
     */
    public static File createFileOnSD(String dir, String fileName) {
        // A dir starting with the separator is used as an absolute path; otherwise it is resolved
        // under external storage.
        File folder = new File(dir.startsWith(File.separator) ? new File(dir).getPath()
                : new File(Environment.getExternalStorageDirectory(), dir).getPath());
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        try {
            // An existing file is returned as is, not truncated.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            L.error(TAG, e);
            return null;
        }
        return file;
    }
}
