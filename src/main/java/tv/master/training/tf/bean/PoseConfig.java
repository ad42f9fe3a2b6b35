/*
 * Holds one pose's configuration as read by Gson and scores a set of detected points against it.
 * Four rule arrays, one per side and flipped side, are filtered by prepare into transient lists of
 * valid rules sorted by descending weight. prepare must run before evaluate, because evaluate
 * reads those lists and they are created only there. evaluate flattens the points once, and
 * buildResult scores each side as the weighted mean of its rule scores, attaching per-rule joint
 * details and the hint that matches each rule's direction.
 */
package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.javatuples.Triplet;

import tv.master.training.tf.Point2;

public class PoseConfig {
    @SerializedName("pose_name")
    public String poseName;
    @SerializedName("image")
    public String imagePath;
    @SerializedName("introduce")
    public String introduction;

    @SerializedName("left_flip")
    public PoseRule[] leftFlipRules;
    @SerializedName("right_flip")
    public PoseRule[] rightFlipRules;
    @SerializedName("left")
    public PoseRule[] leftRules;
    @SerializedName("right")
    public PoseRule[] rightRules;

    @SerializedName("guide")
    public GuideParams guide;

    /**
     * Filled only by prepare; being transient, Gson skips them when reading or writing.
     */
    private transient List<PoseRule> validLeftFlip;
    private transient List<PoseRule> validRightFlip;
    private transient List<PoseRule> validLeft;
    private transient List<PoseRule> validRight;

    public static class GuideParams {
        @SerializedName("distance")
        public float distance;
        @SerializedName("zishi")
        public int stance;
        @SerializedName("ornt")
        public int orientation;
        @SerializedName("xrate")
        public float xRate;
        @SerializedName("yrate")
        public float yRate;
        @SerializedName("scale")
        public float scale;
        @SerializedName("pos")
        public int position;
        @SerializedName("vmax")
        public int vmax;
        @SerializedName("vmin")
        public int vmin;
    }

    public void prepare() {
        validLeftFlip = new ArrayList<>();
        validRightFlip = new ArrayList<>();
        validLeft = new ArrayList<>();
        validRight = new ArrayList<>();
        collectValid(validLeft, leftRules);
        collectValid(validRight, rightRules);
        collectValid(validLeftFlip, leftFlipRules);
        collectValid(validRightFlip, rightFlipRules);
    }

    /**
     * A null or empty array leaves the target list empty. Each rule's isValid call may also fill
     * in a missing reference and missing bounds as a side effect.
     */
    private void collectValid(List<PoseRule> validPoseRules, PoseRule[] poseRules) {
        if (poseRules != null) {
            if (poseRules.length > 0) {
                for (PoseRule rule : poseRules) {
                    if (rule.isValid()) validPoseRules.add(rule);
                }
                // Highest weight first
                Collections.sort(validPoseRules, new Comparator<PoseRule>() {
                    @Override
                    public int compare(PoseRule poseRule, PoseRule t1) {
                        // The arguments are swapped so larger weights sort first; the order
                        // affects only how joints are listed, not the weighted score.
                        return Float.compare(t1.weight, poseRule.weight);
                    }
                });
            }
        }
    }

    public List<PoseResult> evaluate(Point2[] points) {
        // Coordinates are interleaved as x0, y0, x1, y1, and so on, so point k sits at positions
        // 2k and 2k+1 of the array handed to the native evaluation.
        int pointArray[] = new int[points.length * 2];
        int i = 0;
        for (Point2 p : points) {
            pointArray[i++] = p.x;
            pointArray[i++] = p.y;
        }

        // Results always come back in this order with side ids 1 to 4, including sides that have
        // no valid rules.
        PoseResult left = buildResult(pointArray, validLeft, "left", 1);
        PoseResult right = buildResult(pointArray, validRight, "right", 2);
        PoseResult leftFlip = buildResult(pointArray, validLeftFlip, "left-flip", 3);
        PoseResult rightFlip = buildResult(pointArray, validRightFlip, "right-flip", 4);
        List<PoseResult> results = new ArrayList<>();
        results.add(left);
        results.add(right);
        results.add(leftFlip);
        results.add(rightFlip);
        return results;
    }

    private PoseResult buildResult(int[] points, List<PoseRule> rules, String tag, int sideId) {
        PoseResult result = new PoseResult();
        result.poseName = poseName;
        result.side = tag;
        result.sideId = sideId;
        // A side with no valid rules scores 0 and has an empty joint list.
        if (rules.isEmpty()) {
            result.score = 0;
        } else {
            float total = 0;
            float weight = 0;
            for (PoseRule rule : rules) {
                Triplet<Float, Integer, Float> evaluation = rule.evaluateNative(points);
                // Weighted mean example: scores 90 and 60 with weights 2 and 1 give (180 + 60) / 3
                // = 80.
                total += evaluation.getValue0() * rule.weight;
                weight += rule.weight;
                PoseResult.JointResult jr = new PoseResult.JointResult();
                jr.name = rule.purpose;
                jr.deviation = evaluation.getValue2();
                jr.weight = rule.weight;
                jr.score = evaluation.getValue0();
                jr.direction = evaluation.getValue1();
                // Direction 0 (inside the range) leaves tip null; -1 and 1 select the hint for
                // falling below or rising above the range.
                if (jr.direction == -1) {
                    jr.tip = rule.hints.negative;
                } else if (jr.direction == 1) {
                    jr.tip = rule.hints.positive;
                }
                result.joints.add(jr);
            }
            result.score = total / weight;
        }
        return result;
    }
}
