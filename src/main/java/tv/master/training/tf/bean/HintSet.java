package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Tips for a deviation below (-1) or above (1) the allowed range
 */
public class HintSet {
    /**
     * JSON keys "-1" and "1" match JointResult.direction values.
     */
    @SerializedName("-1")
    public Tip negative;
    @SerializedName("1")
    public Tip positive;
}
