/*
 * Compiles and links a GLSL program that draws a textured quad scaled by a uniform alpha, then
 * looks up the locations of its matrix, position, texture-coordinate, sampler and alpha inputs.
 * When compiling or linking fails, program stays NO_HANDLE, and isReady reports that. A draw calls
 * use first, because glUniformMatrix4fv in setMatrices writes to the program currently in use. It
 * then feeds the attributes through the handle getters and ends with unuse. releaseResources
 * deletes the program once.
 */
package com.duowan.ark.gl.shader;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.duowan.ark.gl.core.ManagedResource;
import com.duowan.ark.util.L;

/**
 * 绘制带透明度的纹理四边形的着色器程序，须在 GL 线程上创建和使用
 */
public class ShaderProgram extends ManagedResource {
    private static final String TAG = "ShaderProgram";

    /**
     * Each 2D position is extended with z 0 and w 1, then multiplied by the combined matrix; the
     * texture coordinate is passed through unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec2 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * vec4(aPosition, 0.0, 1.0);\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    /**
     * Every channel of the sampled texel, alpha included, is multiplied by uAlpha, so 0.5 halves
     * the colour as well as the opacity.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "uniform float uAlpha;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n" +
            "}\n";

    private int program = NO_HANDLE;
    private int mvpHandle;
    private int positionHandle;
    private int texCoordHandle;
    private int textureHandle;
    private int alphaHandle;
    /**
     * Output of setMatrices, reused on every call instead of being allocated for each draw.
     */
    private final float[] mvp = new float[16];

    public ShaderProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // If either shader fails to compile, the constructor returns before creating a program,
        // and program keeps NO_HANDLE.
        if (vertex == 0 || fragment == 0) {
            return;
        }
        int id = GLES20.glCreateProgram();
        GLES20.glAttachShader(id, vertex);
        GLES20.glAttachShader(id, fragment);
        GLES20.glLinkProgram(id);
        // Deleting the shaders after linking only flags them for deletion; the linked program
        // keeps working, and the shaders are freed together with it.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0);
        // The info log is read before glDeleteProgram, because it can no longer be read once the
        // program object is gone.
        if (status[0] != GLES20.GL_TRUE) {
            L.error(TAG, "link fail: %s", GLES20.glGetProgramInfoLog(id));
            GLES20.glDeleteProgram(id);
            return;
        }
        // Locations are looked up by the variable names in the shader sources. Renaming a variable
        // there needs the same change here; a name that is not found gives -1.
        program = id;
        mvpHandle = GLES20.glGetUniformLocation(id, "uMVPMatrix");
        positionHandle = GLES20.glGetAttribLocation(id, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(id, "aTexCoord");
        textureHandle = GLES20.glGetUniformLocation(id, "uTexture");
        alphaHandle = GLES20.glGetUniformLocation(id, "uAlpha");
    }

    /**
     * 纹理四边形的默认着色器
     */
    public static ShaderProgram createDefault() {
        return new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Returns the shader object, or 0 after logging and deleting it when compilation fails; 0 is
     * the value the constructor tests.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            L.error(TAG, "compile fail: %s", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public void use() {
        GLES20.glUseProgram(program);
        // The attribute arrays stay enabled until unuse disables them, so each use must be paired
        // with an unuse.
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
    }

    public void unuse() {
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glUseProgram(0);
    }

    /**
     * 上传 viewProjection × model；view 与 projection 已包含在 viewProjection 中
     */
    public void setMatrices(float[] model, float[] viewProjection, float[] view, float[] projection) {
        // Matrices are column-major, and multiplyMM puts viewProjection on the left, so the model
        // transform is applied to each vertex first.
        Matrix.multiplyMM(mvp, 0, viewProjection, 0, model, 0);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvp, 0);
    }

    public int getPositionHandle() {
        return positionHandle;
    }

    public int getTexCoordHandle() {
        return texCoordHandle;
    }

    public int getTextureHandle() {
        return textureHandle;
    }

    public int getAlphaHandle() {
        return alphaHandle;
    }

    @Override
    public boolean isReady() {
        return program != NO_HANDLE;
    }

    @Override
    protected void releaseResources() {
        if (program != NO_HANDLE) {
            GLES20.glDeleteProgram(program);
            program = NO_HANDLE;
        }
    }
}
