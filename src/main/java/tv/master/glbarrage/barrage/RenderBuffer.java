/*
 * Wraps an offscreen texture target plus a quad that shows it. createRenderBuffer allocates the
 * texture and uploads a four-vertex quad and its index list to GPU buffers, drawToBuffer renders
 * the barrage into the texture, and swapBuffer draws that texture as a quad with the given shader
 * and camera. delete releases all three GL objects, so it has to run on the thread that owns the
 * GL context, and the instance cannot be drawn afterwards.
 */
package tv.master.glbarrage.barrage;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.glbarrage.barrage.barrage.GLBarrage;
import tv.master.glbarrage.shader.BarrageShader;
import tv.master.utils.glutils.tools.Camera;
import tv.master.utils.gl.resource.GLBuffer;
import tv.master.utils.gl.resource.GLTexture;

public class RenderBuffer {

    private GLBuffer mPosVBO = null;
    private GLBuffer mDrawListVBO = null;
    private GLTexture mFBO;

    private float [] mModelMatrix = new float[16];

    private RenderBuffer() {
    }

    /**
     * Returns null when the texture cannot be created, so callers must check the result before
     * use.
     */
    protected static RenderBuffer createRenderBuffer(int width, int height) {
        RenderBuffer renderBuffer = new RenderBuffer();
        renderBuffer.mFBO = GLTexture.create(width, height, 1);
        if (renderBuffer.mFBO == null) {
            renderBuffer = null;
        } else {
            RenderVertex vertex = new RenderVertex(width, height);
            renderBuffer.mPosVBO = new GLBuffer(GLES20.GL_ARRAY_BUFFER,
                                            vertex.getBufferSize(),
                                            vertex.mVertexBuffer,
                                            GLES20.GL_STATIC_DRAW);

            // Two triangles, 0-1-2 and 2-3-0, cover the quad; at 2 bytes per short the index
            // buffer is 12 bytes.
            short drawOrder[] = new short[]{0, 1, 2, 2, 3, 0};
            ByteBuffer dlb = ByteBuffer.allocateDirect(drawOrder.length * 2);
            dlb.order(ByteOrder.nativeOrder());
            ShortBuffer drawList = dlb.asShortBuffer();
            drawList.put(drawOrder);
            ((Buffer) drawList).position(0);
            renderBuffer.mDrawListVBO = new GLBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,
                                                drawOrder.length * 2,
                                                drawList,
                                                GLES20.GL_STATIC_DRAW);
        }
        return renderBuffer;
    }

    protected void drawToBuffer(GLBarrage barrage, BarrageShader shader, Camera camera, float blue, float smoothDeltaTime) {

        // Everything between bind and unbind is drawn into the FBO texture, not the screen.
        mFBO.bind();
        GLES20.glClearColor(0f, 0f, blue, blue);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        barrage.renderAnimation(shader, camera, smoothDeltaTime);
        mFBO.unbind();
    }


    protected void swapBuffer(BarrageShader shader, Camera camera) {
        Matrix.setIdentityM(mModelMatrix, 0);
        // Places the quad's corner at the view x of 0 and the normalized centre of 0 before the
        // camera uploads the projection-view and model matrices.
        Matrix.translateM(mModelMatrix, 0, BarrageGeometry.toViewX(0), BarrageGeometry.toNormalizedCenter(0), 0);
        camera.pressShutter(shader.getProjectionViewMatrixHandle(), shader.getModelMatrixHandle(), mModelMatrix);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFBO.getTextureId());
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mPosVBO.getId());
        GLES20.glVertexAttribPointer(shader.getPosHandle(), 3, GLES20.GL_FLOAT,
                false, RenderVertex.Stride, 0);
        GLES20.glVertexAttribPointer(shader.getTexHandle(), 2, GLES20.GL_FLOAT,
                false, RenderVertex.Stride, RenderVertex.TexOffset);
        // Alpha 1 draws the offscreen image without further fading, and the sampler reads from
        // texture unit 0.
        GLES20.glUniform1f(shader.getAlphaHanler(), 1f);
        GLES20.glUniform1i(shader.getTextureSampler(), 0);


        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mDrawListVBO.getId());
        // Six unsigned-short indices from the bound element buffer draw the two triangles; the
        // texture and array buffer are unbound afterwards so later draws do not pick them up.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }


    protected void delete() {
        mPosVBO.release();
        mDrawListVBO.release();
        mFBO.release();
        mPosVBO = null;
        mDrawListVBO = null;
        mFBO = null;
    }


    private static class RenderVertex {

        private static final int FLOAT_SIZE = 4;
        /**
         * Each vertex is 5 floats, 20 bytes; the u,v pair starts after x,y,z, 12 bytes in.
         */
        private static final int Stride = FLOAT_SIZE * 5;
        private static final int TexOffset = FLOAT_SIZE * 3;

        // per vertex: x, y, z, u, v
        private float [] mVertex;
        private FloatBuffer mVertexBuffer;

        public RenderVertex(int width, int height) {
            float wGL = BarrageGeometry.toNormalized(width);
            float hGL = BarrageGeometry.toNormalized(height);
            // Corners run (0,0), (0,h), (w,h), (w,0) with v equal to 1 at y 0 and 0 at y h, so the
            // texture's v axis runs opposite to the quad's y axis.
            mVertex = new float[]{
                    0, 0, 0, 0, 1,
                    0, hGL, 0, 0, 0,
                    wGL, hGL, 0, 1, 0,
                    wGL, 0, 0, 1, 1
            };
            ByteBuffer bb = ByteBuffer.allocateDirect(mVertex.length * FLOAT_SIZE);
            bb.order(ByteOrder.nativeOrder());
            mVertexBuffer = bb.asFloatBuffer();
            mVertexBuffer.put(mVertex);
            ((Buffer) mVertexBuffer).position(0);
        }

        public int getBufferSize() {
            return mVertex.length * FLOAT_SIZE;
        }

    }
}
