/*
 * Hosts a single FollowingFragment by inflating the activity layout and swapping a new fragment
 * instance into its container view.
 */
package tv.master.module.user.following;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseActivity;

public class FollowingActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FollowingFragment fragment = new FollowingFragment();
        // replace removes whatever fragment the container already holds, and onCreate adds a new
        // instance every time it runs, including after recreation.
        fragmentTransaction.replace(R.id.flayout_container, fragment);
        fragmentTransaction.commit();
    }
}
