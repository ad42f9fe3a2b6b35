package tv.master.video.landscape;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import tv.master.video.LocalVideoActivity;

/**
 * The player of a downloaded lesson in landscape: the LocalVideoActivity held in landscape.
 */
public class LocalVideoLandscapeActivity extends LocalVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
