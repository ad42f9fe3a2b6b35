package dalritro.tv.yystreampusher.livetube;

import com.duowan.ark.util.L;
import com.medialib.video.MediaVideoMsg;

/**
 * Controls the live tube, the upstream that carries the encoded stream to the address in the
 * {@link LivingParams}. The tube is opened with {@link #startTube()} and closed with
 * {@link #stopTube()}; the media SDK's RTMP answers come in through {@link #onRtmpStreamResInfo}.
 */
public class LivingManager {
    private static final String TAG = "LivingManager";

    private LivingParams mLivingParams;
    private boolean mTubeStarted;

    public void setLivingParams(LivingParams params) {
        mLivingParams = params;
    }

    public synchronized void startTube() {
        if (mTubeStarted) {
            return;
        }
        mTubeStarted = true;
        L.info(TAG, "startTube " + (mLivingParams == null ? "" : mLivingParams.getUpStreamUrl() + "/" + mLivingParams.getStreamName()));
    }

    public synchronized void stopTube() {
        if (!mTubeStarted) {
            return;
        }
        mTubeStarted = false;
        L.info(TAG, "stopTube");
    }

    public synchronized void onRtmpStreamResInfo(MediaVideoMsg.RtmpStreamResInfo info) {
        L.info(TAG, "rtmp stream res info " + info + ", tube started " + mTubeStarted);
    }
}
