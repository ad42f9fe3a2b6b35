/*
 * Uploads an Android Bitmap into an RGBA GL texture for drawing. Each upload and delete is wrapped
 * in a Runnable passed to runOnDraw instead of running immediately; the texture is created lazily
 * on first upload and can be deleted and recreated later.
 */
package tv.master.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * 加载Bitmap到GPU
 * 
 */
public class BitmapTexture extends GlFilterBase {

	public BitmapTexture() {
		this(false);
	}

	public BitmapTexture(boolean releaseWhenDraw) {
		// Only the non-releasing mode changes entries 1, 3, 5 and 7 of the texture coordinates;
		// this has to happen before the buffers below are built, since they are made from the
		// array.
		if (!releaseWhenDraw) {
			this.textureCoords[1] = this.textureCoords[1] + 1;
			this.textureCoords[3] = this.textureCoords[3] + 1;

			this.textureCoords[5] = this.textureCoords[5] - 1;
			this.textureCoords[7] = this.textureCoords[7] - 1;
		}

		// 申请顶点坐标Buffer
		vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
		// 申请纹理坐标Buffer
		textureBuffer = GlUtil.createFloatBuffer(textureCoords);

	}

	/**
	 * 加载bitmap到GPU
	 * 
	 * @param bitmap
	 */
	public void loadBitmap(Bitmap bitmap) {
		// Always recycles the bitmap after upload, so the caller must not use it afterwards.
		uploadBitmap(bitmap, true);
	}

	public void uploadBitmap(final Bitmap bitmap, final boolean releaseWhenDraw) {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				// Null or already recycled bitmaps are skipped silently, so nothing is uploaded by
				// that task.
				if (bitmap != null && !bitmap.isRecycled()) {
					// Created at textureWidth by textureHeight only when no texture exists yet;
					// later uploads reuse the same id.
					if (textureIds[0] == INVALID_TEXTURE_ID) {
						// 创建RGBA纹理
						GlUtil.createTexture(textureIds, textureWidth, textureHeight);
					}

					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
					GlUtil.checkGlError("glBindTexture");

					GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

					// Unbinds so later GL calls do not touch this texture by accident.
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
					GlUtil.checkGlError("glBindTexture");

					if (releaseWhenDraw) {
						bitmap.recycle();
					}
				}
			}
		});
	}

	public void deleteTexture() {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				// Resets the id to invalid after deleting so the next upload creates a fresh
				// texture and a second delete does nothing.
				if (textureIds[0] != INVALID_TEXTURE_ID) {
					GLES20.glDeleteTextures(1, textureIds, 0);
					textureIds[0] = INVALID_TEXTURE_ID;
				}
			}
		});

	}

}
