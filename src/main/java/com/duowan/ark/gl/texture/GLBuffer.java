/*
 * Creates a GL buffer object for one target, such as vertex data or element indices, fills it with
 * static data once in the constructor, and binds it for draws. If glGenBuffers returns 0, handle
 * stays NO_HANDLE and isReady is false.
 */
package com.duowan.ark.gl.texture;

import android.opengl.GLES20;

import com.duowan.ark.gl.core.ManagedResource;

import java.nio.Buffer;

/**
 * GL 缓冲对象（顶点或索引），数据在创建时上传
 */
abstract class GLBuffer extends ManagedResource {
    private final int target;
    private int handle = NO_HANDLE;

    GLBuffer(int target, Buffer data, int sizeInBytes) {
        this.target = target;
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        if (ids[0] != 0) {
            handle = ids[0];
            GLES20.glBindBuffer(target, handle);
            // sizeInBytes comes from the subclass and must cover the data from the buffer's
            // current position.
            GLES20.glBufferData(target, sizeInBytes, data, GLES20.GL_STATIC_DRAW);
            // Unbinding the target keeps later buffer calls from writing into this buffer.
            GLES20.glBindBuffer(target, 0);
        }
    }

    public void bind() {
        GLES20.glBindBuffer(target, handle);
    }

    public void unbind() {
        GLES20.glBindBuffer(target, 0);
    }

    @Override
    public boolean isReady() {
        return handle != NO_HANDLE;
    }

    @Override
    protected void releaseResources() {
        if (handle != NO_HANDLE) {
            GLES20.glDeleteBuffers(1, new int[]{handle}, 0);
            handle = NO_HANDLE;
        }
    }
}
