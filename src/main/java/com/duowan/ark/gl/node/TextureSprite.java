/*
 * Draws one textured quad. Its model matrix is rebuilt only when the sprite is dirty, combining
 * its own pivot and scale with those of every SpriteGroup ancestor found by walking getParent. The
 * create factories turn a bitmap into a BitmapTexture, fall back to default vertex and index
 * buffers, and dispose the sprite when a resource is not ready. draw refreshes the matrix. When
 * the parent group is enabled, it then limits drawing to the group's clip rectangle with a scissor
 * test, before binding the buffers, texture and alpha to the shader and issuing six indices.
 */
package com.duowan.ark.gl.node;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.duowan.ark.gl.camera.Camera2;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.texture.KGLDensityBitmap;

public class TextureSprite extends DrawableNode {

    /**
     * Column-major 4x4 model matrix in android.opengl.Matrix layout, passed to the shader as the
     * first matrix.
     */
    protected float[] matrix;

    protected com.duowan.ark.gl.texture.BitmapTexture texture;
    protected com.duowan.ark.gl.texture.VertexBuffer vertices;
    protected com.duowan.ark.gl.texture.IndexBuffer indexBuffer;

    private float posX = 0;
    private float posY = 0;

    private float pivotX = 0;
    private float pivotY = 0;

    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Own scale multiplied by the scale of every SpriteGroup ancestor; recomputed by
     * updateFinalScale.
     */
    private float finalScaleX = scaleX;
    private float finalScaleY = scaleY;

    private float alpha = 1f;

    /**
     * Set at construction and by every position, pivot or scale setter; cleared once updateMatrix
     * rebuilds the matrix.
     */
    private boolean dirty;

    protected TextureSprite(
            SpriteGroup parent,
            com.duowan.ark.gl.texture.BitmapTexture bitmapTexture,
            com.duowan.ark.gl.texture.VertexBuffer vertexBuffer,
            com.duowan.ark.gl.texture.IndexBuffer indexBuffer,
            float texWidth, float texHeight
    ) {
        // super attaches the sprite to its parent before matrix and the resources below are
        // assigned.
        super(parent);

        matrix = new float[16];

        posX = texWidth;
        posY = texHeight;

        // A null texture is allowed: isReady accepts it, and drawWithShader then draws nothing.
        if (bitmapTexture != null) {
            texture = bitmapTexture.assign(
                    this.texture, bitmapTexture
            );
        }

        // Missing buffers fall back to default ones, so isReady can succeed without geometry from
        // the caller.
        if (vertexBuffer == null) {
            vertexBuffer = com.duowan.ark.gl.texture.VertexBuffer.createDefault();
        }

        this.vertices = vertexBuffer.assign(
                this.vertices, vertexBuffer
        );

        if (indexBuffer == null) {
            indexBuffer = com.duowan.ark.gl.texture.IndexBuffer.createDefault();
        }

        this.indexBuffer = indexBuffer.assign(
                this.indexBuffer, indexBuffer
        );

        dirty = true;
    }

    public static TextureSprite create(
            SpriteGroup parent,
            KGLDensityBitmap kglDensityBitmap,
            com.duowan.ark.gl.texture.VertexBuffer vertexBuffer,
            com.duowan.ark.gl.texture.IndexBuffer indexBuffer) {
        // Size defaults to the bitmap's width and height, or to 0 when there is no bitmap, before
        // delegating to the overload that takes a size.
        return create(parent, kglDensityBitmap, vertexBuffer, indexBuffer,
                kglDensityBitmap == null ? 0 : kglDensityBitmap.getWidth(),
                kglDensityBitmap == null ? 0 : kglDensityBitmap.getHeight()
        );
    }

    public static TextureSprite create(
            SpriteGroup parent,
            com.duowan.ark.gl.texture.BitmapTexture texture,
            com.duowan.ark.gl.texture.VertexBuffer vertexBuffer,
            com.duowan.ark.gl.texture.IndexBuffer indexBuffer) {
        return create(parent, texture, vertexBuffer, indexBuffer,
                texture == null ? 0 : texture.getWidth(),
                texture == null ? 0 : texture.getHeight()
        );
    }

    public static TextureSprite create(
            SpriteGroup parent,
            KGLDensityBitmap kglDensityBitmap,
            com.duowan.ark.gl.texture.VertexBuffer vertexBuffer,
            com.duowan.ark.gl.texture.IndexBuffer indexBuffer,
            float texWidth,
            float texHeight) {
        // Converts the bitmap into a BitmapTexture and passes it to the last overload, where every
        // create path ends.
        return create(parent,
                kglDensityBitmap == null ?
                        null : com.duowan.ark.gl.texture.BitmapTexture.fromBitmap(kglDensityBitmap),
                vertexBuffer, indexBuffer, texWidth, texHeight
        );
    }

    public static TextureSprite create(
            SpriteGroup parent,
            com.duowan.ark.gl.texture.BitmapTexture texture,
            com.duowan.ark.gl.texture.VertexBuffer vertexBuffer,
            com.duowan.ark.gl.texture.IndexBuffer indexBuffer,
            float texWidth,
            float texHeight) {
        TextureSprite textureSprite = new TextureSprite(parent, texture,
                vertexBuffer, indexBuffer,
                texWidth, texHeight);
        // When any resource is not ready, the sprite is handed to dispose and that result is
        // returned instead of the sprite.
        if (!textureSprite.isReady()) {
            return dispose(textureSprite);
        }
        return textureSprite;
    }

    public void setPosX(float posX) {
        this.posX = posX;
        markDirty();
    }

    public void setPosY(float posY) {
        this.posY = posY;
        markDirty();
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        markDirty();
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        markDirty();
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    /**
     * The final scale is refreshed at once, so getScaledWidth and getScaledHeight reflect the new
     * value before the next draw.
     */
    public void setScaleX(float scale) {
        this.scaleX = scale;
        updateFinalScale();
        markDirty();
    }

    public void setScaleY(float scale) {
        this.scaleY = scale;
        updateFinalScale();
        markDirty();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Alpha goes to a shader uniform on every draw rather than into the matrix, so no dirty mark
     * is needed.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Returns a fresh array, so updateMatrix can add to it. Example: own pivot (10, 5) under a
     * parent with pivot (100, 0) gives (110, 5).
     */
    public float[] getWorldOffset() {
        float[] offset = new float[]{
                getPivotX(),
                getPivotY()
        };

        NodeListener _parent = getParent();
        while (_parent instanceof SpriteGroup) {
            SpriteGroup parent = (SpriteGroup) _parent;
            offset[0] += parent.getPivotX();
            offset[1] += parent.getPivotY();
            _parent = parent.getParent();
        }

        return offset;
    }

    public void setTexture(com.duowan.ark.gl.texture.BitmapTexture texture) {
        this.texture = texture.assign(this.texture, texture);
    }

    public void setBitmap(KGLDensityBitmap bitmap) {
        setTexture(
                com.duowan.ark.gl.texture.BitmapTexture.fromBitmap(bitmap)
        );
    }

    public float getScaledWidth() {
        return getFinalScaleX() * getPosX();
    }

    public float getScaledHeight() {
        return getFinalScaleY() * getPosY();
    }

    protected float getFinalScaleX() {
        return finalScaleX;
    }

    protected float getFinalScaleY() {
        return finalScaleY;
    }

    @Override
    public void markDirty() {
        dirty = true;
    }

    @Override
    public void markClean() {
        dirty = false;
    }

    @Override
    public boolean isReady() {
        // The texture may be absent, but both buffers must exist and report ready.
        return (texture == null || texture.isReady()) &&
                vertices != null && vertices.isReady() &&
                indexBuffer != null && indexBuffer.isReady();
    }

    @Override
    public void draw(Viewport projection, Camera2 view) {
        updateMatrix(projection);

        NodeListener _parent = getParent();
        if (_parent instanceof SpriteGroup &&
                (_parent).isEnabled()) {
            SpriteGroup parent = (SpriteGroup) _parent;
            // Right below left, or bottom above top, means no area, so nothing is drawn and the
            // scissor test is never enabled.
            if (parent.getClipRight() < parent.getClipLeft() ||
                    parent.getClipBottom() < parent.getClipTop()) {
                // Empty clip region, nothing is visible
                return;
            }
            // Clip drawing to the parent group's bounds
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            // GL scissor y counts from the bottom of the view, hence viewHeight minus clipBottom;
            // the +1 makes the edges inclusive. Example: left 10, right 109, top 20, bottom 69 and
            // view height 800 give scissor(10, 731, 100, 50).
            GLES20.glScissor(
                    (int) parent.getClipLeft(),
                    (int) (projection.getViewHeight() -
                            parent.getClipBottom()),
                    (int) (parent.getClipRight() - parent.getClipLeft() + 1),
                    (int) (parent.getClipBottom() - parent.getClipTop() + 1)
            );
            drawWithShader(getShader(), view);
            // Disabling right after the draw keeps the scissor from clipping whatever is drawn
            // next.
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        } else {
            drawWithShader(getShader(), view);
        }
    }

    @Override
    protected void updateMatrix(Viewport viewport) {
        // Because a clean sprite skips the rebuild, a change to a parent's pivot or scale reaches
        // this sprite only after it is marked dirty.
        if (!isDirty()) return;

        updateFinalScale();
        float[] offset = getWorldOffset();

        // Adds half the scaled size to the summed pivots; for example, posX 200 at final scale 1.5
        // adds 150.
        offset[0] += getPosX() * getFinalScaleX() / 2;
        offset[1] += getPosY() * getFinalScaleY() / 2;

        float widthRatio = viewport.convertXToScreen(posX) / viewport.getScreenWidth();
        float heightRatio = viewport.convertXToScreen(posY) / viewport.getScreenWidth();

        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0,
                viewport.worldHeightOf(offset[0]),
                viewport.worldWidthOf(offset[1]), 0);
        Matrix.scaleM(matrix, 0,
                widthRatio * getFinalScaleX(), heightRatio * getFinalScaleY(), 0);

        dirty = false;
    }

    @Override
    protected void drawWithShader(com.duowan.ark.gl.shader.ShaderProgram shader, Camera2 view) {
        // Without a texture, nothing is bound or drawn, not even the shader.
        if (texture == null) return;
        shader.use();

        shader.setMatrices(
                matrix,
                view.getViewProjectionMatrix(),
                view.getViewMatrix(),
                view.getProjectionMatrix()
        );
        // Bind Alpha
        GLES20.glUniform1f(shader.getAlphaHandle(), alpha);
        // Bind Vertices
        vertices.bind();
        // Position and texture coordinates are interleaved in one buffer: each is two floats
        // sharing the vertex stride, with positions at byte offset 0 and texture coordinates at
        // getTexCoordOffset.
        GLES20.glVertexAttribPointer(
                shader.getPositionHandle(),
                2,
                GLES20.GL_FLOAT,
                false,
                vertices.getStride(),
                0);
        // Bind Texture Coordinate
        GLES20.glVertexAttribPointer(
                shader.getTexCoordHandle(),
                2,
                GLES20.GL_FLOAT,
                false,
                vertices.getStride(),
                vertices.getTexCoordOffset());
        // Bind Texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        // The texture is bound on unit 0, and the sampler uniform is set to 0 to match.
        texture.bind();
        GLES20.glUniform1i(shader.getTextureHandle(), 0);

        // Draw command
        indexBuffer.bind();
        // Six unsigned-short indices draw two triangles, making one quad; indexBuffer must be
        // bound first because the last argument is an offset into it.
        GLES20.glDrawElements(
                GLES20.GL_TRIANGLES,
                6,
                GLES20.GL_UNSIGNED_SHORT,
                0);

        // Unbind
        indexBuffer.unbind();
        texture.unbind();
        vertices.unbind();
        shader.unuse();
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    protected void releaseResources() {
        // Each resource is nulled after release, so a second call does nothing here; super then
        // drops the parent and the shader.
        if (vertices != null) {
            vertices.release();
            vertices = null;
        }
        if (indexBuffer != null) {
            indexBuffer.release();
            indexBuffer = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
        super.releaseResources();
    }

    protected void updateFinalScale() {
        // Example: own scale 2 under parents with scales 0.5 and 3 gives a final scale of 3.
        finalScaleX = getScaleX();
        finalScaleY = getScaleY();

        NodeListener _parent = getParent();
        while (_parent instanceof SpriteGroup) {
            SpriteGroup parent = (SpriteGroup) _parent;
            finalScaleX *= parent.getScaleX();
            finalScaleY *= parent.getScaleY();
            _parent = parent.getParent();
        }
    }
}
