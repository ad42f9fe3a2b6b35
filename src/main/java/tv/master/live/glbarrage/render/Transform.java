package tv.master.live.glbarrage.render;

/**
 * Where a sprite stands in the current frame: translation (normalized units), opacity and scale.
 * The lanes read its translation and scale.
 */
public class Transform {
    float translateX;
    float translateY;
    float alpha = 1f;
    float scaleX = 1f;
    float scaleY = 1f;

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
