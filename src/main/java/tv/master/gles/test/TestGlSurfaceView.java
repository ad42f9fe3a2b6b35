/*
 * GLSurfaceView that asks for an OpenGL ES 2.0 context and draws through its own DrawableRenderer.
 * setDrawable hands the drawable to that renderer, which applies it on the GL thread. The holder
 * callbacks only log surface events.
 */
package tv.master.gles.test;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.logging.core.Logger;

import tv.master.gles.IDrawable;

public class TestGlSurfaceView extends GLSurfaceView
{
    private DrawableRenderer renderer;

    public TestGlSurfaceView(Context context)
    {
        super(context);
        initView();
    }

    public TestGlSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    void initView()
    {
        // Must come before setRenderer, which starts the GL thread and fixes the context settings.
        setEGLContextClientVersion(2);
        renderer = new DrawableRenderer();
        setRenderer(renderer);

        // Added alongside GLSurfaceView's own holder callback and used only for logging.
        getHolder().addCallback(new SurfaceHolder.Callback()
        {
            @Override
            public void surfaceCreated(SurfaceHolder holder)
            {
                Logger.info((Object) "surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {
                Logger.info((Object) "surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {
                Logger.info((Object) "surfaceDestroyed");
            }
        });
    }

    public void setDrawable(IDrawable drawable)
    {
        // Safe to call from the UI thread; the renderer applies the change at the start of its
        // next frame.
        renderer.setDrawable(drawable);
    }
}
