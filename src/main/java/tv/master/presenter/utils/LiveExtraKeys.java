/*
 * Shared string key constants. Each value is the constant's name without the KEY_ prefix, in lower
 * case.
 */
package tv.master.presenter.utils;

public class LiveExtraKeys
{
    /**
     * Keys for the room, lesson and live options.
     */
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_LESSON = "lesson";
    public static final String KEY_LESSON_ID = "lesson_id";
    public static final String KEY_LIVE_GAMEID = "live_gameid";
    public static final String KEY_LIVE_NAME = "live_name";
    public static final String KEY_LIVE_ENABLE_HARDWARE = "live_enable_hardware";
    public static final String KEY_LIVE_ENABLE_SDK = "live_enable_sdk";
    public static final String KEY_LIVE_ENABLE_GUESS = "live_enable_guess";
    public static final String KEY_LIVE_ENABLE_FACE_ACTIVITY = "live_enable_face_activity";
    public static final String KEY_LIVE_LANDSCAPE = "live_landscape";
    
    /**
     * Keys for the beauty settings. Changing any of these values stops reads from finding data
     * that was written under the old string.
     */
    public static final String KEY_BEAUTY_INTENSITY = "beauty_intensity";
    public static final String KEY_BEAUTY_SKINCB = "beauty_skincb";
    public static final String KEY_BEAUTY_SKINCR = "beauty_skincr";
    public static final String KEY_BEAUTY_MAXSKIN = "beauty_maxskin";
    public static final String KEY_BEAUTY_WHITE = "beauty_white";
    
}
