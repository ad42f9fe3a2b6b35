package tv.master.training;

import android.view.Surface;

import com.duowan.ark.app.BaseApp;
import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;

/**
 * Plays one video or asset through IjkMediaPlayer and reports to PlaybackController listeners:
 * attached when prepared, detached when playback completes. The paused, completed and released
 * flags decide which later calls still reach the native player.
 */
public class IjkVideoPlayer extends PlaybackController implements
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    public final static String ASSET_PREFIX = "assets:";

    IjkMediaPlayer player;

    boolean paused;
    boolean completed;
    boolean released;

    String dataSource;

    Surface surface;

    float volume = 1f;

    boolean looping = false;

    /**
     * Example: "clip.mp4" becomes "assets:clip.mp4", which start() opens from the app's assets
     * instead of passing it on as a path or URL.
     */
    public static String addAssetPrefix(String asset) {
        return String.format("%s%s", ASSET_PREFIX, asset);
    }

    public IjkVideoPlayer() {

    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Until start() creates a player these return 1, so a ratio built from them is 1 and never
     * divides by zero.
     */
    public int getVideoWidth() {
        return player != null ? player.getVideoWidth() : 1;
    }

    public int getVideoHeight() {
        return player != null ? player.getVideoHeight() : 1;
    }

    public int getSarNum() {
        return player != null ? player.getVideoSarNum() : 1;
    }

    public int getSarDen() {
        return player != null ? player.getVideoSarDen() : 1;
    }


    /**
     * Stored as well as applied, because onPrepared applies it again to the prepared player.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void start() {
        // Once released, start() does nothing, so an instance cannot be started again after its
        // player is freed.
        if (released) {
            return;
        }
        // Every call builds a fresh native player and frees the previous one. dataSource must be
        // set first, since a null source throws on startsWith.
        if (player != null) {
            player.release();
        }
        player = new IjkMediaPlayer();
        paused = false;
        completed = false;
        try {
            if (!dataSource.startsWith(ASSET_PREFIX)) {
                player.setDataSource(dataSource);
            } else {
                // The prefix is stripped, so "assets:clip.mp4" is opened as the asset "clip.mp4".
                player.setDataSource(new AssetMediaDataSource(BaseApp.app, dataSource.substring(ASSET_PREFIX.length())));
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setVolume(volume, volume);
            player.prepareAsync();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);

        } catch (IOException e) {
            // If setting the source throws, the listeners above are never registered, so the
            // detach is reported here.
            e.printStackTrace();
            notifyDetached();
        }
    }

    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        } else {
            // kept until the player is created in start()
            this.surface = surface;
        }
    }

    @Override
    public void pause() {
        // The flag is set even without a player, so that onPrepared pauses instead of starting
        // when preparation finishes later.
        paused = true;
        // A completed or released player is left untouched.
        if (player != null && !completed && !released) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        // Goes on from where pause() stopped: clears the paused flag and starts the same native
        // player again. A player that is still preparing starts by itself in onPrepared.
        paused = false;
        if (player != null && !completed && !released) {
            player.start();
        }
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void stop() {
        // Sets the paused flag and halts the native player. A player that is still preparing
        // stays paused in onPrepared.
        pause();
    }

    @Override
    public void release() {
        // Frees the native player at most once. The flag turns repeat calls and later start()
        // calls into no-ops.
        if (!released) {
            released = true;
            if (player != null) {
                player.release();
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // completed is set before listeners hear of the detach, so stop() or release() called from
        // them do not touch the finished player.
        completed = true;
        notifyDetached();
        // This frees the native player and sets released, so the instance cannot be started again.
        pause();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Returning false reports the error to IjkMediaPlayer as unhandled.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Looping may have been set before the player existed, so it is applied here. paused
        // reflects a stop() made during preparation.
        notifyAttached();
        player.setLooping(looping);
        if (paused) {
            player.pause();
        } else {
            player.start();
        }
    }
}
