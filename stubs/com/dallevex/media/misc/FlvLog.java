// Stand-in for the FLV media SDK's log (com.dallevex.media.misc.FlvLog): the SDK's messages go to
// the registered logger.
package com.dallevex.media.misc;

public class FlvLog {
    public interface ILog {
        void verbose(String tag, String msg);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);

        void error(String tag, String msg, Throwable tr);
    }

    private static volatile ILog sLogger;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }
}
