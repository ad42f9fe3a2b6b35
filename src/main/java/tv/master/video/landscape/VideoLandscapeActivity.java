package tv.master.video.landscape;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import tv.master.video.VodActivity;

/**
 * The recorded-lesson player for lessons filmed in landscape (LessonInfo.iScreenType 1): the
 * VodActivity held in landscape.
 */
public class VideoLandscapeActivity extends VodActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
