/*
 * Base for the shader programs the barrage drawing uses: subclasses fill in the program id,
 * attribute and uniform locations and buffer ids in initLocations, and BarrageRenderer and
 * BarrageLayer read them through the getters. release deletes the program and both buffers and
 * resets every id to -1.
 */
package tv.master.live.glbarrage.render;

import android.opengl.GLES20;

import tv.master.utils.gl.util.GLResourceDeleter;
import tv.master.utils.gl.util.GLUtils2;

public abstract class ShaderProgram
{
    protected int programId;
    protected int positionLocation;
    protected int texCoordLocation;
    protected int matrixLocation;
    protected int colorLocation;
    protected int samplerLocation;
    protected int alphaLocation;
    protected int vertexBufferId;
    protected int indexBufferId;

    /**
     * initLocations runs inside this constructor, before the subclass's field initializers and
     * constructor body, so it can rely only on state this class holds.
     */
    public ShaderProgram() { initLocations(); }

    // Called from the constructor to set up the program and its locations.
    protected abstract void initLocations();

    public void use()
    {
        GLES20.glUseProgram(programId);

        GLUtils2.checkGlError("shader use1");
    }

    public void unuse()
    {
        GLES20.glUseProgram(0);
    }

    public void release()
    {
        GLResourceDeleter.deleteProgram(programId, new int[] { vertexBufferId, indexBufferId });

        positionLocation = -1;
        texCoordLocation = -1;
        matrixLocation = -1;
        colorLocation = -1;
        programId = -1;
        vertexBufferId = -1;
        indexBufferId = -1;
        samplerLocation = -1;
        alphaLocation = -1;
    }

    public int getPositionLocation() { return positionLocation; }

    public int getTexCoordLocation() { return texCoordLocation; }

    public int getMatrixLocation() { return matrixLocation; }

    public int getColorLocation() { return colorLocation; }

    public int getSamplerLocation() { return samplerLocation; }

    public int getAlphaLocation() { return alphaLocation; }
}
