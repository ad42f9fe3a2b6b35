/*
 * Adapts the media library's ILog interface to the app's L logger, forwarding each level's tag and
 * message unchanged.
 */
package tv.master.living.living;

import com.duowan.ark.util.L;
import com.yy.hymedia.utils.ILog;

public class HYMediaLog implements ILog {
    @Override
    public void verbose(String tag, String message) {
        L.verbose(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        L.debug(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        L.info(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        L.warn(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        // A null message is replaced by a fixed placeholder text, so an error entry is still
        // written.
        if (message == null) {
            L.error(tag, "unknow error");
        } else {
            L.error(tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable t) {
        L.error(message, t);
    }
}
