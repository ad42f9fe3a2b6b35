/*
 * Turns GunPowder into Shells. It measures one fixed cell size per character from the text size,
 * once. For each powder it takes a reusable bitmap from ShellCache sized to the text, clears it,
 * draws an optional border and the text, and copies the pixels into the cached buffer.
 * Left-to-right powders lay their characters in a row and all others in a column. A single Paint
 * and Canvas are reused for every build, so calls on one builder must not overlap.
 */
package tv.master.glbarrage.shell;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.duowan.ark.util.DensityUtil;
import com.duowan.ark.util.L;

import java.nio.ByteBuffer;

import tv.master.R;
import tv.master.application.MasterTVApplication;

/**
 * 弹幕对象创建的工厂对象
 */
public class ShellBuilder {

	//默认的文本颜色
	private final static int DefaultColor = 0xffcecece;
	//默认的弹幕颜色
	public static final int DefaultColorBarrage = 0xffd3d3d3;
	//默认字母
	private final static int Simple = R.string.barrage_simple;
	//画笔
	private Paint mPainter = null;
	//画布
	private Canvas mCanvas = null;
	//字符宽度
	private int mCharWidth = 0;
	//字符高度
	private int mCharHeight = 0;
	
	/**
	 * Result of one build. mWidth and mHeight hold the requested size, but the pixel getters
	 * report the cached bitmap, which may be larger because ShellCache matches sizes loosely. The
	 * pixel object is shared with any later shell that hits the same cache entry.
	 */
	public class Shell {
		
		public int getPixelsWidth() {
			return mCachePixels.getBitmap().getWidth();
		}
		
		public int getPixelsHeight() {
			return mCachePixels.getBitmap().getHeight();
		}
		
		public ByteBuffer getPixels() {
			return mCachePixels.getPixelBuffer();
		}
		
		/**
		 * This is false when no cache object was set, and the pixel size getters above dereference
		 * it, so check this first.
		 */
		public boolean hasPixels() {
			return mCachePixels!=null 
					&& mCachePixels.getBitmap() !=null 
					&& mCachePixels.getPixelBuffer() != null;
		}
		
		public float getDuration() {
			return mDuration;
		}
		
		public int getWidth() {
			return mWidth;
		}
		
		public int getHeight() {
			return mHeight;
		}
		
		private ShellCache.CacheObject mCachePixels;
		private float mDuration;
		private int mWidth;
		private int mHeight;
	}
	
	public ShellBuilder(int textSize, int textShadowR) {
		initPainter(textSize, textShadowR);
		initCanvas();
	}
	
	/**
	 * 初始化画笔
	 */
	private void initPainter(int textSize, int shadowRadius) {
		mPainter = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPainter.setTextSize(textSize);
		mPainter.setColor(DefaultColor);
		mPainter.setTextAlign(Paint.Align.LEFT);
		mPainter.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
		
		// Cell width is the sample string's width plus 20% plus one pixel, then truncated; a
		// measured 25 gives (int)31.0 = 31.
		mCharWidth = (int) (mPainter.measureText(
				MasterTVApplication.gContext.getString(Simple))*1.2f+1.0f);
		
		// Fallback when measuring gives no positive width: textSize 30 gives (int)34.0 = 34.
		if(mCharWidth <= 0){
			int width = (int) (textSize*1.1f+1.0f);
			
			L.error("barrage_shell_builder"
					, "char width %d error,set to %d "
					, mCharWidth, width);
			mCharWidth = width;
		}
		
		// ascent() is negative, so y is the baseline's distance from the top. Height is descent
		// plus y, rounded: ascent -28 and descent 7 give y 28.5 and height 36.
		float y = -mPainter.ascent() + 0.5f; 
		mCharHeight = (int) (mPainter.descent() + y + 0.5f);
		if(mCharHeight <= 0){
			int height = (int) (textSize*1.1f+1.0f);
			
			L.error("barrage_shell_builder"
					, "char width %d error,set to %d "
					, mCharWidth, height);
			mCharHeight = height;
		}
	}
	
	/**
	 * 初始化画布
	 */
	private void initCanvas() {
		mCanvas = new Canvas();
	}
	
	public Shell gunPowderToShell(GunPowder powder) {
		if (powder.mDirection == GunPowder.DIRECTION_LTR) {
			return horizontalShell(powder);
		}
		
		return verticalShell(powder);
	}
	
	public int[] getCharSize() {
		return new int[] {mCharWidth, mCharHeight};
	}
	
	private Shell horizontalShell(GunPowder powder) {
		Shell shell = new Shell();
		float y = -mPainter.ascent() + 0.5f; 
		shell.mHeight = mCharHeight;
		// Width is estimated as one cell per character. An empty string gives 0, which is raised
		// to 1 below.
		shell.mWidth = mCharWidth*powder.mPowder.length();

		shell.mWidth = (shell.mWidth > 0) ? shell.mWidth : 1;
		shell.mHeight = (shell.mHeight > 0) ? shell.mHeight : 1;
		// Horizontal shells are cached by width, so the bitmap may be up to half again wider than
		// requested.
		shell.mCachePixels = ShellCache.getHorizontal(shell.mWidth, shell.mHeight);
		if (shell.mCachePixels != null && shell.mCachePixels.getBitmap() != null) {
			// Bitmaps of evicted cache entries are recycled, so in that case no shell is produced
			// and null is returned.
			if(shell.mCachePixels.getBitmap().isRecycled()) {
				return null;
			}

			// The bitmap keeps pixels from earlier draws, so it is cleared first.
			shell.mCachePixels.getBitmap().eraseColor(Color.TRANSPARENT);
			
			mCanvas.setBitmap(shell.mCachePixels.getBitmap());
			if (GunPowder.EXPLOSIVE_HIGH == powder.mExplosive) {
				// The border fits the measured text rather than the estimated width, capped at the
				// requested width.
				int width = (int)(mPainter.measureText(powder.mPowder)+1);
				
				if (width > shell.mWidth) {
					width = shell.mWidth;
				}
				
				drawBorder(width, shell.mHeight);
			}

			// This must come after drawBorder, which leaves the paint red. The default barrage
			// color is swapped for the default text color.
			mPainter.setColor(powder.mColor == DefaultColorBarrage?
					DefaultColor:powder.mColor);
			mCanvas.drawText(powder.mPowder, 0, y, mPainter);
			
			// Copies the finished bitmap into the byte buffer returned by getPixels().
			shell.mCachePixels.swapPixel();
		}
		shell.mDuration = powder.mDuration;
		return shell;
	}
	
	private Shell verticalShell(GunPowder powder) {
		Shell shell = new Shell();
		float y = -mPainter.ascent() + 0.5f; 
		shell.mHeight = mCharHeight*powder.mPowder.length();
		shell.mWidth = mCharWidth;

		shell.mWidth = (shell.mWidth > 0) ? shell.mWidth : 1;
		shell.mHeight = (shell.mHeight > 0) ? shell.mHeight : 1;
		shell.mCachePixels = ShellCache.getVertical(shell.mWidth, shell.mHeight);
		if (shell.mCachePixels != null && shell.mCachePixels.getBitmap() != null) {
			if(shell.mCachePixels.getBitmap().isRecycled()) {
				return null;
			}

			shell.mCachePixels.getBitmap().eraseColor(Color.TRANSPARENT);
			
			mCanvas.setBitmap(shell.mCachePixels.getBitmap());
			if (GunPowder.EXPLOSIVE_HIGH == powder.mExplosive) {
				drawBorder(shell.mWidth, shell.mHeight);
			}
			mPainter.setColor(powder.mColor == DefaultColorBarrage?
					DefaultColor:powder.mColor);
			
			float tmpY = 0 ;
			for(int i = 0; i < powder.mPowder.length(); i++) {
				// Each character gets its own cell, with its baseline y below the cell's top; with
				// height 36 and y 28.5, the third character sits at 100.5.
				tmpY = mCharHeight*i+y;
				mCanvas.drawText(powder.mPowder.substring(i, i+1), 0, tmpY, mPainter);
			}
			
			shell.mCachePixels.swapPixel();
		}
		shell.mDuration = powder.mDuration;
		return shell;
	}
	
	/**
	 * Draws a 1dp red outline and restores the style and stroke width afterwards, but not the
	 * color, which callers set again.
	 */
	private void drawBorder(int width, int height) {
		Paint.Style style = mPainter.getStyle();
		float striageWidth = mPainter.getStrokeWidth();
		mPainter.setStyle(Paint.Style.STROKE);
		
		mPainter.setStrokeWidth(DensityUtil.dip2px(
				MasterTVApplication.gContext, 1f));
		mPainter.setColor(0xffcf1e28);
		mCanvas.drawRect(0, 0, width, height, mPainter);
		
		mPainter.setStyle(style);
		mPainter.setStrokeWidth(striageWidth);
		
	}
}
