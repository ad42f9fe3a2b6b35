/*
 * Request events posted with ArkUtils.send and handled by LivingLogicModule's slots to start, stop
 * or adjust a live broadcast.
 */
package tv.master.living.living;

import tv.master.living.living.helper.LiveConfig;

/**
 * 开播逻辑接口事件
 * @see LivingLogicModule
 */
public class LivingLogicInterface {

    /** 开始直播*/
    public static class StartLiving {
        /**
         * Supplies the living parameters, camera, beauty and flashlight settings that the module
         * reads at start and again on restart.
         */
        public LiveConfig conf;
        /**
         * Passed to the VideoLiveSession constructor when the module prepares capture.
         */
        public long uploadStreamId;

        public StartLiving(LiveConfig conf, long uploadStreamId) {
            this.conf = conf;
            this.uploadStreamId = uploadStreamId;
        }
    }

    /** 结束直播 */
    public static class StopLiving {

    }

    /** 切换摄像头 */
    public static class SwitchCamera {

    }

    /** 改变编码参数 */
    public static class ChangeRate {
        public int which;

        public ChangeRate(int which) {
            this.which = which;
        }
    }

    /** 切换美颜 */
    public static class SwitchBeauty {
        private boolean mOn;

        /**
         * The handler both applies this flag and echoes it back in a BeautyFaceChange.
         */
        public SwitchBeauty(boolean on) {
            this.mOn = on;
        }

        public boolean isBeautyOn() {
            return this.mOn;
        }
    }

    /** 切换闪光灯 */
    public static class SwitchFlashlight{
        private boolean mOn;

        public SwitchFlashlight(boolean on) {
            this.mOn = on;
        }

        public boolean isFlashlightOn() {
            return this.mOn;
        }
    }
}
