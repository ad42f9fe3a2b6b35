package tv.master.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Draws its input texture (setInputTexture) and blends over it the last bitmap uploaded, which it
 * keeps in a texture of its own. Uploads run on the drawing thread at the next draw, or at once
 * through apply().
 */
public class BitmapUploadFilter extends BitmapTexture {

    private final int[] overlayIds = new int[]{INVALID_TEXTURE_ID};

    /**
     * @see BitmapTexture#BitmapTexture()
     */
    public BitmapUploadFilter() {
    }

    /**
     * @see BitmapTexture#BitmapTexture(boolean)
     */
    public BitmapUploadFilter(boolean autoRelease) {
        super(autoRelease);
    }

    /** A null or recycled bitmap keeps the last overlay; with releaseWhenDraw it is recycled after the upload. */
    @Override
    public void uploadBitmap(final Bitmap bitmap, final boolean releaseWhenDraw) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (overlayIds[0] == INVALID_TEXTURE_ID) {
                        GlUtil.createTexture(overlayIds, 0, 0);
                    }
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayIds[0]);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GlUtil.checkGlError("uploadBitmap");
                    if (releaseWhenDraw) {
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    /** Runs the queued uploads now; call it on the drawing thread. */
    public void apply() {
        runPendingOnDraw();
    }

    @Override
    public void draw() {
        super.draw();
        if (overlayIds[0] != INVALID_TEXTURE_ID && getTextureId() != INVALID_TEXTURE_ID) {
            // The uploaded bitmap is premultiplied.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            drawTexture(overlayIds[0]);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    @Override
    protected void onDestroy() {
        if (overlayIds[0] != INVALID_TEXTURE_ID) {
            GLES20.glDeleteTextures(1, overlayIds, 0);
            overlayIds[0] = INVALID_TEXTURE_ID;
        }
        super.onDestroy();
    }
}
