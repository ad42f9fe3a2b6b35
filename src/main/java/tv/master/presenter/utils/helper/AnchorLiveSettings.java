/*
 * A singleton that reads and writes two integer settings in app preferences. Unlike
 * LiveCacheStore, its keys hold no user id, so all users on the device share these settings.
 */
package tv.master.presenter.utils.helper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config2;

public class AnchorLiveSettings {

    /**
     * The holder class is only loaded on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private static class InstanceHolder {
        private static AnchorLiveSettings INSTANCE = new AnchorLiveSettings();
    }

    public static AnchorLiveSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AnchorLiveSettings() {
    }

    public static final String KEY_DEFINITION = "anchor_living_definition";
    public int getDefinition(){
        // Returns 1 while no value has been stored; getAdjustBitrate below does the same.
        return preferences().getInt(KEY_DEFINITION, 1);
    }

    public void setDefinition(int definition){
         preferences().commitInt(KEY_DEFINITION, definition);
    }

    public static final String KEY_ADJUST_BITRATE = "anchor_living_adjustBitrate";
    public int getAdjustBitrate(){
        return preferences().getInt(KEY_ADJUST_BITRATE, 1);
    }
    public void setAdjustBitrate(int isAdjustBitrate){
        preferences().commitInt(KEY_ADJUST_BITRATE, isAdjustBitrate);
    }

    private static Config2 preferences(){
        return Config2.getDefault(BaseApp.app);
    }

}
