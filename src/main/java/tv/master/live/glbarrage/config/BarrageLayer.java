/*
 * Renders barrage content into an off-screen texture and draws it back as one quad. create makes
 * the texture and a static quad of the same size, render binds the texture, clears it and lets a
 * ScrollManager draw, and drawQuad samples the result at the view origin with full opacity. The GL
 * calls need the context current on the calling thread, and release nulls the GL objects, so a
 * released layer cannot render or draw again.
 */
package tv.master.live.glbarrage.config;

import static android.opengl.GLES20.glBindBuffer;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glDrawElements;
import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glVertexAttribPointer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.live.glbarrage.scroll.ScrollManager;
import tv.master.live.glbarrage.render.ShaderProgram;
import tv.master.utils.gl.resource.GLBuffer;
import tv.master.utils.gl.resource.GLTexture;
import tv.master.utils.gl.resource.UniformWriter;

public class BarrageLayer {
    private GLTexture texture;
    private GLBuffer vertexBuffer = null;
    private GLBuffer indexBuffer = null;
    private float[] mvpMatrix = new float[16];

    private static class QuadVertices {
        private static final int COMPONENT_COUNT = 4;
        private static final int TEXCOORD_OFFSET = 12;
        private static final int VERTEX_STRIDE = 20;
        private float[] vertices;
        private FloatBuffer vertexBuffer;

        /**
         * Each vertex is x, y, z, u, v. The quad spans from the origin to the normalized width and
         * height, and v runs opposite to y, which flips it vertically relative to
         * BarrageRenderer's sprite quad.
         */
        public QuadVertices(int width, int height) {
            float normWidth = BarrageGeometry.toNormalized(width);
            float normHeight = BarrageGeometry.toNormalized(height);
            this.vertices = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
                    0.0f, normHeight, 0.0f, 0.0f, 0.0f,
                    normWidth, normHeight, 0.0f, 1.0f, 0.0f,
                    normWidth, 0.0f, 0.0f, 1.0f, 1.0f};
            // GL reads from a direct buffer in native byte order, and 20 floats take 80 bytes.
            ByteBuffer byteBufV = ByteBuffer.allocateDirect(this.vertices.length * 4);
            byteBufV.order(ByteOrder.nativeOrder());
            this.vertexBuffer = byteBufV.asFloatBuffer();
            this.vertexBuffer.put(this.vertices);
            this.vertexBuffer.position(0);
        }

        public int getByteSize() {
            return this.vertices.length * 4;
        }
    }

    private BarrageLayer() {
    }

    // Returns null when the render target cannot be created.
    protected static BarrageLayer create(int width, int height) {
        BarrageLayer layer = new BarrageLayer();
        layer.texture = GLTexture.create(width, height, 1);
        if (layer.texture == null) {
            layer = null;
        } else {
            // Geometry is built only after the texture exists, so a failed create leaves no
            // buffers behind.
            QuadVertices quadVertices = new QuadVertices(width, height);
            layer.vertexBuffer =
                    new GLBuffer(34962, quadVertices.getByteSize(), quadVertices.vertexBuffer, 35044);
            // Two triangles, 0-1-2 and 2-3-0, cover the four corners of the quad.
            short[] indices = new short[]{(short) 0, (short) 1, (short) 2, (short) 2, (short) 3, (short) 0};
            ByteBuffer byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
            byteBuf.order(ByteOrder.nativeOrder());
            ShortBuffer shortBuffer = byteBuf.asShortBuffer();
            shortBuffer.put(indices);
            shortBuffer.position(0);
            layer.indexBuffer =
                    new GLBuffer(34963, indices.length * 2, shortBuffer, 35044);
        }
        return layer;
    }

    protected void render(ScrollManager scrollManager, ShaderProgram locations,
                          UniformWriter uniformWriter, float color, float dFrameTime) {
        this.texture.bind();
        // Clears to blue and alpha both equal to color, with red and green at zero, and clears
        // depth as well (GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT).
        GLES20.glClearColor(0.0f, 0.0f, color, color);
        GLES20.glClear(16384 | 256);
        scrollManager.render(locations, uniformWriter, dFrameTime);
        this.texture.unbind();
    }

    protected void drawQuad(ShaderProgram locations, UniformWriter uniformWriter) {
        // Translates to the point BarrageGeometry gives for x 0 and y 0, which are the same
        // mappings sprites use for their ranges. The quad's first corner sits at that origin.
        Matrix.setIdentityM(this.mvpMatrix, 0);
        Matrix.translateM(this.mvpMatrix, 0, BarrageGeometry.toViewX(0.0f),
                BarrageGeometry.toNormalizedCenter(0.0f), 0.0f);
        uniformWriter.setMatrix(locations.getMatrixLocation(), locations.getColorLocation(), this.mvpMatrix);
        glBindTexture(3553, this.texture.getTextureId());
        glBindBuffer(34962, this.vertexBuffer.getId());
        // A stride of 20 bytes is five floats per vertex. Position reads three floats at offset 0,
        // and texture coordinates read two floats at offset 12.
        glVertexAttribPointer(locations.getPositionLocation(), 3, 5126, false, 20, 0);
        glVertexAttribPointer(locations.getTexCoordLocation(), 2, 5126, false, 20, 12);
        glUniform1f(locations.getAlphaLocation(), 1.0f);
        glUniform1i(locations.getSamplerLocation(), 0);
        glBindBuffer(34963, this.indexBuffer.getId());
        glDrawElements(4, 6, 5123, 0);
        glBindTexture(3553, 0);
        glBindBuffer(34962, 0);
    }

    protected void release() {
        this.vertexBuffer.release();
        this.indexBuffer.release();
        this.texture.release();
        this.vertexBuffer = null;
        this.indexBuffer = null;
        this.texture = null;
    }
}
