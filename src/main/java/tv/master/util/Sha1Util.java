package tv.master.util;

/**
 * SHA-1 of a text's UTF-8 bytes as 40 lower-case hex digits.
 */
public class Sha1Util {

    public static String sha1Hex(String text) {
        return Md5Util.hexDigest("SHA-1", text);
    }
}
