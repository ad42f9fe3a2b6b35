package tv.master.live.event;

/**
 * 直播间事件集合
 */

public class LiveEvents {

    /**
     * 登录事件
     */
    public static class LoginEvent {
    }

    /**
     * 退出登录
     */
    public static class LogoutEvent {
    }


    /**
     * Marker event with no fields. Its type alone is the signal.
     */
    public static class FollowEvent {
    }

    /**
     * 举报事件
     */
    public static class ReportEvent {
    }

    public static class ShareEvent {
    }

    /**
     * 静音事件
     */
    public static class MuteEvent {
        public boolean muted;

        /**
         * True means sound should be muted, false means unmuted.
         */
        public MuteEvent(boolean muted) {
            this.muted = muted;
        }
    }

    /**
     * The player's back button: the room handles it as the system back.
     */
    public static class BackEvent {
    }

    /**
     * The player's share button: the room shares its lesson.
     */
    public static class ShareClick {
    }

    /**
     * The player's refresh: the room starts the live again.
     */
    public static class RefreshEvent {
    }

    /**
     * The landscape player's barrage switch, with the new state.
     */
    public static class BarrageToggle {
        public boolean enabled;

        public BarrageToggle(boolean enabled) {
            this.enabled = enabled;
        }
    }

}
