/*
 * Static logger that sends each message to Logcat with a caller-location prefix and can also
 * append it to a per-day text file. Every public level method ends in writeLog, which chooses the
 * Logcat call from the message level and logLevel. If writeToFileEnabled is set, writeLog then
 * passes the plain text, plus any stack trace, to writeToFile. All settings are shared private
 * static fields. deleteOldLogs builds file names in the same way as writeToFile, so it removes a
 * file that writeToFile wrote.
 */
package tv.master.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {

    private static String logDirectory;
    private static String logFilePrefix;
    /**
     * When false, writeLog produces neither Logcat nor file output.
     */
    private static Boolean logEnabled = true;
    private static Boolean writeToFileEnabled = false;
    private static String defaultTag = "YaoGuo";
    /**
     * Compared in writeLog, where 'v' lets each level reach its own Logcat method.
     */
    private static char logLevel = 'v';
    /**
     * Days subtracted by getDaysAgoDate to pick the single file that deleteOldLogs removes.
     */
    private static int keepDays = 7;
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void warn(Object object) {
        warn(defaultTag, object);
    }

    public static void warn(String tag, Object object) {
        warn(tag, object, null);
    }

    /**
     * @param tr 把异常堆栈信息一起添加到日志信息中
     */
    public static void warn(String tag, Object object, Throwable tr) {
        // A null object throws NullPointerException here, before any enabled or level check.
        writeLog(tag, object.toString(), tr, 'w');
    }

    public static void error(Object object) {
        error(defaultTag, object);
    }

    public static void error(String tag, Object object) {
        error(tag, object, null);
    }

    /**
     * @param tr 把异常堆栈信息一起添加到日志信息中
     */
    public static void error(String tag, Object object, Throwable tr) {
        writeLog(tag, object.toString(), tr, 'e');
    }

    public static void debug(Object object) {
        debug(defaultTag, object);
    }

    public static void debug(String tag, Object object) {
        debug(tag, object, null);
    }

    /**
     * @param tr 把异常堆栈信息一起添加到日志信息中
     */
    public static void debug(String tag, Object object, Throwable tr) {
        writeLog(tag, object.toString(), tr, 'd');
    }

    public static void info(Object object) {
        info(defaultTag, object);
    }

    public static void info(String tag, Object object) {
        info(tag, object, null);
    }

    /**
     * @param tr 把异常堆栈信息一起添加到日志信息中
     */
    public static void info(String tag, Object object, Throwable tr) {
        writeLog(tag, object.toString(), tr, 'i');
    }

    public static void verbose(Object object) {
        verbose(defaultTag, object);
    }

    public static void verbose(String tag, Object object) {
        verbose(tag, object, null);
    }

    /**
     * @param tr 把异常堆栈信息一起添加到日志信息中
     */
    public static void verbose(String tag, Object object, Throwable tr) {
        writeLog(tag, object.toString(), tr, 'v');
    }

    private static void writeLog(String tag, String strObject, Throwable tr, char level) {
        if (logEnabled) {
            // With logLevel 'e', an error goes to Log.e, but a warn call fails its own test and
            // drops to the final else, so it is still emitted through Log.v. Info messages reach
            // Log.i only when logLevel is 'd' or 'v'.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) { // 显示错误日志
                Log.e(tag, withCallerLocation(strObject), tr);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, withCallerLocation(strObject), tr);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, withCallerLocation(strObject), tr);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, withCallerLocation(strObject), tr);
            } else {
                Log.v(tag, withCallerLocation(strObject), tr);
            }

            //Start local logging if necessary
            if (writeToFileEnabled) {
                // The file gets the raw text without the caller prefix, and the stack trace is
                // appended on a new line only when a throwable was passed.
                String strToLog = tr == null ? strObject : strObject + "\n" + Log.getStackTraceString(tr);
                writeToFile(String.valueOf(level), tag, strToLog);
            }

        }
    }

    private static String getCallerLocation() {
        String callerInfo = null;
        // Native frames, frames of Thread, including getStackTrace itself, and this class's own
        // frames are skipped, and the first remaining frame (the caller) supplies file and line.
        // The label shows the current thread's name and id. If every frame is skipped the result
        // is null and the message gets no prefix.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                if (element.isNativeMethod()) {
                    continue;
                }
                if (element.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (element.getClassName().equals(LogUtils.class.getName())) {
                    continue;
                }
                String file = element.getFileName();
                String className = Thread.currentThread().getName()
                        + "(" + Thread.currentThread().getId() + ")";
                int lineNumber = element.getLineNumber();
                callerInfo = "[" + className + ": " + file + ":" + lineNumber + "]";
                break;
            }
        }
        return callerInfo;
    }

    private static String withCallerLocation(String log) {
        String callerLoc = getCallerLocation();
        return callerLoc != null
                ? callerLoc + " - " + log
                : log;
    }

    /**
     * synchronized so that appends from threads in this process run one at a time and lines do not
     * mix. Each line is time, level letter, tag and text joined by colons.
     */
    private synchronized static void writeToFile(String level, String tag, String text) {

        Date nowtime = new Date();
        String date = dateFormat.format(nowtime);
        String dateTime = timeFormat.format(nowtime);
        String writeThis = dateTime + ":" + level + ":" + tag + ":" + text;
        File dirsFile = new File(logDirectory);
        if (!dirsFile.exists()) {
            // The result of mkdirs is ignored. If the directory still does not exist, FileWriter
            // throws IOException, the trace is printed and the message is lost.
            dirsFile.mkdirs();
        }
        // The name is logFilePrefix followed by the yyyy-MM-dd date, so a new file starts each
        // day.
        File file = new File(logDirectory, logFilePrefix + date);

        try {
            // The true argument opens the file in append mode, so earlier lines of the day are
            // kept.
            FileWriter filerWriter = new FileWriter(file, true);
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(writeThis);
            bufWriter.newLine();
            // Closing the BufferedWriter flushes the line and also closes the FileWriter beneath
            // it.
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // deletes the log file of the day keepDays ago
    public static void deleteOldLogs() {
        String strDate = dateFormat.format(getDaysAgoDate());
        File logFile = new File(logDirectory, logFilePrefix + strDate);
        // Only that one day's file is checked. Files from earlier days are removed only by calls
        // made on their matching day.
        if (logFile.exists()) {
            logFile.delete();
        }
    }

    private static Date getDaysAgoDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Calendar is lenient, so negative days roll back into the previous month: on the 3rd
        // with keepDays 7, DATE becomes -4, which normalizes to the date seven days earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - keepDays);
        return calendar.getTime();
    }
}
