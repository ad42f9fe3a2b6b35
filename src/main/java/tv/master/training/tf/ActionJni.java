package tv.master.training.tf;

public class ActionJni {

    // Loads the native action library when the class is first used.
    static {
        System.loadLibrary("action_jni");
    }

    public static native void eval(int topK, int[] scores, int[] phase, float threshHold, float min, float max, float[] keyPointsX, int[] keyPointsY, float[] keyPointsScore);

    public static native void keyPointFromHeatmap(float[] heatmap, int width, int height, int[] keyPointsX, int[] keyPointsY);
}
