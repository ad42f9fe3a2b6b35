/*
 * Uploads a bitmap into a GL 2D texture with linear filtering and edge clamping, and keeps the
 * bitmap's pixel size. bind and unbind select it on the current texture unit, and releaseResources
 * deletes the GL texture once. If glGenTextures fails, the returned object has isReady false but
 * still reports the bitmap's size.
 */
package com.duowan.ark.gl.texture;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.duowan.ark.gl.core.ManagedResource;

/**
 * 由位图上传的 2D 纹理，须在 GL 线程上创建和使用
 */
public class BitmapTexture extends ManagedResource {
    private int handle = NO_HANDLE;
    private final int width;
    private final int height;

    private BitmapTexture(int handle, int width, int height) {
        this.handle = handle;
        this.width = width;
        this.height = height;
    }

    /**
     * 上传位图，失败时返回的纹理 isReady() 为 false
     */
    public static BitmapTexture fromBitmap(KGLDensityBitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // No texture name was generated, so the bitmap is not uploaded and callers must check
        // isReady rather than expect an exception.
        if (ids[0] == 0) {
            return new BitmapTexture(NO_HANDLE, bitmap.getWidth(), bitmap.getHeight());
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping keeps border samples from wrapping to the opposite edge; together with the
        // non-mipmap LINEAR min filter, it also lets GLES 2.0 sample non-power-of-two bitmaps.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Only level 0 is uploaded, matching the min filter, which uses no mipmaps; format and
        // type are taken from the bitmap.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap.getBitmap(), 0);
        // Binding 0 afterwards keeps later texture calls from changing this texture by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new BitmapTexture(ids[0], bitmap.getWidth(), bitmap.getHeight());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handle);
    }

    public void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public boolean isReady() {
        return handle != NO_HANDLE;
    }

    @Override
    protected void releaseResources() {
        if (handle != NO_HANDLE) {
            GLES20.glDeleteTextures(1, new int[]{handle}, 0);
            // Resetting the handle makes a second release do nothing.
            handle = NO_HANDLE;
        }
    }
}
