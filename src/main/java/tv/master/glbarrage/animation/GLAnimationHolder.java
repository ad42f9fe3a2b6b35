package tv.master.glbarrage.animation;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import tv.master.utils.glutils.tools.Camera;

/**
 * Holds the running animations, moves them on by each frame's time and draws them. Everything but
 * createGLAnimation runs on the GL thread.
 */
public class GLAnimationHolder {

    public interface OnAnimationListener {
        void onAnimationEnd(GLAnimation animation);
    }

    private final List<GLAnimation> mAnimations = new ArrayList<>();

    /** One frame: ended animations go, the others move on by currentTime milliseconds and draw. */
    public void renderAnimation(AbsAnimationShader shader, Camera camera, float currentTime) {
        recycleUnusedFrame();
        for (GLAnimation an : mAnimations) {
            calculateCurrentFrameReal(an, currentTime);
        }
        drawCurrentFrame(shader, camera);
    }

    /** Sets the blending that the textures' premultiplied alpha needs. */
    public void initHolderGL() {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /** Frees the textures of all animations and drops them. */
    public void delete() {
        clearAnimations();
    }

    public GLAnimation createGLAnimation(Bitmap bitmap) {
        ByteBuffer pixels = ByteBuffer.allocateDirect(bitmap.getByteCount()).order(ByteOrder.nativeOrder());
        bitmap.copyPixelsToBuffer(pixels);
        pixels.position(0);
        return new GLAnimation(pixels, bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight());
    }

    public void addAnimation(GLAnimation animation) {
        mAnimations.add(animation);
    }

    protected List<GLAnimation> getAnimations() {
        return mAnimations;
    }

    /** Takes all animations out; the caller adds back those that go on. */
    protected List<GLAnimation> pollAnimations() {
        List<GLAnimation> animations = new ArrayList<>(mAnimations);
        mAnimations.clear();
        return animations;
    }

    protected void clearAnimations() {
        for (GLAnimation an : pollAnimations()) {
            an.recycle();
        }
    }

    /** Ends the animations whose time is up: their listeners hear of it and their textures go. */
    protected void recycleUnusedFrame() {
        for (GLAnimation an : pollAnimations()) {
            if (an.isEnded()) {
                an.end();
            } else {
                mAnimations.add(an);
            }
        }
    }

    protected void calculateCurrentFrameReal(GLAnimation animation, float deltaTime) {
        animation.advance(deltaTime);
    }

    protected void drawCurrentFrame(AbsAnimationShader shader, Camera camera) {
        for (GLAnimation an : mAnimations) {
            an.draw(shader, camera);
        }
    }
}
