/*
 * Landscape capture screen: it locks landscape orientation and reports landscape, so that flag
 * travels with the result.
 */
package tv.master.training.tf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class TrainingCaptureActivityLand extends TrainingCaptureActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate inflates the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isLandscape() {
        return true;
    }
}
