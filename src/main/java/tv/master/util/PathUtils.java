package tv.master.util;

/**
 * Checks on file paths, as the gift cache asks them; the file helpers of this package answer them.
 */
public class PathUtils {

    public static boolean exists(String path) {
        return FileUtil.exists(path);
    }
}
