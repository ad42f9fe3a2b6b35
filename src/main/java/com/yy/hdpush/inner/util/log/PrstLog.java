/*
 * Appends timestamped lines, each prefixed with its tag, to a file that init sets. Until init gets
 * a non-null Context, log does nothing. Both methods lock on the class, so lines written from
 * different threads do not interleave.
 */
package com.yy.hdpush.inner.util.log;

import android.content.Context;

import com.yy.hdpush.inner.util.DateUtil;

import java.io.File;
import java.io.FileWriter;

/**
 * The push SDK's persistent log: lines appended to hdpush_log.txt in the app's files directory,
 * once init has named it.
 */
public class PrstLog {
    private static File file;

    public static synchronized void init(Context context) {
        if (context != null) {
            file = new File(context.getFilesDir(), "hdpush_log.txt");
        }
    }

    public static synchronized void log(Object tag, String fmt, Object... args) {
        if (file == null) {
            return;
        }
        try {
            // The file is opened in append mode and closed again for every line, so nothing stays
            // open between calls.
            FileWriter w = new FileWriter(file, true);
            try {
                // Each line holds the time to the second, the simple class name of tag followed by
                // a space, and the formatted message.
                w.write(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " "
                        + L.name(tag) + L.format(fmt, args) + "\n");
            } finally {
                w.close();
            }
        } catch (Exception e) {
            // A write failure goes only to logcat, through L.error, which writes whether or not
            // logging is switched on.
            L.error(PrstLog.class, "log file: %s", e);
        }
    }
}
