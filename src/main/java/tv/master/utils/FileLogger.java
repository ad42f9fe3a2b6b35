/*
 * Sends each log call to Android logcat and, when external storage is usable, also appends a
 * formatted entry to a text file, starting a new file once the current one reaches 128 MB. The
 * static initializer and setLogSubDir choose the target directory and set the shared logEnabled
 * flag. Each level method checks logLevel, builds one entry line (plus an indented stack trace
 * when a throwable is given) and passes it to rotateAndWrite. rotateAndWrite picks the file name,
 * rotates the file if needed and calls appendToFile. The level methods are synchronized on the
 * class, so entries from different threads are written one at a time, while wtf and println reach
 * logcat only.
 */
package tv.master.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *디버그, 정보, 편리 등의 Log 정보를 문건에 기록하는 Logger류
 * 한개의 무건의 크기가 128 M Byte에 도달하면 회전 Logging을 진행 한다.<br>
 *
 */
public class FileLogger {
    /**
     * 회전 구간 크기(M bytes）단위
     */
    private final static int ROTATE_SIZE_MB = 128;

    private final static int RETRY_COUNT = 5;

    private final static int MAX_ENTRY_COUNT = 50;

    /**
     * 로그냐용 - VERBOSE
     */
    public final static int LEVEL_VERBOSE = 2;
    /**
     * 로그냐용 - DEBUG
     */
    public final static int LEVEL_DEBUG = 3;
    /**
     * 로그냐용 - INFO
     */
    public final static int LEVEL_INFO = 4;
    /**
     * 로그냐용 - WARN
     */
    public final static int LEVEL_WARN = 5;
    /**
     * 로그냐용 - ERROR
     */
    public final static int LEVEL_ERROR = 6;
    /**
     * 로그냐용 - ASSERT
     */
    public final static int LEVEL_ASSERT = 7;

    /**
     * Log 파일 이름의 앞부분
     */
    private final static String LOG_DIR = "/log";

    /**
     * log 파일의 확장자
     */
    private final static String LOG_EXTENSION = ".txt";

    /**
     * Log stamp - VERBOSE
     */
    final private static String VERBOSE_TAG = "[verbose]\t";
    /**
     * Log stamp - DEBUG
     */
    final private static String DEBUG_TAG   = "[debug]\t";
    /**
     * Log stamp - INFO
     */
    final private static String INFO_TAG    = "[info]\t";
    /**
     * Log stamp - WARN
     */
    final private static String WARN_TAG    = "[warn]\t";
    /**
     * Log stamp - ERROR
     */
    final private static String ERROR_TAG   = "[error]\t";
    /**
     * Log stamp - ASSERT
     */
    final private static String ASSERT_TAG   = "[assert]\t";

    /**
     * stamping 구분기재호
     */
    final private static char OPEN_BRACKET    = '[',
                              CLOSE_BRACKET   = ']',
                              TAB             = '\t';

    /**
     * 개행 처리
     */
    private final static String NEW_LINE = "\r\n";

    /**
     * log 기능 설정/취소를 책임진다.
     */
    private static boolean logEnabled = false;

    /**
     * log 항목에 찍히는 시각의 format
     */
    final private static SimpleDateFormat timeFormat = new SimpleDateFormat("");

    /**
     * log문건형식에 대한 format
     */
    final private static SimpleDateFormat dateFormat   = new SimpleDateFormat("");

    /**
     * format rotate후 log문건과 명명된 후
     */
    final private static SimpleDateFormat rotateFormat = new SimpleDateFormat("");

    /**
     * log등급의 설정
     */
    private static int logLevel  = LEVEL_VERBOSE;

    //====================================//
    //              < Config. >           //
    //====================================//

    /**
     * 파일 이름 format 을 동기화하는 lock
     */
    public static String debugLock = "DEBUG_LOCK";

    /**
     * 기록태그의 subdirectory와 명명된 log문건
     */
    private static String logSubDir = "";

    /**
     * log문건을 저장하는 경로
     */
    private static String logPath;
    //====================================//

    // static 초기설정
    static {

        // File logging turns on only when external storage is mounted, its root is writable, and
        // the log directory exists or can be created. Because logSubDir starts empty, logPath is
        // at first the storage root itself.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            logPath = getStorageRoot() + logSubDir;
            if (new File(getStorageRoot()).canWrite() && ensureDir(logPath)) {
                logEnabled = true;
            }
        } else {
            logEnabled = false;
        }
    }

    public static int getLogLevel(){
        return logLevel;
    }

    public static void setLogLevel(int level){
        // Any int is accepted. A level method writes to the file only when its own constant is at
        // least this value, so LEVEL_WARN (5) keeps warn and error entries but drops verbose (2),
        // debug (3) and info (4). Logcat output is not filtered by this value.
        logLevel = level;
    }

    public static String getLogSubDir() {
        return logSubDir;
    }

    public static void setLogSubDir(String logSubDir) {
        // Rebuilds logPath with the same checks as the static initializer. When storage is mounted
        // but the root is not writable or the directory cannot be made, logEnabled keeps whatever
        // value it had before.
        FileLogger.logSubDir = logSubDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            logPath = getStorageRoot() + logSubDir;
            if (new File(getStorageRoot()).canWrite() && ensureDir(logPath)) {
                logEnabled = true;
            }
        } else {
            logEnabled = false;
        }
    }

    private static String getStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The constructor is private and every member is static, so callers outside the class use it
     * only through its static methods.
     */
    private FileLogger() {
    }

    private static void rotateAndWrite(Date now, String log) {
        String fmtDate;
        // SimpleDateFormat keeps mutable state and is not safe for concurrent use, so formatting
        // happens under debugLock. That lock object is public, so other code can synchronize on
        // the same object.
        synchronized (debugLock) {
            fmtDate = dateFormat.format(now);
        }
        // There is one file per formatted date value: logPath, then "/log", then the date, then
        // ".txt".
        String fileName = logPath + "/log" + fmtDate + LOG_EXTENSION;
        File file = new File(fileName);
        // The size is truncated to whole megabytes. A file of 134,217,727 bytes gives 127 and is
        // left alone, while 134,217,728 bytes (128 MiB) gives 128 and is rotated. A missing file
        // has length 0 and is never rotated.
        if (file.length() / 1024 / 1024 >= ROTATE_SIZE_MB) {
            String fmtDateTime;
            synchronized (debugLock) {
                fmtDateTime = rotateFormat.format(now);
            }
            // The full file gets a second timestamp after an underscore. The append that follows
            // then creates a fresh file under the original name.
            String rename = logPath + "/log" + fmtDate + "_" + fmtDateTime + LOG_EXTENSION;
            File renameFile = new File(rename);
            file.renameTo(renameFile);
        }
        // I/O exceptions from the write are caught inside appendToFile, so file errors do not
        // reach the logging caller.
        appendToFile(fileName, log);
    }


    /***
     * VERBOSE등급의log파일을 기록한다.
     * @param tag
     * @param msg
     * @return
     */
    synchronized public static int verbose(String tag, String msg) {
        // The logcat call runs first and always runs. Its return value is what the caller gets,
        // whether or not a file entry is written.
        int ret = Log.v(tag, msg);

        // Two gates must both pass: the storage flag and the level filter. VERBOSE (2) is written
        // only while logLevel is 2 or lower.
        if (logEnabled && LEVEL_VERBOSE >= logLevel) {
            java.util.Date now = new Date();
            StringBuilder sb = new StringBuilder();
            // Entry layout is the level stamp, then bracketed time, tag and message separated by
            // tabs, ending with CRLF. For example:
            // [verbose]<TAB>[time]<TAB>[MyTag]<TAB>[hello]<CRLF>.
            sb.append(VERBOSE_TAG)
                    .append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET)
                    .append(NEW_LINE);
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * Log 파일에 Verbose 정보 기록한다.
     * @param tag
     * @param msg
     * @param tr
     * @return
     */
    synchronized public static int verbose(String tag, String msg, Throwable tr) {
        int ret = Log.v(tag, msg, tr);

        if (logEnabled && LEVEL_VERBOSE >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(VERBOSE_TAG);

            java.util.Date now = new Date();
            sb.append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            sb.append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            // len is the length of the level, time and tag prefix, which is where the message
            // bracket begins. It is passed to stackTraceToString along with the throwable.
            int len = sb.length();

            sb.append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET);

            // The line break goes before the stack text rather than after the message. With a null
            // throwable the entry still ends in exactly one CRLF; otherwise the trace lines
            // follow, each ending in its own CRLF.
            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log파일에 DEBUG정보를 기록한다.
     * @param tag
     * @param msg
     * @return
     */
    synchronized public static int debug(String tag, String msg) {
        int ret = Log.d(tag, msg);

        // A DEBUG entry (3) reaches the file only while logLevel is 3 or lower.
        if (logEnabled && LEVEL_DEBUG >= logLevel) {
            java.util.Date now = new Date();
            StringBuilder sb = new StringBuilder();
            sb.append(DEBUG_TAG)
                    .append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET)
                    .append(NEW_LINE);
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /**
     * log파일에 DEBUG정보를 기록한다.
     */
    synchronized public static int debug(String tag, String msg, Throwable tr) {
        int ret = Log.d(tag, msg, tr);

        if (logEnabled && LEVEL_DEBUG >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(DEBUG_TAG);

            java.util.Date now = new Date();

            sb.append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB);
            sb.append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            int len = sb.length();

            sb.append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET);

            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log 파일에 Info 정보 기록한다.
     * @param tag
     * @param msg
     * @return
     */
    synchronized public static int info(String tag, String msg) {
        int ret = Log.i(tag, msg);

        // An INFO entry (4) passes while logLevel is 4 or lower, so a level of LEVEL_WARN drops it
        // from the file but not from logcat.
        if (logEnabled && LEVEL_INFO >= logLevel) {
            java.util.Date now = new Date();
            StringBuilder sb = new StringBuilder();
            sb.append(INFO_TAG)
                    .append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET)
                    .append(NEW_LINE);
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log 파일에 Info 정보 기록한다.
     * @param tag
     * @param msg
     * @param tr
     * @return
     */
    synchronized public static int info(String tag, String msg, Throwable tr) {
        int ret = Log.i(tag, msg, tr);

        if (logEnabled && LEVEL_INFO >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(INFO_TAG);

            java.util.Date now = new Date();

            sb.append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            sb.append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            int len = sb.length();
            sb.append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET);

            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log 파일에 Warn 정보 기록한다.
     * @param tag
     * @param msg
     * @return
     */
    synchronized public static int warn(String tag, String msg) {
        int ret = Log.w(tag, msg);

        // A WARN entry (5) passes while logLevel is 5 or lower.
        if (logEnabled && LEVEL_WARN >= logLevel) {
            java.util.Date now = new Date();
            StringBuilder sb = new StringBuilder();
            sb.append(WARN_TAG)
                    .append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET)
                    .append(NEW_LINE);
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log 파일에 Warn 정보 기록한다.
     * @param tag
     * @param msg
     * @param tr
     * @return
     */
    synchronized public static int warn(String tag, String msg, Throwable tr) {
        int ret = Log.w(tag, msg, tr);

        if (logEnabled && LEVEL_WARN >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(WARN_TAG);

            java.util.Date now = new Date();

            sb.append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            sb.append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            int len = sb.length();
            sb.append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET);

            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /***
     * log 파일에 Warn 정보 기록한다.
     * @param tag
     * @param tr
     * @return
     */
    synchronized public static int warn(String tag, Throwable tr) {
        int ret = Log.w(tag, tr);

        if (logEnabled && LEVEL_WARN >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(WARN_TAG);

            java.util.Date now = new Date();

            sb.append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            sb.append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB);

            int len = sb.length();
            // This overload has no separate message, so the throwable's own message fills the
            // message brackets. A throwable without a message makes StringBuilder append the text
            // null.
            sb.append(OPEN_BRACKET)
                    .append(tr.getMessage())
                    .append(CLOSE_BRACKET);

            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }


    synchronized public static int error(String tag, String msg) {
        int ret = Log.e(tag, msg);

        // An ERROR entry (6) passes unless logLevel is 7 or higher. Setting LEVEL_ASSERT therefore
        // stops every file entry, since no method here writes at level 7.
        if (logEnabled && LEVEL_ERROR >= logLevel) {
            java.util.Date now = new Date();
            StringBuilder sb = new StringBuilder();
            sb.append(ERROR_TAG)
                    .append(OPEN_BRACKET)
                    .append(timeFormat.format(now))
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(tag)
                    .append(CLOSE_BRACKET)
                    .append(TAB)
                    .append(OPEN_BRACKET)
                    .append(msg)
                    .append(CLOSE_BRACKET)
                    .append(NEW_LINE);
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    /**
     * Log 파일에 Error 정보 기록한다.
     * @param tag
     * @param msg
     * @param tr
     * @return
     */
    synchronized public static int error(String tag, String msg, Throwable tr) {
        int ret = Log.e(tag, msg, tr);

        if (logEnabled && LEVEL_ERROR >= logLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(ERROR_TAG);

            java.util.Date now = new Date();

            sb.append(OPEN_BRACKET).append(timeFormat.format(now))
                    .append(CLOSE_BRACKET).append(TAB);

            sb.append(OPEN_BRACKET).append(tag).
                    append(CLOSE_BRACKET).append(TAB);

            int len = sb.length();
            sb.append(OPEN_BRACKET).append(msg)
                    .append(CLOSE_BRACKET);

            sb.append(NEW_LINE + stackTraceToString(len, tr));
            rotateAndWrite(now, sb.toString());
        }
        return ret;
    }

    public static int wtf(String tag, String msg) {
        // The wtf overloads reach only Log.wtf: nothing goes to the log file, and they are not
        // synchronized.
        return wtf(tag, msg, null);
    }

    public static int wtf(String tag, Throwable tr) {
        // tr must be non-null, because its message is read before delegating.
        return wtf(tag, tr.getMessage(), tr);
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        return Log.wtf(tag, msg, tr);
    }


    static public String stackTraceToString(int tabs, Throwable tr) {
        //== 오차 정보를 들여쓴 문자열로 만든다.
        String output = "";
        // A null throwable yields an empty string, which the level methods append after their
        // CRLF.
        if (tr == null) {
            output = "";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            tr.printStackTrace(pw);
            String[] log = sw.toString().split("\n");
            String tabstr = "";
            // Each line starts with three tabs, and every line after the first gets two extra
            // spaces.
            for (int i = 0; i < 3; i++) {
                tabstr += "\t";
            }
            String spstr = "";
            for (int i = 0; i < 2; i++) {
                spstr += " ";
            }
            for (int i = 0; i < log.length; i++) {
                String splits = log[i];
                if (i == 0) {
                    output += tabstr + splits + "\r\n";
                } else {
                    // The first line (exception type and message) gets only the three tabs. A
                    // frame line such as <TAB>at a.B.c(B.java:10) has its tab replaced by two
                    // spaces, so it ends up as three tabs and four spaces before "at". Each output
                    // line ends in CRLF.
                    output += tabstr + spstr + splits.replace("\t", spstr) + "\r\n";
                }
            }
        }
        return output;
    }

    /**
     * 지정한 우선순위로 Log에 출력한다.
     */
    public static int println(int priority, String tag, String msg) {
        // Goes to logcat only, with no level filter and no file entry.
        return Log.println(priority, tag, msg);
    }

    /***
     * 파일을 저장할 디렉토리를 보장한다.
     * @param path
     * @return
     */
    static private boolean ensureDir(String path) {
        // Returns true when the path already exists. Otherwise it returns the result of mkdirs,
        // which also creates missing parent directories, and an exception during creation counts
        // as failure.
        File dir = new File(path);
        if (!dir.exists()) {
            try {
                return dir.mkdirs();
            } catch (Exception err) {
                final StackTraceElement at = new Throwable().getStackTrace()[0];
                final String pos = at.getFileName() + ':' + at.getLineNumber();
                err.toString();
                return false;
            }
        }
        return true;
    }

    /**
     * 문자정보 파일에 덫붙이기
     * @param where
     * @param data
     * @return
     */
    static private boolean appendToFile(String where, String data) {
        OutputStream os = null;
        OutputStreamWriter ow = null;
        boolean opResult = false;
        try {
            // The file is opened in append mode on every call, so each entry is a separate
            // open-write-close cycle and earlier content is kept.
            os = new FileOutputStream(where, true);
            // Entry text is encoded as UTF-8, whatever the platform default charset is.
            ow = new OutputStreamWriter(os, "UTF8");
            ow.write(data);
            opResult = true;
        } catch (Exception err) {
            final StackTraceElement at = new Throwable().getStackTrace()[0];
            final String pos = at.getFileName() + ':' + at.getLineNumber();
            err.toString();
        } finally {
            // The writer is closed before the stream so its buffered characters are flushed into
            // the stream first. A failure while closing turns the result to false even if the
            // write succeeded.
            try {
                if (ow != null) {
                    ow.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException err) {
                final StackTraceElement at = new Throwable().getStackTrace()[0];
                final String pos = at.getFileName() + ':' + at.getLineNumber();
                err.toString();
                opResult = false;
            }
        }
        // The result is true only when the write and both closes completed.
        return opResult;
    }
}
