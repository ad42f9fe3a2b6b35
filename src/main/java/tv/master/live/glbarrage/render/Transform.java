package tv.master.live.glbarrage.render;

/**
 * Where a sprite stands in the current frame: translation (normalized units), opacity and scale.
 * The lanes read it through a() (translateX), b() (translateY), d() (scaleX) and e() (scaleY).
 */
public class Transform {
    float translateX;
    float translateY;
    float alpha = 1f;
    float scaleX = 1f;
    float scaleY = 1f;

    public float a() {
        return translateX;
    }

    public float b() {
        return translateY;
    }

    public float d() {
        return scaleX;
    }

    public float e() {
        return scaleY;
    }
}
