/*
 * Drives barrage drawing on a GLSurfaceView's render thread. onSurfaceCreated releases old GL
 * objects and builds the shader, camera and barrage GL state; onSurfaceChanged sizes the viewport
 * and camera and starts or stops the barrage by orientation; onDrawFrame clears and renders the
 * animation with a smoothed frame time. The GL-prefixed methods and offerShell forward settings
 * and content to the GLBarrage. Orientation and the on/off flag are atomics, so setOrientation and
 * isBarrageOn can be called from threads other than the renderer.
 */
package tv.master.glbarrage.barrage;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.duowan.ark.util.L;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import java.util.Map;

import tv.master.biz.TvProperties;
import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.glbarrage.barrage.barrage.GLBarrage;
import tv.master.glbarrage.shader.BarrageShader;
import tv.master.glbarrage.shell.GunPowder;
import tv.master.utils.glutils.tools.Camera;
import tv.master.utils.glutils.utils.CatchError;

public class BarrageRender implements GLSurfaceView.Renderer {

    private static final String TAG = "BarrageRender";

    private float mBlue = 1f;

    private SmoothDeltaTime mSmoothDelta;

    /**
     * Keeps an exponentially smoothed frame time in milliseconds, so animation speed does not jump
     * with single slow or fast frames; it starts at 17 ms, about one frame at 60 fps.
     */
    private class SmoothDeltaTime {
        private final float mSmoothFactor = 0.1f;

        private float mAverageFPS = 60; // of average fps
        private float mSmoothedDelta = 17f; // of current smoothed frame delta
        private float mAverageDelta = mSmoothedDelta; // of averaged frame delta
        private long mLastTimeStamp = 0;

        public float getSmoothDelta() {
            return mSmoothedDelta;
        }

        /**
         * Folds the time since the previous call into a running average weighted by the current
         * fps estimate, then moves the smoothed value 10% toward it; e.g. from the initial 17 ms
         * average with fps about 58.8, a 33 ms frame gives (17*57.8+33)/58.8 ≈ 17.27 and a
         * smoothed value of about 17.03.
         */
        public void calcSmoothDelta() {
            float deltaTime = 0;
            long curTime = SystemClock.elapsedRealtime();
            if (0 < mLastTimeStamp)
                deltaTime = curTime - mLastTimeStamp;
            else
                deltaTime = mSmoothedDelta;
            mAverageDelta = (mAverageDelta * (mAverageFPS - 1) + deltaTime) / mAverageFPS;
            mSmoothedDelta += (mAverageDelta - mSmoothedDelta) * mSmoothFactor;
            // Capping the average at 1000 ms keeps the fps estimate at or above 1, so the weight
            // (mAverageFPS - 1) in the next average never goes negative.
            deltaTime = mAverageDelta < 1000 ? mAverageDelta : 1000;
            mAverageFPS = 1000 / deltaTime;
            mLastTimeStamp = curTime;
        }

        public void reset() {
            mSmoothedDelta = 17f;
            mAverageDelta = mSmoothedDelta;
            mLastTimeStamp = 0;
        }
    }

    private GLBarrage mBarrage;
    private BarrageShader mShader;
    private Camera mCamera;
    private RenderBuffer mRenderBuffer;

    private AtomicInteger mOrientation;
    private AtomicBoolean mBarrageOn;  //竖屏的时候关掉弹幕，横屏的时候打开


    public BarrageRender(int type, boolean autoIncrease) {
        Map<String, String> current = TvProperties.ONLINE_CONFIG.get();
        // Blue and alpha of the clear colour are 1 only when the online config contains
        // GLBarrage_Blue; otherwise they are 0, so each frame clears to fully transparent.
        mBlue = current != null && current.containsKey("GLBarrage_Blue") ? mBlue : 0f;
        mBarrage = new GLBarrage(type, autoIncrease);
        mOrientation = new AtomicInteger(Configuration.ORIENTATION_UNDEFINED);
        mBarrageOn = new AtomicBoolean(false);
        L.info(TAG, "init mBarrageOn false, mOrientation 0");
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        L.info(TAG, "render created");
        delete();
        initRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        L.info(TAG, "render changed width %d height %d orientation %d barrage type %d", width, height, mOrientation.get(), mBarrage.getBarrageType());
        mBarrage.setRect(0, 0, width, height);
        BarrageGeometry.setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
        // For a 1920x1080 surface aspect is about 1.78, so the camera gets the horizontal range
        // -1.78 to 1.78.
        float aspect = 1f * width / height;
        mCamera.sharpFocusing(-aspect, aspect);

        // barrage type 0 means barrage is closed
        if (mOrientation.get() == Configuration.ORIENTATION_LANDSCAPE && mBarrage.getBarrageType() != 0) {
            // Fires only in landscape with a non-zero type; for an undefined orientation, or
            // landscape with type 0, neither branch runs and the current firing state stays.
            mBarrage.fire();
            mBarrageOn.set(true);
            L.info(TAG, "onSurfaceChanged mBarrageOn.set(true)");
        } else if (mOrientation.get() == Configuration.ORIENTATION_PORTRAIT) {
            mBarrage.ceaseFire();
            mBarrageOn.set(false);
            L.info(TAG, "onSurfaceChanged mBarrageOn.set(false)");
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, mBlue, mBlue);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Uses the smoothed delta from earlier frames; this frame's timing is folded in only after
        // drawing.
        mBarrage.renderAnimation(mShader, mCamera, mSmoothDelta.getSmoothDelta());
        CatchError.catchError("barrage render draw frame");
        mSmoothDelta.calcSmoothDelta();
    }

    /**
     * Stops and releases the barrage's GL resources but keeps the GLBarrage object itself, so
     * onSurfaceCreated can rebuild its GL state with initHolderGL on a new context.
     */
    public void delete() {
        if (mBarrage != null) {
            mBarrage.ceaseFire();
            mBarrage.delete();
        }
        if (mRenderBuffer != null) {
            mRenderBuffer.delete();
            mRenderBuffer = null;
        }
        if (mShader != null) {
            mShader.destroy();
            mShader = null;
        }
    }

    public void GLFire() {
        mBarrage.fire();
    }

    public void GLFireReal() {
        mBarrage.fireReal();
    }

    public void GLCeaseFire() {
        mBarrage.ceaseFire();
    }

    public void offerShell(GunPowder shell, int type) {
        mBarrage.offerShell(shell, type);
    }

    /**
     * Scrolls the bitmap from begX to minus its width over 8 seconds at a fixed y of 0.
     */
    public void onGLRequireMarqueeInSurface(Bitmap bitmap, float begX) {
        mBarrage.createGLAnimation(bitmap)
                .x(begX, -bitmap.getWidth())
                .y(0f, 0f)
                .duration(8 * 1000f)
                .start(mBarrage);
    }

    public void GLSetBarrageAlpha(float alpha) {
        mBarrage.setAlpha(alpha);
    }

    public void GLSetBarrageSize(int size) {
        mBarrage.setSize(size);
    }

    public void GLSetBarragePos(int pos) {
        mBarrage.setPos(pos);
    }

    /**
     * Only updates the on/off flag; unlike onSurfaceChanged it does not call fire or ceaseFire.
     */
    public void GLSetBarrageType(int type) {
        mBarrage.setBarrageType(type);
        L.info(TAG, "mOrientation = %d, GLBarrage = %d", mOrientation.get(), mBarrage.getBarrageType());
        if (mOrientation.get() == Configuration.ORIENTATION_LANDSCAPE && mBarrage.getBarrageType() != 0) {
            mBarrageOn.set(true);
            L.info(TAG, "GLSetBarrageType mBarrageOn.set(true)");
        } else {
            mBarrageOn.set(false);
            L.info(TAG, "GLSetBarrageType mBarrageOn.set(false)");
        }
    }

    public void GLSetBarrageAutoIncrease(int type, boolean autoIncrease) {
        mBarrage.setAutoIncrease(type, autoIncrease);
    }

    public void setOrientation(int orientation) {
        L.info(TAG, "setOrientation %d", orientation);
        mOrientation.set(orientation);
    }

    public boolean isBarrageOn() {
        return mBarrageOn.get();
    }

    /**
     * The shader must be in use before the position and texture attribute arrays are enabled,
     * since their handles come from it; mSmoothDelta is created here, so onDrawFrame relies on
     * onSurfaceCreated having run first.
     */
    private void initRender() {
        mShader = new BarrageShader();
        mShader.use();
        mCamera = new Camera(1f, -1f, 1f, 2f, -1f);
        mCamera.setUp();
        GLES20.glEnableVertexAttribArray(mShader.getPosHandle());
        GLES20.glEnableVertexAttribArray(mShader.getTexHandle());

        mBarrage.initHolderGL();
        mSmoothDelta = new SmoothDeltaTime();
        CatchError.catchError("barrage render init");
    }


}
