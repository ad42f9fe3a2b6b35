/*
 * Home recommend tab: a pull-to-refresh screen with a collapsing app bar holding an auto-rotating
 * banner, a recycler list fed by RecommendPresenterImpl, a search entry and an optional floating
 * quick-start-live button. initData wires the app bar, refresh handler, list and banner after the
 * views are bound. lazyLoad starts the first load, and the presenter answers through the
 * RecommendView methods, which also end any pull-refresh. The app bar offset, visibility, pause
 * and the banner count decide whether the banner turns. List clicks go through recommendListener
 * to navigation and statistics calls.
 */
package tv.master.main.home.frontpage.recommend;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.banner.BannerManager;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.common.ToastUtils;
import tv.master.dialog.MessageDialog;
import tv.master.global.ConfigModule;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.allLive.AllLiveListActivity;
import tv.master.user.PresenterManager;
import tv.master.utils.report.StatisticsEvent;

public class LiveHomePageRecommendFragment
        extends LazyMVPFragment<RecommendPresenterImpl>
        implements RecommendContract.RecommendView {
    /**
     * Interval between banner pages, cast to long and passed to startTurning.
     */
    private static final int AUTO_SCROLL_INTERVAL = 3000;
    @BindView(R.id.content_ll)
    public PtrFrameLayout layout_ptr;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.view_banner)
    public ConvenientBanner view_banner;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.floating_button)
    public ImageButton mFloatingButton;
    @BindView(R.id.layout_banner_root)
    public View layout_bannerRoot;
    private RecommendAdapter liveAdapter;
    /**
     * True while the app bar offset is 0 or more, that is fully expanded; it is the only condition
     * for allowing pull-to-refresh.
     */
    private boolean atTop;
    /**
     * Cached app bar scroll range, filled by the global layout listener; it stays 0 until the
     * first layout.
     */
    private int totalScrollRange;
    /**
     * Last offset reported by the app bar, 0 when expanded and -totalScrollRange when fully
     * collapsed.
     */
    private int verticalOffset;
    private OnTagClickListener tagClickListener;
    /**
     * Receives every click from RecommendAdapter and turns it into navigation plus a statistics
     * report.
     */
    private final RecommendAdapter.RecommendListener recommendListener = new RecommendAdapter.RecommendListener() {
        @Override
        public void onLiveClick(int position, LiveInfo liveInfo) {
            // Opens the lesson that is wrapped inside the clicked live entry.
            LessonInfo tLessonInfo = liveInfo.getTLessonInfo();
            ActivityNavigator.openCourseForLesson(getContext(), tLessonInfo);
            StatisticsEvent.LESSON_DETAIL.report();
        }

        @Override
        public void onLessonClick(int position, TagLesson2 lessonInfo) {
        }

        @Override
        public void onItemClick(int position, RecommendAdapter.RecommendItem item) {
            // Only the upcoming title, recommend title and lesson header item types react to a
            // click; items of any other type are ignored.
            if (item.getType() == RecommendAdapter.RecommendItem.TYPE_UPCOMING_TITLE) {
                ActivityNavigator.openAllLiveList(getActivity(), AllLiveListActivity.TYPE_UPCOMING);
                StatisticsEvent.LESSON_LIVE_MORE.report();
            } else if (item.getType() == RecommendAdapter.RecommendItem.TYPE_RECOMMEND_TITLE) {
                ActivityNavigator.openRecommend(getActivity());
                StatisticsEvent.LESSON_LIVE_MORE.report();
            } else if (item.getType() == RecommendAdapter.RecommendItem.TYPE_LESSON_HEADER) {
                TagLesson2 data = (TagLesson2) item.getData();
                if (tagClickListener != null) {
                    // The tag id goes to the host's listener; if none was set, or it was cleared
                    // in onDestroy, the click does nothing.
                    tagClickListener.onTagClick(data.tagId);
                }
            }
        }

        @Override
        public void onRetry() {
            // This adapter retry callback navigates to the lesson list with type 0 and reports
            // LESSON_ALL; reloading data is done by the fragment's own onRetry below.
            ActivityNavigator.openLessonListByType(getContext(), 0);
            StatisticsEvent.LESSON_ALL.report();
        }

        @Override
        public void onBannerClick(Banner banner) {
            BannerManager.getInstance().openBanner(getActivity(), banner);
        }
    };

    /**
     * Factory that returns a new fragment with an empty argument bundle.
     */
    public static LiveHomePageRecommendFragment resetState() {
        Bundle args = new Bundle();
        LiveHomePageRecommendFragment fragment = new LiveHomePageRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_live_home_page_recommend;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The order matters for later calls: initRecyclerView creates liveAdapter, which showItems
        // needs, and initBanner stops the banner before any data arrives.
        initAppBar();
        initPtr();
        initRecyclerView();
        initBanner();
    }

    @Override
    public void lazyLoad() {
        // The loading state is shown first, then the presenter's reply replaces it through
        // hideLoading, showEmpty or showError.
        showLoading();
        presenter.loadData();
    }

    @Override
    public void onVisible() {
        // Fully collapsed means the banner is off screen, so it stays stopped. With a range of
        // 400, an offset of -400 stops it and -120 restarts it. Before the app bar's first layout
        // both values are 0, which also takes this branch.
        if (verticalOffset == -totalScrollRange) {
            if (view_banner.isTurning()) {
                view_banner.stopTurning();
            }
        } else {
            if (!view_banner.isTurning()) {
                updateBannerAutoPlay();
            }
        }
    }

    @Override
    public void onInvisible() {
        if (view_banner.isTurning()) {
            view_banner.stopTurning();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts rotation on every resume, whatever the app bar offset. The floating button is
        // shown only when ConfigModule exists and enables it; otherwise it is hidden.
        updateBannerAutoPlay();
        ConfigModule configModule = ArkModuleLocator.getModule(ConfigModule.class);
        if (configModule != null && configModule.isHomeShowFastStartLive()) {
            mFloatingButton.setVisibility(View.VISIBLE);
        } else {
            mFloatingButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the banner does not keep turning while the fragment is paused.
        view_banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host's listener reference so that later tag clicks are ignored.
        tagClickListener = null;
    }

    private void initAppBar() {
        // Waits for a layout pass with a positive scroll range, then removes itself. The SDK check
        // picks removeOnGlobalLayoutListener, which exists from Jelly Bean on, and the older
        // removeGlobalOnLayoutListener before that.
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (appBarLayout.getTotalScrollRange() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
                // Runs after the removal in the same pass, so the cached range ends as the first
                // positive value seen.
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Runs on every offset change, so verticalOffset and atTop always match the bar's
                // current position.
                verticalOffset = i;
                atTop = i >= 0;
                // The same rule as onVisible: stop when fully collapsed, otherwise start turning
                // if stopped. updateBannerAutoPlay still refuses to turn for one banner or none.
                if (i == -totalScrollRange) {
                    if (view_banner.isTurning()) {
                        view_banner.stopTurning();
                    }
                } else {
                    if (!view_banner.isTurning()) {
                        updateBannerAutoPlay();
                    }
                }
            }
        });
    }

    private void initPtr() {
        layout_ptr.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                presenter.loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the app bar is fully expanded, so pulling down
                // while collapsed moves the content instead.
                return atTop;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and stored in liveAdapter in the same expression.
        recyclerView.setAdapter(liveAdapter = new RecommendAdapter(getContext(), recommendListener));
    }

    private void initBanner() {
        // The banner is stopped until showBanners supplies pages and decides whether it should
        // turn.
        view_banner.stopTurning();
        view_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        view_banner.setPageIndicator(new int[]{R.drawable.banner_dot_unselect, R.drawable.banner_dot_select});
        view_banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This listener only reports the clicked bannerId, looked up by position in the
                // banner's data list; any exception from that lookup is printed and swallowed so
                // the click cannot crash.
                if (view_banner.getDatas() != null && view_banner.getDatas().size() > 0) {
                    try {
                        List<Banner> data = view_banner.getDatas();
                        StatisticsEvent.LESSON_BANNER_CLICK.report("bannerId", String.valueOf(data.get(position).bannerId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void hideLoading() {
        // Every state that ends a load also calls refreshComplete, so the pull-to-refresh header
        // retracts whichever outcome arrives.
        showContentPage();
        layout_ptr.refreshComplete();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
        layout_ptr.refreshComplete();
    }

    @Override
    public void showNoNetwork() {
        // Only a toast is shown; the page state and any running refresh header are left as they
        // are.
        showNoNetToast();
    }

    @Override
    public void showError() {
        showNetErrorState();
        layout_ptr.refreshComplete();
    }

    @Override
    public void onRetry() {
        // Unlike a pull refresh, a retry goes back to the full loading state before reloading.
        showLoading();
        presenter.loadData();
    }

    @Override
    public void refresh() {
        // Both views are null-checked, since they are null before binding and after the binding's
        // unbind() clears them.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void showItems(List<RecommendAdapter.RecommendItem> items) {
        // The whole list is replaced; liveAdapter exists only after initData has run.
        liveAdapter.setItems(items);
    }

    @Override
    public void showBanners(List<Banner> items) {
        // A null or empty list hides the whole banner area. updateBannerAutoPlay still runs
        // afterwards and stops turning, because the real data count is not above one.
        if (items == null || items.size() == 0) {
            layout_bannerRoot.setVisibility(View.GONE);
        } else {
            layout_bannerRoot.setVisibility(View.VISIBLE);
            // Each page gets its own holder, which keeps that page's image view.
            view_banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new com.bigkoo.convenientbanner.holder.BannerHolder();
                }
            }, items);
        }
        updateBannerAutoPlay();
    }

    private void updateBannerAutoPlay(){
        // With 3 banners it loops and turns every 3000 ms; with 1 banner or none, looping is
        // turned off and turning stops, so a single page stays still.
        if(view_banner.getRealDataCount() > 1) {
            view_banner.setCanLoop(true);
            view_banner.startTurning((long) AUTO_SCROLL_INTERVAL);
        } else {
            view_banner.setCanLoop(false);
            view_banner.stopTurning();
        }
    }

    @OnClick(R.id.tv_search)
    public void startSearch() {
        ActivityNavigator.openSearch(getActivity());
        StatisticsEvent.LESSON_SEARCH_CLICK.report();
    }

    /**
     * The click is reported first, then exactly one branch runs: login when logged out, the
     * real-name dialog when the presenter status is not valid, otherwise the live status dialog.
     */
    @OnClick(R.id.floating_button)
    public void fastStartLive() {
        StatisticsEvent.HOME_FAST_START_LIVE_CLICK.report();
        if (!UserHelper.isLoggedIn()) {
            ActivityNavigator.openLogin(getActivity());
        } else if (!PresenterManager.getInstance().hasValidPresenterStatus()) {
            showRealNameDialog();
        } else {
            showLiveStatusDialog();
        }
    }

    private void showLiveStatusDialog() {
        PresenterBaseInfo presenterBaseInfo = PresenterManager.getInstance().getPresenterBaseInfo();
        // With no presenter info a short error toast is shown and no dialog opens.
        if (presenterBaseInfo == null) {
            ToastUtils.showMessageShort("错误: 主播信息异常");
            return;
        }
        // Status 1 opens course creation, statuses 4 and 5 show a dialog with a tip built from the
        // status and the frozen expiry time, and any other status does nothing.
        if (presenterBaseInfo.getIStatus() == 1) {
            ActivityNavigator.openCreateCourse(getActivity(), true);
        } else if (presenterBaseInfo.getIStatus() == 4 || presenterBaseInfo.getIStatus() == 5) {
            String tip = UserHelper.getAccountStatusTip(presenterBaseInfo.getIStatus(), presenterBaseInfo.getLFrozenExpiredTime());
            final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getActivity());
            builder.setMessage(tip).setNegativeText(BaseApp.app.getString(R.string.la_btn_sure)).setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.getDialog().dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void showRealNameDialog() {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getActivity());
        // The positive button, labelled with the cancel string, only dismisses. The negative
        // button, labelled with the ok string, dismisses and then opens real-name certification.
        builder.setMessage("亲，完成实名认证后才可以开播哦~")
                .setPositiveText(BaseApp.app.getString(R.string.open_realname_cancel))
                .setNegativeText(BaseApp.app.getString(R.string.open_realname_ok))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.getDialog().dismiss();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.getDialog().dismiss();
                        ActivityNavigator.openRealNameCertification(getActivity());
                    }
                });
        builder.create().show();
    }

    /**
     * The host sets this to receive lesson header tag ids; onDestroy clears it.
     */
    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int tagId);
    }
}
