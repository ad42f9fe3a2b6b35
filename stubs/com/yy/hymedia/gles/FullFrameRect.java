// Stand-in for the media SDK's full-screen quad drawer (com.yy.hymedia.gles.FullFrameRect). The
// renderer is not rebuilt: it takes the draw calls and keeps the last texture drawn.
package com.yy.hymedia.gles;

public class FullFrameRect {
    private Texture2dProgram mProgram;
    private int mLastTextureId = -1;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    public void drawFrame(int textureId, float[] texMatrix, int unused) {
        if (mProgram == null) {
            throw new IllegalStateException("released");
        }
        mLastTextureId = textureId;
    }

    public void drawYUVFrame(int yTex, int uTex, int vTex, float[] texMatrix) {
        if (mProgram == null) {
            throw new IllegalStateException("released");
        }
        mLastTextureId = yTex;
    }

    public void release(boolean doEglCleanup) {
        mProgram = null;
    }
}
