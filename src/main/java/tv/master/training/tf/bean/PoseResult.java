/*
 * Output for one side of one pose. PoseConfig.buildResult fills it with the weighted score and one
 * JointResult per valid rule.
 */
package tv.master.training.tf.bean;

import java.util.ArrayList;
import java.util.List;

public class PoseResult {
    public String poseName;
    public String side;
    public int sideId;
    public float score;
    public List<JointResult> joints = new ArrayList<>();

    public static class JointResult {
        public String name;
        public float weight;
        public float deviation;
        public float score;
        public int direction;
        /**
         * Null when the rule's direction is 0.
         */
        public Tip tip;
    }
}
