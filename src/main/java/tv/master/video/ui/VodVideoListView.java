package tv.master.video.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Video view of a list item: it plays its data source with the platform MediaPlayer on a
 * TextureView that attachTextureView adds, and reports the playback to one PlaybackListener and
 * to the state subject that a MediaController reads.
 */
public class VodVideoListView extends FrameLayout implements MediaController.PlayerControl, TextureView.SurfaceTextureListener {

    private String dataSource;
    private TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private PlaybackListener listener;
    private final BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_IDLE);

    public VodVideoListView(Context context) {
        super(context);
    }

    public VodVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public String getVideoUrlDataSource() {
        return dataSource;
    }

    /**
     * Adds a fresh TextureView; playback of the data source starts once its surface is ready.
     */
    public void attachTextureView() {
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (textureView.isAvailable()) {
            startPlayer(textureView.getSurfaceTexture());
        }
    }

    /** True once the player exists (it may still be preparing). */
    public boolean isPlayerReady() {
        return player != null;
    }

    public void pausePlayback() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            setState(STATE_PAUSED);
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public void resumePlayback() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            setState(STATE_PLAYING);
            if (listener != null) {
                listener.onResumed();
            }
        }
    }

    /** Releases the player and removes the TextureView. */
    public void releasePlayer() {
        boolean hadPlayer = player != null;
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        setState(STATE_IDLE);
        if (hadPlayer && listener != null) {
            listener.onReleased();
        }
    }

    private void startPlayer(SurfaceTexture texture) {
        if (player != null || dataSource == null) {
            return;
        }
        surface = new Surface(texture);
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if ((what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
                        && listener != null) {
                    listener.onBufferingEnd();
                }
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                if (listener != null) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        try {
            player.setDataSource(dataSource);
            setState(STATE_STARTING);
            if (listener != null) {
                listener.onStarted();
            }
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void setState(int state) {
        Integer current = stateSubject.getValue();
        if (current == null || current != state) {
            stateSubject.onNext(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        startPlayer(texture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            player.seekTo((int) pos);
        }
    }

    @Override
    public BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    @Override
    public void togglePlay() {
        if (isPlaying()) {
            pausePlayback();
        } else if (player != null) {
            resumePlayback();
        } else if (dataSource != null) {
            attachTextureView();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        Integer state = stateSubject.getValue();
        return state != null && state == STATE_PAUSED;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : -1;
    }

    public interface PlaybackListener {
        void onStarted();

        void onBufferingEnd();

        void onPaused();

        void onReleased();

        void onError(int what, int extra);

        void onCompleted();

        void onResumed();
    }
}
