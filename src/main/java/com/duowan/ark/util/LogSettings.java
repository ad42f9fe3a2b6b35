package com.duowan.ark.util;

/**
 * 日志目录（外部存储下），同 {@link LogToES#sLogPath}
 */
public class LogSettings {
    public static String logDir = LogToES.sLogPath;
}
