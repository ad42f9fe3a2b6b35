/*
 * Builds an RGBA texture with a frame buffer attached, so drawing can be sent off screen and the
 * result sampled later through getTextureId. create leaves both the texture and the frame buffer
 * unbound. bind and unbind switch the frame buffer target, and release deletes both objects only
 * once.
 */
package tv.master.utils.gl.resource;

import android.opengl.GLES20;

/**
 * A texture that can be drawn into: bind() sends the drawing to it, unbind() back to the screen.
 * The GL context must be current for every method.
 */
public class GLTexture {
    private int textureId;
    private int frameBufferId;

    private GLTexture() {
    }

    /**
     * @param count textures to create; the layer uses the first
     * @return null when the frame buffer cannot be completed
     */
    public static GLTexture create(int width, int height, int count) {
        GLTexture texture = new GLTexture();
        // At least one texture is generated even for a count of zero or less; only the first id is
        // kept.
        int[] textures = new int[Math.max(1, count)];
        GLES20.glGenTextures(textures.length, textures, 0);
        texture.textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);
        // Storage is allocated with no initial data, so its contents are undefined until something
        // is drawn into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering without mipmaps and clamp-to-edge wrapping keep a non-power-of-two size
        // complete under OpenGL ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        texture.frameBufferId = frameBuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, texture.frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture.textureId, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // Default bindings are restored before returning, on success and on failure alike.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            texture.release();
            return null;
        }
        return texture;
    }

    public void bind() {
        // Does not set the viewport; if the texture size differs from the surface, the caller sets
        // it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        // Ids are zeroed after deletion, so a second call, or a call after a failed create,
        // deletes nothing.
        if (frameBufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            frameBufferId = 0;
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
