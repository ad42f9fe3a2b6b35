package tv.master.live.event;

/**
 * The countdown of the live room's timed close, posted by TimedOutModule.
 */
public class LiveCountDownEvents {

    /**
     * Thirty seconds are left: the room shows the countdown.
     */
    public static class ClearChatEvent {
    }

    /**
     * The timed close was cancelled.
     */
    public static class FrameEvent {
    }

    /**
     * The time is up: the room closes.
     */
    public static class FinishEvent {
    }

    /**
     * Each second of the countdown: the time left as mm:ss and in milliseconds.
     */
    public static class PresenterSwitchEvent {
        public String message;
        public Long countdown;

        public PresenterSwitchEvent(String message, long countdown) {
            this.message = message;
            this.countdown = countdown;
        }
    }
}
