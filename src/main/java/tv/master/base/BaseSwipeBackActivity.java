/*
 * Activity base that switches swipe-back on by always returning true from isSwipeBackEnable.
 */
package tv.master.base;

import tv.master.common.base.BaseActivity;

public class BaseSwipeBackActivity extends BaseActivity {

    @Override
    public boolean isSwipeBackEnable() {
        return true;
    }

}
