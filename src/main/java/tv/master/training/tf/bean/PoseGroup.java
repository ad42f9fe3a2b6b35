/*
 * Describes a group of poses parsed by Gson: an id, a name and one entry per pose. configs is
 * transient, so JSON parsing leaves it null and something else has to assign it.
 */
package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

public class PoseGroup {

    @SerializedName("id")
    public int  groupId;
    @SerializedName("name")
    public String groupName;

    @SerializedName("poses")
    public PoseInfo[] poses;
    public transient PoseConfig [] configs;

    public static class PoseInfo {

        @SerializedName("pose_unique_name")
        public String uniqueName;
        @SerializedName("pose_key")
        public String key;
        @SerializedName("pose_id")
        public int poseId;
        @SerializedName("rest_time")
        public int restTime;
        @SerializedName("pose_name")
        public String poseName;
    }
}
