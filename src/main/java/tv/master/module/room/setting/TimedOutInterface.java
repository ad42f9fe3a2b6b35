/*
 * Event types the countdown posts: empty markers for the alert, cancel and expiry moments, plus a
 * per-tick update carrying formatted and millisecond remaining time.
 */
package tv.master.module.room.setting;

public class TimedOutInterface {
    public static class TimedOutAlert {
    }
    public static class TimedOutCanceled {
    }
    public static class TimedOutTimesUp {
    }

    public static class TimedOutCountDown{
        public TimedOutCountDown(String timeString, Long timeLong){
            this.timeString = timeString;
            this.timeLong = timeLong;
        }
        public String timeString;
        public Long timeLong;
    }
}
