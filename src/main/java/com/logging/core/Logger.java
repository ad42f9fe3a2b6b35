/*
 * Writes log lines to logcat under one fixed tag through a single shared instance whose two
 * volatile switches, set by setDebug and setEnabled, are read by every static logging call. Each
 * public method formats its message if needed, then passes a priority to print, which drops
 * everything while disabled and drops verbose and debug lines while debug is off. log and e take a
 * plain object and log it at debug and error priority.
 */
package com.logging.core;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's logger: messages are objects or format strings with their arguments (a throwable is
 * printed with its stack trace). Output goes to logcat under one tag while the logger is enabled;
 * verbose and debug lines only while debug is on.
 */
public class Logger {

    private static final String TAG = "Master";
    private static final Logger INSTANCE = new Logger();

    /**
     * Both start true, so everything is printed until a caller turns them off; volatile, so a
     * change made on one thread is seen by logging calls on other threads.
     */
    private volatile boolean debug = true;
    private volatile boolean enabled = true;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so setters chain, e.g. getInstance().setDebug(false).setEnabled(true).
     */
    public Logger setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Logger setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public static void verbose(Object msg) {
        print(Log.VERBOSE, msg);
    }

    public static void verbose(String format, Object... args) {
        print(Log.VERBOSE, format(format, args));
    }

    public static void debug(Object msg) {
        print(Log.DEBUG, msg);
    }

    public static void debug(String format, Object... args) {
        print(Log.DEBUG, format(format, args));
    }

    public static void log(Object msg) {
        print(Log.DEBUG, msg);
    }

    public static void info(Object msg) {
        print(Log.INFO, msg);
    }

    public static void info(String format, Object... args) {
        print(Log.INFO, format(format, args));
    }

    public static void warn(Object msg) {
        print(Log.WARN, msg);
    }

    public static void warn(String format, Object... args) {
        print(Log.WARN, format(format, args));
    }

    public static void error(Object msg) {
        print(Log.ERROR, msg);
    }

    public static void error(String format, Object... args) {
        print(Log.ERROR, format(format, args));
    }

    public static void e(Object msg) {
        print(Log.ERROR, msg);
    }

    private static String format(String format, Object... args) {
        // With no arguments the format is returned as is, so a literal % in a message is not
        // interpreted.
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException ex) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static void print(int priority, Object msg) {
        Logger logger = INSTANCE;
        // Only Log.VERBOSE and Log.DEBUG are below Log.INFO, so only those two levels depend on
        // debug.
        if (!logger.enabled || (priority < Log.INFO && !logger.debug)) {
            return;
        }
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        Log.println(priority, TAG, text);
    }
}
