/*
 * Runs the server side of a broadcast: it sends the begin-live request, then a periodic heartbeat,
 * then the end-live request, and reports each outcome as a LiveCallback event. startLive saves the
 * LiveConfig, which every later step reads and which the begin response fills with the live id and
 * stream address. A StartLiveTask guards the begin request with a 15 second timeout and ends any
 * live id it got if it fails or is cancelled. The heartbeat timer starts only after a successful
 * begin and stops on stopLive.
 */
package tv.master.living.live;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.taf.jce.JceStruct;

import java.util.Timer;
import java.util.TimerTask;

import dalritro.tv.yystreampusher.livetube.LivingParams;

import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.AnchorHeartBeatReq;
import tv.master.jce.BeginLiveReq;
import tv.master.jce.BeginLiveRsp;
import tv.master.jce.EndLiveReq;
import tv.master.jce.EndLiveRsp;
import tv.master.jce.changeBitRateReq;
import tv.master.living.living.helper.LiveConfig;
import tv.master.living.living.helper.LiveConstants;
import tv.master.living.living.task.BaseTask;
import tv.master.wup.MasterUI;

public class LiveModule extends ArkModule {

    private static final String TAG = LiveConstants.TAG;
    private LiveConfig mLiveConfig;
    /**
     * Counts consecutive heartbeat failures; it is reset at timer start and by any successful
     * heartbeat.
     */
    private int mHeartBeatErrorTimes;
    private Timer mHeartBeatTimer;
    /**
     * Non-null only while a begin request is pending; cleared on success or failure, and cancelled
     * by a new startLive or by stopLive.
     */
    private StartLiveTask mStartLiveTask;
    /**
     * Gates each timer tick so heartbeats go out only after a successful begin.
     */
    private boolean mStartSuccess = false;


    @IASlot
    public void startLive(LiveInterface.StartLive start) {
        // startLive and stopLive lock on the module, so one cannot swap the config or task while
        // the other runs.
        synchronized (this) {
            L.info(TAG, "startLive....");
            mLiveConfig = start.config;
            if (mLiveConfig == null) {
                L.error(TAG, "liveconfig null");
                ArkUtils.call(new LiveCallback.StartLiveFail(LiveConstants.Code.ERR_PARAMS));
                return;
            }
            mStartSuccess = false;
            // An earlier pending attempt is cancelled, which can also send an end-live request for
            // a live id it already holds.
            if (mStartLiveTask != null) {
                mStartLiveTask.cancle();
            }
            mStartLiveTask = new StartLiveTask() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    L.info(TAG, "startLive success");
                    mStartLiveTask = null;
                    mStartSuccess = true;
                    // The heartbeat starts only here, once the server has accepted the broadcast.
                    startHeartBeatTimer();
                    ArkUtils.call(new LiveCallback.StartLiveSuccess());
                }

                @Override
                public void onFail(LiveConstants.Code code) {
                    super.onFail(code);
                    L.info(TAG, "startLive fail %d,%s", code.getCode(), code.toString());
                    mStartLiveTask = null;
                    ArkUtils.call(new LiveCallback.StartLiveFail(code));
                }
            };
            mStartLiveTask.excute();
        }
    }

    @IASlot
    public void stopLive(LiveInterface.StopLive stopLive) {
        synchronized (this) {
            L.info(TAG, "stopLive");
            if (mStartLiveTask != null) {
                mStartLiveTask.cancle();
                mStartLiveTask = null;
            }
            // With no config ever set, no end request goes out and no EndLiveConfirm is sent.
            if (mLiveConfig == null) {
                L.error(TAG, "liveconfig null");
                return;
            }
            // Stopped before the end request so no heartbeat races the live ending.
            stopHeartBeatTimer();
            MasterUI.endLive endLive = new MasterUI.endLive(createEndLiveReq()) {
                @Override
                public void onResponse(EndLiveRsp response, boolean fromCache) {
                    L.info(TAG, "EndLive success");
                    confirmEndLive(response);
                }

                @Override
                public void onError(VolleyError error) {
                    L.error(TAG, "EndLive fail");
                    // A failed end request is still confirmed, with 0 attendees, so listeners are
                    // never left waiting.
                    confirmEndLive(null);
                }
            };
            endLive.execute();
        }

    }


    private BeginLiveReq createBeginLiveReq(LivingParams lp) {
        BeginLiveReq beginLiveReq = new BeginLiveReq();
        beginLiveReq.setTId(WupHelper.getUserId());
        beginLiveReq.setLAUid(MasterTv.getMyUid());
        beginLiveReq.setIGameId(mLiveConfig.getGameId());
        beginLiveReq.setLRoomId(mLiveConfig.getRoomId());
        beginLiveReq.setSNick(MasterTv.getNick());
        beginLiveReq.setILiveType(1);
        beginLiveReq.setIMainCdnLine(0);
        beginLiveReq.setSLang(MasterTv.getLanguage());
        beginLiveReq.setSLiveDesc(mLiveConfig.getTopic());
        // 码率换算为kbps
        beginLiveReq.setIBitRate(lp.getVideoBitrate() / 1000);
        return beginLiveReq;
    }

    private EndLiveReq createEndLiveReq() {
        EndLiveReq endLiveReq = new EndLiveReq();
        endLiveReq.setTId(WupHelper.getUserId());
        endLiveReq.setLAUid(MasterTv.getMyUid());
        endLiveReq.setIReason(0);
        return endLiveReq;
    }

    private void confirmEndLive(final EndLiveRsp rsp) {
        //直播结束：请求失败也回调确认，延迟一秒再回调
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rsp == null) {
                    ArkUtils.call(new LiveCallback.EndLiveConfirm(0));
                } else {
                    ArkUtils.call(new LiveCallback.EndLiveConfirm(rsp.getITopAttendee()));
                }
            }
        }, 1000);
    }

    private void startHeartBeatTimer() {
        mHeartBeatErrorTimes = 0;
        // A restart cancels any running timer first, so only one heartbeat loop exists.
        if (mHeartBeatTimer != null) {
            stopHeartBeatTimer();
        }
        int interval = mLiveConfig.getHearbeatInterval();
        // Timer.schedule throws IllegalArgumentException for a period of zero or less, so a bad
        // interval skips the heartbeat instead.
        if (interval <= 0) {
            L.error(TAG, "getHearbeatInterval <= 0");
            return;
        }
        mHeartBeatTimer = new Timer();
        // A delay of 0 sends the first heartbeat at once; ticks then run on the Timer's own
        // thread.
        mHeartBeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mStartSuccess) {
                    onHeartBeat();
                }
            }
        }, 0, mLiveConfig.getHearbeatInterval());
    }

    private void stopHeartBeatTimer() {
        if (mHeartBeatTimer != null) {
            mHeartBeatTimer.cancel();
            mHeartBeatTimer.purge();
            mHeartBeatTimer = null;
        }
    }

    private void onHeartBeat() {
        AnchorHeartBeatReq anchorHeartBeatReq = new AnchorHeartBeatReq();
        anchorHeartBeatReq.setTId(WupHelper.getUserId());
        anchorHeartBeatReq.setLRoomId(mLiveConfig.getRoomId());
        anchorHeartBeatReq.setLLiveId(mLiveConfig.getLiveId());
        MasterUI.anchorHeartBeat anchorHeartBeat = new MasterUI.anchorHeartBeat(anchorHeartBeatReq) {
            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                L.info(TAG, "onHeartBeat success");
                // Any success clears the count, so only an unbroken run of failures reaches the
                // limit.
                mHeartBeatErrorTimes = 0;
            }

            @Override
            public void onError(VolleyError error) {
                L.info(TAG, "onHeartBeat error");
                mHeartBeatErrorTimes++;
                // Because the test is >=, every further failure after reaching the limit sends
                // another HeartBeatError until a success resets it.
                if (mHeartBeatErrorTimes >= LiveConstants.MAX_HEART_BEAT_ERROR_TIMES) {
                    ArkUtils.call(new LiveCallback.HeartBeatError());
                }
            }
        };
        anchorHeartBeat.execute();
    }

    @IASlot(executorID = 1)
    public void onChangeRate(LiveInterface.ChangeRate arg) {
        // The argument carries nothing: the current bitrate is read from the config, so startLive
        // must have stored one first.
        LivingParams livingParams = mLiveConfig.getLivingParams();
        L.info(TAG, "onChangeRate " + livingParams.getVideoBitrate());
        changeBitRateReq req = new changeBitRateReq(WupHelper.getUserId(), livingParams.getVideoBitrate() / 1000);
        MasterUI.changeBitRate bitRate = new MasterUI.changeBitRate(req);
        bitRate.execute();
    }

    private class StartLiveTask extends BaseTask {


        public StartLiveTask() {

        }

        @Override
        public void excute() {
            // The timeout is posted before the request is sent; finish() removes it.
            BaseApp.gMainHandler.postDelayed(mTimeoutRunner, 15 * 1000);
            startLiveForGameLive();
        }

        @Override
        protected void finish() {
            super.finish();
            BaseApp.gMainHandler.removeCallbacks(mTimeoutRunner);
        }

        /**
         * This does not call super, and the subclass in startLive reaches it through super.onFail,
         * so every failed start ends any live id already stored.
         */
        @Override
        public void onFail(LiveConstants.Code code) {
            endLive();
        }

        // 手动取消
        @Override
        public void cancle() {
            endLive();
            super.cancle();
        }

        protected void endLive() {
            // Skips the request when no live id is stored, as when the begin request never
            // succeeded.
            if (mLiveConfig == null || mLiveConfig.getLiveId() <= 0) {
                return;
            }
            L.info(TAG, "startLive task endLive");
            new MasterUI.endLive(createEndLiveReq()).execute();
        }

        private void startLiveForGameLive() {
            LivingParams livingParams = mLiveConfig.getLivingParams();
            BeginLiveReq beginLiveReq = createBeginLiveReq(livingParams);
            L.info(TAG, String.format("beginLive...uid:%d,roomid:%d,gameId:%d,", beginLiveReq.getLAUid(), beginLiveReq.getLRoomId(), beginLiveReq.getIGameId()));
            MasterUI.beginLive start = new MasterUI.beginLive(beginLiveReq) {
                @Override
                public void onResponse(BeginLiveRsp response, boolean fromCache) {
                    // Responses arriving after a timeout or cancel are ignored so they cannot
                    // overwrite the config or report twice.
                    if (isFinish())
                        return;

                    if (response.getIRspCode() != 0) {
                        LiveConstants.Code code = LiveConstants.Code.ERR_BEGIN_LIVE;
                        // The server's response code is kept as the failure message.
                        code.setMsg(String.valueOf(response.getIRspCode()));
                        L.error(TAG, "start live fail, resp failed %d %s", response.getIRspCode());
                        markFail(code);
                        return;
                    }
                    // startHeartBeatTimer and onHeartBeat later read the interval and live id
                    // stored here.
                    mLiveConfig.setHearbeatInterval(5 * 1000);
                    mLiveConfig.setLiveId(response.getLLiveId());
                    mLiveConfig.setMultiRateEnable(true);
                    mLiveConfig.getLivingParams().setUpStreamUrl(response.getSUpStreamUrl());
                    mLiveConfig.getLivingParams().setStreamName(response.getSStreamName());

                    L.info(TAG, "beginlive success.heartbeat:%d,liveId:%d,multiRate:%b", mLiveConfig.getHearbeatInterval(), mLiveConfig.getLiveId(), mLiveConfig.isMultiRateEnable());
                    L.info(TAG, "upstream info:%s, %s", mLiveConfig.getLivingParams().getUpStreamUrl(), mLiveConfig.getLivingParams().getStreamName());
                    markFinish();
                }

                @Override
                public void onError(VolleyError error) {
                    if (isFinish())
                        return;

                    markFail(LiveConstants.Code.ERR_BEGIN_LIVE);
                }
            };
            start.execute();
        }

        private Runnable mTimeoutRunner = new Runnable() {
            @Override
            public void run() {
                // Runs 15 seconds after excute() unless finish() removed it first.
                markFail(LiveConstants.Code.ERR_START_LIVE_TIMEOUT);
            }
        };

    }
}
