// Stand-in for the media SDK's texture object (com.yy.hymedia.gpuimage.util.GLTexture): keeps its
// name and size; the GL renderer is not rebuilt.
package com.yy.hymedia.gpuimage.util;

import com.yy.hymedia.glyy.GLUtil;

public class GLTexture {
    private final int mTarget;
    private int mTextureId = -1;
    private int mWidth;
    private int mHeight;

    public GLTexture(int target) {
        mTarget = target;
    }

    public void create(int width, int height, int format) {
        if (mTextureId == -1) {
            mTextureId = GLUtil.genTextureWithoutInit(mTarget);
        }
        mWidth = width;
        mHeight = height;
    }

    public void bindFBO(int frameBuffer) {
    }

    public int getTextureId() {
        return mTextureId;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void destory() {
        mTextureId = -1;
        mWidth = 0;
        mHeight = 0;
    }
}
