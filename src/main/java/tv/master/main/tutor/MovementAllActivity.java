/*
 * Hosts a TrainingActionListFragment in a plain FrameLayout built in code, titled with the action
 * group title.
 */
package tv.master.main.tutor;

import android.os.Bundle;
import android.widget.FrameLayout;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;

/**
 * Shows the whole training action list (every category) in a TrainingActionListFragment.
 */
public class MovementAllActivity extends BaseThemeActivity {

    private static final String TAG_LIST = "action_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fixed id lets the fragment manager find the container again when it restores the
        // fragment after recreation.
        container.setId(R.id.container);
        setContentView(container);
        setTitle(R.string.action_group_title);
        // After recreation the manager has already restored the tagged fragment, so adding again
        // would stack a second list.
        if (getSupportFragmentManager().findFragmentByTag(TAG_LIST) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new TrainingActionListFragment(), TAG_LIST)
                    .commit();
        }
    }
}
