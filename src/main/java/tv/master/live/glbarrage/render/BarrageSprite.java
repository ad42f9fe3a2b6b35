/*
 * Holds one barrage item: a GL texture made from a bitmap or a raw RGBA buffer, plus start and end
 * ranges keyed 0 for x, 1 for y, 2 for alpha, 3 for scale X and 4 for scale Y. The chainable
 * setters fill the ranges and duration. attachTo turns them into speeds and hands the sprite to a
 * BarrageRenderer, which adds speed times frame time to the transform each frame. Construction
 * uploads the texture, so it needs the GL context current on the calling thread.
 */
package tv.master.live.glbarrage.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.utils.gl.util.GLUtils2;

public class BarrageSprite {
    public static final int MODE_FIXED = 0;
    public static final int MODE_LINEAR = 1;
    public static final int MODE_INVALID = -1;
    private static final int KEYFRAME_START = 0;
    private static final int KEYFRAME_END = 1;
    /**
     * The run length is in the same units as the renderer's frame step. elapsed counts up toward
     * it and is reset by prepareKeyframes.
     */
    float duration = 0.0f;
    float elapsed = 0.0f;
    int loopCount = 0;
    int maxLoops = 0;
    int reverseMode = 0;
    int textureId = -1;
    float scaleXFactor = 1.0f;
    float scaleYFactor = 1.0f;
    /**
     * Holds a start and end pair per property key, and x and y are stored already converted to
     * view coordinates.
     */
    SparseArray<float[]> keyframes = new SparseArray();
    SparseArray<Float> speeds = new SparseArray();
    Transform transform = new Transform();
    BarrageRenderer.FrameListener endListener;

    protected BarrageSprite(Bitmap bitmap) {
        // The whole bitmap is copied and then uploaded as 4-byte RGBA, so for example a 200 by 40
        // bitmap must yield 32000 bytes.
        ByteBuffer buf = ByteBuffer.allocateDirect(bitmap.getByteCount());
        buf.order(ByteOrder.nativeOrder());
        bitmap.copyPixelsToBuffer(buf);
        buf.position(0);
        initFromBuffer(buf, bitmap.getWidth(), bitmap.getHeight());
    }

    protected BarrageSprite(ByteBuffer buf, int width, int height) {
        initFromBuffer(buf, width, height);
    }

    public Transform getTransform() {
        return this.transform;
    }

    public float getDuration() {
        return this.duration;
    }

    public float getElapsed() {
        return this.elapsed;
    }

    public BarrageSprite setXRange(float xStart, float xEnd) {
        // Both ends go through BarrageGeometry.toViewX so the range is in the space drawSprites
        // translates in.
        float[] range = {BarrageGeometry.toViewX(xStart), BarrageGeometry.toViewX(xEnd)};
        this.keyframes.put(0, range);
        return this;
    }

    public BarrageSprite setYRange(float yStart, float yEnd) {
        float[] range = {BarrageGeometry.toNormalizedCenter(yStart), BarrageGeometry.toNormalizedCenter(yEnd)};
        this.keyframes.put(1, range);
        return this;
    }

    public BarrageSprite setAlphaRange(float from, float to) {
        float[] range = {from, to};
        this.keyframes.put(2, range);
        return this;
    }

    public BarrageSprite setScaleXRange(float from, float to) {
        float[] range = {from, to};
        this.keyframes.put(3, range);
        return this;
    }

    public BarrageSprite setScaleYRange(float from, float to) {
        float[] range = {from, to};
        this.keyframes.put(4, range);
        return this;
    }

    /**
     * With duration 0 and no loops, the renderer's cull step finds 0 > 0 false and releases the
     * sprite on its first frame, before it is ever drawn.
     */
    public BarrageSprite setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    public BarrageSprite setEndListener(BarrageRenderer.FrameListener listener) {
        this.endListener = listener;
        return this;
    }

    public BarrageSprite setMaxLoops(int loops) {
        this.maxLoops = loops;
        return this;
    }

    public BarrageSprite setReverseMode(int mode) {
        this.reverseMode = mode;
        return this;
    }

    public void attachTo(BarrageRenderer renderer) {
        // Speeds and the start transform must be set before the sprite is in the list, because the
        // next render advances it straight away.
        prepareKeyframes();
        renderer.addSprite(this);
    }

    private void initFromBuffer(ByteBuffer buf, int width, int height) {
        this.scaleXFactor = BarrageGeometry.toNormalized(width);
        this.scaleYFactor = BarrageGeometry.toNormalized(height);
        uploadTexture(buf, width, height);
    }

    // Computes per-unit-time speeds from the keyframe ranges and resets the transform to the start values.
    void prepareKeyframes() {
        // A missing x or y range counts as 0 to 0, and a missing alpha or scale range counts as 1
        // to 1, so unset properties rest at those values.
        float[] zero = {0.0f, 0.0f};
        float[] one = {1.0f, 1.0f};
        float[] xRange = this.keyframes.get(0, zero);
        float[] yRange = this.keyframes.get(1, zero);
        float[] alphaRange = this.keyframes.get(2, one);
        float[] scaleXRange = this.keyframes.get(3, one);
        float[] scaleYRange = this.keyframes.get(4, one);
        // Speed is change per unit of elapsed time. For example, x from 1 to -1 over duration 4
        // gives -0.5, so a frame step of 0.1 moves x by -0.05.
        this.speeds.put(0, Float.valueOf((xRange[1] - xRange[0]) / this.duration));
        this.speeds.put(1, Float.valueOf((yRange[1] - yRange[0]) / this.duration));
        this.speeds.put(2, Float.valueOf((alphaRange[1] - alphaRange[0]) / this.duration));
        this.speeds.put(3, Float.valueOf((scaleXRange[1] - scaleXRange[0]) / this.duration));
        this.speeds.put(4, Float.valueOf((scaleYRange[1] - scaleYRange[0]) / this.duration));
        this.transform.translateX = xRange[0];
        this.transform.translateY = yRange[0];
        this.transform.alpha = alphaRange[0];
        this.transform.scaleX = scaleXRange[0];
        this.transform.scaleY = scaleYRange[0];
        this.elapsed = 0.0f;
    }

    private void uploadTexture(ByteBuffer buf, int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        GLES20.glBindTexture(3553, this.textureId);
        // Sets GL_LINEAR for minification and magnification and GL_CLAMP_TO_EDGE on both axes.
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        buf.position(0);
        // Uploads level 0 as GL_RGBA with GL_UNSIGNED_BYTE, reading from position 0 of the buffer.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, buf);
        GLES20.glBindTexture(3553, 0);
        GLUtils2.checkGlError("GLAnimation create textrue");
    }

    protected void releaseTexture() {
        int[] textures = new int[]{this.textureId};
        GLES20.glDeleteTextures(1, textures, 0);
        GLUtils2.checkGlError("GLAnimation delete texture");
        // -1 marks the sprite as having no texture.
        this.textureId = -1;
    }

    /**
     * Adds delta to the transform field for keys 0 to 4 and ignores any other key.
     */
    void applyDelta(int key, float delta) {
        switch (key) {
            case 0:
                this.transform.translateX += delta;
                break;
            case 1:
                this.transform.translateY += delta;
                break;
            case 2:
                this.transform.alpha += delta;
                break;
            case 3:
                this.transform.scaleX += delta;
                break;
            case 4:
                this.transform.scaleY += delta;
                break;
            default:
                break;
        }
    }

    protected float getRangeMin(int type, float defaultVal) {
        // Returns the stored start value, or defaultVal when the key has no range.
        float[] range = this.keyframes.get(type, new float[]{defaultVal});
        return range[0];
    }

    protected float getRangeMax(int type, float defaultVal) {
        float[] range = this.keyframes.get(type, new float[]{defaultVal});
        return range[1];
    }

    /**
     * Sets the field directly, using the same key mapping as applyDelta.
     */
    protected void setTransformField(int type, float value) {
        switch (type) {
            case 0:
                this.transform.translateX = value;
                break;
            case 1:
                this.transform.translateY = value;
                break;
            case 2:
                this.transform.alpha = value;
                break;
            case 3:
                this.transform.scaleX = value;
                break;
            case 4:
                this.transform.scaleY = value;
                break;
            default:
                break;
        }
    }
}
