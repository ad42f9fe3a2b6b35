/*
 * Wraps one linked GL program for drawing animation quads. The constructor compiles and links the
 * two sources, then looks up each attribute and uniform by the name a subclass returns. The
 * getters hand those locations to the drawing code, which must call use() before it sets them.
 * destroy() deletes the program.
 */
package tv.master.glbarrage.animation;

import android.opengl.GLES20;

import tv.master.gles.GlUtil;
import tv.master.utils.gl.util.GLResourceDeleter;
import tv.master.utils.gl.util.GLUtils2;

/**
 * A linked GL program that draws textured quads with a projection-view matrix, a model matrix and
 * an opacity. Subclasses give the sources and the names of the attributes and uniforms. Build it
 * on the GL thread.
 */
public abstract class AbsAnimationShader {
    private int mProgram;
    private int mPosHandle;
    private int mTexHandle;
    private int mProjectionViewMatrixHandle;
    private int mModelMatrixHandle;
    private int mAlphaHandle;
    private int mTextureSampler;

    /**
     * The subclass name getters run inside this super constructor, before any subclass field is
     * assigned, so they must return constants and not read subclass fields.
     */
    protected AbsAnimationShader(String vertexSource, String fragmentSource) {
        mProgram = GlUtil.createProgram(vertexSource, fragmentSource);
        mPosHandle = GLES20.glGetAttribLocation(mProgram, getPositionName());
        mTexHandle = GLES20.glGetAttribLocation(mProgram, getTexCoordName());
        mProjectionViewMatrixHandle = GLES20.glGetUniformLocation(mProgram, getProjectionViewMatrixName());
        mModelMatrixHandle = GLES20.glGetUniformLocation(mProgram, getModelMatrixName());
        mAlphaHandle = GLES20.glGetUniformLocation(mProgram, getAlphaName());
        mTextureSampler = GLES20.glGetUniformLocation(mProgram, getTextureSamplerName());
        // One check covers the link and all six lookups above, so a failure is reported after the
        // last lookup rather than at the call that raised it.
        GLUtils2.checkGlError("AbsAnimationShader link");
    }

    protected abstract String getPositionName();

    protected abstract String getTexCoordName();

    protected abstract String getProjectionViewMatrixName();

    protected abstract String getModelMatrixName();

    protected abstract String getAlphaName();

    protected abstract String getTextureSamplerName();

    public void use() {
        GLES20.glUseProgram(mProgram);
    }

    /**
     * The id is zeroed afterwards, so a later use() makes program 0 current instead of the deleted
     * one.
     */
    public void destroy() {
        GLResourceDeleter.deleteProgram(mProgram, null);
        mProgram = 0;
    }

    public int getPosHandle() {
        return mPosHandle;
    }

    public int getTexHandle() {
        return mTexHandle;
    }

    public int getProjectionViewMatrixHandle() {
        return mProjectionViewMatrixHandle;
    }

    public int getModelMatrixHandle() {
        return mModelMatrixHandle;
    }

    public int getAlphaHanler() {
        return mAlphaHandle;
    }

    public int getTextureSampler() {
        return mTextureSampler;
    }
}
