/*
 * Static helpers that route an integer action code to at most one of several single-method
 * listener interfaces, skipping null listeners. dispatchAction covers the full code set and sends
 * unknown codes to a fallback. The notify helpers react only to specific codes.
 */
package tv.master.live.lesson;

public class ActionDispatcher {

    /**
     * Same as dispatchAction but with no ActionListener, so code 100 triggers nothing.
     */
    public static void dispatchActionWithoutExtra(int action, PlayListener playListener, ReplayListener replayListener,
                                                  FallbackListener fallbackListener, SeekListener seekListener, PauseListener pauseListener, StopListener stopListener) {

        dispatchAction(action, playListener, replayListener, fallbackListener, seekListener, pauseListener, stopListener, null);
    }

    public static void dispatchAction(int action, PlayListener playListener, ReplayListener replayListener,
                                      FallbackListener fallbackListener, SeekListener seekListener,
                                      PauseListener pauseListener, StopListener stopListener,
                                      ActionListener actionListener) {
        // Codes map as follows: 1 play, 2 replay, 6 stop, 4 seek, 5 pause and 100 custom action.
        // Any other value, such as 3 or 0, goes to the fallback listener. If a code matches but
        // its listener is null, nothing is called and the fallback is not used instead.
        if (1 == action) {
            if (playListener != null) {
                playListener.onPlay();
            }
        } else if (2 == action) {
            if (replayListener != null) {
                replayListener.onReplay();
            }
        } else if (6 == action) {
            if (stopListener != null) {
                stopListener.onStop();
            }
        } else if (4 == action) {
            if (seekListener != null) {
                seekListener.onSeek();
            }
        } else if (5 == action) {
            if (pauseListener != null) {
                pauseListener.onPause();
            }
        } else if (100 == action) {
            if (actionListener != null) {
                actionListener.onAction();
            }
        } else {
            if (fallbackListener != null) {
                fallbackListener.onFallback();
            }
        }
    }

    public static void notifyFallbackListener(FallbackListener fallbackListener) {
        if (fallbackListener != null) {
            fallbackListener.onFallback();
        }
    }

    /**
     * Fires onReplay only for codes 1 and 5. Every other code is ignored and no fallback is
     * called.
     */
    public static void notifyReplayListener(int action, ReplayListener replayListener) {
        if (1 == action || 5 == action) {
            if (replayListener != null) {
                replayListener.onReplay();
            }
        }
    }

    /**
     * Uses the same filter as notifyReplayListener, codes 1 or 5, but calls onPlay.
     */
    public static void notifyPlayListener(int action, PlayListener playListener) {
        if (1 == action || 5 == action) {
            if (playListener != null) {
                playListener.onPlay();
            }
        }
    }

    public interface PlayListener {
        void onPlay();
    }

    public interface ReplayListener {
        void onReplay();
    }

    public interface FallbackListener {
        void onFallback();
    }

    public interface SeekListener {
        void onSeek();
    }

    public interface PauseListener {
        void onPause();
    }

    public interface StopListener {
        void onStop();
    }

    public interface ActionListener {
        void onAction();
    }
}
