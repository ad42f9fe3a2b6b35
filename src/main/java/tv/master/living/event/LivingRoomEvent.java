/*
 * Holds the event types exchanged around the live room screen. Each is a small data holder passed
 * through ArkUtils messaging; SwitchBeauty, SwitchFlashlight and AlertWindowPermissionRequest
 * carry no data and act only as signals.
 */
package tv.master.living.event;

public class LivingRoomEvent {
    /**
     * 修改码率
     */
    public static class ChangeRate {
        public ChangeRate(int definition) {
            this.definition = definition;
        }
        /**
         * The clarity level sent by the settings panel: 0 super, 1 high, 2 standard.
         */
        public int definition;
    }

    /**
     * 开关美颜
     */
    public static class SwitchBeauty {
    }

    /**
     * 开关手电筒
     */
    public static class SwitchFlashlight {
    }


    /**
     * 请求悬浮窗权限
     */
    public static class AlertWindowPermissionRequest {
    }

    /**
     * 直播时长
     */
    public static class LivingTime {
        public int liveTime;
        public LivingTime(int liveTime) {
            this.liveTime = liveTime;
        }
    }

    /**
     * 直播间信息
     */
    public static class ServerLivingInfoChanged {
        public String title;
        public int type;

        public ServerLivingInfoChanged(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

}
