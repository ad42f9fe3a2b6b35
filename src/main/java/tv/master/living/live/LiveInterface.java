/*
 * Holds the request events that LiveModule's slots take to start and stop a broadcast or report a
 * bitrate change.
 */
package tv.master.living.live;

import tv.master.living.living.helper.LiveConfig;

public class LiveInterface {

    // 开播
    public static class StartLive {
        public StartLive(LiveConfig liveConfig) {
            this.config = liveConfig;
        }
        public LiveConfig config;
    }

    // 结束开播
    public static class StopLive {

    }

    //修改码率
    public static class ChangeRate {

    }
}
