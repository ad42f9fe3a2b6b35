/*
 * Wraps the GLES 2.0 calls the package repeats: direct float buffers for vertex data, RGBA
 * textures with linear filtering and edge clamping, and shader programs compiled and linked from
 * source. createProgram builds on loadShader. Both report failure by returning 0 after logging the
 * GL info log, so a caller must check for 0 before using a handle. checkGlError only logs and
 * never throws, so drawing carries on after an error.
 */
package tv.master.gles;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers shared by the drawables of this package: float buffers, RGBA textures, shader
 * programs and error checks.
 */
public final class GlUtil {
    private static final String TAG = "GlUtil";

    private GlUtil() {
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Allocates coords.length * 4 bytes, four per float, in native byte order so GL reads the
        // floats as the CPU wrote them; 8 coordinates give a 32-byte buffer.
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords);
        // put leaves the position after the last float; rewinding to 0 lets the buffer be read
        // from its first element.
        buffer.position(0);
        return buffer;
    }

    /**
     * Creates one RGBA texture in ids[0], sized width x height when both are positive (its storage
     * is then allocated, else the first upload allocates it).
     */
    public static void createTexture(int[] ids, int width, int height) {
        // ids needs at least one slot; the new texture name is stored in ids[0].
        GLES20.glGenTextures(1, ids, 0);
        checkGlError("glGenTextures");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // Linear filters without mipmaps, together with edge clamping, keep the texture complete
        // at any size under GLES 2.0, including sizes that are not powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (width > 0 && height > 0) {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        // Binding 0 afterwards means later GL_TEXTURE_2D calls on this unit do not touch the new
        // texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("createTexture");
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "shader: " + GLES20.glGetShaderInfoLog(shader));
            // The failed shader is deleted here, so a caller that gets 0 has nothing to free.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Returns 0 when a shader does not compile or the program does not link. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Deleting attached shaders only flags them for deletion; GL frees them when the program
        // that holds them is deleted, so a linked program keeps working.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static void checkGlError(String op) {
        // glGetError returns and clears one error flag per call, so other pending errors surface
        // at later checks.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
