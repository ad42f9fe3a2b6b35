package tv.master.utils.gl.resource;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * A GL buffer object (vertices or indices) filled once from client memory. The GL context must be
 * current for every method.
 */
public class GLBuffer {
    private int id;

    /**
     * @param target GL_ARRAY_BUFFER or GL_ELEMENT_ARRAY_BUFFER
     * @param size   bytes to copy from data
     * @param usage  for example GL_STATIC_DRAW
     */
    public GLBuffer(int target, int size, Buffer data, int usage) {
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        id = ids[0];
        GLES20.glBindBuffer(target, id);
        GLES20.glBufferData(target, size, data, usage);
        GLES20.glBindBuffer(target, 0);
    }

    public int getId() {
        return id;
    }

    public void release() {
        if (id != 0) {
            GLES20.glDeleteBuffers(1, new int[]{id}, 0);
            id = 0;
        }
    }
}
