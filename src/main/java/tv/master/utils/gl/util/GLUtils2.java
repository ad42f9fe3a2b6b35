package tv.master.utils.gl.util;

import android.opengl.GLES20;

import com.logging.core.Logger;

/**
 * GL error checks.
 */
public class GLUtils2 {

    /**
     * Logs every pending GL error with the operation that raised it.
     *
     * @return true when there was none
     */
    public static boolean checkGlError(String op) {
        boolean clean = true;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Logger.error(op + ": glError 0x" + Integer.toHexString(error));
            clean = false;
        }
        return clean;
    }
}
