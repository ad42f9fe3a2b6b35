package tv.master.utils.gl.resource;

import android.opengl.GLES20;

/**
 * Writes the per-draw uniforms of the barrage shader: the model-view-projection matrix and the
 * tint colour (white, fully opaque).
 */
public class UniformWriter {
    private final float[] color = {1f, 1f, 1f, 1f};

    public void setMatrix(int matrixLocation, int colorLocation, float[] mvpMatrix) {
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, mvpMatrix, 0);
        GLES20.glUniform4fv(colorLocation, 1, color, 0);
    }
}
