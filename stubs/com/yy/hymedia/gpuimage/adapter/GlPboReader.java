// Stand-in for the media SDK's pixel-buffer reader (com.yy.hymedia.gpuimage.adapter.GlPboReader).
// The GL renderer is not rebuilt and offers no pixel buffer objects, so callers read pixels
// directly.
package com.yy.hymedia.gpuimage.adapter;

import android.content.Context;

import java.nio.ByteBuffer;

public class GlPboReader {
    public static boolean isPboSupport(Context context) {
        return false;
    }

    public GlPboReader(int width, int height) {
    }

    /** Null: no download has completed. */
    public ByteBuffer downloadGpuBufferWithPbo() {
        return null;
    }

    public void deinitPBO() {
    }
}
