/*
 * Result events that LivingLogicModule posts with ArkUtils.send to report start, stop,
 * push-stream, beauty and flashlight outcomes; each is a plain holder filled once in its
 * constructor.
 */
package tv.master.living.living;

import tv.master.living.living.helper.LiveConstants;

/**
 * 开播逻辑回调事件
 * @see LivingLogicModule
 */
public class LivingLogicCallback {
    public static class FlashLightChange {
        private boolean mOn;
        public FlashLightChange(boolean on) {
            this.mOn = on;
        }

        public boolean isFlashLightOn() {
            return this.mOn;
        }
    }

    public static class BeautyFaceChange {
        private boolean mOn;

        public BeautyFaceChange(boolean on) {
            this.mOn = on;
        }

        public boolean isBeautyOn() {
            return this.mOn;
        }
    }

    /** 开启推流成功*/
    public static class PushStreamSuccess { }

    /** 停止直播成功*/
    public static class StopLiveSuccess {
        /**
         * The reason the live ended: the module passes an empty string for a user stop and a
         * message for a failed server connection.
         */
        public String msg;
        /**
         * Milliseconds counted by the module's one-second timer.
         */
        public int livingTime;
        public int hasViewed;
        public int newFans;
        public int attendee;

        public StopLiveSuccess(String msg, int livingTime, int hasViewed, int newFans, int attendee) {
            this.msg = msg;
            this.livingTime = livingTime;
            this.hasViewed = hasViewed;
            this.newFans = newFans;
            this.attendee = attendee;
        }
    }

    /** 开始直播失败 */
    public static class StartLiveFail {
        /**
         * Why starting failed, such as the 15-second timeout or exhausted retries.
         */
        public LiveConstants.Code code;

        public StartLiveFail(LiveConstants.Code code) {
            this.code = code;
        }
    }

    /** 开始直播成功 */
    public static class StartLiveSuccess {
    }

}
