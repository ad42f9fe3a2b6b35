/*
 * Keeps reusable ARGB_8888 bitmaps, each paired with a direct ByteBuffer in native byte order that
 * receives its pixels. Two pools are created on first use: obtainSquare keys entries by height and
 * obtainRect by width, and a lookup accepts a stored key up to half again larger than the request.
 * Entries stay in the LruCache while handed out, so callers whose keys match share one
 * PooledBitmap. The cache evicts by byte size up to 10 MiB, and a key list kept in step through
 * entryRemoved records which sizes are stored.
 */
package tv.master.live.glbarrage.shell;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;

/**
 * Bitmap复用池,加速Bitmap创建
 */
public final class BitmapPool {
    public class PooledBitmap {
        private Bitmap bitmap;
        private ByteBuffer buffer;
        private int byteSize = 0;

        private PooledBitmap(int width, int height) {
            this.bitmap = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
            this.buffer = ByteBuffer.allocateDirect(this.bitmap.getByteCount());
            this.buffer.order(ByteOrder.nativeOrder());
            // Four bytes per ARGB_8888 pixel: a 200x40 bitmap counts as 32000 bytes against the
            // cache limit.
            this.byteSize = (width * height * 4);
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        protected void copyToBuffer() {
            if ((this.bitmap == null) || (this.bitmap.isRecycled())) {
                return;
            }
            // copyPixelsToBuffer leaves the position at the end of the written data; clear rewinds
            // it so readers start at pixel 0.
            this.bitmap.copyPixelsToBuffer(this.buffer);
            ((Buffer) this.buffer).clear();
            ((Buffer) this.buffer).position(0);
        }

        protected int getByteSize() {
            return byteSize;
        }
    }

    private class BitmapLru {
        private int sizeDivisor = 1;
        private LruCache<Integer, PooledBitmap> cache = null;
        private List<Integer> keys = null;

        public BitmapPool.PooledBitmap obtain(int width, int height, int requestedSize) {
            PooledBitmap ret = null;
            int size = -1;

            synchronized (this) {
                for (int curr : this.keys) {
                    // Takes the first key at least requestedSize that exceeds it by no more than
                    // requestedSize/sizeDivisor. With divisor 2 and requestedSize 100, keys 100 to
                    // 150 match; requestedSize 1 matches only exactly.
                    if ((curr >= requestedSize) && (curr - requestedSize <= requestedSize / this.sizeDivisor)) {
                        size = curr;
                        break;
                    }
                }
            }

            // Only the key dimension was compared, so a reused bitmap's other dimension can differ
            // from width or height. With no match, size stays -1; since the ShellBuilder callers
            // pass sizes of at least 1, the lookup misses and a new bitmap is made.
            ret = this.cache.get(size);
            if (ret == null) {
                ret = create(width, height, requestedSize);
            } else if (ret.bitmap.isRecycled()) {
                this.cache.remove(size);
                ret = create(width, height, requestedSize);
            }

            return ret;
        }

        private PooledBitmap create(int width, int height, int key) {
            PooledBitmap ret = new PooledBitmap(width, height);
            // Stored under the match key. Replacing an existing key fires entryRemoved, which drops that
            // key before it is added again.
            this.cache.put(key, ret);

            synchronized (this) {
                this.keys.add(key);
            }

            return ret;
        }

        /**
         * maxSize is a byte total because sizeOf reports each entry's pixel bytes.
         */
        public BitmapLru(int maxSize, int div) {
            this.sizeDivisor = div;
            this.keys = new LinkedList();
            this.cache = new LruCache(maxSize) {

                @Override
                protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
                    onRemoved(evicted, (Integer) key, (PooledBitmap) oldValue, (PooledBitmap) newValue);
                }

                @Override
                protected int sizeOf(Object key, Object value) {
                    return sizeOfEntry((Integer) key, (PooledBitmap) value);
                }

                protected int sizeOfEntry(Integer key, PooledBitmap value) {
                    return value.getByteSize();
                }

                // Runs on eviction, removal and replacement alike, keeping keys equal to the
                // cache's key set; it locks the same monitor that obtain and create use.
                protected void onRemoved(boolean evicted, Integer key, PooledBitmap oldValue, PooledBitmap newValue) {
                    synchronized (BitmapLru.this) {
                        keys.remove(key);
                    }
                }
            };
        }
    }

    private static final int DEFAULT_POOL_COUNT = 2;
    private static final int MAX_CACHE_BYTES = 10485760;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static BitmapPool sSquarePool = null;
    private static BitmapPool sRectPool = null;
    private BitmapLru cache = null;

    private BitmapPool(int sizeDivisor) {
        // 10485760 bytes is 10 MiB, the same value as MAX_CACHE_BYTES.
        this.cache = new BitmapLru(10485760, sizeDivisor);
    }

    public static PooledBitmap obtainSquare(int width, int height) {
        if (sSquarePool == null) {
            sSquarePool = new BitmapPool(DEFAULT_POOL_COUNT);
        }

        // Keyed by height: a 30x80 request can reuse any stored bitmap whose key is 80 to 120.
        return sSquarePool.cache.obtain(width, height, height);
    }

    public static PooledBitmap obtainRect(int width, int height) {
        if (sRectPool == null) {
            sRectPool = new BitmapPool(DEFAULT_POOL_COUNT);
        }

        // Keyed by width, so renderWhole's horizontal strips are matched on their estimated
        // length.
        return sRectPool.cache.obtain(width, height, width);
    }
}
