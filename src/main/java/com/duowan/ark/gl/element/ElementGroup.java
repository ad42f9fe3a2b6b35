/*
 * Keeps an ordered list of drawable nodes tagged with an integer type id, plus a separate visible
 * list that callers fill and clear. Drawing walks the full element list in order. releaseAll
 * disposes every node, empties both lists, then lets the subclass free its own state through
 * onRelease.
 */
package com.duowan.ark.gl.element;

import com.duowan.ark.gl.camera.Camera2;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.node.DrawableNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ElementGroup<T extends DrawableNode> {

    protected List<T> elements;
    protected List<T> visibleElements;

    private int typeId;

    protected ElementGroup(int type) {
        typeId = type;
        initLists();
    }

    public void addElement(T element) {
        elements.add(element);
    }

    /**
     * topLevel is a list index from 0 to the current size, and ArrayList throws
     * IndexOutOfBoundsException outside that range; a lower index is drawn earlier.
     */
    public void insertElement(T element, int topLevel) {
        elements.add(topLevel, element);
    }

    public void removeElement(T element) {
        elements.remove(element);
        visibleElements.remove(element);
    }

    public void drawElements(Viewport projection, Camera2 view) {
        for (T element : elements) {
            element.draw(projection, view);
        }
    }

    public abstract void setSize(float width, float height);

    public abstract void setOffset(float offsetX, float offsetY);

    public final int getTypeId() {
        return typeId;
    }

    /**
     * Returns the live list field itself.
     */
    public final List<T> getVisibleElements() {
        return visibleElements;
    }

    public final void clearVisible() {
        visibleElements.clear();
    }

    public final void releaseAll() {
        for (T t : elements) {
            DrawableNode.dispose(t);
        }
        elements.clear();
        visibleElements.clear();

        onRelease();
    }

    protected abstract void onRelease();

    protected void initLists() {
        elements = new ArrayList<>();
        visibleElements = new ArrayList<>();
    }

}
