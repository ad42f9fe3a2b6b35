/*
 * Hosts two tabs, one for publishing a single lesson and one for a series, in a ViewPager whose
 * fragments report back through CourseFragmentListener. The activity tracks the fragment it treats
 * as current and forwards activity results to it. When a fragment signals it is done, the activity
 * closes itself. If it was started with the anchor-list flag, it also opens the anchor lesson list
 * and emits true on the shared CourseCreateSubject.
 */
package tv.master.course.courseManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.base.BaseThemeActivity;
import tv.master.dlna.util.DeviceUtils;
import tv.master.util.DensityUtil;

public class CreateCourseActivity extends BaseThemeActivity
        implements CourseCreateBaseFragment.CourseFragmentListener {

    public static final String EXTRA_TO_ANCHOR_LIST = "TO_ANCHOR_LIST";

    private TabLayout tabLayout;

    private CreateCoursePagerAdapter pagerAdapter;
    private CourseCreateBaseFragment currentFragment;
    private boolean toAnchorList;
    private CourseCreateSubject createSubject;


    /**
     * Tab titles; their count also sets the number of pages, so adding a page means adding a title
     * here.
     */
    private String[] titles = {"发布单节课", "发布系列课"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_course);
        toAnchorList = getIntent().getBooleanExtra(EXTRA_TO_ANCHOR_LIST, false);
        tabLayout = findViewById(R.id.discover_tab_layout);
        ViewPager viewPager = findViewById(R.id.discover_viewpager);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new CreateCoursePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Margins are applied after setupWithViewPager because the tab views exist only once the
        // TabLayout has been filled from the adapter.
        applyTabMargins();
        // Creating the subject here makes sure a stream exists before onFinished emits on it, even
        // if an earlier one was completed.
        createSubject = new CourseCreateSubject();
    }

    //设置两个tab左右的空白间隔
    private void applyTabMargins() {
        // Splits the width left after reserving 14 × 16 dp into four equal gaps, one on each side
        // of the two tabs. Example: if 16 dp is 48 px, 672 px is reserved, so a 1080 px screen
        // gives (1080 − 672) / 4 = 102 px per side.
        int leaveWidth = DensityUtil.dip2px(getContext(), 16) * (14);
        int margin = (DeviceUtils.getScreenWidth(this) - leaveWidth) / 4;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is taken as the container whose children are the tab
            // views.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab
                    .getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            tab.requestLayout();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment recorded as current. That starts as the single-lesson
        // page and changes whenever a fragment calls onPageSelected.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFinished() {
        finish();
        if (toAnchorList) {
            ActivityNavigator.openAnchorLessonList(this);
            createSubject.emit(true);
        }
    }

    @Override
    public void onPageSelected(CourseCreateBaseFragment fragment) {
        currentFragment = fragment;
    }

    private class CreateCoursePagerAdapter extends FragmentPagerAdapter {

        CreateCoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        public CourseCreateBaseFragment createFragment(int position) {
            // The pager calls getItem only for a page whose fragment it has not made yet. Creating
            // page 0 also records it as current, so results reach it before any fragment reports
            // itself.
            if (position == 0) {
                currentFragment = SingleLessonCreateFragment.newInstance();
                return currentFragment;
            }
            return SeriesCreateFragment.newInstance();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
