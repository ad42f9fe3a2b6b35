/*
 * Keeps a list of element groups and draws only the one selected as current. Groups are found by
 * type id, updateViewport pushes the surface size into the shared projection and camera, and clear
 * releases every group before emptying the list.
 */
package com.duowan.ark.gl.container;

import com.duowan.ark.gl.camera.Camera2;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.element.ElementGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemContainer<T extends ElementGroup> {

    protected List<T> children;
    protected T current;

    protected Camera2 camera;
    protected Viewport projection;

    protected ItemContainer(Camera2 camera, Viewport projection) {
        initialize(camera, projection);
    }

    public void addChild(T item) {
        children.add(item);
    }

    public void removeChild(T item) {
        children.remove(item);
        if (item == current) {
            current = null;
        }
    }

    public void removeChildById(int id) {
        // Only the first matching group is removed; the break also leaves the for-each right after
        // the list changes, which avoids a ConcurrentModificationException.
        for (T group : children) {
            if (group.getTypeId() == id) {
                removeChild(group);
                break;
            }
        }
    }

    public void selectById(int id) {
        // Resetting first means an unknown id leaves nothing selected, so draw renders nothing.
        current = null;
        for (T group : children) {
            if (group.getTypeId() == id) {
                current = group;
                break;
            }
        }
    }

    public void updateViewport(int width, int height) {
        // Example: 1080x1920 gives 0.5625, so bottom and top become -0.5625 and 0.5625; the
        // projection is filled in before the camera is updated from it.
        float aspectRatio = width * 1.0f / height;
        projection.setBottom(-aspectRatio);
        projection.setTop(aspectRatio);
        projection.setViewSize(width, height);
        projection.setScreenHeight(height);
        projection.setScreenWidth(width);
        camera.setViewport(0, 0, width, height);
        camera.updateProjection(projection);
        camera.updateView(projection);
    }

    public void draw() {
        if (current != null) {
            current.drawElements(projection, camera);
        }
    }

    public final T getCurrent() {
        return current;
    }

    public final void clear() {
        for (T group : children) {
            group.releaseAll();
        }
        children.clear();
        current = null;
    }

    protected void initialize(Camera2 camera, Viewport projection) {
        children = new ArrayList<>();
        current = null;
        this.camera = camera;
        this.projection = projection;
    }

}
