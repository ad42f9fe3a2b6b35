/*
 * Animates one textured quad by linear interpolation. Builder calls set each property's from and
 * to values and the duration, and start() resets the clock and adds the animation to a holder. The
 * holder then calls advance() each frame, draw() while it runs, and end() once isEnded() holds.
 * Each advance clamps the time to the duration and recomputes the shared Frame, which draw() turns
 * into a model matrix.
 */
package tv.master.glbarrage.animation;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import tv.master.gles.GlUtil;
import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.utils.gl.util.GLUtils2;
import tv.master.utils.glutils.tools.Camera;

/**
 * A textured quad that moves from one frame to another over its duration: x and y in pixels,
 * alpha and scale. The pixels are copied at construction, since the caller's buffer may be reused;
 * the texture is made on the GL thread at the first draw. Times are in milliseconds.
 */
public class GLAnimation {

    /** The state at the current time; x and y in GL units. */
    public static class Frame {
        private float mX;
        private float mY;
        private float mAlpha;
        private float mScaleX;
        private float mScaleY;

        public float x() {
            return mX;
        }

        public float y() {
            return mY;
        }

        public float alpha() {
            return mAlpha;
        }

        public float scaleX() {
            return mScaleX;
        }

        public float scaleY() {
            return mScaleY;
        }
    }

    /**
     * Bytes per float.
     */
    private static final int FLOAT_SIZE = 4;
    /**
     * Each vertex holds five floats (x, y, z, u, v), so one vertex spans 20 bytes.
     */
    private static final int STRIDE = FLOAT_SIZE * 5;

    private final ByteBuffer mPixels;
    private final int mTextureWidth;
    private final int mTextureHeight;
    private final int mItemWidth;
    private final int mItemHeight;
    private final FloatBuffer mVertex;
    private int mTextureId = 0;

    /**
     * Each property is a {from, to} pair; the defaults keep the quad at pixel 0,0, opaque and
     * unscaled.
     */
    private float[] mX = {0f, 0f};
    private float[] mY = {0f, 0f};
    private float[] mAlpha = {1f, 1f};
    private float[] mScaleX = {1f, 1f};
    private float[] mScaleY = {1f, 1f};
    /**
     * With a duration of 0 the animation is ended from the start, and calculateFrame uses the to
     * values.
     */
    private float mDuration = 0f;
    private float mCurrentTime = 0f;
    /**
     * One Frame object is reused, so a reference from getCurrentFrame changes after each advance.
     */
    private final Frame mCurrentFrame = new Frame();
    private final float[] mModelMatrix = new float[16];
    private GLAnimationHolder.OnAnimationListener mListener;

    /**
     * @param texture       RGBA pixels, textureWidth x textureHeight
     * @param itemWidth     the drawn part of the texture, from its top left corner
     */
    public GLAnimation(ByteBuffer texture, int textureWidth, int textureHeight, int itemWidth, int itemHeight) {
        // The copy starts at position 0 whatever the caller's position is, and holds everything up
        // to the caller's limit. Both buffers are rewound afterwards.
        texture.position(0);
        mPixels = ByteBuffer.allocateDirect(texture.remaining()).order(ByteOrder.nativeOrder());
        mPixels.put(texture);
        mPixels.position(0);
        texture.position(0);
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;

        // A unit quad, x y z u v per corner, the texture's rows from the top down.
        float u = 1f * itemWidth / textureWidth;
        float v = 1f * itemHeight / textureHeight;
        // With a 100x40 item in a 128x64 texture, u = 100/128 = 0.78125 and v = 40/64 = 0.625, so
        // the quad samples only the item's corner of the texture. Corner y = 0 takes v because the
        // rows run top down.
        float[] vertex = {
                0f, 0f, 0f, 0f, v,
                0f, 1f, 0f, 0f, 0f,
                1f, 0f, 0f, u, v,
                1f, 1f, 0f, u, 0f
        };
        mVertex = GlUtil.createFloatBuffer(vertex);
    }

    /**
     * Each setter replaces its pair with a new array; the change shows at the next calculateFrame,
     * not in the current frame at once.
     */
    public GLAnimation x(float from, float to) {
        mX = new float[] {from, to};
        return this;
    }

    public GLAnimation y(float from, float to) {
        mY = new float[] {from, to};
        return this;
    }

    public GLAnimation alpha(float from, float to) {
        mAlpha = new float[] {from, to};
        return this;
    }

    public GLAnimation scaleX(float from, float to) {
        mScaleX = new float[] {from, to};
        return this;
    }

    public GLAnimation scaleY(float from, float to) {
        mScaleY = new float[] {from, to};
        return this;
    }

    public GLAnimation duration(float duration) {
        mDuration = duration;
        return this;
    }

    /** Keeps the opacity at alpha from now on. */
    public void setAlpha(float alpha) {
        mAlpha = new float[] {alpha, alpha};
    }

    public void setListener(GLAnimationHolder.OnAnimationListener listener) {
        mListener = listener;
    }

    /** Runs from its first frame in the holder. */
    public void start(GLAnimationHolder holder) {
        // The first frame is computed before the holder sees the animation, so a draw before the
        // first advance shows the from values.
        mCurrentTime = 0f;
        calculateFrame();
        holder.addAnimation(this);
    }

    public float getDuration() {
        return mDuration;
    }

    public float getCurrentTime() {
        return mCurrentTime;
    }

    public Frame getCurrentFrame() {
        return mCurrentFrame;
    }

    public boolean isEnded() {
        // Holds from the start when the duration is 0 or negative, since the time starts at 0.
        return mCurrentTime >= mDuration;
    }

    /** Frees the texture; the animation draws no more. */
    public void recycle() {
        // A second call does nothing. Because it deletes a texture, it needs the GL thread.
        if (mTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[] {mTextureId}, 0);
            mTextureId = 0;
        }
    }

    /**
     * Clamping at the duration makes the last frame exactly the to values and makes isEnded()
     * true. For example, duration 1000 at time 980 plus 33 gives 1000 and progress 1.
     */
    void advance(float deltaTime) {
        mCurrentTime = Math.min(mCurrentTime + deltaTime, mDuration);
        calculateFrame();
    }

    /**
     * The listener hears of the end before the texture is freed.
     */
    void end() {
        if (mListener != null) {
            mListener.onAnimationEnd(this);
        }
        recycle();
    }

    /**
     * Translate then scale means each vertex is scaled first. The unit quad is stretched to the
     * item's size times the frame scale, and its corner (0,0) lands at the frame's x, y.
     */
    void draw(AbsAnimationShader shader, Camera camera) {
        if (mTextureId == 0) {
            mTextureId = uploadTexture();
        }
        Matrix.setIdentityM(mModelMatrix, 0);
        Matrix.translateM(mModelMatrix, 0, mCurrentFrame.mX, mCurrentFrame.mY, 0f);
        Matrix.scaleM(mModelMatrix, 0, BarrageGeometry.toNormalized(mItemWidth) * mCurrentFrame.mScaleX,
                BarrageGeometry.toNormalized(mItemHeight) * mCurrentFrame.mScaleY, 1f);
        camera.pressShutter(shader.getProjectionViewMatrixHandle(), shader.getModelMatrixHandle(), mModelMatrix);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
        // One buffer feeds both attributes: from float 0 the three position floats, from float 3
        // the two texture floats, each with the 20-byte stride.
        mVertex.position(0);
        GLES20.glVertexAttribPointer(shader.getPosHandle(), 3, GLES20.GL_FLOAT, false, STRIDE, mVertex);
        mVertex.position(3);
        GLES20.glVertexAttribPointer(shader.getTexHandle(), 2, GLES20.GL_FLOAT, false, STRIDE, mVertex);
        GLES20.glUniform1f(shader.getAlphaHanler(), mCurrentFrame.mAlpha);
        // The sampler reads unit 0, where the texture was bound above.
        GLES20.glUniform1i(shader.getTextureSampler(), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    private void calculateFrame() {
        // Progress runs from 0 to 1, and any duration that is not positive gives 1 without
        // dividing. For example, x(0, 200) at time 250 of 1000 gives 50 pixels before conversion.
        float progress = mDuration > 0f ? mCurrentTime / mDuration : 1f;
        // Only x and y are converted from pixels; alpha and scale are used as interpolated.
        mCurrentFrame.mX = BarrageGeometry.toViewX(between(mX, progress));
        mCurrentFrame.mY = BarrageGeometry.toNormalizedCenter(between(mY, progress));
        mCurrentFrame.mAlpha = between(mAlpha, progress);
        mCurrentFrame.mScaleX = between(mScaleX, progress);
        mCurrentFrame.mScaleY = between(mScaleY, progress);
    }

    /**
     * Linear interpolation; for example, {1, 0} at progress 0.25 gives 0.75.
     */
    private static float between(float[] range, float progress) {
        return range[0] + (range[1] - range[0]) * progress;
    }

    /**
     * Makes a texture through GlUtil and fills it with the whole textureWidth x textureHeight copy
     * as RGBA bytes, not just the item part.
     */
    private int uploadTexture() {
        int[] textures = new int[1];
        GlUtil.createTexture(textures, 0, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // The copy is rewound so the upload reads from its start.
        mPixels.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mTextureWidth, mTextureHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixels);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLUtils2.checkGlError("GLAnimation create texture");
        return textures[0];
    }
}
