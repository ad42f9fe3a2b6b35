/*
 * Holds one shader program and the state for drawing one texture as a quad. init() builds the
 * program once. setSize, setOutputSize and setScaleType rebuild a fit matrix, while reset, scale
 * and translate edit a separate transform matrix. Each draw first runs the GL tasks queued through
 * runOnDraw, then draws textureIds[0] as a four-vertex strip through the product of the two
 * matrices and the alpha. destroy() deletes the program and lets init() run again.
 */
package tv.master.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * Draws the texture textureIds[0] as a quad onto the bound target, through a transform (reset,
 * scale, translate), a fit of the texture size into the output size (ScaleType) and an alpha.
 * GL work queued with runOnDraw runs at the start of the next draw, on the drawing thread.
 */
public class GlFilterBase implements IDrawable {

    /**
     * Positions go through uMatrix only; texture coordinates pass through unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMatrix * aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "uniform float uAlpha;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n" +
            "}\n";

    /** A triangle strip: bottom left, bottom right, top left, top right. */
    protected final float[] vertexCoords = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * This follows the vertex order, so texture row 0 lands at the bottom of the quad.
     */
    protected final float[] textureCoords = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer textureBuffer;

    /**
     * Index 0 holds the texture to draw; INVALID_TEXTURE_ID makes draw() skip drawing.
     */
    protected final int[] textureIds = new int[]{INVALID_TEXTURE_ID};
    protected int textureWidth;
    protected int textureHeight;
    protected int outputWidth;
    protected int outputHeight;

    /**
     * Guarded by its own monitor, so tasks can be queued from any thread and then run on the
     * drawing thread.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<Runnable>();
    /**
     * transformMatrix holds the caller's reset, scale and translate edits, fitMatrix holds the
     * aspect fit rebuilt by updateTransform, and mvpMatrix is their product, recomputed each draw.
     */
    private final float[] transformMatrix = new float[16];
    private final float[] fitMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private ScaleType scaleType = ScaleType.FIT_XY;
    private float alpha = 1f;
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int matrixHandle;
    private int textureHandle;
    private int alphaHandle;
    private boolean initialized;

    public GlFilterBase() {
        vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
        textureBuffer = GlUtil.createFloatBuffer(textureCoords);
        Matrix.setIdentityM(transformMatrix, 0);
        Matrix.setIdentityM(fitMatrix, 0);
    }

    /**
     * Only the first call after construction or after destroy() builds the program.
     */
    @Override
    public final void init() {
        if (!initialized) {
            initialized = true;
            onInit();
        }
    }

    /**
     * A subclass override that still draws through drawTexture must call this, since it sets the
     * program and all handles.
     */
    protected void onInit() {
        program = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        alphaHandle = GLES20.glGetUniformLocation(program, "uAlpha");
    }

    @Override
    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        updateTransform();
    }

    @Override
    public final void destroy() {
        if (initialized) {
            initialized = false;
            onDestroy();
        }
    }

    /**
     * Zeroing program makes draw() and drawTexture() return early until init() runs again.
     */
    protected void onDestroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    /** Runs the queued GL work, then draws the texture unless there is none yet. */
    @Override
    public void draw() {
        // The queue runs even when nothing can be drawn, so uploads queued before a texture exists
        // still happen.
        runPendingOnDraw();
        if (program == 0 || textureIds[0] == INVALID_TEXTURE_ID) {
            return;
        }
        onPrepareDraw();
        drawTexture(textureIds[0]);
    }

    /** Draws the given texture as this filter's quad onto the bound target. */
    protected void drawTexture(int textureId) {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // The arrays are enabled only for this draw and disabled after it, so the attribute state
        // does not outlast the call.
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        // transform times fit applies the fit to a vertex first, then the caller's edits.
        Matrix.multiplyMM(mvpMatrix, 0, transformMatrix, 0, fitMatrix, 0);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniform1f(alphaHandle, alpha);
        // Texture unit 0 is activated here to match the sampler value 0 set below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError("drawTexture");
    }

    /** Called right before the quad is drawn. */
    protected void onPrepareDraw() {
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    protected void runPendingOnDraw() {
        // One task is taken per lock and run outside it. A task may queue another, and this loop
        // runs that one too before returning.
        while (true) {
            Runnable next;
            synchronized (runOnDraw) {
                next = runOnDraw.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }

    public int getTextureId() {
        return textureIds[0];
    }

    /**
     * Draws a texture that someone else owns. With flip, the texture is drawn upside down (a
     * bitmap upload against a frame of the camera).
     */
    public void setInputTexture(int textureId, boolean flip) {
        // The id belongs to the caller; onDestroy in this class deletes only the program.
        textureIds[0] = textureId;
        // The flipped set swaps t, so texture row 0 is drawn at the top of the quad.
        float[] coords = flip
                ? new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f}
                : new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        textureBuffer = GlUtil.createFloatBuffer(coords);
    }

    public void setSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        updateTransform();
    }

    public int getWidth() {
        return textureWidth;
    }

    public int getHeight() {
        return textureHeight;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        updateTransform();
    }

    /**
     * Clears only the caller's transform; the fit matrix is kept.
     */
    public void reset() {
        Matrix.setIdentityM(transformMatrix, 0);
    }

    /**
     * scale and translate right-multiply the transform, so the latest call acts on the vertex
     * first. For example, translate then scale scales about the origin before moving.
     */
    public void scale(float x, float y) {
        Matrix.scaleM(transformMatrix, 0, x, y, 1f);
    }

    public void translate(float x, float y) {
        Matrix.translateM(transformMatrix, 0, x, y, 0f);
    }

    /**
     * Fits the texture size into the output size by the scale type. FIT_XY, or a size not known
     * yet, fills the output.
     */
    public void updateTransform() {
        // The reset comes first, so FIT_XY or an unknown size leaves no old fit behind.
        Matrix.setIdentityM(fitMatrix, 0);
        if (scaleType == ScaleType.FIT_XY || textureWidth <= 0 || textureHeight <= 0
                || outputWidth <= 0 || outputHeight <= 0) {
            return;
        }
        float textureRatio = (float) textureWidth / textureHeight;
        float outputRatio = (float) outputWidth / outputHeight;
        // For example, a 1920x1080 texture (ratio 1.778) into a 1080x1920 output (0.5625) is
        // wider. CENTER_INSIDE gives sy = 0.5625/1.778, about 0.316, keeping the aspect with bars.
        // Any other type gives sx = 1.778/0.5625, about 3.16, overflowing the width.
        boolean wider = textureRatio > outputRatio;
        float sx = 1f;
        float sy = 1f;
        if (scaleType == ScaleType.CENTER_INSIDE) {
            if (wider) {
                sy = outputRatio / textureRatio;
            } else {
                sx = textureRatio / outputRatio;
            }
        } else {
            if (wider) {
                sx = textureRatio / outputRatio;
            } else {
                sy = outputRatio / textureRatio;
            }
        }
        // The quad spans -1..1 around the origin, so this scales about the output's centre.
        Matrix.scaleM(fitMatrix, 0, sx, sy, 1f);
    }
}
