/*
 * Declares a page-change listener that also binds to a ViewPager with a page count, switches pages
 * and clears its pager.
 */
package tv.master.live.chat.emoji;

import android.support.v4.view.ViewPager;

public interface EmojiPageListener extends ViewPager.OnPageChangeListener {

    void bindViewPager(ViewPager viewPager, int count);

    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener);

    void clearPager();
}
