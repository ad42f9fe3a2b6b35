/*
 * Serializable record of one training session and its per-pose stats. The Disposable on each
 * PoseStats is transient, so Java serialization skips it and it is null after deserialization.
 */
package tv.master.training.tf.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainingStats implements Serializable {
    public int id;
    public long start;
    public long end;
    public float score;
    public final ArrayList<PoseStats> stats = new ArrayList<>();

    public static class PoseStats implements Serializable {
        public int id;
        public String name;
        public String imgUrl;
        public String imgPath;
        public float score;
        public final ArrayList<String> messages = new ArrayList<>();
        public transient io.reactivex.disposables.Disposable disposable;
    }
}
