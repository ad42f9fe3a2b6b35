/*
 * Keeps reusable bitmaps, each paired with a direct pixel buffer, in two lazily created static
 * pools: vertical shells keyed by height and horizontal shells keyed by width. A lookup takes the
 * first stored key from the requested value up to half again larger, so close sizes share one
 * object; otherwise a new object is built and stored. Each pool is an LruCache capped at 10 MiB of
 * pixel bytes, and evicted bitmaps are recycled.
 */
package tv.master.glbarrage.shell;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;

public final class ShellCache {
	
	public class CacheObject {
		
		private CacheObject(int width, int height) {
			mBitmap = Bitmap.createBitmap(width, height, RGB_CONFIG);
			mPixelBuffer = ByteBuffer.allocateDirect(mBitmap.getByteCount());
			mPixelBuffer.order(ByteOrder.nativeOrder());
			// Four bytes per ARGB_8888 pixel; 200x40 counts as 32000 bytes against the 10 MiB
			// budget.
			mSize = width * height * 4;
			
		}
		
		public Bitmap getBitmap() {
			return mBitmap;
		}
		
		public ByteBuffer getPixelBuffer() {
			return mPixelBuffer;
		}
		
		/**
		 * Clears the buffer, copies the bitmap into it, then rewinds to position 0 so a reader
		 * starts at the first pixel.
		 */
		protected void swapPixel() {
			((Buffer) mPixelBuffer).clear();
			mBitmap.copyPixelsToBuffer(mPixelBuffer);
			((Buffer) mPixelBuffer).position(0);
		}
		
		protected int getSize() {
			return mSize;
		} 
		
		private Bitmap mBitmap;
		private ByteBuffer mPixelBuffer;
		private int mSize = 0;
	}
	
	private final static int CacheSize = 1024*1024*10;
	private final static Bitmap.Config RGB_CONFIG = Bitmap.Config.ARGB_8888;
	private final static int Fuzzy = 2;
	
	private static ShellCache mVertical = null;
	private static ShellCache mHorizontal = null;
	
	private FuzzyCache mCache = null;
	
	private ShellCache(int fuzzy) {
		mCache = new FuzzyCache(CacheSize, fuzzy);
	}
	
	public static CacheObject getVertical(int width, int height) {
		if (mVertical == null) {
			mVertical = new ShellCache(Fuzzy);
		}
		return mVertical.mCache.get(width, height, height);
	}
	
	public static CacheObject getHorizontal(int width, int height) {
		if (mHorizontal == null) {
			mHorizontal = new ShellCache(Fuzzy);
		}
		return mHorizontal.mCache.get(width, height, width);
	}
	
	private class FuzzyCache {
		
		public FuzzyCache(int maxSize, int fuzzy) {
			mFuzzy = fuzzy;
			mKeys = new LinkedList<Integer>();
			mCache = new LruCache<Integer, CacheObject>(maxSize) {
				@Override
				protected int sizeOf(Integer key, CacheObject value) {
					return value.getSize();
				}

				@Override
				protected void entryRemoved(boolean evicted, Integer key,
						CacheObject oldValue, CacheObject newValue) {
					// key is an Integer, so this removes the matching value and not an index. The
					// recycled bitmap marks the object as dead for anyone still holding it.
					mKeys.remove(key);
					if (oldValue != null && oldValue.mBitmap != null) {
						oldValue.mBitmap.recycle();
					}
				}
			};
		}
		
		public CacheObject get(int width, int height, int key) {
			CacheObject obj = null;
			int fuzzyKey = -1;
			
			for (Integer k : mKeys) {
				// With fuzzy 2 and key 100, stored keys 100 through 150 match. The scan follows
				// insertion order, so the first match wins, not the closest one.
				if (k >= key && (k-key)<=(key/mFuzzy)) {
					fuzzyKey = k;
					break;
				}
			}
			obj = mCache.get(fuzzyKey);
			
			if (obj == null) {
				obj = cacheObject(width, height, key);
			} else {
				// A hit whose bitmap was already recycled is removed and replaced by a fresh
				// object under the requested key.
				if (obj.mBitmap.isRecycled()) {
					mCache.remove(fuzzyKey);
					obj = cacheObject(width, height, key);
				}
			}
			return obj;
		}
		
		private CacheObject cacheObject(int width, int height, int key) {
			CacheObject object = new CacheObject(width, height);
			mCache.put(key, object);
			mKeys.add(key);
			return object;
		}
		
		private int mFuzzy = 1;
		private LruCache<Integer, CacheObject> mCache = null;
		private List<Integer> mKeys = null;
	}
}
