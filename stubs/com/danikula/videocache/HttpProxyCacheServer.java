// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache is not served by a
// registry). No local proxy is started: a URL whose file is already in the cache directory (under the
// name its FileNameGenerator gives) is answered with that file, any other URL is played from its
// source as it is.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private volatile boolean shutdown;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return !shutdown && cached != null && cached.isFile() && cached.length() > 0 ? Uri.fromFile(cached).toString() : url;
    }

    public boolean isCached(String url) {
        File cached = getCacheFile(url);
        return cached != null && cached.isFile() && cached.length() > 0;
    }

    public void shutdown() {
        shutdown = true;
    }

    private File getCacheFile(String url) {
        if (url == null) {
            return null;
        }
        String name = fileNameGenerator.generate(url);
        return name == null ? null : new File(cacheRoot, name);
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
            fileNameGenerator = new FileNameGenerator() {
                @Override
                public String generate(String url) {
                    return Integer.toHexString(url.hashCode());
                }
            };
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
