/*
 * Pairs a hint text with an audio file name read by Gson.
 */
package tv.master.training.tf.bean;

import com.google.gson.annotations.SerializedName;

public class Tip {
    @SerializedName("tip")
    public String tip;
    @SerializedName("audio_file")
    public String audioFile;
}
