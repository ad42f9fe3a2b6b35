/*
 * Scores one body measurement against a reference value and an allowed range. A rule is read by
 * Gson and then checked with isValid, which also fills in a missing reference, min or max;
 * evaluation should only follow a true isValid, because the Java paths unbox those fields. Metric
 * type 1 averages segment directions, type 2 measures the angle between two vectors, and type 3
 * takes a length ratio in percent. Each value is taken relative to the reference, and
 * scoreDeviation maps it to a score and a direction flag. Results are returned as (score,
 * direction, deviation) triplets.
 */
package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

import org.javatuples.Triplet;

import tv.master.training.tf.ActionJni;
import tv.master.training.tf.Point2;

public class PoseRule {
    @SerializedName("purp")
    public String purpose;
    @SerializedName("hint")
    public HintSet hints;
    @SerializedName("weight")
    public float weight;
    @SerializedName("cal")
    public Metric metric;

    public boolean isValid() {
        return metric.isValid();
    }

    public Triplet<Float, Integer, Float> evaluate(Point2[] points) {
        return metric.evaluate(points);
    }

    /**
     * The path PoseConfig uses; it expects the interleaved x, y array rather than Point2 objects.
     */
    public Triplet<Float, Integer, Float> evaluateNative(int[] pointArray) {
        return metric.evaluateNative(pointArray);
    }

    public static class Metric {
        @SerializedName("idx")
        public int[] indices;
        // 1.两点间夹角平均分 3.两点间比例
        @SerializedName("type")
        public int type;
        /**
         * May be absent from the JSON; isValid then copies min into it, or max if min is also
         * absent.
         */
        @SerializedName("std")
        public Float reference;
        @SerializedName("min")
        public Float minValue;
        @SerializedName("max")
        public Float maxValue;

        public boolean isValid() {
            // Type 1 needs at least two indices, type 2 needs three or four, type 3 needs exactly
            // four, and any other type is invalid.
            boolean isLenValid = type == 1 ? indices.length >= 2 :
                    type == 2 ? indices.length == 3 || indices.length == 4 :
                            type == 3 ? indices.length == 4 : false;
            if (isLenValid) {
                if (reference == null) {
                    if (minValue != null) {
                        reference = minValue;
                    } else if (maxValue != null) {
                        reference = maxValue;
                    } else {
                        return false;
                    }
                }
                // A missing bound is widened to plus or minus 1000000, so that side of the range
                // is effectively open.
                if (minValue == null) minValue = -1000000f;
                if (maxValue == null) maxValue = 1000000f;
                return true;
            } else {
                return false;
            }
        }

        public Triplet<Float, Integer, Float> evaluate(Point2[] points) {
            switch (type) {
                case 1:
                    return averageAngle(points);
                case 2:
                    return angleDifference(points);
                case 3:
                    return ratioScore(points);
            }
            // Any other type yields null.
            return null;
        }

        public Triplet<Float, Integer, Float> evaluateNative(int[] pointArray) {
            // The one-element arrays act as out-parameters, and the triplet is built from whatever
            // they hold after the native call.
            float score[] = new float[]{0};
            int state[] = new int[]{0};
            float dev[] = new float[]{0};
            ActionJni.eval(type, pointArray, indices, reference, minValue, maxValue, score, state, dev);
            return Triplet.with(score[0], state[0], dev[0]);
        }

        /**
         * With two indices, the result is the single segment's direction relative to reference.
         * With n indices, it sums n - 1 consecutive segments plus the closing segment from the
         * first to the last point, then divides by n, which equals the number of terms. Three
         * indices, for example, give three terms divided by 3.
         */
        private Triplet<Float, Integer, Float> averageAngle(Point2[] points) {
            float v;
            if (indices.length == 2) {
                v = wrapAngle(segmentAngle(points[indices[0]], points[indices[1]]), reference);
            } else {
                float sum = 0;
                for (int i = 0; i < indices.length - 1; i++) {
                    sum += wrapAngle(segmentAngle(points[indices[i]], points[indices[i + 1]]), reference);
                }
                float dif = wrapAngle(segmentAngle(points[indices[0]], points[indices[indices.length - 1]]), reference);
                v = (sum + dif) / (float) indices.length;
            }
            float score[] = new float[]{0};
            int state[] = new int[]{0};
            // A deviation 180 past a bound scores 0.
            scoreDeviation(v, 180, score, state);
            return Triplet.with(score[0], state[0], v);
        }

        private Triplet<Float, Integer, Float> angleDifference(Point2[] points) {
            int a, b, c, d;
            // With three indices, the middle point is the shared start of both vectors, so the
            // angle is measured at that vertex.
            if (indices.length == 3) {
                a = indices[1];
                b = indices[0];
                c = indices[1];
                d = indices[2];
            } else {
                a = indices[0];
                b = indices[1];
                c = indices[2];
                d = indices[3];
            }
            float x1 = points[b].x - points[a].x;
            float x2 = points[d].x - points[c].x;
            float y1 = points[b].y - points[a].y;
            float y2 = points[d].y - points[c].y;
            // angleBetween returns an unsigned angle from 0 to 180, so the deviation is that angle
            // minus reference.
            float angle = angleBetween(x1, y1, x2, y2) - reference;
            float score[] = new float[]{0};
            int state[] = new int[]{0};
            scoreDeviation(angle, 180, score, state);
            return Triplet.with(score[0], state[0], angle);
        }

        private Triplet<Float, Integer, Float> ratioScore(Point2[] points) {
            int a = indices[0];
            int b = indices[1];
            int c = indices[2];
            int d = indices[3];
            float x1 = points[b].x - points[a].x;
            float x2 = points[d].x - points[c].x;
            float y1 = points[b].y - points[a].y;
            float y2 = points[d].y - points[c].y;
            float norm1 = x1 * x1 + y1 * y1;
            float norm2 = x2 * x2 + y2 * y2;
            // Segment lengths 30 and 40 give sqrt(900 / 1600) * 100 = 75, minus reference; a
            // deviation 100 past a bound scores 0.
            float dt = (float) Math.sqrt(norm1 / norm2) * 100 - reference;
            float score[] = new float[]{0};
            int state[] = new int[]{0};
            scoreDeviation(dt, 100, score, state);
            return Triplet.with(score[0], state[0], dt);
        }

        private float angleBetween(float x1, float y1, float x2, float y2) {
            float theta = x1 * x2 + y1 * y2;
            float a = x1 * x1 + y1 * y1;
            float b = x2 * x2 + y2 * y2;
            // The cosine is clamped to [-1, 1] so that float rounding cannot push acos outside its
            // domain.
            return (float) Math.acos(clamp((float) (theta / Math.sqrt(a * b)), -1f, 1f)) * 57.3f;
        }

        // Inside [min, max] the score lies between 80 and 100; outside it falls off towards 0 over `justifier`
        private void scoreDeviation(float value, float justifier, float[] pVal, int[] pState) {
            // Below min, for example with value -30, min -10 and justifier 180: the excess is 20,
            // 1 - 20/180 is about 0.889, its fourth power is about 0.624, and the score is about
            // 49.9.
            if (value < 0) {
                if (value < minValue) {
                    pState[0] = -1;
                    float baseValue = clamp(minValue - value, 0, justifier);
                    float powBase = 1 - baseValue / justifier;
                    float pow2 = powBase * powBase;
                    float pow4 = pow2 * pow2;
                    float score = 80f * pow4;
                    pVal[0] = score;
                } else {
                    pState[0] = 0;
                    // In range, for example with value -5 and min -10: 80 + (1 - 0.5) * 20 = 90. A
                    // value of 0 always lands in the upper branch and, when max is positive,
                    // scores 100.
                    float score = 80f + (1 - value / minValue) * 20f;
                    pVal[0] = score;
                }
            } else {
                if (value > maxValue) {
                    pState[0] = 1;
                    // Above max, the falloff mirrors the lower case: the excess is clamped to
                    // justifier and the score is 80 times the fourth power of the remaining
                    // fraction.
                    float v = clamp(value - maxValue, 0, justifier);
                    float cm = 1 - v / justifier;
                    float cm2 = cm * cm;
                    float scm2 = cm2 * cm2;
                    float score = 80 * scm2;
                    pVal[0] = score;
                } else {
                    pState[0] = 0;
                    float score = 80 + (1 - value / maxValue) * 20;
                    pVal[0] = score;
                }
            }
        }

        private float clamp(float value, float min, float max) {
            return Math.min(max, Math.max(min, value));
        }

        private float segmentAngle(Point2 a, Point2 b) {
            // The y difference is negated before atan2, and negative results are shifted by 360,
            // giving [0, 360). A point b to the right of a gives 0, and b at smaller y gives 90.
            float d = (float) Math.atan2(-(float) (b.y - a.y), (float) (b.x - a.x)) * 57.3f;
            return d < 0 ? d + 360 : d;
        }

        private float wrapAngle(float target, float angle) {
            // Maps the difference into the range -180 to 180. Target 10 with angle 350 gives 20,
            // and target 350 with angle 10 gives 700 % 360 = 340, which becomes -20.
            float theta = (target - angle + 360) % 360;
            return theta > 180 ? theta - 360f : theta;
        }


    }
}
