/*
 * Stores the last broadcast title and category per user in the app's Config store. Each key is a
 * format pattern filled with the current user's uid, so accounts on one device keep separate
 * values.
 */
package tv.master.living;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config;

import tv.master.biz.MasterTv;

public class LivingSettingConfig {
    // 保存上次开播标题
    public static final String KEY_LAST_LIVE_NAME = "living_live_title_%d";
    // 保存上次开播类型
    public static final String KEY_LAST_LIVE_TYPE = "living_live_type_%d";


    // 保存开播标题
    public static void saveLivingTitle(String topic){
        String key = getKey(KEY_LAST_LIVE_NAME,MasterTv.getMyUid());
        config().setString(key ,topic);
    }
    // 获取上次开播标题
    public static String getLivingTitle(){
        String key = getKey(KEY_LAST_LIVE_NAME,MasterTv.getMyUid());
        // Returns an empty string when no title was saved for this uid.
        return config().getString(key,"");
    }
    // 保存开播Type
    public static void saveLivingType(int type){
        String key = getKey(KEY_LAST_LIVE_TYPE,MasterTv.getMyUid());
        config().setInt(key ,type);
    }

    // 获取上次开播Type
    public static int getLivingType(){
        String key = getKey(KEY_LAST_LIVE_TYPE,MasterTv.getMyUid());
        // Returns -1 when no type was saved for this uid.
        return config().getInt(key,-1);
    }


    /**
     * Fills the pattern's %d with the uid, e.g. uid 42 with KEY_LAST_LIVE_TYPE gives
     * "living_live_type_42".
     */
    private static String getKey(String key, long uid){
        return String.format(key, uid);
    }

    private static String getKeyByMode(String key, long uid, boolean isDebug){
        return String.format(key, uid,  isDebug ? 0 : 1);
    }

    private static Config config(){
        return Config.getInstance(BaseApp.gContext);
    }
}
