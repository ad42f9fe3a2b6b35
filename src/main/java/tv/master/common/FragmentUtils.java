package tv.master.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import tv.master.common.base.StateListener;

/**
 * Helpers over the fragments that a FragmentManager holds.
 */
public class FragmentUtils {

    /**
     * Pops the back stack of the innermost shown fragment that has one.
     * @return true when a back stack was popped, so the back press is handled
     */
    public static boolean handleBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (isShown(fragment) && handleBackPressed(fragment.getChildFragmentManager())) {
                    return true;
                }
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * @return true when one of the fragments is added, not hidden and visible to the user
     */
    public static boolean isFragmentVisible(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (isShown(fragment) && fragment.getUserVisibleHint()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tells each page that listens for it that its parent was hidden or shown. A page counts as
     * visible only when the parent is shown and the page is the one the user sees.
     */
    public static void notifyHiddenChanged(FragmentManager fm, boolean hidden) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof StateListener && fragment.isAdded()) {
                ((StateListener) fragment).onVisibilityChanged(!hidden && fragment.getUserVisibleHint());
            }
        }
    }

    private static boolean isShown(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
