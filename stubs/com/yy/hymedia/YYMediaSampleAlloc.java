// Stand-in for the media SDK's sample pool (com.yy.hymedia.YYMediaSampleAlloc): alloc() hands out
// a sample holding one reference; the last decRef puts it back for reuse.
package com.yy.hymedia;

import java.util.ArrayDeque;

public class YYMediaSampleAlloc {
    private static final YYMediaSampleAlloc sInstance = new YYMediaSampleAlloc();
    private final ArrayDeque<YYMediaSample> mFree = new ArrayDeque<YYMediaSample>();

    public static YYMediaSampleAlloc instance() {
        return sInstance;
    }

    public YYMediaSample alloc() {
        YYMediaSample sample;
        synchronized (mFree) {
            sample = mFree.poll();
        }
        if (sample == null) {
            sample = new YYMediaSample();
            sample.mAlloc = this;
        }
        sample.addRef();
        return sample;
    }

    void free(YYMediaSample sample) {
        sample.reset();
        synchronized (mFree) {
            mFree.push(sample);
        }
    }
}
