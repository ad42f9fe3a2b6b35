/*
 * Holds the storage file names and relative directory paths for player logs and images, and builds
 * absolute log and image paths by putting the external storage root in front of them.
 */
package tv.master.base;

import android.os.Environment;

/**
 * 目录结构
 */
public class Constant {

    public static final String PLAYER_BASE_PATH = "/yaoguo/";
    public static final String PLAYER_LOG_SAVE_PATH = PLAYER_BASE_PATH + "log/";
    public static final String PLAYER_IMG_SAVE_PATH = PLAYER_BASE_PATH + "img/";
    public static final String UNIQUE_ID_NAME = "uid.dat";// 存储唯一UUID的文件名
    public static final String USER_ID_FILE_NAME = "userid.dat";// 存储用户ID的文件名
    public static final String DEVICE_INFO_FILE_NAME = "device.txt";// 存储设备信息的文件名

    /**
     * Both getters end with a slash (root plus "/yaoguo/log/" or "/yaoguo/img/"), so callers can
     * append a file name directly.
     */
    public static String getLogPath() {
        return Environment.getExternalStorageDirectory().getPath() + PLAYER_LOG_SAVE_PATH;
    }

    public static String getImgPath() {
        return Environment.getExternalStorageDirectory().getPath() + PLAYER_IMG_SAVE_PATH;
    }
}
