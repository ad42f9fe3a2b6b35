/*
 * Computes an elastic ease-out curve: a sine wave that decays by 2^(-10x) around the end value, so
 * it swings past the end value before settling on it. getInterpolation fixes the period at 0.3 and
 * the amplitude at 1. elasticValue takes both as arguments, and elasticOutValue scales the same
 * shape to a start value, change and duration.
 */
package tv.master.live.gift.normal;

import android.view.animation.Interpolator;

@Deprecated
final class ElasticOutInterpolator implements Interpolator {


    private float elasticValue(float x, double a, double p) {
        if (x == 0 || x == 1) {
            return x;
        }
        // Phase shift that makes the curve start at 0: with a = 1, asin(1) = π/2, so s = p/4, the
        // same 0.3/4 offset that getInterpolation hard-codes.
        double s = p / (2 * Math.PI) * Math.asin(1.0 / a);
        return (float) (a * Math.pow(2.0, -10.0f * x) * Math.sin(Math.PI * 2.0 * (x - s) / p) + 1);
    }

    public static float elasticOutValue(float currentTime, float beginVal, float changeVal, float duration) {
        if (currentTime == 0.0f) {
            return beginVal;
        }
        float currentTime_ = currentTime / duration;
        if (currentTime_ == 1.0f) {
            return beginVal + changeVal;
        }
        float period = 0.3f * duration;
        float amplitude = (float) Math.pow(2.0, (double) (-10.0f * currentTime_)) * changeVal;
        return beginVal + ((float) Math.sin((double) ((currentTime_ * duration - period / 4.0f) * 6.2831855f / period)) * amplitude + changeVal);
    }


    @Override
    public float getInterpolation(float x) {
        if (x == 0)
            return 0;
        else if (x == 1) {
            return 1;
        } else {
            return (float) (Math.sin(2 * Math.PI / 0.3f * (x - 0.3f / 4.0f)) * Math.pow(2.0, (double) (-10.0f * x))
                    + 1);
        }
    }
}
