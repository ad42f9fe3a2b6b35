package tv.master.live.module;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;

/**
 * What the older live rooms share while one is open: the live player they play with, the
 * presenter being watched (the load-time statistics are kept under it) and whether the user let
 * the live play over mobile data.
 */
public class LiveService {

    private static LiveService sInstance;

    private final PlayerManager playerManager = new PlayerManager();
    private boolean mobileNetworkAllowed = false;

    public static LiveService getInstance() {
        if (sInstance == null) {
            synchronized (LiveService.class) {
                if (sInstance == null) {
                    sInstance = new LiveService();
                }
            }
        }
        return sInstance;
    }

    public PlayerManager getPlayer() {
        return playerManager;
    }

    public LiveStatsReporter getTracker() {
        return LiveStatsReporter.getInstance();
    }

    public void setPresenterUid(long presenterUid) {
        LiveStatsReporter.getInstance().setLiveId(presenterUid);
    }

    /** The network went over to mobile data: the live plays there only once the user allows it. */
    public void onMobileNetwork() {
        mobileNetworkAllowed = false;
    }

    public void onMobileNetworkAllowed() {
        mobileNetworkAllowed = true;
    }

    /**
     * The one live player of the rooms, made on first use.
     */
    public static class PlayerManager {
        private TXLivePlayer player;

        public synchronized TXLivePlayer getLivePlayer(Context context) {
            if (player == null) {
                player = new TXLivePlayer(context.getApplicationContext());
            }
            return player;
        }

        /** Stops what the player plays, if it ever played. */
        public synchronized void stop() {
            if (player != null) {
                player.stopPlay(true);
            }
        }
    }
}
