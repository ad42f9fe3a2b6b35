/*
 * Shows a lesson list for one tag, in a load-more list under a collapsing app bar that holds a
 * banner and two rows of tabs. newInstance stores the tag id and name, and lazyLoad hands them to
 * the presenter and starts loading. The presenter then drives the screen through the View2
 * callbacks: banners, tabs, a first page of lessons, appended pages and empty or error states.
 * Banner auto-play depends on app bar offset, visibility and banner count. The tag id picks which
 * statistics event each click reports.
 */
package tv.master.main.home.frontpage.bannertaglist;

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
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.BannerHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class BannerTagLessonListFragment extends LazyMVPFragment<BannerTagLessonListPresenter> implements BannerTagLessonListContract.View2 {

    /**
     * Bundle keys written by newInstance. lazyLoad reads ARG_TAG_ID directly and passes the whole
     * bundle to the presenter.
     */
    public static final String ARG_TAG_ID = "tagId";
    public static final String ARG_TAG_NAME = "tagName";

    /**
     * Delay between banner pages, in milliseconds, passed to startTurning.
     */
    private final int bannerIntervalMs = 3000;

    private boolean isAppBarCollapsed;
    private boolean isAppBarExpanded;
    /**
     * Total scroll range of the app bar, refreshed by the global layout listener. It stays 0 until
     * the first layout that gives a positive range.
     */
    private int appBarScrollRange;
    /**
     * Latest offset from the app bar, 0 when expanded and -appBarScrollRange when fully collapsed.
     */
    private int appBarOffset;

    private boolean isLoadingMore;
    /**
     * Decides whether the banner section is shown.
     */
    private boolean hasBanners;

    private LessonListAdapter lessonAdapter;
    // banner adapter
    private BannerHolder bannerHolder;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout layout_abl;
    @BindView(R.id.layout_banner)
    public View layout_banner;
    @BindView(R.id.view_banner)
    public ConvenientBanner v_banner;
    @BindView(R.id.layout_tab)
    public TabLayout layout_tab;
    @BindView(R.id.layout_sub_tab)
    public TabLayout layout_subTab;
    @BindView(R.id.tv_tab_title)
    public TextView tv_tabTitle;

    @BindView(R.id.recyclerview)
    public LoadMoreXRecyclerView recyclerView;
    /**
     * Stays 0 until lazyLoad, so clicks before then fall to the default branch and report nothing.
     * Only the five listed ids report a statistics event.
     */
    private int tagId;

    /**
     * Opens the lesson's course first and then reports the statistics event for the current tag
     * id.
     */
    private final LessonListAdapter.OnItemClickListener itemClickListener = new LessonListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int index, LiveInfo liveInfo) {

            LessonInfo lessonInfo = liveInfo.getTLessonInfo();
            ActivityNavigator.openCourseForLesson(getContext(), lessonInfo);
            switch (tagId) {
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

        }
    };

    /**
     * The tab's tag decides the presenter call: a ParentTag selects a parent tag and reports a
     * statistics event for the current tag id, a ChildTag selects a child tag, and any other tag
     * is ignored.
     */
    private final TabLayout.OnTabSelectedListener tagTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Object obj = tab.getTag();
            if (obj instanceof ParentTag) {
                ParentTag parentTag = (ParentTag) obj;
                presenter.onParentTagSelected(parentTag);
                switch (tagId) {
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

            } else if (obj instanceof ChildTag) {
                presenter.onChildTagSelected((ChildTag) obj);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Only ChildTag tabs reach the presenter; reselecting a tab does nothing.
     */
    private final TabLayout.OnTabSelectedListener subTagTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Object obj = tab.getTag();
            if (obj instanceof ChildTag) {
                presenter.onSubTagSelected(((ChildTag) obj));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Stores the arguments in a bundle, which survives fragment recreation, instead of in fields.
     */
    public static BannerTagLessonListFragment newInstance(int tagId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAG_ID, tagId);
        bundle.putString(ARG_TAG_NAME, title);
        BannerTagLessonListFragment fragment = new BannerTagLessonListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_tag_lesson_list;
    }

    /**
     * Views and listeners are set up before resetState shows the loading state, so callbacks from
     * the presenter always find them in place.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAppBar();
        initBanner();
        initRecyclerView();
        initTabs();

        resetState();
    }

    @Override
    public void lazyLoad() {
        Bundle bundle = getArguments();
        // The presenter reads the arguments before reload, so the first request uses this
        // fragment's tag.
        presenter.readArguments(bundle);
        tagId = bundle.getInt(ARG_TAG_ID);
        presenter.reload();

    }

    /**
     * Before layout the range and offset are both 0, so 0 == -0 is treated as collapsed and the
     * banner is stopped. Otherwise a banner that is not turning is restarted through
     * updateBannerPlayback.
     */
    @Override
    public void onVisible() {
        if (appBarOffset == -appBarScrollRange) {
            if (v_banner.isTurning()) {
                v_banner.stopTurning();
            }
            return;
        }
        if (!v_banner.isTurning()) {
            updateBannerPlayback();
        }
    }

    @Override
    public void onInvisible() {
        if (v_banner.isTurning()) {
            v_banner.stopTurning();
        }
    }

    /**
     * Removes the tab listeners, checking for null because the bound views may already be gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layout_tab != null) {
            layout_tab.removeOnTabSelectedListener(tagTabListener);
        }
        if (layout_subTab != null) {
            layout_subTab.removeOnTabSelectedListener(subTagTabListener);
        }
    }

    private void initAppBar() {
        //检测高度变化
        layout_abl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on each layout pass until the range becomes positive, then removes itself. The
            // assignment below still runs on that final pass, so the stored range is the positive
            // one.
            @Override
            public void onGlobalLayout() {
                if (layout_abl.getTotalScrollRange() > 0) {
                    // removeOnGlobalLayoutListener exists only from API 16, so older platforms use
                    // the older method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        layout_abl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        layout_abl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
                appBarScrollRange = layout_abl.getTotalScrollRange();
            }
        });
        //设置滚动监听
        layout_abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // With a range of 300, offsets run from 0 down to -300. Only -300 stops the banner,
            // and every other offset restarts it when it is not turning.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
                isAppBarExpanded = (i >= 0);
                if (i == -appBarScrollRange) {
                    isAppBarCollapsed = true;
                    if (v_banner.isTurning()) {
                        v_banner.stopTurning();
                    }
                } else {
                    isAppBarCollapsed = false;
                    if (!v_banner.isTurning()) {
                        updateBannerPlayback();
                    }
                }
            }
        });
    }

    private void initBanner() {
        // Starts stopped; playback begins only once showBanners or the offset listener calls
        // updateBannerPlayback.
        v_banner.stopTurning();
        v_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        v_banner.setPageIndicator(new int[]{R.drawable.banner_dot_unselect, R.drawable.banner_dot_select});

        // 设置点击监听
        v_banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            // Reports the clicked banner's id for the current tag. The index i is read from the
            // banner's own data, and any exception from a bad index is caught and printed.
            @Override
            public void onItemClick(int i) {
                if (v_banner.getDatas() == null || v_banner.getDatas().size() <= 0) {
                    return;
                }
                try {

                    List<Banner> datas = v_banner.getDatas();

                    switch (tagId) {
                        case 110:
                            StatisticsEvent.LESSON_PRIMARY_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(datas.get(i).bannerId));
                            break;
                        case 111:
                            StatisticsEvent.LESSON_MEDIUM_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(datas.get(i).bannerId));
                            break;
                        case 113:
                            StatisticsEvent.LESSON_HIGH_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(datas.get(i).bannerId));
                            break;
                        case 116:
                            StatisticsEvent.LESSON_0BASIS_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(datas.get(i).bannerId));
                            break;
                        case 117:
                            StatisticsEvent.LESSON_MASTER_DETAIL_BANNER_CLICK.report("bannerId", String.valueOf(datas.get(i).bannerId));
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
        // The adapter is assigned in the same expression, so the view callbacks can use
        // lessonAdapter once initData has run.
        recyclerView.setAdapter(this.lessonAdapter = new LessonListAdapter(getContext(), itemClickListener));
        recyclerView.setLoadingListener(new LoadMoreXRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void initTabs() {
        layout_tab.addOnTabSelectedListener(tagTabListener);
        layout_subTab.addOnTabSelectedListener(subTagTabListener);
    }

    /**
     * Looping and auto-turn need more than one page. With one banner, looping is turned off and
     * turning stops, so the single page stays still.
     */
    private void updateBannerPlayback() {
        if (v_banner.getRealDataCount() > 1) {
            v_banner.setCanLoop(true);
            v_banner.startTurning(bannerIntervalMs);
        } else {
            v_banner.setCanLoop(false);
            v_banner.stopTurning();
        }
    }

    @OnClick(R.id.m_iv_search)
    public void startSearch() {
        ActivityNavigator.openSearch(getActivity());
    }

    /**
     * Reads TabLayout's private mTabStrip field, the LinearLayout holding the tab views. If the
     * field is missing, the exception is printed and the tabs keep their default spacing.
     */
    private void applyTabPadding(TabLayout tabLayout) {
        try {
            //拿到tabLayout的mTabStrip属性
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);

            LinearLayout llTab = (LinearLayout) field.get(tabLayout);

            // Each tab gets 12dp on both sides, so adjacent tabs are 24dp apart.
            int margin = DensityUtil.dpToPx(getContext(), 12.0F);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                TextView tab = ((TextView) child.findViewById(R.id.tv_tab));
                int width = tab.getWidth();
                // Tabs added just before this call may not be laid out yet and have width 0, so
                // the text is measured with unconstrained specs to get its natural width.
                if (width == 0) {
                    tab.measure(0, 0);
                    width = tab.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /*************** View Callback ***************/

    @Override
    public void resetState() {
        // The view callbacks map presenter results onto the page states provided by the base
        // fragment.
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        showContentPage();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showNetworkError() {
        showNetErrorState();
    }

    @Override
    public void showNoNetwork() {
        showNoNetToast();
    }

    @Override
    public void clearLessons() {
        // Replaces the list with a single loading row.
        List<LessonListAdapter.AdapterItem> items = new ArrayList<>();
        items.add(new LessonListAdapter.AdapterItem(LessonListAdapter.AdapterItem.TYPE_LOADING, null));
        lessonAdapter.setItems(items);
    }

    @Override
    public void showEmptyView() {
        // Sets isLoadingMore and replaces the list with a single empty row.
        isLoadingMore = true;
        List<LessonListAdapter.AdapterItem> items = new ArrayList<>();
        items.add(new LessonListAdapter.AdapterItem(LessonListAdapter.AdapterItem.TYPE_EMPTY, null));
        lessonAdapter.setItems(items);
    }

    @Override
    public void onLoadComplete() {
        isLoadingMore = false;
    }

    @Override
    public void showNoMore() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void showTagName(String tagName) {
    }

    @Override
    public void showLessons(List<LiveInfo> liveInfoList) {
        // Clears the no-more flag before replacing the items, so load-more works again after a new
        // first page. An empty list leaves the adapter with no rows.
        recyclerView.setNoMore(false);
        List<LessonListAdapter.AdapterItem> items = new ArrayList<>();
        for (LiveInfo liveInfo : liveInfoList) {
            items.add(new LessonListAdapter.AdapterItem(LessonListAdapter.AdapterItem.TYPE_LIVE, liveInfo));
        }
        lessonAdapter.setItems(items);
    }

    @Override
    public void appendLessons(List<LiveInfo> liveInfoList) {
        // Adds the page after the existing rows instead of replacing them, and re-enables
        // load-more.
        recyclerView.setNoMore(false);
        List<LessonListAdapter.AdapterItem> items = new ArrayList<>();
        for (LiveInfo liveInfo : liveInfoList) {
            items.add(new LessonListAdapter.AdapterItem(LessonListAdapter.AdapterItem.TYPE_LIVE, liveInfo));
        }
        lessonAdapter.addItems(items);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // A null or empty list hides the section and stops turning.
        if (banners == null || banners.size() == 0) {
            hasBanners = false;
            if (v_banner.isTurning()) {
                v_banner.stopTurning();
            }
        } else {
            hasBanners = true;

            // One holder is created the first time and reused: the creator returns that same
            // instance for every page.
            if (bannerHolder == null) {
                bannerHolder = new BannerHolder();
            }

            v_banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return bannerHolder;
                }
            }, banners);
            updateBannerPlayback();
        }
        layout_banner.setVisibility(hasBanners ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSubTags(List<ChildTag> childTagList, List<ChildTag> grandChildTagList) {
        // Both rows are cleared first. Adding the first tab to an empty TabLayout selects it,
        // which fires the listener registered in initTabs, so each rebuild triggers a selection
        // call to the presenter.
        layout_tab.removeAllTabs();
        layout_subTab.removeAllTabs();

        for (ChildTag tag : childTagList) {
            TabLayout.Tab tab = layout_tab.newTab();
            tab.setCustomView(R.layout.item_banner_tag_lesson_list_tab);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            tv.setText(tag.sTagName);
            tab.setTag(tag);
            layout_tab.addTab(tab);

        }
        for (ChildTag tag : grandChildTagList) {
            TabLayout.Tab tab = layout_subTab.newTab();
            tab.setCustomView(R.layout.item_banner_tag_lesson_list_tab);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            tv.setText(tag.sTagName);
            tab.setTag(tag);
            layout_subTab.addTab(tab);

        }

        // Scrolls both rows back to their start so a rebuilt row does not keep the old scroll
        // position.
        layout_tab.scrollTo(0, 0);
        layout_subTab.scrollTo(0, 0);

        // Runs after both rows are filled, when tab widths may still be 0, which is why
        // applyTabPadding measures tabs that have no width.
        applyTabPadding(layout_tab);
        applyTabPadding(layout_subTab);
    }

    @Override
    public void refresh() {
        // Scrolls the list to the top and expands the app bar. Expanding changes the offset, which
        // lets the offset listener restart the banner. Null checks cover calls made while the
        // views are unbound.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (layout_abl != null) {
            layout_abl.setExpanded(true);
        }
    }

}
