// Stand-in for the media SDK's texture helper (com.yy.hymedia.glyy.GLUtil). The renderer is not
// rebuilt: texture names are handed out from a counter.
package com.yy.hymedia.glyy;

import java.util.concurrent.atomic.AtomicInteger;

public class GLUtil {
    private static final AtomicInteger sNextTexture = new AtomicInteger(1);

    public static int genTexture(int target, int width, int height) {
        return sNextTexture.getAndIncrement();
    }

    public static int genTextureWithoutInit(int target) {
        return sNextTexture.getAndIncrement();
    }
}
