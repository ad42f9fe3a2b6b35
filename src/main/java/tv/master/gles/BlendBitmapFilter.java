/*
 * Draws a provider's bitmap blended over what is already in the target, enabling alpha blending
 * before each draw and requesting a fresh bitmap upload.
 */
package tv.master.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public class BlendBitmapFilter extends BitmapTexture {

	private BlendBitmapProvider bitmapProvider;

	/**
	 * @see BitmapTexture#BitmapTexture()
	 */
	public BlendBitmapFilter() {

	}

	/**
	 * @see BitmapTexture#BitmapTexture(boolean)
	 * @param autoRelease
	 */
	public BlendBitmapFilter(boolean autoRelease) {
		super(autoRelease);
	}

	public void setBitmapProvider(BlendBitmapProvider provider) {
		this.bitmapProvider = provider;
	}

	@Override
	protected void onPrepareDraw() {
		// 渲染时启动Blend特效
		GLES20.glEnable(GLES20.GL_BLEND);
		// GL_ONE for the source with one-minus-source-alpha for the destination treats the
		// bitmap's colors as already multiplied by alpha.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		if (bitmapProvider != null) {
			// Uses false so the provider's bitmap is not recycled and can be handed back again
			// next frame.
			uploadBitmap(bitmapProvider.getBitmap(), false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 特效Bitmap提供者
	 */
	public static interface BlendBitmapProvider {
		/**
		 * 获取特效Bitmap
		 * 
		 * @return 要混合的特效Bitmap
		 */
		Bitmap getBitmap();
	}

}
