/*
 * Base for nodes that draw with a shader: draw first lets the subclass refresh its matrix for the
 * projection, then draws with the held shader and camera. The parent listener is told about the
 * node during construction, and releasing drops the parent link and releases the shader.
 */
package com.duowan.ark.gl.node;

import com.duowan.ark.gl.camera.Camera2;
import com.duowan.ark.gl.core.ManagedResource;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.shader.ShaderProgram;

public abstract class DrawableNode extends ManagedResource {

    private NodeListener parent = null;

    private ShaderProgram shader = null;

    /**
     * onAttached runs from the superclass constructor, so the listener sees the node before any
     * subclass field initialisers or constructor body have run.
     */
    protected DrawableNode(NodeListener p) {
        attachTo(p);
    }

    public final NodeListener getParent() {
        return parent;
    }

    public void draw(Viewport projection, Camera2 view) {
        updateMatrix(projection);

        drawWithShader(shader, view);
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader.assign(this.shader, shader);
    }

    protected ShaderProgram getShader() {
        return shader;
    }

    @Override
    protected void releaseResources() {
        parent = null;

        if (shader != null) {
            shader.release();
            shader = null;
        }
    }

    protected void setParent(NodeListener p) {
        parent = p;
    }

    protected void attachTo(NodeListener p) {
        if (null == p) {
            return;
        }
        p.onAttached(this);
    }

    protected abstract void updateMatrix(Viewport projection);

    protected abstract void drawWithShader(ShaderProgram shader, Camera2 view);

    public abstract void markDirty();

    public abstract void markClean();

    public abstract boolean isDirty();
}
