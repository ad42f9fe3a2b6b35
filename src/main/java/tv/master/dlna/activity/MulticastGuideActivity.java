package tv.master.dlna.activity;

import android.os.Bundle;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;

/**
 * 投屏帮助: how to get a TV found for casting, opened from the device list when none shows up.
 */
public class MulticastGuideActivity extends BaseThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multicast_guide);
        super.onCreate(savedInstanceState);
        setmTitle(getString(R.string.multicast_guide_title));
    }
}
