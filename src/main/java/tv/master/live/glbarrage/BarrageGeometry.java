/*
 * Converts pixel values to a normalized space in which the view height spans 2 units centred on
 * zero and the width spans 2·width/height units, and converts back. setViewSize stores the size in
 * static fields that every other method reads, so it must run before the conversions give results
 * for a real view.
 */
package tv.master.live.glbarrage;

public final class BarrageGeometry {

    public static final float MAX_UNIT = 1.0F;
    public static final float MIN_UNIT = -1.0F;
    public static final float UNIT = 1.0F;
    public static final float TWO = 2.0F;
    public static final float NEG_UNIT = -1.0F;
    public static final float ZERO = 0.0F;
    public static final float NEG_ONE = -1.0F;
    public static final float ONE_UNIT = 1.0F;

    private static final float BASE_SIZE = Math.abs(BarrageGeometry.TWO);

    private static float viewWidth = 1.0f;
    private static float viewHeight = 1.0f;

    /** 将坐标的单位转化为 -1 ~ +1 **/
    private static float sizeScale = BASE_SIZE;

    public static void setViewSize(int width, int height) {
        BarrageGeometry.viewWidth = width;
        BarrageGeometry.viewHeight = height;

        // The scale is the height, so a pixel value equal to the full height maps to 2 units: with
        // height 1000, toNormalized(500) returns 1.0.
        BarrageGeometry.sizeScale = height;
    }

    /** 输入值单位是像素 **/
    public static float toNormalized(float value) {
        return BASE_SIZE * value / sizeScale;
    }

    /** 将输入的等同屏宽坐标系中的坐标替换 **/
    public static float toViewX(float value) {
        // Example for 1920×1080: normalizedWidth is about 3.556, so toViewX(0) is about -1.778 and
        // toViewX(1920) about +1.778.
        float normalizedWidth = BASE_SIZE * viewWidth / viewHeight;
        return (normalizedWidth * value / viewWidth) - normalizedWidth / BarrageGeometry.TWO;
    }

    /** 输入值单位是像素 **/
    public static float toNormalizedCenter(float value) {
        return (BASE_SIZE * value / sizeScale) - BASE_SIZE / BarrageGeometry.TWO;
    }

    public static float fromViewX(float value) {
        float normalizedWidth = BASE_SIZE * viewWidth / viewHeight;

        // Inverse of toViewX: adding half the normalized width moves the origin back to the left
        // edge before scaling to pixels.
        return (value + normalizedWidth / BarrageGeometry.TWO) * viewWidth / normalizedWidth;
    }

    public static float fromNormalizedY(float normalizedY) {
        // Inverse of toNormalizedCenter: -1 gives 0 pixels and +1 gives sizeScale pixels.
        return (normalizedY + BASE_SIZE / BarrageGeometry.TWO) * sizeScale / BASE_SIZE;
    }

    public static float rightEdge() {
        // Twice the width is passed, so for 1920×1080 the result is about 5.333, well past the
        // visible right edge at 1.778.
        return BarrageGeometry.toViewX(BarrageGeometry.TWO * viewWidth);
    }

    public static float bottomEdge() {
        return BarrageGeometry.toNormalizedCenter(BarrageGeometry.TWO * viewHeight);
    }
}
