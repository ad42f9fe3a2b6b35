/*
 * Holds a camera's view, projection and cached view-projection matrices as 4x4 float arrays for
 * GLES20 drawing. updateView and updateProjection each rebuild their own matrix from a Viewport
 * and then recompute projection times view, so the cached product stays current whichever one is
 * called. Subclasses choose the projection through setProjection.
 */
package com.duowan.ark.gl.camera;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.duowan.ark.gl.core.Viewport;

/**
 * 摄像机基类
 *
 */
public abstract class Camera2
{
    private float[] viewMatrix = new float[16];
    private float[] projectionMatrix = new float[16];
    private float[] viewProjectionMatrix = new float[16]; // 缓存的视图投影矩阵

    protected Camera2()
    {
    }

    /**
     * Only sets the GL viewport, which needs a current GL context on the calling thread; the
     * matrices are left untouched.
     */
    public void setViewport( int x, int y, int width, int height )
    {
        // 设置窗口
        GLES20.glViewport( x, y, width, height );
    }

    public void updateView( Viewport vp )
    {
        // With the default Viewport (top 1, right 1, bottomHalf -1), the eye sits at (1, 1, -1)
        // and looks at (1, 1, 0), with up along negative y.
        Matrix.setLookAtM( viewMatrix, 0,
                vp.getTop(), vp.getRight(), vp.getBottomHalf(),
                vp.getTop(), vp.getRight(), 0,
                0, -0.1f, 0 );

        Matrix.multiplyMM( viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0 );
    }

    public void updateProjection( Viewport vp )
    {
        setProjection( projectionMatrix, vp.getBottom(), vp.getTop(), vp.getLeft(), vp.getRight(),
                vp.getTopHalf(), vp.getFullHeight() );

        Matrix.multiplyMM( viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0 );
    }

    /**
     * The getters return the internal arrays, so writing into them changes the camera without
     * refreshing the cached product.
     */
    public float[] getViewMatrix()
    {
        return viewMatrix;
    }

    public float[] getProjectionMatrix()
    {
        return projectionMatrix;
    }

    public float[] getViewProjectionMatrix()
    {
        return viewProjectionMatrix;
    }

    /**
     * 设置投影矩阵
     */
    protected abstract void setProjection( float[] projectionMatrix,
                                           float nearZ, float farZ,
                                           float left, float right,
                                           float yCenter, float height );
}
