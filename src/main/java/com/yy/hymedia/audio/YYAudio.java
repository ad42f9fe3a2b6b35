/*
 * Wraps a native audio engine handle. The constructor allocates two 40 KB direct buffers, one for
 * captured audio and one for link audio. initAudio hands both buffers to native code and stores
 * the returned handle. The start, stop, link and uninit methods do nothing until that handle is
 * nonzero. Audio arrives through onCaptureData and onLinkData as position/limit ranges into those
 * buffers; the bytes are copied into reusable 8 KB arrays and passed to a weakly held callback.
 */
package com.yy.hymedia.audio;

import android.content.Context;
import android.os.Environment;

import com.yy.hymedia.utils.YMFLog;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class YYAudio {
    /**
     * Native engine handle; zero means not initialised and is what every guarded native call
     * checks.
     */
    private long mAudioPtr = 0;
    private ByteBuffer mBridgeBuffer = null;
    private int mBufferCapacity = 0;
    private ByteBuffer mLinkBridgeBuffer = null;
    private int mLinkBufferCapacity = 0;
    /**
     * Held weakly, so this class does not keep the listener alive; once it is collected, incoming
     * data is silently dropped.
     */
    private WeakReference<IYYAudioCallback> mAudioCB = null;
    // For debug.
    private final boolean DEBUG_SAVE_AUDIO = false;
    private FileOutputStream mFos = null;
    private final boolean DEBUG_SAVE_LINK_AUDIO = false;
    private FileOutputStream mFosLink = null;
    private final String TEST_FILE = Environment.getExternalStorageDirectory().getPath() + "/game-audio.dat";
    private final String TEST_LINK_FILE = Environment.getExternalStorageDirectory().getPath() + "/game-audio-link.dat";
    private byte[] mAudioCache = new byte[8 * 1024];
    private byte[] mLinkAudioCache = new byte[8 * 1024];

    static {
        System.loadLibrary("audiomedia");
    }

    public interface IYYAudioCallback {
        public void onAudioData(byte[] data, int size);
        public void onLinkAudioData(byte[] data, int size);
    }

    public YYAudio() {
        // (1024 * 80) / 2 = 40960 bytes; the same number is passed to native code as the buffer
        // capacity.
        mBufferCapacity = (1024 * 80) / 2;
        mBridgeBuffer = ByteBuffer.allocateDirect(mBufferCapacity);
        if(!mBridgeBuffer.isDirect()){
            YMFLog.error("[HYMEDIA AUDIO]", "The birdge buffer is not direct.");
        }

        mLinkBufferCapacity = (1024 * 80) / 2;
        mLinkBridgeBuffer = ByteBuffer.allocateDirect(mLinkBufferCapacity);
        if(!mLinkBridgeBuffer.isDirect()){
            YMFLog.error("[HYMEDIA AUDIO]", "The birdge buffer is not direct.");
        }
    }

    public void setAudioCB(IYYAudioCallback cb) {
        // Replaces any earlier listener; passing null yields a reference whose get returns null,
        // which stops delivery.
        mAudioCB = new WeakReference<IYYAudioCallback>(cb);
    }

    public void initAudio(Context context) {
        // Repeated calls are ignored while a handle exists, so the buffers are registered only
        // once per handle.
        if (mAudioPtr == 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Init audio.");
            mAudioPtr = initAudio(context, mBridgeBuffer, mBufferCapacity, mLinkBridgeBuffer, mLinkBufferCapacity);
        }
    }

    public void unInitAudio() {
        if (mAudioPtr != 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Uninit audio.");
            unInitAudio(mAudioPtr);
            // Resetting to zero turns later calls into no-ops and lets initAudio create a fresh
            // handle.
            mAudioPtr = 0;
        }
    }

    public void startCapture(){
        if (mAudioPtr != 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Start capture audio.");
            startCapture(mAudioPtr);
        }
    }

    public void stopCapture(){
        if (mAudioPtr != 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Stop capture audio.");
            stopCapture(mAudioPtr);
        }
    }

    public void startRender(){
        if (mAudioPtr != 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Start capture audio.");
            startRender(mAudioPtr);
        }
    }

    public void stopRender(){
        if (mAudioPtr != 0) {
            YMFLog.info("[HYMEDIA AUDIO]", "Stop capture audio.");
            stopRender(mAudioPtr);
        }
    }

    public void setLinkAudio(ByteBuffer data, int len, int sampleRate, int ch, int bits) {
        if(mAudioPtr != 0){
            // Forwards the buffer, its length and the sample rate, channel count and bit depth
            // unchanged.
            setLinkAudio(mAudioPtr, data, len, sampleRate, ch, bits);
        }
    }

    public void onCaptureData(int pos, int limit, int flag){
        // Copies bytes pos to limit-1: pos 0 and limit 3840 copy 3840 bytes. mAudioCache is reused
        // on every call, so a listener that keeps the data must copy it before returning.
        mBridgeBuffer.position(pos);
        mBridgeBuffer.get(mAudioCache, 0, limit - pos);

        // Reads the field once into a local, so a concurrent setAudioCB cannot swap it between the
        // null check and the call.
        WeakReference<IYYAudioCallback> ref = mAudioCB;
        IYYAudioCallback cb = (ref != null) ? ref.get() : null;
        if (cb != null) {
            cb.onAudioData(mAudioCache, limit - pos);
        }
    }

    public void onLinkData(int pos, int limit){
        // Same copy as onCaptureData, but from the link buffer into mLinkAudioCache, delivered
        // through onLinkAudioData.
        mLinkBridgeBuffer.position(pos);
        mLinkBridgeBuffer.get(mLinkAudioCache, 0, limit - pos);

        WeakReference<IYYAudioCallback> ref = mAudioCB;
        IYYAudioCallback cb = (ref != null) ? ref.get() : null;
        if (cb != null) {
            cb.onLinkAudioData(mLinkAudioCache, limit - pos);
        }
    }

    private native long initAudio(Context context, ByteBuffer bridge_buffer, int buffer_capacity, ByteBuffer link_bridge_buffer, int link_buffer_capacity);
    private native void unInitAudio(long ptr);
    private native void startCapture(long ptr);
    private native void stopCapture(long ptr);
    private native void startRender(long ptr);
    private native void stopRender(long ptr);
    private native void setLinkAudio(long ptr, ByteBuffer data, int len, int sampleRate, int ch, int bits);
}
