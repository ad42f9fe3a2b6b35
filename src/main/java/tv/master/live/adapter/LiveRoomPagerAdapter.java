/*
 * Two-tab fragment pager for the live room, with the chat fragment at position 0 and the presenter
 * fragment at position 1, bound to a TabLayout in its constructor. setupViewPager forwards every
 * page event to an optional outside listener after updating the tab titles, and spreads the
 * fixed-mode tabs with margins computed from the screen width. instantiateItem keeps references to
 * both fragments, so getChatFragment and getPresenterFragment return null until the pager has
 * built that page.
 */
package tv.master.live.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.dlna.util.DeviceUtils;
import tv.master.live.chat.LiveTabChatFragment;
import tv.master.live.freewatch.PresenterFragment;
import tv.master.util.DensityUtil;

/**
 * 直播房间的适配器，包括 聊天和讲师的Tab切换
 */
public class LiveRoomPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private TabLayout tabLayout;
    private TabLayout.Tab selectedTab;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private LiveTabChatFragment chatFragment;
    private PresenterFragment presenterFragment;

    /**
     * Becomes the viewPager's adapter before setupViewPager runs, so setupWithViewPager builds the
     * tabs from this adapter's titles.
     */
    public LiveRoomPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);

        this.context = context;
        this.tabLayout = tabLayout;

        viewPager.setAdapter(this);
        setupViewPager(viewPager);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position; a
     * fragment the FragmentManager already holds is returned by super.instantiateItem without it.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return LiveTabChatFragment.newInstance();
        } else if (position == 1) {
            return PresenterFragment.newInstance();
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // References are taken here rather than in getItem so that fragments restored by the
        // FragmentManager are captured as well.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            chatFragment = (LiveTabChatFragment) fragment;
        }

        if (position == 1) {
            presenterFragment = (PresenterFragment) fragment;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return BaseApp.app.getString(R.string.live_room_tab_title_chat);
        } else if (position == 1) {
            return BaseApp.app.getString(R.string.live_room_tab_title_presenter);
        } else {
            return "";
        }
    }


    public LiveTabChatFragment getChatFragment() {
        return chatFragment;
    }

    public PresenterFragment getPresenterFragment() {
        return presenterFragment;
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The previous tab's title is reset before the new tab is marked, and the outside
                // listener hears the event after both.
                if (selectedTab != null) {
                    updateTabTitle(selectedTab, false);
                }
                selectedTab = tabLayout.getTabAt(position);
                updateTabTitle(selectedTab, true);

                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrollStateChanged(state);
            }
        });

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Creates one tab per page from getPageTitle; selectedTab is set only after this call,
        // because the tabs exist only from then on.
        tabLayout.setupWithViewPager(viewPager);

        selectedTab = tabLayout.getTabAt(0);
        updateTabTitle(selectedTab, true);

        // tab 占的宽度：16dp * 8；两个 tab 左右各留一份 margin，共 4 份
        int tabWidth = DensityUtil.dpToPx(context, 16.0F) * 8;
        // Example: if 16dp is 48px, tabWidth is 384px, and a 1080px screen gives a margin of (1080
        // - 384) / 4 = 174px on each side of each tab.
        int margin = (DeviceUtils.getScreenWidth(context) - tabWidth) / 4;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Treats the TabLayout's first child as the strip that holds the tab views, and their
            // layout params as MarginLayoutParams.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            marginLayoutParams.setMargins(margin, 0, margin, 0);
            tab.requestLayout();
        }
    }

    /**
     * 更新tab title，选中的 tab 以 SpannableString 设置标题
     *
     * @param bold 是否为选中的 tab
     */
    private void updateTabTitle(TabLayout.Tab tab, boolean bold) {
        // Both callers pass selectedTab, so this guard also covers getTabAt returning null.
        if (selectedTab == null) {
            return;
        }
        CharSequence title = getPageTitle(tab.getPosition());
        if (bold) {
            SpannableString spanText = new SpannableString(title);
            tab.setText(spanText);
        } else {
            tab.setText(title);
        }
    }

}
