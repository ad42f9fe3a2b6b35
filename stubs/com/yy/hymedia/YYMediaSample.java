// Stand-in for the media SDK's video sample (com.yy.hymedia.YYMediaSample): one frame or encoded
// buffer handed from filter to filter, with a reference count that returns it to its pool.
package com.yy.hymedia;

import android.media.MediaFormat;

import com.yy.hymedia.utils.RefBase;

import java.nio.ByteBuffer;

public class YYMediaSample extends RefBase {
    public int mWidth;
    public int mHeight;
    public int mFrameFlag;
    public MediaFormat mMediaFormat;
    public ByteBuffer mDataByteBuffer;
    public int mBufferOffset;
    public int mBufferSize;
    public long mAndoridPtsNanos;
    public long mYYPtsMillions;
    public long mDtsMillions;
    public long mStreamId = -1;
    public int mTextureId = -1;
    public int mTextureTaget = -1;
    public long mTextureCreatedThreadId = -1;
    public float[] mTransform = new float[16];
    public int mTransStrategy;
    public int mCameraFacing;

    YYMediaSampleAlloc mAlloc;

    public YYMediaSample() {
        System.arraycopy(Constant.mtxIdentity, 0, mTransform, 0, 16);
    }

    /** Copies every field of the other sample; the buffer is shared, not copied. */
    public void assigne(YYMediaSample other) {
        mWidth = other.mWidth;
        mHeight = other.mHeight;
        mFrameFlag = other.mFrameFlag;
        mMediaFormat = other.mMediaFormat;
        mDataByteBuffer = other.mDataByteBuffer;
        mBufferOffset = other.mBufferOffset;
        mBufferSize = other.mBufferSize;
        mAndoridPtsNanos = other.mAndoridPtsNanos;
        mYYPtsMillions = other.mYYPtsMillions;
        mDtsMillions = other.mDtsMillions;
        mStreamId = other.mStreamId;
        mTextureId = other.mTextureId;
        mTextureTaget = other.mTextureTaget;
        mTextureCreatedThreadId = other.mTextureCreatedThreadId;
        if (other.mTransform != null) {
            System.arraycopy(other.mTransform, 0, mTransform, 0, 16);
        }
        mTransStrategy = other.mTransStrategy;
        mCameraFacing = other.mCameraFacing;
    }

    void reset() {
        YYMediaSampleAlloc alloc = mAlloc;
        assigne(new YYMediaSample());
        mAlloc = alloc;
    }

    @Override
    protected void onLastRelease() {
        if (mAlloc != null) {
            mAlloc.free(this);
        }
    }
}
