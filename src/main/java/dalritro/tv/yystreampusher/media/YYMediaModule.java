/*
 * Bridges the media video SDK's messages to the app's event bus. While the module is started,
 * videoHandler takes SDK messages by numeric code on the main looper and either logs them or
 * reposts them as YYMediaCallback events. It also keeps a 30-second acknowledgement timeout, armed
 * when the SDK reports ready and cleared by a publish status or a channel join. A Timer reports
 * uplink flow every two seconds from a successful join until onLeaveChannel.
 */
package dalritro.tv.yystreampusher.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.YYHandler;

import java.util.Timer;
import java.util.TimerTask;

import dalritro.tv.yystreampusher.Ln;
import dalritro.tv.yystreampusher.channel.ChannelCallback;

public class YYMediaModule extends ArkModule {
    private static final String TAG = "YYMediaModule";

    private static final int ACK_TIMEOUT = 30 * 1000;
    /**
     * Read only when the timer is created, so a change affects the next start, not a running
     * timer.
     */
    public static int COUNT_VIDEO_UPLINK_INFO_INTERVAL = 2000;
    private static final int MSG_RECEIVE_ACK_TIMEOUT = 1;
    private Timer mVideoUpLinkInfoTimer;

    /**
     * Fires only if neither a publish status nor a join arrives within ACK_TIMEOUT of the ready
     * message, and reports failure.
     */
    private Handler mTimeoutHandler = new Handler(BaseApp.gMainHandler.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECEIVE_ACK_TIMEOUT:
                    ArkUtils.send(new YYMediaCallback.MediaSDKACK(false));
                    break;
            }
        }
    };

    public YYMediaModule() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Ln.mediaVideo().addMsgHandler(videoHandler);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so SDK messages reach the handler only while
        // the module is started.
        Ln.mediaVideo().removeMsgHandler(videoHandler);
    }

    private void startVideoUpLinkInfoTimer() {
        // The null check keeps repeated join events from starting a second timer.
        if (mVideoUpLinkInfoTimer == null) {
            mVideoUpLinkInfoTimer = new Timer();
            mVideoUpLinkInfoTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, first immediately and then every interval. A
                    // reading of 300 is posted as 100.
                    int flow = Ln.mediaVideo().getRunningData(100) / 3;
                    ArkUtils.call(new YYMediaCallback.VideoUplinkFlowInfo(flow));
                }
            }, 0, COUNT_VIDEO_UPLINK_INFO_INTERVAL);
        }
    }

    private void stopVideoUpLinkInfoTimer() {
        if (mVideoUpLinkInfoTimer != null) {
            mVideoUpLinkInfoTimer.cancel();
            mVideoUpLinkInfoTimer.purge();
            // A cancelled Timer can't be scheduled again, so the field is cleared to let the next
            // start create a new one.
            mVideoUpLinkInfoTimer = null;
        }
    }

    private void onMediaSDKReady() {
        L.info("YYMediaModule", "onMediaSdkReady.....");
        ArkUtils.send(new YYMediaCallback.MediaSDKReady());
        mTimeoutHandler.sendEmptyMessageDelayed(MSG_RECEIVE_ACK_TIMEOUT, ACK_TIMEOUT);
    }

    private void onVideoPublishStatus(MediaVideoMsg.VideoPublishStatus status) {
        L.info("YYMediaModule", "onVideoPublishStatus..." + status.status);
        // Only status 1 posts a success ack. Any status still cancels the timeout, so other values
        // produce neither success nor the timeout failure.
        if (status.status == 1) {
            ArkUtils.send(new YYMediaCallback.MediaSDKACK(true));
        }
        mTimeoutHandler.removeMessages(MSG_RECEIVE_ACK_TIMEOUT);
    }

    @IASlot(executorID = 1)
    public void onJoinChannel(ChannelCallback.JoinChannelSuccess arg) {
        // A successful join also cancels any pending timeout before uplink reporting starts.
        mTimeoutHandler.removeMessages(MSG_RECEIVE_ACK_TIMEOUT);
        startVideoUpLinkInfoTimer();
    }

    @IASlot(executorID = 1)
    public void onLeaveChannel(ChannelCallback.JoinChannelFailed arg) {
        stopVideoUpLinkInfoTimer();
    }

    private void onVideoRenderInfoNotify(MediaVideoMsg.VideoRenderInfo info) {
        if (info.state == 0) {
            L.debug(TAG, "video render start");
        } else if (1 == info.state) {
            L.debug(TAG, "video render stop");
        }
    }

    private void onVideoLiveBroadcastNotify(MediaVideoMsg.VideoliveBroadcastInfo info) {
        L.info(TAG, "video broad cast " + info.hasVideo + " appId " + info.appid);
        if (info.hasVideo == 0) {
        } else if (1 == info.hasVideo) {
        }
    }

    private void onVideoLinkInfoNotify(MediaVideoMsg.VideoLinkInfo info) {
        L.info(TAG, "video link " + info.state + " appid " + info.appId + " ip " + info.ip + " port " + (int) info.port);
    }

    private void onNoVideoNotify(MediaVideoMsg.NoVideoInfo info) {
        L.info(TAG, "no video notify streamId %d reason %d", info.streamId, info.reason);
    }

    private YYHandler videoHandler = new YYHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Codes 101, 103, 105, 109 and 204 only log. 102 and 122 are reposted with
            // ArkUtils.call, 114 and 302 with ArkUtils.send, and 301 and 113 drive the ack
            // timeout. Any other code is ignored.
            switch (msg.what) {
                case 101:
                    L.info(TAG, "onVideoLinkInfoNotity");
                    onVideoLinkInfoNotify((MediaVideoMsg.VideoLinkInfo) msg.obj);
                    break;
                case 102:
                    L.info(TAG, "onVideoStreamInfoNotify");
                    ArkUtils.call(new YYMediaCallback.VideoStreamInfo((MediaVideoMsg.VideoStreamInfo) msg.obj));
                    break;
                case 103:
                    L.info(TAG, "onVideoRenderInfoNotify");
                    onVideoRenderInfoNotify((MediaVideoMsg.VideoRenderInfo) msg.obj);
                    break;
                case 105:
                    L.info(TAG, "onVideoliveBroadcastNotify");
                    onVideoLiveBroadcastNotify((MediaVideoMsg.VideoliveBroadcastInfo) msg.obj);
                    break;
                case 109:
                    L.info(TAG, "onNoVideoNotify");
                    onNoVideoNotify((MediaVideoMsg.NoVideoInfo) msg.obj);
                    break;
                case 301:
                    onMediaSDKReady();
                    break;
                case 113:
                    onVideoPublishStatus((MediaVideoMsg.VideoPublishStatus) msg.obj);
                    break;
                case 204: {
                    L.debug(TAG, "onAudioStreamVolume");
                    break;
                }
                case 114: {
                    MediaVideoMsg.VideoUplinkLossRateInfo videoUplinkLossRateInfo = (MediaVideoMsg.VideoUplinkLossRateInfo) msg.obj;
                    ArkUtils.send(new YYMediaCallback.VideoUplinkLossRateInfo(videoUplinkLossRateInfo));
                    break;
                }
                case 122: {
                    MediaVideoMsg.DynamicBitRateInfo info = (MediaVideoMsg.DynamicBitRateInfo) msg.obj;
                    ArkUtils.call(new YYMediaCallback.DynamicBitrateInfo(info.bitrate));
                    break;
                }
                case 302: {
                    MediaVideoMsg.RtmpStreamResInfo rtmpStreamResInfo = (MediaVideoMsg.RtmpStreamResInfo) msg.obj;
                    ArkUtils.send(new YYMediaCallback.RtmpStreamResInfo(rtmpStreamResInfo));
                    break;
                }
            }

        }
    };
}
