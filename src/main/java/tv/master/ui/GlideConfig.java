/*
 * Configures Glide's caches and network loading. applyOptions runs on the builder before Glide is
 * created and sizes the memory cache, bitmap pool and disk cache. registerComponents then runs on
 * the built instance, lowers its memory category and routes GlideUrl loads through the OkHttp
 * client from OkHttpHolder. Both steps log a line when they finish.
 */
package tv.master.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.File;
import java.io.InputStream;

import tv.master.util.FileUtil;
import tv.master.util.OkHttpHolder;

public class GlideConfig implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Both limits are 20% above the device-derived defaults, truncated by the int cast; for
        // example, a default of 20,000,000 bytes becomes 24,000,000.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        File file = FileUtil.getCacheDir(context);
        // When no cache directory is available, the disk cache is left to Glide's own default;
        // otherwise it holds up to 100 MiB (104,857,600 bytes).
        if (file != null) {
            String filePath = file.getAbsolutePath();
            DiskLruCacheFactory diskLruCacheFactory = new DiskLruCacheFactory(filePath, 100 * 1024 * 1024);
            builder.setDiskCache(diskLruCacheFactory);
        }
        com.logging.core.Logger.info((Object) "GlideConfig - applyOptions");
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        registry.setMemoryCategory(MemoryCategory.LOW);
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpHolder.getClient()));
        com.logging.core.Logger.info((Object) "GlideConfig - registerComponents");
    }
}
