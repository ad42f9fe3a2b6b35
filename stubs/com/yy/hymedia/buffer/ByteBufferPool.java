// Stand-in for the media SDK's buffer pool (com.yy.hymedia.buffer.ByteBufferPool): a fixed number
// of heap buffers of one size; newByteBuffer returns null while all are taken.
package com.yy.hymedia.buffer;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public class ByteBufferPool {
    private final ArrayDeque<ByteBuffer> mFree = new ArrayDeque<ByteBuffer>();
    private final int mBufferSize;

    public ByteBufferPool(int count, int bufferSize) {
        mBufferSize = bufferSize;
        for (int i = 0; i < count; i++) {
            mFree.push(ByteBuffer.allocate(bufferSize));
        }
    }

    public synchronized ByteBuffer newByteBuffer() {
        ByteBuffer buf = mFree.poll();
        if (buf != null) {
            buf.clear();
        }
        return buf;
    }

    public synchronized void freeByteBuffer(ByteBuffer buf) {
        if (buf != null && buf.capacity() == mBufferSize && !mFree.contains(buf)) {
            mFree.push(buf);
        }
    }
}
