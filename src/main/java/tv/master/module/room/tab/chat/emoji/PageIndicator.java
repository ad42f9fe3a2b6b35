/*
 * Contract for a page indicator that listens to a ViewPager's page changes and can be attached,
 * moved to an item, or refreshed.
 */
package tv.master.module.room.tab.chat.emoji;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();
}
