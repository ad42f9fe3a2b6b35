package tv.master.utils.gl.util;

import android.opengl.GLES20;

/**
 * Frees GL objects. The GL context must be current.
 */
public class GLResourceDeleter {

    /**
     * Deletes a program and the buffer objects that went with it; ids of 0 are skipped.
     */
    public static void deleteProgram(int programId, int[] bufferIds) {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
        }
        if (bufferIds != null) {
            for (int id : bufferIds) {
                if (id != 0) {
                    GLES20.glDeleteBuffers(1, new int[]{id}, 0);
                }
            }
        }
    }
}
