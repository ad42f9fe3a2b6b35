/*
 * Adds new pages to the fragment manager in a transaction that is opened lazily and committed at
 * once in finishUpdate. Pages are removed when the pager drops them. instantiateItem reuses a
 * mapped fragment before asking getItem for a new one. setPrimaryItem moves menu visibility and
 * the user-visible hint to the current page. The map is handed out through getFragmentsMap.
 */
package tv.master.module.live.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * A pager adapter whose pages are fragments kept by item id (getItemId, the position unless
 * overridden) rather than by position, so that a page stays with its item when the list changes.
 * Each page is added to the manager with its id as tag; while needAdd is off, a new page is made
 * but not added.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Maps an id to its live fragment. An entry exists only for pages added while needAdd was on,
     * and destroyItem removes it by value.
     */
    private final HashMap<Long, Fragment> mFragments = new HashMap<>();
    /**
     * Opened by the first add or remove of an update; finishUpdate commits it and sets it back to
     * null.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    private boolean mNeedAdd = true;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    public void setNeedAdd(boolean needAdd) {
        mNeedAdd = needAdd;
    }

    public HashMap<Long, Fragment> getFragmentsMap() {
        return mFragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long id = getItemId(position);
        Fragment fragment = mFragments.get(id);
        // A mapped fragment is still in the manager, so it is returned without another add.
        if (fragment != null) {
            return fragment;
        }
        fragment = getItem(position);
        // New pages start hidden until setPrimaryItem shows the current one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // With needAdd off, the fragment is neither mapped nor added, so the next instantiateItem
        // for the same id calls getItem again.
        if (mNeedAdd) {
            mFragments.put(id, fragment);
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            // The tag is the id in decimal; id 7 gives tag "7".
            mCurTransaction.add(container.getId(), fragment, String.valueOf(id));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Removed by value rather than by getItemId(position), which after a list change could
        // name another item.
        mFragments.values().remove(fragment);
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Repeated calls with the same page change nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committed at once, allowing state loss, so the added fragments' views exist as soon
            // as the update ends, even after the state is saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
