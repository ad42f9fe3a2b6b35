/*
 * Uploads interleaved float vertex data into an array buffer and supplies the stride and
 * texture-coordinate offset for the attribute pointers. createDefault uploads the four corners
 * that IndexBuffer.createDefault indexes.
 */
package com.duowan.ark.gl.texture;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 交错存放的顶点：每个顶点为位置 (x, y) 和纹理坐标 (u, v)，各两个 float
 */
public class VertexBuffer extends GLBuffer {
    private static final int FLOAT_SIZE = 4;
    /**
     * Each vertex holds x, y, u and v, so 4 floats of 4 bytes give a 16-byte stride, and u, v
     * start after x and y at byte 8.
     */
    private static final int STRIDE = 4 * FLOAT_SIZE;
    private static final int TEX_COORD_OFFSET = 2 * FLOAT_SIZE;

    /**
     * 以原点为中心、边长为 2 的正方形，纹理上下翻转以对应位图的行序
     */
    private static final float[] QUAD = {
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            1f, 1f, 1f, 0f,
    };

    public VertexBuffer(float[] vertices) {
        // Each float takes four bytes, so the 16 floats of QUAD take 64 bytes.
        super(GLES20.GL_ARRAY_BUFFER, toBuffer(vertices), vertices.length * FLOAT_SIZE);
    }

    public static VertexBuffer createDefault() {
        return new VertexBuffer(QUAD);
    }

    public int getStride() {
        return STRIDE;
    }

    public int getTexCoordOffset() {
        return TEX_COORD_OFFSET;
    }

    private static FloatBuffer toBuffer(float[] vertices) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(vertices.length * FLOAT_SIZE)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put advances the position, so it is reset to 0 for glBufferData to read from the first
        // vertex.
        buffer.put(vertices).position(0);
        return buffer;
    }
}
