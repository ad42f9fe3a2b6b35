package com.yy.pushsvc.util;

/**
 * Where the push logs live: one directory, the current log file and its backup (the file the
 * current log is moved to when it grows too large).
 */
public class LogPaths {
    private static final LogPaths instance = new LogPaths();

    private String logDir;

    public static LogPaths getInstance() {
        return instance;
    }

    public synchronized void setPath(String dir) {
        logDir = dir;
    }

    public synchronized String getLogDir() {
        return logDir;
    }

    public String getLogFileName() {
        return "pushsvc_log.txt";
    }

    public String getBakLogFileName() {
        return "pushsvc_log_bak.txt";
    }
}
