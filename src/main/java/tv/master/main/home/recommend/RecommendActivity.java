/*
 * Hosts the recommend screen: a back button that finishes the activity, a search button, and a
 * ViewPager tied to a TabLayout whose tab titles come from tabTitles. The pager adapter starts
 * with zero pages and is given its count only after the tabs are set up, then refreshed with
 * notifyDataSetChanged. The adapter returns POSITION_NONE for every page, so each data change
 * rebuilds all pages. subscribeLoginStatus resets the page count and refreshes the pager on each
 * login state it receives, until the activity is destroyed.
 */
package tv.master.main.home.recommend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.RxUtil;
import tv.master.common.base.BaseThemeActivity;
import tv.master.user.LoginModule;

/**
 * 推荐页
 */
public class RecommendActivity extends BaseThemeActivity {
    private TabLayout tabLayout;
    /**
     * The length of this array becomes the page count, and getPageTitle indexes it by page
     * position.
     */
    private String[] tabTitles = {"热门推荐", "最新开播"};
    private RecommendPagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        tabLayout = (TabLayout) findViewById(R.id.discover_tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.discover_viewpager);
        View btnBack = findViewById(R.id.btn_back);
        View btnSearch = findViewById(R.id.btn_search);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openSearch(RecommendActivity.this);
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        //绑定adapter.
        pagerAdapter = new RecommendPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter = new RecommendPagerAdapter(getSupportFragmentManager()));

        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter reports a data change.
        tabLayout.setupWithViewPager(viewPager);
        setupPlaceholder();

        // pageCount stays 0 until this line, so the pager shows no pages until the count is set
        // and notifyDataSetChanged is called.
        pagerAdapter.pageCount = tabTitles.length;
        pagerAdapter.notifyDataSetChanged();
    }

    private void setupPlaceholder() {
    }

    @SuppressLint("CheckResult")
    private void subscribeLoginStatus() {
        // The subscription is bound to the activity's DESTROY event, so no emission reaches the
        // pager after that.
        LoginModule.getInstance().loginStatusSubject()
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        handleLoginStatus(aBoolean);
                    }

                    public void handleLoginStatus(Boolean aBoolean) throws Exception {
                        // The boolean itself is not read; any emission resets the count and
                        // rebuilds the pages.
                        pagerAdapter.pageCount = tabTitles.length;
                        pagerAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        com.logging.core.Logger.error(throwable);
                    }
                });
    }

    private class RecommendPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The page count the pager reports; it is set from outside after construction.
         */
        public int pageCount;

        RecommendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment item;
            // Position 0 gets a RecommendFragment, position 1 a NewLiveFragment, and any other
            // position a SubscribedLiveFragment.
            if (position == 0) {
                item = RecommendFragment.newInstance();
            } else if (position == 1) {
                item = NewLiveFragment.newInstance();
            } else {
                item = new SubscribedLiveFragment();
            }
            return item;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException for a position past the titles array, so
            // pageCount must not exceed its length.
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and
            // recreate each page instead of keeping it.
            return POSITION_NONE;
        }
    }
}
