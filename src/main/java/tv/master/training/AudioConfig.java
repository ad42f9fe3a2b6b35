/*
 * Loads the bundled asset audios.json once through Gson into a lazily created singleton and
 * exposes its entries: asset paths for the ding sounds, the background track and the two opening
 * videos, plus two long duration values. getInstance must first run after BaseApp.app is set,
 * because the constructor reads assets through it.
 */
package tv.master.training;

import android.content.res.AssetManager;

import com.duowan.ark.app.BaseApp;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;

import tv.master.util.GsonUtil;

public class AudioConfig {

    private static AudioConfig instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static AudioConfig getInstance() {
        if (instance == null) {
            synchronized (AudioConfig.class) {
                if (instance == null) {
                    instance = new AudioConfig();
                }
            }
        }
        return instance;
    }

    private AudioConfigData audioConfig;

    private AudioConfig() {
        AssetManager assetManager = BaseApp.app.getAssets();
        try {
            InputStreamReader reader = new InputStreamReader(assetManager.open("audios.json"));
            this.audioConfig = GsonUtil.getGson().fromJson(reader, AudioConfigData.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getDingPath() {
        return audioConfig.dingPath;
    }

    public String getDingNextActionPath() {
        return audioConfig.dingNextActionPath;
    }

    public String getTrainingBgPath() {
        return audioConfig.trainingBgPath;
    }

    public long getDingDuration() {
        return audioConfig.dingDuration;
    }

    public long getDingNextActionDuration() {
        return audioConfig.dingNextActionDuration;
    }

    public String getVideoOpLandPath() {
        return audioConfig.videoOpLandPath;
    }

    public String getVideoOpPortPath() {
        return audioConfig.videoOpPortPath;
    }

    @SuppressWarnings("unused")
    static class AudioConfigData {
        @SerializedName("ding")
        String dingPath;
        @SerializedName("ding_next_action")
        String dingNextActionPath;
        @SerializedName("training_bg")
        String trainingBgPath;
        @SerializedName("ding_d")
        long dingDuration;
        @SerializedName("ding_next_action_d")
        long dingNextActionDuration;
        @SerializedName("video_op_land")
        String videoOpLandPath;
        @SerializedName("video_op_port")
        String videoOpPortPath;
    }
}
