/*
 * Draws one IDrawable with GLES 2.0 through GLSurfaceView's callbacks: onSurfaceCreated calls
 * init, onSurfaceChanged stores the size and passes it on, and onDrawFrame clears the frame, runs
 * queued tasks, then draws. Swaps and releases can be requested from any thread. They are queued
 * under a lock on pendingTasks and run on the GL thread at the start of the next frame. While the
 * field is null, resolveDrawable puts LoggingDrawable.INSTANCE in its place.
 */
package tv.master.gles.test;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.logging.core.Logger;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import tv.master.gles.IDrawable;
import tv.master.gles.LoggingDrawable;

public class DrawableRenderer implements GLSurfaceView.Renderer
{
    /**
     * Guarded by its own monitor; filled by caller threads and drained on the GL thread by
     * runPendingTasks.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();
    private IDrawable drawable;
    /**
     * Last size from onSurfaceChanged, zero until that first call; it is reused when a new
     * drawable is swapped in.
     */
    private int viewWidth;
    private int viewHeight;

    public DrawableRenderer()
    {
    }

    public DrawableRenderer(IDrawable initDrawable)
    {
        drawable = resolveDrawable(initDrawable);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        Logger.info((Object) "onSurfaceCreated");
        // Set the background frame color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Disable depth test
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        // Init the drawable
        resolveDrawable(drawable).init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        Logger.info((Object) "onSurfaceChanged");
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        resolveDrawable(drawable).setOutputSize(viewWidth, viewHeight);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Redraw background color
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        runPendingTasks();
        resolveDrawable(drawable).draw();
    }

    /**
     * 设置一个Drawable到Renderer中, 并释放原来的Drawable
     */
    public void setDrawable(final IDrawable drawable)
    {
        synchronized (pendingTasks)
        {
        pendingTasks.add(new Runnable()
        {
            @Override
            public void run()
            {
                // On the GL thread the old drawable is destroyed first, and the new one gets the
                // stored view size before init, since it missed any earlier onSurfaceChanged.
                IDrawable old = resolveDrawable(DrawableRenderer.this.drawable);
                DrawableRenderer.this.drawable = drawable;
                old.destroy();
                resolveDrawable(DrawableRenderer.this.drawable).setOutputSize(viewWidth, viewHeight);
                resolveDrawable(DrawableRenderer.this.drawable).init();
            }
        });
        }
    }

    private void runPendingTasks()
    {
        // Runs on the GL thread
        while (true)
        {
            Runnable task;
            synchronized (pendingTasks)
            {
                // Only the poll holds the lock and the task runs outside it, so callers are not
                // blocked by GL work; tasks queued meanwhile are also run before this frame draws.
                task = pendingTasks.pollFirst();
            }
            if (task == null)
            {
                break;
            }
            task.run();
        }
    }

    public void releaseDrawable()
    {
        synchronized (pendingTasks)
        {
        // Queued swaps are dropped first, so the destroy applies to whichever drawable is
        // installed when the next frame runs.
        pendingTasks.clear();
        pendingTasks.add(new Runnable()
        {
            @Override
            public void run()
            {
                if (drawable != null)
                {
                    drawable.destroy();
                }
            }
        });
        }
    }

    private IDrawable resolveDrawable(IDrawable drawable)
    {
        return drawable == null ? LoggingDrawable.INSTANCE : drawable;
    }

}
