/*
 * Lists lessons for one tag, under a collapsing header that holds a banner carousel and two tab
 * rows for parent and child tags. initData wires the views first and then hands the launching
 * intent to the presenter. The presenter calls back into the view methods at the bottom to fill
 * banners, tabs and the lesson list, to append pages and to switch between loading, content, empty
 * and error states. Tab selections and the list's load-more trigger go back to the presenter. The
 * category id from the intent decides which statistics event fires on item, banner and tag clicks.
 * The banner stops rotating while the header is fully collapsed.
 */
package tv.master.course.bannertaglist;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class BannerTagLessonListActivity extends MVPAppCompatActivity<BannerTagPresenter> implements BannerTagLessonListContract.LessonListView {
    /**
     * Intent extra keys; TAG_ID is read into categoryId, and the presenter receives the whole
     * intent.
     */
    public static final String TAG_NAME = "tagName";
    public static final String TAG_ID = "tagId";
    /**
     * Delay passed to startTurning between banner pages.
     */
    private final int bannerIntervalMs = 3000;
    @BindView(R.id.view_banner)
    public ConvenientBanner v_banner;
    @BindView(R.id.layout_banner)
    public View layout_banner;
    @BindView(R.id.layout_tab)
    public TabLayout layout_tab;
    @BindView(R.id.layout_sub_tab)
    public TabLayout layout_subTab;
    @BindView(R.id.recyclerview)
    public LoadMoreXRecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout layout_abl;

    /**
     * Both are rewritten on every app bar offset change: isExpanded for an offset of 0 or more,
     * isCollapsed for an offset equal to minus the scroll range.
     */
    private boolean isExpanded;
    private boolean isCollapsed;
    /**
     * Set by showLoadingItem and cleared by onLoadingFinished.
     */
    private boolean isLoadingMore;
    private LessonListAdapter adapter;
    //从Intent传入的标签id
    private int categoryId;
    /**
     * Opens the tapped lesson, then reports a click event chosen by categoryId. Only 110, 111,
     * 113, 116 and 117 have events; any other id opens the lesson without reporting.
     */
    private final LessonListAdapter.LessonItemClickListener itemClickListener = (position, data) -> {
        LessonInfo lessonInfo = data.getTLessonInfo();
        ActivityNavigator.openCourseForLesson(getContext(), lessonInfo);
        switch (categoryId) {
            case 110:
                StatisticsEvent.LESSON_PRIMARYS_DETAIL_CLICK.report();
                break;
            case 111:
                StatisticsEvent.LESSON_MEDIUM_DETAIL_CLICK.report();
                break;
            case 113:
                StatisticsEvent.LESSON_HIGH_DETAIL_CLICK.report();
                break;
            case 116:
                StatisticsEvent.LESSON_0BASIS_DETAIL_CLICK.report();
                break;
            case 117:
                StatisticsEvent.LESSON_MASTER_DETAIL_CLICK.report();
                break;
            default:
                break;
        }
    };
    /**
     * Created on the first non-empty setBanners call and reused for later banner lists.
     */
    private com.bigkoo.convenientbanner.holder.BannerHolder bannerHolder;
    private boolean hasBanner;
    /**
     * Header scroll range in pixels, captured by the layout listener in initAppBarLayout; it stays
     * 0 until the first layout pass.
     */
    private int appBarScrollRange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_tag_lesson_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views, adapter and tab listeners must exist before handleIntent, because the presenter
        // may call back into them at once.
        initAppBarLayout();
        initBanner();
        initRecyclerView();
        initTabs();

        presenter.handleIntent(getIntent());
        categoryId = getIntent().getIntExtra(TAG_ID,-1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks guard against the bound views being cleared before the listener is removed.
        if (layout_tab != null) {
            layout_tab.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (layout_subTab != null) {
            layout_subTab.removeOnTabSelectedListener(tabSelectedListener);
        }
    }

    private void initAppBarLayout() {
        // Keeps recording the range on each layout pass until it is positive, then unregisters
        // itself. JELLY_BEAN added the new removal name; older versions use the deprecated one.
        layout_abl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layout_abl.getTotalScrollRange() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        layout_abl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        layout_abl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
                appBarScrollRange = layout_abl.getTotalScrollRange();
            }
        });

        // The offset runs from 0 when fully expanded down to -appBarScrollRange when fully
        // collapsed. With a range of 300, -300 stops the banner and -120 restarts it through
        // updateBannerLoop. While the range is still 0, an offset of 0 also counts as collapsed.
        layout_abl.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            isExpanded = verticalOffset >= 0;
            if (verticalOffset == -appBarScrollRange) {
                isCollapsed = true;

                if (v_banner.isTurning()) {
                    v_banner.stopTurning();
                }
            } else {
                isCollapsed = false;

                if (!v_banner.isTurning()) {
                    updateBannerLoop();
                }
            }
        });
    }

    private void initBanner() {
        // Turning starts only after setBanners supplies pages, through updateBannerLoop.
        v_banner.stopTurning();
        v_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        v_banner.setPageIndicator(new int[]{R.drawable.banner_dot_unselect, R.drawable.banner_dot_select});
        v_banner.setOnItemClickListener(position -> {
            // The position indexes the banner list set by setBanners. A bad cast or index is
            // caught and logged, so a click never crashes the screen.
            if (v_banner.getDatas() != null && v_banner.getDatas().size() > 0) {
                try {
                    List<Banner> bannerList = (List<Banner>) v_banner.getDatas();
                    switch (categoryId) {
                        case 110:
                            StatisticsEvent.LESSON_PRIMARY_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(bannerList.get(position).bannerId));
                            break;
                        case 111:
                            StatisticsEvent.LESSON_MEDIUM_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(bannerList.get(position).bannerId));
                            break;
                        case 113:
                            StatisticsEvent.LESSON_HIGH_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(bannerList.get(position).bannerId));
                            break;
                        case 116:
                            StatisticsEvent.LESSON_0BASIS_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(bannerList.get(position).bannerId));
                            break;
                        case 117:
                            StatisticsEvent.LESSON_MASTER_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(bannerList.get(position).bannerId));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LessonListAdapter(getContext(), itemClickListener);
        recyclerView.setAdapter(adapter);
        // Reaching the list's end asks the presenter for the next page; the result comes back
        // through appendLessons or showNoMore.
        recyclerView.setLoadingListener(() -> presenter.loadMore());
    }

    private void initTabs() {
        // One listener serves both rows and tells them apart by the type of the tab's tag.
        layout_tab.addOnTabSelectedListener(tabSelectedListener);
        layout_subTab.addOnTabSelectedListener(tabSelectedListener);
    }

    private void updateBannerLoop() {
        // Loops and auto-turns only with at least two real pages. Example: one banner gives
        // setCanLoop(false) and stopTurning, so it stays static.
        if (v_banner.getRealDataCount() > 1) {
            v_banner.setCanLoop(true);
            v_banner.startTurning(bannerIntervalMs);
        } else {
            v_banner.setCanLoop(false);
            v_banner.stopTurning();
        }
    }

    /**
     * Reaches TabLayout's private mTabStrip by reflection to shape each tab. Padding is removed,
     * the width is fixed to the label's width and equal side margins are added. If the field is
     * missing or inaccessible, the error is logged and the tabs keep their default look.
     */
    private void adjustTabPadding(TabLayout tabLayout) {
        try {
            Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            LinearLayout mTabs = (LinearLayout) mTabStrip.get(tabLayout);
            int padding = DensityUtil.dp2px(getContext(), 12.0F);
            for (int i = 0; i < mTabs.getChildCount(); i++) {
                View child = mTabs.getChildAt(i);
                child.setPadding(0, 0, 0, 0);

                TextView tv_tab = (TextView) child.findViewById(R.id.tv_tab);
                int width = tv_tab.getWidth();
                // Before layout the label width is 0, so measure(0, 0), which is UNSPECIFIED in
                // both directions, yields its natural text width instead.
                if (width == 0) {
                    tv_tab.measure(0, 0);
                    width = tv_tab.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = padding;
                params.rightMargin = padding;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A parent tag goes to the presenter and also fires a category-specific event with the tag id.
     * A child tag only goes to the presenter. Unselect and reselect do nothing, so tapping the
     * current tab triggers no reload.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Object tag = tab.getTag();
            if (tag instanceof ParentTag) {
                ParentTag parentTag = (ParentTag) tag;
                presenter.selectParentTag(parentTag);
                switch (categoryId) {
                    case 110:
                        StatisticsEvent.LESSON_PRIMARY_DETAIL_TAG_CLICK.report("tagId", String.valueOf(parentTag.iTagId));
                        break;
                    case 111:
                        StatisticsEvent.LESSON_MEDIUM_DETAIL_TAG_CLICK.report("tagId", String.valueOf(parentTag.iTagId));
                        break;
                    case 113:
                        StatisticsEvent.LESSON_HIGH_DETAIL_TAG_CLICK.report("tagId", String.valueOf(parentTag.iTagId));
                        break;
                    case 116:
                        StatisticsEvent.LESSON_0BASIS_DETAIL_TAG_CLICK.report("tagId", String.valueOf(parentTag.iTagId));
                        break;
                    case 117:
                        StatisticsEvent.LESSON_MASTER_DETAIL_TAG_CLICK.report("tagId", String.valueOf(parentTag.iTagId));
                        break;
                    default:
                        break;
                }
            } else if (tag instanceof ChildTag) {
                presenter.selectChildTag((ChildTag) tag);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    // interface methods

    @Override
    public void showLoadingView() {
        showLoadingState();
    }

    @Override
    public void showContentView() {
        showContentState();
    }

    @Override
    public void showEmptyView() {
        showEmptyState();
    }

    @Override
    public void showErrorView() {
        // General errors and network errors show the same network-error state.
        showNetErrorState();
    }

    @Override
    public void showNetErrorView() {
        showNetErrorState();
    }

    @Override
    public void showEmptyItem() {
        // Replaces the whole list with a single item of view type 2 with no data.
        List<LessonListAdapter.ListItem> items = new ArrayList<>();
        items.add(new LessonListAdapter.ListItem(2, null));
        adapter.setItems(items);
    }

    @Override
    public void showLoadingItem() {
        // Marks loading and replaces the whole list with a single item of view type 3;
        // onLoadingFinished clears the mark.
        isLoadingMore = true;
        List<LessonListAdapter.ListItem> items = new ArrayList<>();
        items.add(new LessonListAdapter.ListItem(3, null));
        adapter.setItems(items);
    }

    @Override
    public void onLoadingFinished() {
        isLoadingMore = false;
    }

    @Override
    public void showNoMore() {
        // Tells the list there are no more pages; setLessons and appendLessons turn this back off.
        recyclerView.setNoMore(true);
    }

    @Override
    public void showTitle(String title) {
        setmTitle(title);
    }

    //  设置课程列表
    @Override
    public void setLessons(List<LiveInfo> lessons) {

        // Clears any earlier no-more state so a fresh list, such as one for a new tag, can load
        // pages again.
        recyclerView.setNoMore(false);

        List<LessonListAdapter.ListItem> items = new ArrayList<>();
        for (LiveInfo liveInfo : lessons) {
            // Every lesson becomes an item of view type 1 that carries its LiveInfo.
            items.add(new LessonListAdapter.ListItem(1, liveInfo));
        }
        adapter.setItems(items);
    }

    @Override
    public void appendLessons(List<LiveInfo> moreLessons) {
        recyclerView.setNoMore(false);
        List<LessonListAdapter.ListItem> items = new ArrayList<>();
        for (LiveInfo liveInfo : moreLessons) {
            items.add(new LessonListAdapter.ListItem(1, liveInfo));
        }
        // Appends after the existing items, whereas setLessons replaces them all.
        adapter.addItems(items);
    }

    //    设置Banner
    @Override
    public void setBanners(List<Banner> banners) {
        // A null or empty list hides the banner area and stops any running rotation.
        if (banners == null || banners.size() == 0) {
            hasBanner = false;
            if (v_banner.isTurning()) {
                v_banner.stopTurning();
            }
        } else {
            hasBanner = true;
            if (bannerHolder == null) {
                bannerHolder = new com.bigkoo.convenientbanner.holder.BannerHolder();
            }
            // The same holder instance is returned for every page the banner asks to create.
            v_banner.setPages(() -> bannerHolder, banners);
            updateBannerLoop();
        }
        layout_banner.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
    }

    //    设置Tab
    @Override
    public void setTags(List<ParentTag> tabs, List<ChildTag> subTabs) {
        // Both rows are cleared first. Adding to an empty TabLayout selects that first tab, which
        // fires tabSelectedListener and so reaches the presenter.
        layout_tab.removeAllTabs();
        layout_subTab.removeAllTabs();

        for (ParentTag tab : tabs) {
            TabLayout.Tab parentTab = layout_tab.newTab();
            parentTab.setCustomView(R.layout.item_banner_tag_lesson_list_tab);
            TextView textView = (TextView) parentTab.getCustomView().findViewById(R.id.tv_tab);
            textView.setText(tab.sTagName);
            // The model object is stored as the tab's tag so the listener can read it back and
            // tell parent tags from child tags.
            parentTab.setTag(tab);
            layout_tab.addTab(parentTab);
        }

        for (ChildTag subTab : subTabs) {
            TabLayout.Tab parentTab = layout_subTab.newTab();
            parentTab.setCustomView(R.layout.item_banner_tag_lesson_list_tab);
            TextView textView = (TextView) parentTab.getCustomView().findViewById(R.id.tv_tab);
            textView.setText(subTab.sTagName);
            parentTab.setTag(subTab);
            layout_subTab.addTab(parentTab);
        }

        // Scrolls both rows back to the start, then resizes the tabs now that they all exist.
        layout_tab.scrollTo(0, 0);
        layout_subTab.scrollTo(0, 0);
        adjustTabPadding(layout_tab);
        adjustTabPadding(layout_subTab);
    }
}
