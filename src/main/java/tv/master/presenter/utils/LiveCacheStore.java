/*
 * Stores the live title and live type in app preferences under keys that include the current user
 * id, so each user on the device keeps their own values. Each getter and setter rebuilds its key
 * from UserHelper when it is called.
 */
package tv.master.presenter.utils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config2;

import tv.master.global.UserHelper;

public class LiveCacheStore {

    /**
     * The %d takes the user id, so user id 42 gives the key "living_live_title_42".
     */
    public final static String TITLE_KEY_FORMAT = "living_live_title_%d";
    public static final String TYPE_KEY_FORMAT = "living_live_type_%d";

    public static void setLiveTitle(String title){
        long uid = UserHelper.getUserId();
        String key = formatKey(TITLE_KEY_FORMAT, uid);
        preferences().commitString(key, title);
    }

    public static String getLiveTitle(){
        long uid = UserHelper.getUserId();
        String key = formatKey(TITLE_KEY_FORMAT, uid);
        // Returns an empty string when nothing is stored for this user.
        return preferences().getString(key, "");
    }

    public static void setLiveType(int type){
        long uid = UserHelper.getUserId();
        String key = formatKey(TYPE_KEY_FORMAT, uid);
        preferences().commitInt(key, type);
    }

    public static int getLiveType(){
        long uid = UserHelper.getUserId();
        String key = formatKey(TYPE_KEY_FORMAT, uid);
        // Returns -1 when this user has never stored a type.
        return preferences().getInt(key, -1);
    }

    private static Config2 preferences(){
        return Config2.getDefault(BaseApp.app);
    }

    private static String formatKey(String format, long userId){
        return String.format(format, userId);
    }

    private static String formatKeyWithFlag(String format, long userId, boolean default_) {
        return String.format(format, userId, !default_ ? 1 : 0);
    }

}
