// Stand-in for com.yy.base.FileUtil of the push SDK's base library (outside code, not served by
// any registry): plain file operations on a directory and a file name.
package com.yy.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {
    private FileUtil() {
    }

    /** The existing file dir/name, or null if there is none. */
    public static File getFile(String dir, String name) {
        if (dir == null || name == null) {
            return null;
        }
        File file = new File(dir, name);
        return file.isFile() ? file : null;
    }

    /** A new empty file dir/name, replacing any old one; null if it cannot be made. */
    public static File alwaysCreateFile(String dir, String name) {
        if (dir == null || name == null) {
            return null;
        }
        File file = new File(dir, name);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return null;
            }
            if (file.exists() && !file.delete()) {
                return null;
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String dir, String name) {
        return dir != null && name != null && new File(dir, name).delete();
    }

    /** Copies srcDir/srcName to dstDir/dstName; false if the source is missing or the copy fails. */
    public static boolean copyFile(String srcDir, String srcName, String dstDir, String dstName) {
        File src = getFile(srcDir, srcName);
        if (src == null || dstDir == null || dstName == null) {
            return false;
        }
        File dst = new File(dstDir, dstName);
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            dst.delete();
            return false;
        }
    }
}
