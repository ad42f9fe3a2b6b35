// Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer-java is not served by a registry). The native
// decoder is a device and is not rebuilt: this player takes the calls and keeps what callers read back
// (data source, options, play state, position while playing, looping, volume).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike ijkplayer's class, this one extends no AbstractMediaPlayer and holds no listeners, so no
 * prepared, seek-complete or completion callback ever fires.
 */
public class IjkMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Object> options = new HashMap<>();
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean released;
    private long positionMs;
    private long startedAt;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private SurfaceHolder display;
    private Surface surface;
    private int audioStreamType;
    private boolean keepInBackground;
    private boolean logEnabled;

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public Object getOption(int category, String name) {
        return options.get(category + ":" + name);
    }

    public void setDataSource(Context context, Uri uri) {
        setDataSource(uri.toString());
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(uri.toString());
    }

    public void setDataSource(String path) {
        if (released) {
            throw new IllegalStateException("released");
        }
        dataSource = path;
        prepared = false;
        positionMs = 0;
    }

    public void setDataSource(FileDescriptor fd) {
        setDataSource("fd://" + fd);
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        prepared = true;
    }

    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPlayable() {
        return prepared && !released;
    }

    public void seekTo(long msec) {
        positionMs = Math.max(0, msec);
        startedAt = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        // While playing, the position is the stored position plus the wall-clock time since start
        // or seek, so it is never capped by a duration or wrapped by looping.
        return playing ? positionMs + SystemClock.elapsedRealtime() - startedAt : positionMs;
    }

    public long getDuration() {
        // This stub always returns 0, while the real player reports the media's length once it is
        // prepared.
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }

    public void release() {
        reset();
        released = true;
    }

    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
        positionMs = 0;
    }

    public void setDisplay(SurfaceHolder sh) {
        display = sh;
        surface = sh != null ? sh.getSurface() : null;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        display = null;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public void setKeepInBackground(boolean keepInBackground) {
        this.keepInBackground = keepInBackground;
    }

    public void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "ijkplayer";
        // Decoder names come only from the player-category "mediacodec" option, and only when it
        // was set as a nonzero long, since no media is ever decoded.
        Object mediacodec = options.get(OPT_CATEGORY_PLAYER + ":mediacodec");
        boolean hardware = mediacodec instanceof Long && (Long) mediacodec != 0;
        info.mVideoDecoder = hardware ? "MediaCodec" : "avcodec";
        info.mVideoDecoderImpl = hardware ? "HW" : "SW";
        info.mAudioDecoder = "avcodec";
        info.mAudioDecoderImpl = "SW";
        return info;
    }
}
