/*
 * Miscellaneous helpers: an assertion passed on to AppUtils.check, and the MD5 of a file's bytes
 * as lowercase hex.
 */
package com.duowan.ark.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 杂项工具
 */
public class Utils {

    public static void dwAssert(boolean condition) {
        AppUtils.check(condition);
    }

    /**
     * 文件内容的 MD5（小写十六进制），读取失败返回 null
     */
    public static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // The mask gives an int from 0 to 255 and %02x pads it to two digits, so 0x0a
                // becomes "0a" and the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing or unreadable file, or no MD5 provider, is logged and gives null.
            L.error("Utils", e);
            return null;
        }
    }
}
