// Stand-in for the ijk media player (com.tencent.ijk.media.player.IjkMediaPlayer). Decoding and
// rendering are a device and are not rebuilt. The player opens its source (an HTTP URL's body is
// fetched whole) and reads the play length from the container (an MP4 movie header, a WAV data
// chunk, or the frames of an MP3 stream), reports
// prepared (or an error, then completion as an unhandled error does) on the main thread after
// prepareAsync, and reports completion once it has played that long, or restarts when looping.
// A source whose length it cannot read plays until stopped. It keeps the position as the clock
// goes and across seeks. It has no decoded picture, so its video size is 0.
package com.tencent.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.tencent.ijk.media.player.misc.IMediaDataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public class IjkMediaPlayer implements IMediaPlayer {
    /** Error code reported when the source cannot be opened. */
    private static final int MEDIA_ERROR_IO = -1004;

    /**
     * Every event goes to the main looper in this stub, while the library posts its events to the
     * looper of the thread that created the player and falls back to the main one only when that
     * thread has none.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            onPlayedToEnd();
        }
    };
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private String mPath;
    private FileDescriptor mFd;
    private IMediaDataSource mDataSource;
    private Surface mSurface;
    private float mLeftVolume = 1;
    private float mRightVolume = 1;
    private boolean mLooping;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mReleased;
    private long mDurationMs = -1;
    private long mPositionMs;
    private long mStartedAtMs;

    public void setDataSource(String path) throws IOException {
        mPath = path;
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        mFd = fd;
    }

    public void setDataSource(IMediaDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void prepareAsync() {
        if (mReleased) {
            throw new IllegalStateException("released");
        }
        // The library prepares on its own thread and returns at once, but this stub opens the
        // source and reads its length on the calling thread, so an HTTP source is downloaded whole
        // before prepareAsync returns.
        Source source = openSource();
        final boolean ok = source != null;
        mDurationMs = ok ? readDurationMs(source) : -1;
        if (source != null) {
            source.close();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (ok) {
                    mPrepared = true;
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                    }
                } else {
                    boolean handled = mOnErrorListener != null
                            && mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_IO, 0);
                    if (!handled && !mReleased && mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
                    }
                }
            }
        });
    }

    public void start() {
        if (!mPrepared || mReleased || mPlaying) {
            return;
        }
        if (mDurationMs >= 0 && mPositionMs >= mDurationMs) {
            mPositionMs = 0;
        }
        mPlaying = true;
        mStartedAtMs = SystemClock.uptimeMillis();
        if (mDurationMs >= 0) {
            mHandler.postDelayed(mCompletion, mDurationMs - mPositionMs);
        }
    }

    public void pause() {
        if (mPlaying) {
            mPositionMs += SystemClock.uptimeMillis() - mStartedAtMs;
            mPlaying = false;
            mHandler.removeCallbacks(mCompletion);
        }
    }

    /**
     * The seek takes effect at once and nothing reports its completion, unlike the library, which
     * seeks in the background and then notifies a seek-complete listener.
     */
    public void seekTo(long msec) {
        boolean playing = mPlaying;
        pause();
        mPositionMs = msec;
        if (playing) {
            start();
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        return mPlaying ? mPositionMs + SystemClock.uptimeMillis() - mStartedAtMs : mPositionMs;
    }

    /** The play length in ms; 0 when unknown. */
    public long getDuration() {
        return Math.max(mDurationMs, 0);
    }

    private void onPlayedToEnd() {
        if (!mPlaying || mReleased) {
            return;
        }
        if (mLooping) {
            mPositionMs = 0;
            mStartedAtMs = SystemClock.uptimeMillis();
            mHandler.postDelayed(mCompletion, mDurationMs);
            return;
        }
        mPlaying = false;
        mPositionMs = mDurationMs;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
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
        mHandler.removeCallbacksAndMessages(null);
        mReleased = true;
        mPrepared = false;
        mPlaying = false;
        mSurface = null;
        if (mDataSource != null) {
            try {
                mDataSource.close();
            } catch (IOException ignored) {
                // the source is dropped either way
            }
            mDataSource = null;
        }
    }

    /** Random access to the bytes of the source. */
    private interface Source {
        int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

        void close();
    }

    /** The given source, or null when it cannot be opened. Other network URLs are not fetched. */
    private Source openSource() {
        if (mDataSource != null) {
            final IMediaDataSource ds = mDataSource;
            try {
                if (ds.getSize() < 0) {
                    return null;
                }
            } catch (IOException | RuntimeException e) {
                return null;
            }
            return new Source() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return ds.readAt(position, buffer, offset, size);
                }

                @Override
                public void close() {
                }
            };
        }
        if (mFd != null) {
            if (!mFd.valid()) {
                return null;
            }
            // The descriptor stays open: it belongs to the caller.
            final FileChannel channel = new FileInputStream(mFd).getChannel();
            return new Source() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return channel.read(ByteBuffer.wrap(buffer, offset, size), position);
                }

                @Override
                public void close() {
                }
            };
        }
        if (mPath == null) {
            return null;
        }
        if (mPath.startsWith("http://") || mPath.startsWith("https://")) {
            final byte[] body;
            try (InputStream in = new URL(mPath).openStream()) {
                body = in.readAllBytes();
            } catch (IOException e) {
                return null;
            }
            return new Source() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) {
                    if (position >= body.length) {
                        return -1;
                    }
                    int n = (int) Math.min(size, body.length - position);
                    System.arraycopy(body, (int) position, buffer, offset, n);
                    return n;
                }

                @Override
                public void close() {
                }
            };
        }
        // Other network schemes such as rtmp open here as a source with no bytes, so preparing
        // succeeds, no length is found and playback never completes, while the library connects to
        // them and streams the media.
        if (mPath.contains("://") && !mPath.startsWith("file://")) {
            return new Source() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) {
                    return -1;
                }

                @Override
                public void close() {
                }
            };
        }
        File file = new File(mPath.startsWith("file://") ? mPath.substring(7) : mPath);
        try {
            final RandomAccessFile raf = new RandomAccessFile(file, "r");
            return new Source() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    raf.seek(position);
                    return raf.read(buffer, offset, size);
                }

                @Override
                public void close() {
                    try {
                        raf.close();
                    } catch (IOException ignored) {
                        // read-only file
                    }
                }
            };
        } catch (IOException e) {
            return null;
        }
    }

    /** Play length in ms from an MP4 movie header, a WAV data chunk or an MP3 frame scan; -1 when unknown. */
    private static long readDurationMs(Source src) {
        try {
            long[] moov = findBox(src, 0, Long.MAX_VALUE, "moov");
            if (moov != null) {
                long[] mvhd = findBox(src, moov[0], moov[1], "mvhd");
                return mvhd != null ? mvhdDurationMs(src, mvhd[0]) : -1;
            }
            byte[] riff = new byte[12];
            if (readFully(src, 0, riff, 12) && new String(riff, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")
                    && new String(riff, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE")) {
                return wavDurationMs(src);
            }
            return mp3DurationMs(src);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static boolean readFully(Source src, long position, byte[] buffer, int size) throws IOException {
        int done = 0;
        while (done < size) {
            int n = src.readAt(position + done, buffer, done, size - done);
            if (n <= 0) {
                return false;
            }
            done += n;
        }
        return true;
    }

    private static long u32(byte[] b, int off) {
        return ((b[off] & 0xffL) << 24) | ((b[off + 1] & 0xffL) << 16) | ((b[off + 2] & 0xffL) << 8) | (b[off + 3] & 0xffL);
    }

    /** {content start, box end} of the first box of that type between start and end, or null. */
    private static long[] findBox(Source src, long start, long end, String type) throws IOException {
        byte[] header = new byte[16];
        long pos = start;
        while (pos + 8 <= end && readFully(src, pos, header, 8)) {
            long size = u32(header, 0);
            int headerSize = 8;
            if (size == 1) {
                if (!readFully(src, pos + 8, header, 8)) {
                    return null;
                }
                size = (u32(header, 0) << 32) | u32(header, 4);
                headerSize = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < headerSize) {
                return null;
            }
            if (new String(header, 4, 4, StandardCharsets.ISO_8859_1).equals(type)) {
                return new long[]{pos + headerSize, pos + size};
            }
            pos += size;
        }
        return null;
    }

    private static long mvhdDurationMs(Source src, long start) throws IOException {
        byte[] b = new byte[32];
        if (!readFully(src, start, b, 32)) {
            return -1;
        }
        long timescale;
        long duration;
        if (b[0] == 1) {
            timescale = u32(b, 20);
            duration = (u32(b, 24) << 32) | u32(b, 28);
        } else {
            timescale = u32(b, 12);
            duration = u32(b, 16);
        }
        return timescale > 0 ? duration * 1000 / timescale : -1;
    }

    /** The data chunk's length over the fmt chunk's byte rate (little-endian RIFF chunks); -1 if either is missing. */
    private static long wavDurationMs(Source src) throws IOException {
        byte[] h = new byte[12];
        long byteRate = 0;
        for (long pos = 12; readFully(src, pos, h, 8); ) {
            String id = new String(h, 0, 4, StandardCharsets.ISO_8859_1);
            long size = (h[4] & 0xffL) | (h[5] & 0xffL) << 8 | (h[6] & 0xffL) << 16 | (h[7] & 0xffL) << 24;
            if (id.equals("fmt ") && readFully(src, pos + 8, h, 12)) {
                byteRate = (h[8] & 0xffL) | (h[9] & 0xffL) << 8 | (h[10] & 0xffL) << 16 | (h[11] & 0xffL) << 24;
            } else if (id.equals("data")) {
                return byteRate > 0 ? size * 1000 / byteRate : -1;
            }
            pos += 8 + size + (size & 1);
        }
        return -1;
    }

    private static final int[] MP3_BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] MP3_SAMPLE_RATES_V1 = {44100, 48000, 32000};

    /** Sums the frames of an MPEG audio layer III stream after any ID3v2 tag; -1 if none. */
    private static long mp3DurationMs(Source src) throws IOException {
        byte[] h = new byte[10];
        long pos = 0;
        if (readFully(src, 0, h, 10) && h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
            long tagSize = ((h[6] & 0x7f) << 21) | ((h[7] & 0x7f) << 14) | ((h[8] & 0x7f) << 7) | (h[9] & 0x7f);
            pos = 10 + tagSize + ((h[5] & 0x10) != 0 ? 10 : 0);
        }
        double seconds = 0;
        int frames = 0;
        while (readFully(src, pos, h, 4)) {
            int b1 = h[1] & 0xff;
            int b2 = h[2] & 0xff;
            if ((h[0] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || ((b1 >> 1) & 3) != 1) {
                break;
            }
            int version = (b1 >> 3) & 3;
            int bitrateIndex = (b2 >> 4) & 0xf;
            int rateIndex = (b2 >> 2) & 3;
            if (version == 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                break;
            }
            boolean v1 = version == 3;
            int bitrate = (v1 ? MP3_BITRATES_V1 : MP3_BITRATES_V2)[bitrateIndex] * 1000;
            int sampleRate = MP3_SAMPLE_RATES_V1[rateIndex] >> (v1 ? 0 : (version == 2 ? 1 : 2));
            int samples = v1 ? 1152 : 576;
            int length = samples / 8 * bitrate / sampleRate + ((b2 >> 1) & 1);
            seconds += (double) samples / sampleRate;
            frames++;
            pos += length;
        }
        return frames > 0 ? (long) (seconds * 1000) : -1;
    }
}
