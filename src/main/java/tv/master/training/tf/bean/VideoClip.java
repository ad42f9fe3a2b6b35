/*
 * Gson-mapped clip entry pairing a file path with a pause time.
 */
package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

public class VideoClip {
    @SerializedName("file")
    public String filePath;
    @SerializedName("pause_time")
    public long pauseTime;
}
