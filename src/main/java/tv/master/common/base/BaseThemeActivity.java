/*
 * After creation, sets the status bar to color_fcfcfc and asks DensityUtil for light mode. If
 * setStatusBarLightMode returns false, the status bar is set to color_666666 instead.
 */
package tv.master.common.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import tv.master.common.R;
import tv.master.util.DensityUtil;

public class BaseThemeActivity extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fcfcfc));
        if (!DensityUtil.setStatusBarLightMode(this, true)) {
            qiu.niorgai.StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_666666));
        }
    }
}
