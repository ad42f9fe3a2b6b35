/*
 * Holds one encoded video frame's type, timestamps, length and buffer; loading the class runs
 * native class initialisation.
 */
package com.yy.hymedia.buffer;

import com.yy.hymedia.utils.RefBase;

import java.nio.ByteBuffer;

public class JVideoEncodedData extends RefBase {
    public int mFrameType = 0xff;
    public long mPts = 0;
    public long mDts = 0;
    public long mDataLen = 0;
    public ByteBuffer mByteBuffer = null;

    static {
        nativeClassInit();
    }

    public static native void nativeClassInit();

}
