/*
 * Uploads 16-bit vertex indices into an element array buffer; createDefault uploads six indices
 * that draw the default vertex square as two triangles.
 */
package com.duowan.ark.gl.texture;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * unsigned short 索引
 */
public class IndexBuffer extends GLBuffer {
    private static final int SHORT_SIZE = 2;

    /**
     * {@link VertexBuffer#createDefault()} 的正方形拆成两个三角形
     */
    private static final short[] QUAD = {0, 1, 2, 0, 2, 3};

    public IndexBuffer(short[] indices) {
        // Each index takes two bytes, so the six entries of QUAD take 12 bytes.
        super(GLES20.GL_ELEMENT_ARRAY_BUFFER, toBuffer(indices), indices.length * SHORT_SIZE);
    }

    public static IndexBuffer createDefault() {
        return new IndexBuffer(QUAD);
    }

    private static ShortBuffer toBuffer(short[] indices) {
        ShortBuffer buffer = ByteBuffer.allocateDirect(indices.length * SHORT_SIZE)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        // put advances the position, so it is reset to 0 for glBufferData to read from the first
        // index.
        buffer.put(indices).position(0);
        return buffer;
    }
}
