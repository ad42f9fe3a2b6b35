// Stand-in for the media SDK's logger interface (com.yy.hymedia.utils.ILog).
package com.yy.hymedia.utils;

public interface ILog {
    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);

    void error(String tag, String message, Throwable t);
}
