package tv.master.live.glbarrage.config;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.live.glbarrage.render.ShaderProgram;
import tv.master.live.glbarrage.scroll.ScrollManager;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.utils.gl.resource.UniformWriter;

/**
 * Renderer of the barrage surface: the lanes of a {@link ScrollManager} (roll, float, random, as
 * the mode's flags choose) are drawn into a {@link BarrageLayer} each frame, which is then put on
 * screen as one quad. Barrages are added from any thread; every setting runs on the GL thread
 * (GLBarrageView queues them).
 */
public class BarrageRenderer implements GLSurfaceView.Renderer {
    /** Crossing time that the barrages' own durations are meant for, in ms. */
    private static final int BASE_DURATION = 7000;

    private final ScrollManager scrollManager;
    private final UniformWriter uniformWriter = new UniformWriter();
    private final float[] projection = new float[16];
    private final Object pendingLock = new Object();
    private List<Object[]> pending = new ArrayList<>();

    private BarrageShader shader;
    private BarrageLayer layer;
    private int orientation = -1;
    private float timeScale = 1f;
    private long lastFrameMs;

    /**
     * @param mode  lane flags of {@link ScrollManager} (TYPE_ROLL, TYPE_FLOAT, TYPE_RANDOM), 0 for none
     * @param allow whether the roll lane may add rows
     */
    public BarrageRenderer(int mode, boolean allow) {
        scrollManager = new ScrollManager(mode, allow);
    }

    /** Queues a barrage for the lane of type (a single lane flag); taken in on the next frame. */
    public void addBarrage(BarrageParams params, int type) {
        synchronized (pendingLock) {
            pending.add(new Object[]{params, type});
        }
    }

    /** Row mode of the roll lane (2 lets it add rows). */
    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            scrollManager.setRollRows(orientation);
        }
    }

    /** Crossing time in ms: barrages move BASE_DURATION / duration times as fast as their own. */
    public void setDuration(int duration) {
        timeScale = duration > 0 ? (float) BASE_DURATION / duration : 1f;
    }

    public void setAlpha(Float alpha) {
        if (alpha != null) {
            scrollManager.setAlpha(alpha);
        }
    }

    /** Text size by index: 0 small, 1 medium, 2 large; any other index the default size. */
    public void setIndex(int index) {
        int size;
        switch (index) {
            case 0:
                size = BarrageConfig.TEXT_SIZE_SMALL;
                break;
            case 1:
                size = BarrageConfig.TEXT_SIZE_MEDIUM;
                break;
            case 2:
                size = BarrageConfig.TEXT_SIZE_LARGE;
                break;
            default:
                size = BarrageConfig.DEFAULT_TEXT_SIZE;
                break;
        }
        scrollManager.setTextSize(size);
    }

    /** Drops every barrage on screen and waiting. */
    public void clear() {
        synchronized (pendingLock) {
            pending.clear();
        }
        scrollManager.reset();
    }

    /** True while at least one lane is on. */
    public boolean isBarrageOn() {
        return ScrollManager.TYPE_NONE != scrollManager.getFlags();
    }

    /** Lets the lanes take waiting barrages into free slots. */
    public void refresh() {
        scrollManager.layoutAll();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        shader = new BarrageShader();
        scrollManager.initBuffers();
        lastFrameMs = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        BarrageGeometry.setViewSize(width, height);
        float ratio = height == 0 ? 1f : (float) width / height;
        Matrix.orthoM(projection, 0, -ratio, ratio, -1f, 1f, -1f, 1f);
        if (layer != null) {
            layer.release();
        }
        layer = BarrageLayer.create(width, height);
        scrollManager.setLaneBounds(0, 0, width, height);
        scrollManager.reset();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastFrameMs) * timeScale;
        lastFrameMs = now;
        takePending();

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        shader.use();
        shader.setProjection(projection);
        if (layer != null) {
            layer.render(scrollManager, shader, uniformWriter, 0f, dt);
            layer.drawQuad(shader, uniformWriter);
        } else {
            scrollManager.render(shader, uniformWriter, dt);
        }
        shader.unuse();
    }

    private void takePending() {
        List<Object[]> taken;
        synchronized (pendingLock) {
            if (pending.isEmpty()) {
                return;
            }
            taken = pending;
            pending = new ArrayList<>();
        }
        for (Object[] entry : taken) {
            scrollManager.enqueueToLane((BarrageParams) entry[0], (Integer) entry[1]);
        }
        scrollManager.layoutAll();
    }

    /** Textured quad program: model matrix, projection, sampler and opacity. */
    private static class BarrageShader extends ShaderProgram {
        private static final String VERTEX =
                "uniform mat4 u_Matrix;\n"
                        + "uniform mat4 u_Projection;\n"
                        + "attribute vec4 a_Position;\n"
                        + "attribute vec2 a_TexCoord;\n"
                        + "varying vec2 v_TexCoord;\n"
                        + "void main() {\n"
                        + "  v_TexCoord = a_TexCoord;\n"
                        + "  gl_Position = u_Projection * u_Matrix * a_Position;\n"
                        + "}\n";
        private static final String FRAGMENT =
                "precision mediump float;\n"
                        + "uniform sampler2D u_Texture;\n"
                        + "uniform float u_Alpha;\n"
                        + "uniform vec4 u_Color;\n"
                        + "varying vec2 v_TexCoord;\n"
                        + "void main() {\n"
                        + "  gl_FragColor = texture2D(u_Texture, v_TexCoord) * u_Alpha;\n"
                        + "}\n";

        private int projectionLocation;

        @Override
        protected void initLocations() {
            int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX);
            int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
            programId = GLES20.glCreateProgram();
            GLES20.glAttachShader(programId, vertex);
            GLES20.glAttachShader(programId, fragment);
            GLES20.glLinkProgram(programId);
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            positionLocation = GLES20.glGetAttribLocation(programId, "a_Position");
            texCoordLocation = GLES20.glGetAttribLocation(programId, "a_TexCoord");
            matrixLocation = GLES20.glGetUniformLocation(programId, "u_Matrix");
            colorLocation = GLES20.glGetUniformLocation(programId, "u_Color");
            samplerLocation = GLES20.glGetUniformLocation(programId, "u_Texture");
            alphaLocation = GLES20.glGetUniformLocation(programId, "u_Alpha");
            projectionLocation = GLES20.glGetUniformLocation(programId, "u_Projection");
        }

        @Override
        public void use() {
            super.use();
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
        }

        void setProjection(float[] matrix) {
            GLES20.glUniformMatrix4fv(projectionLocation, 1, false, matrix, 0);
        }

        private static int compile(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }
    }
}
