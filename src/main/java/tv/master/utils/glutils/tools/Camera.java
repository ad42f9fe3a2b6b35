package tv.master.utils.glutils.tools;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * The barrage camera: an orthographic projection that maps [left, right] x [bottom, top] of the
 * z = 0 plane onto the viewport, seen from an eye on the z axis at the given distance.
 */
public class Camera {
    private final float eyeDistance;
    private final float bottom;
    private final float top;
    private final float far;
    private final float eyeSide;
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] projectionViewMatrix = new float[16];

    /**
     * @param eyeDistance distance from the eye to the z = 0 plane
     * @param bottom      lower edge of the view
     * @param top         upper edge of the view
     * @param far         depth seen beyond the eye
     * @param eyeSide     sign of the eye's z position
     */
    public Camera(float eyeDistance, float bottom, float top, float far, float eyeSide) {
        this.eyeDistance = eyeDistance;
        this.bottom = bottom;
        this.top = top;
        this.far = far;
        this.eyeSide = eyeSide;
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    /**
     * Places the eye and looks at the origin, y up.
     */
    public void setUp() {
        float eyeZ = Math.signum(eyeSide == 0 ? 1 : eyeSide) * eyeDistance;
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, eyeZ, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    /**
     * Sets the horizontal range of the view, for example -aspect to aspect.
     */
    public void sharpFocusing(float left, float right) {
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, 0f, far);
    }

    /**
     * Writes projection times view, and the model matrix, to the shader's uniforms.
     */
    public void pressShutter(int projectionViewHandle, int modelHandle, float[] modelMatrix) {
        Matrix.multiplyMM(projectionViewMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(projectionViewHandle, 1, false, projectionViewMatrix, 0);
        GLES20.glUniformMatrix4fv(modelHandle, 1, false, modelMatrix, 0);
    }
}
