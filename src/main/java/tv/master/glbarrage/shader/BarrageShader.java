/*
 * Supplies the base shader with a vertex and fragment source pair and the names of their six
 * inputs, which the base constructor looks up.
 */
package tv.master.glbarrage.shader;

import tv.master.glbarrage.animation.AbsAnimationShader;

/**
 * The barrage program: a textured quad placed by the camera's projection-view matrix and the
 * quad's model matrix, drawn with the barrage's opacity.
 */
public class BarrageShader extends AbsAnimationShader {
    /**
     * The position is multiplied by the model matrix first, then the projection-view; the texture
     * coordinate passes through to the fragment stage.
     */
    private static final String VERTEX =
            "uniform mat4 uProjectionView;\n"
                    + "uniform mat4 uModel;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "  gl_Position = uProjectionView * uModel * aPosition;\n"
                    + "}\n";
    /**
     * All four channels, colour included, are scaled by uAlpha, which fits premultiplied textures
     * blended with ONE, ONE_MINUS_SRC_ALPHA.
     */
    private static final String FRAGMENT =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "uniform float uAlpha;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n"
                    + "}\n";

    public BarrageShader() {
        super(VERTEX, FRAGMENT);
    }

    /**
     * Each name returned here must match a declaration in the sources above; GL gives location -1
     * for a name the program lacks.
     */
    @Override
    protected String getPositionName() {
        return "aPosition";
    }

    @Override
    protected String getTexCoordName() {
        return "aTexCoord";
    }

    @Override
    protected String getProjectionViewMatrixName() {
        return "uProjectionView";
    }

    @Override
    protected String getModelMatrixName() {
        return "uModel";
    }

    @Override
    protected String getAlphaName() {
        return "uAlpha";
    }

    @Override
    protected String getTextureSamplerName() {
        return "uTexture";
    }
}
