/*
 * Portrait screen whose onCreate only defers to VodActivity, adding no behaviour of its own.
 */
package tv.master.video.portrait;

import android.os.Bundle;

import tv.master.video.VodActivity;

public class VideoPortraitActivity extends VodActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
