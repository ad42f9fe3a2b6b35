/*
 * Overlays a bitmap supplied by a provider, asking it for a fresh bitmap on every draw
 * preparation.
 */
package tv.master.gles;

import android.graphics.Bitmap;

/**
 * 视频水印。
 * 
 */
public class BitmapOverlayFilter extends BitmapUploadFilter {

	/**
	 * May stay null, in which case draws proceed without any upload.
	 */
	private OverlayBitmapProvider bitmapProvider;

	/**
	 * @see BitmapUploadFilter#BitmapUploadFilter()
	 */
	public BitmapOverlayFilter() {

	}

	/**
	 * @see BitmapUploadFilter#BitmapUploadFilter(boolean)
	 * @param autoRelease
	 */
	public BitmapOverlayFilter(boolean autoRelease) {
		super(autoRelease);
	}

	public void setBitmapProvider(OverlayBitmapProvider provider) {
		this.bitmapProvider = provider;
	}

	@Override
	protected void onPrepareDraw() {
		if (bitmapProvider != null) {
			// Passes false for the release flag on each frame, and the upload request is placed
			// before the parent's own preparation runs.
			uploadBitmap(bitmapProvider.getBitmap(), false);
		}
		super.onPrepareDraw();
	}

	/**
	 * 水印Bitmap的提供者
	 */
	public static interface OverlayBitmapProvider {
		/**
		 * 获取水印Bitmap
		 * 
		 * @return 要叠加的水印Bitmap
		 */
		Bitmap getBitmap();
	}

}
