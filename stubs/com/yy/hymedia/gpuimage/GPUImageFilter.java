// Stand-in for the media SDK's base image filter (com.yy.hymedia.gpuimage.GPUImageFilter): keeps
// its shaders, output size and init state; the GL renderer itself is
// not rebuilt, so the base draw does nothing.
package com.yy.hymedia.gpuimage;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class GPUImageFilter {
    protected final String mVertexShader;
    protected final String mFragmentShader;
    protected int mTextureTarget = GLES20.GL_TEXTURE_2D;
    protected int mOutputWidth;
    protected int mOutputHeight;
    protected boolean mIsInitialized;

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    /** Called on the GL thread; isForExternalTextureInput is true for a camera (OES) texture. */
    public final void init(boolean isForExternalTextureInput) {
        onInit();
        onInitExt(isForExternalTextureInput);
    }

    public void onInit() {
    }

    public void onInitExt(boolean isForExternalTextureInput) {
        mIsInitialized = true;
    }

    public final void destroy() {
        mIsInitialized = false;
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
    }

    /** Draw tasks are not queued by any caller, so there is nothing to run. */
    protected void runPendingOnDrawTasks() {
    }
}
