/*
 * Hosts three discovery tabs in a pager tied to a tab strip: the first two pages are headline
 * lists built for different discovery types, and the third is a video list. Selecting a page sends
 * a statistics event for that tab. Hidden-state changes and retry checks are forwarded to the
 * child fragments through FragmentUtils.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.master.R;
import tv.master.common.FragmentUtils;
import tv.master.common.base.BaseFragment;
import tv.master.common.base.StateListener;
import tv.master.jce.YaoGuo.DiscoveryType;
import tv.master.utils.report.StatisticsEvent;

public class DiscoverFragment extends BaseFragment implements StateListener{

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Indexed by page position, so its order must match getItem and getCount; getPageTitle reads
     * it directly, so a position beyond its length would throw.
     */
    private String[] titles = {"头条", "小知识", "视频"};
    private TabPagerAdapter pagerAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.fragment_discovery, container, false);
        tabLayout = retVal.findViewById(R.id.discover_tab_layout);
        viewPager = retVal.findViewById(R.id.discover_viewpager);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Uses the child fragment manager because the pages are nested inside this fragment and
        // must follow its lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        return retVal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean bindRetryListeners() {
        // Answers from the visibility of the child fragments rather than from this container.
        return FragmentUtils.isFragmentVisible(getChildFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden flag on to the pages so each can react as if it had been hidden
        // itself.
        FragmentUtils.notifyHiddenChanged(getChildFragmentManager(), hidden);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is not already in the
            // manager; any position other than 0 or 1 yields the video list.
            if (position == 0) {
                return HeadlineFragment.newInstance(DiscoveryType._HEADLINE);
            } else if (position == 1) {
                return HeadlineFragment.newInstance(DiscoveryType._KNOWLEDGE);
            } else {
                return new DiscoveryVideoListFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab strip in step with the selected page, then reports which tab was
            // opened; positions outside 0 to 2 report nothing.
            tabLayout.getTabAt(position).select();
            if (position==0){
                StatisticsEvent.DISCOVERY_HOT_CLICK.report();
            }else if (position==1){
                StatisticsEvent.DISCOVERY_KNOWLEDGE_CLICK.report();
            }else if (position==2){
                StatisticsEvent.DISCOVERY_VIDEO_CLICK.report();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
