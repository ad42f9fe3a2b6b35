/*
 * Maps an integer lesson status to one of six single-method callbacks through a switch in the one
 * static method, with nothing kept between calls; status 2 or 6 reaches the same end callback, and
 * 3 or 4 the same preparing callback.
 */
package tv.master.live.helper;

/**
 * Calls the callback that a lesson status names: 0 will begin, 1 living, 2 and 6 ended, 3 and 4
 * preparing, 5 paused, 100 stopped by force. Other statuses call none.
 */
public class LessonStatusDispatcher {

    public interface LivingCallback {
        void onStatus();
    }

    public interface EndCallback {
        void onStatus();
    }

    public interface WillBeginCallback {
        void onStatus();
    }

    public interface PreparingCallback {
        void onStatus();
    }

    public interface PauseCallback {
        void onStatus();
    }

    public interface ForceStopCallback {
        void onStatus();
    }

    /**
     * All six callbacks are passed on every call but only the one the status selects is invoked,
     * so a caller may pass null for the others; a null for the selected one throws
     * NullPointerException.
     */
    public static void dispatch(int status, LivingCallback living, EndCallback end, WillBeginCallback willBegin,
                                PreparingCallback preparing, PauseCallback pause, ForceStopCallback forceStop) {
        switch (status) {
            case 0:
                willBegin.onStatus();
                break;
            case 1:
                living.onStatus();
                break;
            case 2:
            case 6:
                end.onStatus();
                break;
            case 3:
            case 4:
                preparing.onStatus();
                break;
            case 5:
                pause.onStatus();
                break;
            case 100:
                forceStop.onStatus();
                break;
            // Any other status, such as 7 or -1, is dropped without a callback or an error.
            default:
                break;
        }
    }
}
