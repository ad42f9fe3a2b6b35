/*
 * An activity that only inflates the activity_living layout when it is created and adds no
 * behaviour beyond that. Its public constants are fixed key strings: those prefixed live_ are for
 * stream settings and those prefixed beauty_ are for beauty-filter settings. Keeping them here
 * means every user of a key spells it the same way.
 */
package tv.master.living;

import android.app.Activity;
import android.os.Bundle;

import tv.master.R;

public class LivingActivity extends Activity {
    public static final String KEY_GAME_ID = "live_gameid"; public static final String KEY_LIVE_NAME = "live_name";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_ENABLE_GUESS = "live_enable_guess";
    public static final String KEY_ENABLE_SDK = "live_enable_sdk";
    public static final String KEY_ENABLE_HARDWARE = "live_enable_hardware";
    public static final String KEY_LANDSCAPE = "live_landscape";
    public static final String KEY_ENABLE_FACE_ACTIVITY = "live_enable_face_activity";
    public static final String KEY_WHITE = "beauty_white";
    public static final String KEY_MAXSKIN = "beauty_maxskin";
    public static final String KEY_SKINCB = "beauty_skincb";
    public static final String KEY_SKINCR = "beauty_skincr";
    public static final String KEY_INTENSITY = "beauty_intensity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living);
    }
}
