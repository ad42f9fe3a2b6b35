/*
 * Wraps a single IjkMediaPlayer run, fed from a path or from an asset descriptor, so start and
 * pause may be called before asynchronous preparation ends. The paused flag records the latest
 * request, and onPrepared applies it once the player is ready. On completion or error the player
 * is released and the field cleared, so prepare can be called again afterwards.
 */
package tv.master.training;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;

public class IjkPlayerWrapper implements
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener
{

    private IjkMediaPlayer player;
    /**
     * prepared turns true in onPrepared; paused holds the most recent start or pause request.
     */
    private boolean prepared;
    private boolean paused;

    public void prepare(String path) {
        // A second prepare while a player exists is ignored with a warning, and the existing
        // playback goes on.
        if (player != null) {
            com.logging.core.Logger.warn("IjkMediaPlayer has been initialized");
            return;
        }

        player = new IjkMediaPlayer();
        paused = false;
        prepared = false;

        try {
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    public void prepare(AssetFileDescriptor descriptor) {
        if (player != null) {
            com.logging.core.Logger.warn("IjkMediaPlayer has been initialized");
            return;
        }

        player = new IjkMediaPlayer();
        paused = false;
        prepared = false;

        try {
            player.setDataSource(descriptor.getFileDescriptor());
            player.prepareAsync();
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public void pause() {
        paused = true;
        // Before preparation only the flag changes; onPrepared applies it later.
        if (prepared && player != null) {
            player.pause();
        }
    }

    public void start() {
        paused = false;
        if (prepared && player != null) {
            player.start();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        player.release();
        player = null;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        player.release();
        player = null;
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        if (!paused) {
            player.start();
        } else {
            player.pause();
        }
    }
}
