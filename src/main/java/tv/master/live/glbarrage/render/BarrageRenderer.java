/*
 * Animates and draws barrage sprites, which are textured quads whose position, opacity and scale
 * move linearly between start and end values over a duration. Each render call culls or restarts
 * expired sprites, advances the rest by the frame time, then draws each with its own matrix over
 * one shared unit quad. initBuffers must run with the GL context current before the first render,
 * and a finished sprite's texture is deleted before its listener is told.
 */
package tv.master.live.glbarrage.render;

import static android.opengl.GLES20.glBindBuffer;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glDrawElements;
import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glVertexAttribPointer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;
import java.util.List;

import tv.master.utils.gl.resource.GLBuffer;
import tv.master.utils.gl.resource.UniformWriter;

public class BarrageRenderer {
    private static final int VERTEX_STRIDE = 20;
    private static final int TEXCOORD_OFFSET = 12;
    /**
     * takeSprites replaces this list every frame, so a list obtained from getSprites goes stale
     * after the next render.
     */
    private LinkedList<BarrageSprite> sprites = new LinkedList();
    private GLBuffer vertexBuffer = null;
    private GLBuffer indexBuffer = null;
    private float[] mvpMatrix = new float[16];

    public BarrageSprite createSprite(Bitmap bitmap) {
        return new BarrageSprite(bitmap);
    }

    public void initBuffers() {
        // Enables GL_BLEND with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA so that sprite alpha fades
        // over what is already drawn.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        short[] indices = new short[]{(short) 0, (short) 1, (short) 2, (short) 2, (short) 3, (short) 0};
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(indices);
        shortBuffer.position(0);
        this.indexBuffer = new GLBuffer(34963, indices.length * 2, shortBuffer, 35044);
        // x, y, z, u, v per vertex
        float[] vertices = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
                1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ByteBuffer byteBufV = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBufV.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBufV.asFloatBuffer();
        floatBuffer.put(vertices);
        floatBuffer.position(0);
        // The unit square from 0 to 1 has v equal to y, and drawSprites scales it to each bitmap's
        // normalized size.
        this.vertexBuffer = new GLBuffer(34962, vertices.length * 4, floatBuffer, 35044);
    }

    public void render(ShaderProgram shader, UniformWriter uniformWriter, float elapsedTime) {
        // The order matters because culling uses the elapsed time reached last frame, so a sprite
        // is advanced and drawn once more on the frame its elapsed passes duration. For example,
        // duration 1.0, elapsed 0.95 and step 0.1 give 1.05 and a position slightly past the end,
        // and the sprite is released or restarted on the next call.
        updateAndCull();
        updateSprites(elapsedTime);
        drawSprites(shader, uniformWriter);
    }

    protected void updateSprites(float elapsedTime) {
        for (BarrageSprite barrageSprite : sprites) {
            advanceSprite(barrageSprite, elapsedTime);
        }
    }

    // Keeps running or restarted sprites; releases finished ones and notifies their listener.
    protected void updateAndCull() {
        for (BarrageSprite barrageSprite : takeSprites()) {
            // The || short-circuits, so tickSprite runs only for expired sprites. Kept sprites,
            // restarted or not, are re-appended in their old order, and a restarted one has
            // elapsed back at 0.
            if (barrageSprite.duration > barrageSprite.elapsed || tickSprite(barrageSprite)) {
                addSprite(barrageSprite);
            } else {
                barrageSprite.releaseTexture();
                // The listener runs after the list swap, so a sprite attached from it lands in the
                // new list and is advanced and drawn in this same frame.
                if (barrageSprite.endListener != null)
                    barrageSprite.endListener.onFinished(barrageSprite);
            }
        }
    }

    protected void advanceSprite(BarrageSprite sprite, float elapsedTime) {
        int count = sprite.keyframes.size();
        for (int i = 0; i < count; i++) {
            int key = sprite.keyframes.keyAt(i);
            float speed = sprite.speeds.get(key);
            sprite.applyDelta(key, speed * elapsedTime);
        }
        sprite.elapsed += elapsedTime;
    }

    protected void drawSprites(ShaderProgram shader, UniformWriter uniformWriter) {
        for (BarrageSprite barrageSprite : sprites) {
            Matrix.setIdentityM(this.mvpMatrix, 0);
            Matrix.translateM(this.mvpMatrix, 0, barrageSprite.transform.translateX, barrageSprite.transform.translateY, 0.0f);
            // Scale combines the animated scale with the bitmap's normalized width and height, so
            // at scale 1 the unit quad covers exactly the sprite's size.
            Matrix.scaleM(this.mvpMatrix, 0, barrageSprite.transform.scaleX * barrageSprite.scaleXFactor,
                    barrageSprite.transform.scaleY * barrageSprite.scaleYFactor, 1.0f);
            uniformWriter.setMatrix(shader.getMatrixLocation(), shader.getColorLocation(), this.mvpMatrix);
            glBindTexture(3553, barrageSprite.textureId);
            glBindBuffer(34962, this.vertexBuffer.getId());
            glVertexAttribPointer(shader.getPositionLocation(), 3, 5126, false, 20, 0);
            glVertexAttribPointer(shader.getTexCoordLocation(), 2, 5126, false, 20, 12);
            glUniform1f(shader.getAlphaLocation(), barrageSprite.transform.alpha);
            glUniform1i(shader.getSamplerLocation(), 0);
            glBindBuffer(34963, this.indexBuffer.getId());
            glDrawElements(4, 6, 5123, 0);
            glBindTexture(3553, 0);
            glBindBuffer(34962, 0);
        }
    }

    // Hands out the current list and starts a fresh one.
    protected List<BarrageSprite> takeSprites() {
        LinkedList taken = this.sprites;
        this.sprites = new LinkedList();
        return taken;
    }

    protected void addSprite(BarrageSprite sprite) {
        this.sprites.addLast(sprite);
    }

    protected void clearSprites() {
        for (BarrageSprite barrageSprite : sprites) {
            barrageSprite.releaseTexture();
        }
        this.sprites.clear();
    }

    protected List<BarrageSprite> getSprites() {
        return this.sprites;
    }

    /**
     * Frees only the shared quad buffers, since sprite textures are freed by clearSprites or
     * culling. The null checks make a repeated call do nothing.
     */
    public void release() {
        if (this.indexBuffer != null) {
            this.indexBuffer.release();
            this.indexBuffer = null;
        }
        if (this.vertexBuffer != null) {
            this.vertexBuffer.release();
            this.vertexBuffer = null;
        }
    }

    // Restarts the sprite if loops remain (-1 means endless); returns true when restarted.
    private boolean tickSprite(BarrageSprite sprite) {
        boolean restarted = false;
        // maxLoops -1 restarts without counting, and a positive maxLoops allows that many
        // restarts. With maxLoops 2 the sprite plays three times: loopCount goes 0 to 1, then 1 to
        // 2, then 2 > 2 fails and it finishes. The default of 0 plays once.
        if (-1 == sprite.maxLoops || sprite.maxLoops > sprite.loopCount) {
            if (sprite.maxLoops > sprite.loopCount) {
                sprite.loopCount++;
            }
            if (1 == sprite.reverseMode) {
                int count = sprite.keyframes.size();
                for (int i = 0; i < count; i++) {
                    float[] range = sprite.keyframes.valueAt(i);
                    float tmp = range[0];
                    range[0] = range[1];
                    range[1] = tmp;
                    sprite.keyframes.setValueAt(i, range);
                }
            }
            sprite.prepareKeyframes();
            restarted = true;
        }
        return restarted;
    }

    public interface FrameListener {
        void onFinished(BarrageSprite barrageSprite);
    }
}
