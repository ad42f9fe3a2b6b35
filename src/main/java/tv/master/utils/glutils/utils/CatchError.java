/*
 * Reads the pending OpenGL ES 2.0 error and, if there is one, logs its code prefixed by the
 * caller's tag.
 */
package tv.master.utils.glutils.utils;

import android.opengl.GLES20;

import com.duowan.ark.util.L;

public class CatchError {
    public static void catchError(String tag){
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            L.error("CatchError", tag+"  "+error);
        }
    }
}
