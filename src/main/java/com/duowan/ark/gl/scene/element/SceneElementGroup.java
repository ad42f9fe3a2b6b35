/*
 * Holds the texture sprites of one scene and records the scene's size. setOffset moves every
 * sprite by the change since the previous offset, so offsets set one after another do not add up.
 */
package com.duowan.ark.gl.scene.element;

import com.duowan.ark.gl.element.ElementGroup;
import com.duowan.ark.gl.node.TextureSprite;

/**
 * 一个场景中的精灵：setOffset 平移所有精灵，setSize 记录场景大小
 */
public class SceneElementGroup extends ElementGroup<TextureSprite> {
    private float width;
    private float height;
    private float offsetX;
    private float offsetY;

    public SceneElementGroup(int type) {
        super(type);
    }

    @Override
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public void setOffset(float offsetX, float offsetY) {
        // Only the difference is applied, because the pivots already carry the old offset: moving
        // from (10, 0) to (15, 5) adds 5 to each pivot's x and to each pivot's y.
        float dx = offsetX - this.offsetX;
        float dy = offsetY - this.offsetY;
        for (TextureSprite sprite : elements) {
            sprite.setPivotX(sprite.getPivotX() + dx);
            sprite.setPivotY(sprite.getPivotY() + dy);
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    protected void onRelease() {
        // With the stored offset back at zero, the next setOffset treats its whole argument as the
        // shift to apply.
        offsetX = 0;
        offsetY = 0;
    }
}
