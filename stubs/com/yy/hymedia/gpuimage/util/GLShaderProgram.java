// Stand-in for the media SDK's shader program (com.yy.hymedia.gpuimage.util.GLShaderProgram):
// keeps its sources and the uniform values it is given; the GL renderer is not rebuilt.
package com.yy.hymedia.gpuimage.util;

import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

public class GLShaderProgram {
    private String mVertexSource;
    private String mFragmentSource;
    private final Map<String, Object> mUniforms = new HashMap<String, Object>();

    public void setProgram(String vertexSource, String fragmentSource) {
        mVertexSource = vertexSource;
        mFragmentSource = fragmentSource;
    }

    public void useProgram() {
    }

    public void setUniform1f(String name, float value) {
        mUniforms.put(name, value);
    }

    public void setUniformTexture(String name, int unit, int textureId, int target) {
        mUniforms.put(name, textureId);
    }

    public void setVertexAttribPointer(String name, int size, int type, boolean normalized, int stride, Buffer data) {
    }

    public void destory() {
        mUniforms.clear();
        mVertexSource = null;
        mFragmentSource = null;
    }
}
