package com.duowan.ark.util;

/**
 * 时间格式化，见 {@link TimeUtils}
 */
public class TimeUtil {
    /**
     * 秒数格式化为 HH:mm:ss
     */
    public static String parseTimeHMSWithGMT(int seconds) {
        return TimeUtils.formatElapsedTime(seconds * 1000L);
    }
}
