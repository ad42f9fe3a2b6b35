/*
 * Sends the push service's log lines to logcat and to a file under the directory that the LogPaths
 * singleton holds. init chooses that directory unless one is already set, preferring the app's
 * external files directory. Every public logging method funnels into one synchronized write, so
 * file appends from different threads do not interleave. The tag, process tag and identifier are
 * plain fields of the singleton that shape each line.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.PushConstants;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push service's logger: every line goes to android.util.Log and, once a log directory is
 * known, is appended to the file that LogPaths names there. A file over MAX_SIZE becomes the
 * backup file.
 */
public class Logger {
    /**
     * 2 MiB is 2,097,152 bytes. The size is checked before each append, so the file can grow past
     * this by one line before it is rotated.
     */
    private static final long MAX_SIZE = 2 * 1024 * 1024;
    private static final Logger instance = new Logger();

    private String tag = "PushSvc";
    private String processTag = "";
    private String identifier = "";
    private boolean initialized = false;

    public static Logger getInstance() {
        return instance;
    }

    public void init(Context context) {
        // A directory set earlier through setLogDir takes priority over init's choice. initialized
        // becomes true even when the context is null and no directory is set.
        if (LogPaths.getInstance().getLogDir() == null && context != null) {
            // getExternalFilesDir can return null when external storage is unavailable, hence the
            // fallback to internal storage.
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            setLogDir(new File(dir, PushConstants.getLogDirName()).getAbsolutePath());
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setLogDir(String dir) {
        LogPaths.getInstance().setPath(dir);
    }

    public void setLogPath(String path) {
        setLogDir(path);
    }

    public String getLogPath() {
        return LogPaths.getInstance().getLogDir();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setProcessTag(String processTag) {
        this.processTag = processTag;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void log(String msg) {
        write(Log.INFO, msg);
    }

    public void info(String msg) {
        write(Log.INFO, msg);
    }

    public void debug(String msg) {
        write(Log.DEBUG, msg);
    }

    public void SetLog(String msg) {
        write(Log.INFO, msg);
    }

    /**
     * Logcat is written first, so a message still reaches it when no directory is set or the file
     * part fails; String.valueOf turns a null message into "null".
     */
    private synchronized void write(int priority, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
        String dir = LogPaths.getInstance().getLogDir();
        if (dir == null || dir.length() == 0) {
            return;
        }
        try {
            File d = new File(dir);
            // Recreates the directory if it was removed; any real failure shows up as an exception
            // when the FileWriter opens below.
            d.mkdirs();
            File f = new File(d, LogPaths.getInstance().getLogFileName());
            if (f.length() > MAX_SIZE) {
                File bak = new File(d, LogPaths.getInstance().getBakLogFileName());
                // Only one backup is kept: the old backup is deleted, the current file is renamed
                // to take its place, and the FileWriter below starts a new file.
                bak.delete();
                f.renameTo(bak);
            }
            FileWriter w = new FileWriter(f, true);
            try {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                // Each line holds the time to the millisecond, then processTag and identifier
                // joined with no separator, then the message.
                w.write(time + " " + processTag + identifier + " " + msg + "\n");
            } finally {
                w.close();
            }
        } catch (Exception e) {
            // File errors are logged to logcat as a warning and are not passed on to callers.
            Log.w(tag, "log file: " + e);
        }
    }
}
