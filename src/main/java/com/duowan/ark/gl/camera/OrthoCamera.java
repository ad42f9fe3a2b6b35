/*
 * Concrete camera with an orthographic projection; instances come only from create(), and
 * setProjection fills the inherited projection matrix.
 */
package com.duowan.ark.gl.camera;

import android.opengl.Matrix;

/**
 * 正交摄像机
 *
 */
public final class OrthoCamera extends Camera2
{
    /**
     * 创建OrthoCamera实例
     * @return OrthoCamera实例
     */
    public static OrthoCamera create()
    {
        return new OrthoCamera();
    }

    /**
     * 构造函数进行私有化，创建对象只能通过调用create()方法
     */
    private OrthoCamera()
    {
    }

    /**
     * 重写父类的方法
     */
    @Override
    protected void setProjection( float[] projectionMatrix, float nearZ, float farZ, float left, float right, float yCenter, float height )
    {
        // orthoM reads these six floats, in the order passed, as left, right, bottom, top, near
        // and far.
        Matrix.orthoM( projectionMatrix, 0, nearZ, farZ, left, right, yCenter, height );
    }
}
