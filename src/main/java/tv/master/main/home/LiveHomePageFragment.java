/*
 * Hosts the home screen's swipeable tabs: a fixed follow page, a recommend page, then one page per
 * tag lesson from the presenter. showTagLessons rebuilds the pager's fragment list and the custom
 * tab views in the same order, so a tab's index equals its page position. initData must run before
 * any presenter callback, since showTagLessons and refresh use pagerAdapter. One listener restyles
 * tabs as selection changes, and a tag click inside the recommend page jumps to the matching tab.
 */
package tv.master.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.bannertaglist.BannerTagLessonListFragment;
import tv.master.main.home.frontpage.follow.FollowListFragment;
import tv.master.main.home.frontpage.recommend.LiveHomePageRecommendFragment;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class LiveHomePageFragment extends MVPFragment<LiveHomePagePresenterImpl> implements LiveHomePageContract.LiveHomePageView {

  private TabPagerAdapter pagerAdapter;

  @BindView(R.id.layout_tab)
  public TabLayout layout_tab;

  @BindView(R.id.viewpager)
  public ViewPager viewPager;

  @Override
  public int bindLayout() {
    return R.layout.fragment_live_home_page;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);

    // The listener is added before any tab exists, so the tab that showTagLessons selects gets the
    // selected styling.
    layout_tab.addOnTabSelectedListener(tabSelectedListener);
    layout_tab.setupWithViewPager(viewPager);
  }

  /**
   * Restyles a tab's custom text view. Selected is dark, 17sp and fake-bold with a 10dp bottom
   * margin; unselected is grey, 15sp and regular with an 11dp margin. Tabs without a custom view
   * or without tv_tab are left alone.
   */
  private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      if (tab.getCustomView() != null) {
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        if (tv_tab != null) {
          tv_tab.setTextColor(Color.parseColor("#333333"));
          tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
          tv_tab.getPaint().setFakeBoldText(true);
          ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) tv_tab.getLayoutParams());
          marginLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 10);
          tv_tab.setLayoutParams(marginLayoutParams);

          // The follow statistic is matched on the displayed label, so only the follow tab reports
          // it.
          if (tv_tab.getText().toString().equals("关注")) {
            StatisticsEvent.FOLLOW_TAB_CLICK.report();
          }
        }
      }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
      if (tab.getCustomView() != null) {
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        if (tv_tab != null) {
          tv_tab.setTextColor(Color.parseColor("#999999"));
          tv_tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
          tv_tab.getPaint().setFakeBoldText(false);
          ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) tv_tab.getLayoutParams());
          marginLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 11);
          tv_tab.setLayoutParams(marginLayoutParams);
        }
      }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Listeners are removed on view teardown so the tab layout no longer holds this fragment's
    // listener.
    if (layout_tab != null) {
      layout_tab.clearOnTabSelectedListeners();
    }
  }

  @Override
  public void showLoading() {
    showLoadingState();
  }

  @Override
  public void showContent() {
    showContentPage();
  }

  @Override
  public void showEmpty() {
    showEmptyState();
  }

  @Override
  public void showNoLogin() {
    showNoNetToast();
  }

  @Override
  public void showError() {
    showNetErrorState();
  }

  @Override
  public void showTagLessons(List<TagLesson2> list) {
    // Page order is follow at 0, recommend at 1, then tags from 2 in list order. The tabs below
    // are added in the same order, so tab i selects page i.
    List<Fragment> fragments = new ArrayList<>();

    FollowListFragment followListFragment = FollowListFragment.resetState();
    fragments.add(followListFragment);

    LiveHomePageRecommendFragment recommendFragment = LiveHomePageRecommendFragment.resetState();
    recommendFragment.setOnTagClickListener(recommendListener);
    fragments.add(recommendFragment);

    for (TagLesson2 tag : list) {
      BannerTagLessonListFragment fragment = BannerTagLessonListFragment.newInstance(tag.tagId, tag.tagName);
      fragments.add(fragment);
    }

    // setFragments changes the item ids, so the pager creates these fragments instead of reusing
    // ones cached for earlier positions.
    pagerAdapter.setFragments(fragments);

    // Clearing after the adapter swap leaves only the custom tabs built below.
    layout_tab.removeAllTabs();

    TabLayout.Tab followTab = layout_tab.newTab();
    followTab.setCustomView(R.layout.layout_live_home_page_tablayout_tab);
    TextView followTv = followTab.getCustomView().findViewById(R.id.tv_tab);
    followTv.setText("关注");
    // Added unselected, so adding it does not fire the selection listener.
    layout_tab.addTab(followTab, false);

    TabLayout.Tab recommendTab = layout_tab.newTab();
    recommendTab.setCustomView(R.layout.layout_live_home_page_tablayout_tab);
    TextView recommendTv = recommendTab.getCustomView().findViewById(R.id.tv_tab);
    recommendTv.setText("推荐");
    // Adding the recommend tab as selected fires onTabSelected and gives it the bold styling.
    layout_tab.addTab(recommendTab, true);

    for (TagLesson2 tag : list) {
      TabLayout.Tab tab = layout_tab.newTab();
      tab.setCustomView(R.layout.layout_live_home_page_tablayout_tab);
      TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
      tv.setText(tag.tagName);
      // The TagLesson2 is kept as the tab's tag so recommendListener can find this tab by tagId.
      tab.setTag(tag);
      layout_tab.addTab(tab);
    }

    adjustTabStripPadding(layout_tab);
    viewPager.setCurrentItem(1, false);

    // A limit equal to the page count keeps every page alive. For example, 2 fixed pages plus 3
    // tags gives a limit of 5.
    viewPager.setOffscreenPageLimit(fragments.size());
  }

  @Override
  public void selectRecommendTab() {
    viewPager.setCurrentItem(1, false);
  }

  @Override
  public void refresh() {
    // Forwards to the page currently shown when it is Refreshable; any exception is printed and
    // dropped.
    try {
      Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
      if (fragment != null && fragment instanceof Refreshable) {
        ((Refreshable) fragment).refresh();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private final LiveHomePageRecommendFragment.OnTagClickListener recommendListener = new LiveHomePageRecommendFragment.OnTagClickListener() {
    @Override
    public void onTagClick(int tagId) {
      // Scans the tabs for one whose TagLesson2 has this tagId. The follow and recommend tabs
      // carry no tag and are skipped, and an unknown id changes nothing.
      int tabCount = layout_tab.getTabCount();

      for (int i = 0; i < tabCount; ++i) {
        TabLayout.Tab tab = layout_tab.getTabAt(i);
        if (tab != null && tab.getTag() != null) {
          TagLesson2 tagLesson2 = (TagLesson2) tab.getTag();
          if (tagLesson2.tagId == tagId) {
            viewPager.setCurrentItem(i, false);
            return;
          }
        }
      }
    }
  };

  @Override
  public void onRetry() {
    presenter.loadTagLessons();
  }

  private class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private long idBase;

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
      // idBase grows by the old page count before the swap, so ids never repeat. The first call
      // adds 0 and gives ids 0..4 for five pages; the next call sets idBase to 5, giving ids 5..9.
      // FragmentPagerAdapter names fragments by item id, so fresh ids make it create the new
      // fragments.
      idBase += getCount();
      this.fragments = fragments;
      notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the list's own instance; a position outside the list throws.
      return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
      return idBase + position;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged, so the new
      // list fully replaces the old one.
      return POSITION_NONE;
    }
  }

  /**
   * Zeroes the padding of every tab view in the strip. If the field is not found, the exception is
   * printed and padding stays as it was.
   */
  private void adjustTabStripPadding(TabLayout tabLayout) {
    try {
      // TabLayout keeps its tab views in a private strip; reach it by reflection
      Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
      field.setAccessible(true);
      LinearLayout linearLayout = (LinearLayout) field.get(tabLayout);

      for (int i = 0; i < linearLayout.getChildCount(); ++i) {
        View child = linearLayout.getChildAt(i);
        child.setPadding(0, 0, 0, 0);

        TextView tv = child.findViewById(R.id.tv_tab);
        if (tv.getWidth() == 0) {
          tv.measure(0, 0);
          tv.getMeasuredWidth();
        }
        child.invalidate();
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
