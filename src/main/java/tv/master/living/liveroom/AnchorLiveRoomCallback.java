/*
 * Carries the outcome of a live room change: a success flag and an error message, which is empty
 * on success and on failures that have no message of their own.
 */
package tv.master.living.liveroom;

/**
 * Results that AnchorLiveRoomModule posts through ArkUtils.call.
 */
public class AnchorLiveRoomCallback {

    //修改直播间信息结果
    public static class ChangeLiveRoomInfoResult {
        public ChangeLiveRoomInfoResult(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }

        private boolean success;
        private String errorMessage;

        public boolean isSuccess() {
            return success;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
