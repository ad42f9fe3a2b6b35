package tv.master.living.yypusher;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import dalritro.tv.yystreampusher.yyStreamPusher;

/**
 * The stream pusher's side of a broadcast: a start succeeds once the pusher is logged in and
 * inside the live channel.
 */
public class yyStreamModule extends ArkModule {

    private static final String TAG = "yyStreamModule";

    private boolean mLiving = false;

    @IASlot
    public void startLive(yyPusherInterface.StartLive start) {
        L.info(TAG, "startLive ready " + yyStreamPusher.isReady());
        mLiving = yyStreamPusher.isReady();
        if (mLiving) {
            ArkUtils.call(new yyPusherCallback.StartLiveSuccess());
        } else {
            ArkUtils.call(new yyPusherCallback.StartLiveFail());
        }
    }

    @IASlot
    public void stopLive(yyPusherInterface.StopLive stop) {
        L.info(TAG, "stopLive living " + mLiving);
        mLiving = false;
    }
}
