/*
 * Main container of scene element groups, built on a new orthographic camera and a projection made
 * from a fixed list of twelve values; all behaviour comes from ItemContainer.
 */
package com.duowan.ark.gl.container;

import com.duowan.ark.gl.camera.OrthoCamera;
import com.duowan.ark.gl.core.Viewport;
import com.duowan.ark.gl.scene.element.SceneElementGroup;

public class MainContainer extends ItemContainer<SceneElementGroup>{

    /**
     * These feed Viewport.fromArray in the order the constructor lists them; several names share
     * one value, so each name controls only its own slot.
     */
    private static final float ONE = 1f;
    private static final float MINUS_ONE = -1f;
    private static final float ONE_2 = 1f;
    private static final float ZERO = 0f;
    private static final float TWO = 2f;
    private static final float MINUS_ONE_2 = -1f;
    private static final float MINUS_ONE_3 = -1;
    private static final float ONE_3 = 1f;

    public MainContainer(int screenId) {
        super(
                OrthoCamera.create(),
                Viewport.fromArray(
                        ONE, MINUS_ONE, ONE_2,
                        TWO, MINUS_ONE_2, ZERO,
                        MINUS_ONE_3, ONE_3, TWO,
                        ONE, ONE, ONE
                )
        );
    }

}
