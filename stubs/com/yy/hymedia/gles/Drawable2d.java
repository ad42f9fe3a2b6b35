// Stand-in for the media SDK's quad geometry (com.yy.hymedia.gles.Drawable2d): a full rectangle's
// vertex and texture coordinates.
package com.yy.hymedia.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Drawable2d {
    public enum Prefab { FULL_RECTANGLE }

    private static final float[] RECT_COORDS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] RECT_TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer mVertexArray;
    private final FloatBuffer mTexCoordArray;

    public Drawable2d(Prefab shape) {
        mVertexArray = wrap(RECT_COORDS);
        mTexCoordArray = wrap(RECT_TEX_COORDS);
    }

    private static FloatBuffer wrap(float[] values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }
}
