/*
 * Holds the result events LiveModule sends through ArkUtils.call for broadcast start, end
 * confirmation and repeated heartbeat failure.
 */
package tv.master.living.live;

import tv.master.living.living.helper.LiveConstants;

public class LiveCallback {
    //开播成功
    public static class StartLiveSuccess {

    }

    //开播失败
    public static class StartLiveFail {
        public StartLiveFail(LiveConstants.Code code) {
            this.code = code;
        }

        public LiveConstants.Code code;
    }

    //下播确认
    public static class EndLiveConfirm {
        public EndLiveConfirm(int iTopAttendee) {
            this.iTopAttendee = iTopAttendee;
        }

        /**
         * LiveModule passes 0 here when the end-live request fails, so 0 can also mean that no
         * count came back.
         */
        public int iTopAttendee = 0;
    }


    //心跳错误
    public static class HeartBeatError {

    }

}
