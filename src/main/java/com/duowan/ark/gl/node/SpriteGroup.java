/*
 * Scene node that owns child DrawableNodes and draws them in insertion order; it has no geometry
 * of its own, so updateMatrix and drawWithShader do nothing. Children are attached and detached
 * through the NodeListener callbacks, which also set or clear the child's parent. Changing the
 * pivot or scale marks the group and each current child dirty, while draw cleans only the group.
 * releaseResources disposes each child before the base release runs.
 */
package com.duowan.ark.gl.node;

import com.duowan.ark.gl.camera.Camera2;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.shader.ShaderProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * 精灵组：子节点的位置相对组的 pivot，缩放乘以组的缩放；启用时子节点的绘制被裁剪到组的裁剪框
 * （屏幕像素，边界含在内）。
 */
public class SpriteGroup extends DrawableNode implements NodeListener {

    private final List<DrawableNode> children = new ArrayList<>();

    private float pivotX = 0;
    private float pivotY = 0;
    private float scaleX = 1f;
    private float scaleY = 1f;

    private float clipLeft;
    private float clipTop;
    private float clipRight;
    private float clipBottom;

    private boolean enabled;
    private boolean dirty = true;

    public SpriteGroup(NodeListener parent) {
        super(parent);
    }

    @Override
    public void onAttached(DrawableNode child) throws RuntimeException {
        // A child that is already in the list throws rather than being drawn twice; detaching a
        // child that is not in the list throws as well.
        if (children.contains(child)) {
            throw new RuntimeException("child already attached");
        }
        children.add(child);
        child.setParent(this);
    }

    @Override
    public void onDetached(DrawableNode child) throws RuntimeException {
        if (!children.remove(child)) {
            throw new RuntimeException("child not attached");
        }
        child.setParent(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stores the four edges as given, with no ordering check, and marks nothing dirty.
     */
    public void setClip(float left, float top, float right, float bottom) {
        clipLeft = left;
        clipTop = top;
        clipRight = right;
        clipBottom = bottom;
    }

    public float getClipLeft() {
        return clipLeft;
    }

    public float getClipTop() {
        return clipTop;
    }

    public float getClipRight() {
        return clipRight;
    }

    public float getClipBottom() {
        return clipBottom;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        markDirty();
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        markDirty();
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        markDirty();
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        markDirty();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * 依次绘制子节点（后加入的在上层）
     */
    @Override
    public void draw(Viewport projection, Camera2 view) {
        for (DrawableNode child : children) {
            child.draw(projection, view);
        }
        // Only the group's own flag is cleared here; this method leaves the children's flags
        // alone.
        markClean();
    }

    @Override
    protected void updateMatrix(Viewport projection) {
    }

    @Override
    protected void drawWithShader(ShaderProgram shader, Camera2 view) {
    }

    /**
     * 组的位置或缩放改变后，子节点要重算矩阵
     */
    @Override
    public void markDirty() {
        dirty = true;
        // Children are marked because their matrices depend on the group's pivot and scale; a
        // child attached after this call is not marked by it.
        for (DrawableNode child : children) {
            child.markDirty();
        }
    }

    @Override
    public void markClean() {
        dirty = false;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public boolean isReady() {
        // Always ready, because the group has no resources of its own to load.
        return true;
    }

    @Override
    protected void releaseResources() {
        // Iterates over a copy so the list can change while children are disposed; clear then
        // empties it whatever dispose did.
        for (DrawableNode child : new ArrayList<>(children)) {
            dispose(child);
        }
        children.clear();
        super.releaseResources();
    }
}
