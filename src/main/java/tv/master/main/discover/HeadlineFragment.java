/*
 * Shows a headline or knowledge discovery list, chosen by the int passed to newInstance, under an
 * optional banner carousel, with pull-to-refresh and load-more. initData reads the type from the
 * arguments, gives it and the matching banner position to the presenter, binds the refresh helper
 * and starts the first load. The presenter then calls showDiscoverList and showBanners. The
 * fragment owns the discoveries list, which the inner adapter reads directly, and the banners list
 * it hands to the carousel. Item and banner clicks report a statistics event chosen by the same
 * type.
 */
package tv.master.main.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.duowan.ark.util.NetworkUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.course.ui.CourseEventListener;
import tv.master.course.ui.NoOpCourseEventListener;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.jce.YaoGuo.DiscoveryType;
import tv.master.jce.YaoGuo.EBannerPosType;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.ui.GlideImageLoader;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.util.DateUtil;
import tv.master.utils.report.StatisticsEvent;

public class HeadlineFragment extends MVPFragment<DiscoverPresenterImpl> implements DiscoverContract.View {

    /**
     * Bundle key under which newInstance stores the discovery type and initData reads it back.
     */
    private final static String ARG_DISCOVERY_TYPE = "EXTRA_DISCOVERY_TYPE";

    @BindView(R.id.content_ll)
    public PtrClassicFrameLayout ptrLayout;

    @BindView(R.id.dicovery_recyclerview)
    public LoadMoreXRecyclerView mRecyclerView;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.banner_frame_layout)
    public View mBannerFrameLayout;

    @BindView(R.id.banner_layout)
    public ConvenientBanner mConvenientBanner;

    private FavoriteAdapter adapter;

    private int discoveryType;

    private LoadMoreRefreshHelper refreshHelper;

    /**
     * Updated by the app bar listener, so pull-to-refresh is only allowed while the app bar is
     * fully expanded.
     */
    private boolean isAtTop;

    /**
     * Backing list for FavoriteAdapter; showDiscoverList changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<Discovery> discoveries = new ArrayList<>();

    private ArrayList<Banner> banners = new ArrayList<>();

    private CBViewHolderCreator bannerHolderCreator = new CBViewHolderCreator() {
        @Override
        public Object createHolder() {
            return new com.bigkoo.convenientbanner.holder.BannerHolder();
        }
    };

    /**
     * onEmpty receives the clicked row position from FavoriteAdapter. It opens the detail page
     * with that item's title and URL, and reports a click event only for the headline and
     * knowledge types.
     */
    private CourseEventListener itemClickListener = new NoOpCourseEventListener() {
        @Override
        public void onEmpty(Object emptyHolder, int index) {
            Discovery discovery = discoveries.get(index);
            ActivityNavigator.openDiscoveryDetail(getActivity(), "", discovery.title, discovery.url);
            if (discoveryType == DiscoveryType._HEADLINE) {
                StatisticsEvent.DISCOVERY_HOT_ITEM_CLICK
                    .report("discoveryid", String.valueOf(discovery.discoveryId));

            } else if (discoveryType == DiscoveryType._KNOWLEDGE) {
                StatisticsEvent.DISCOVERY_KNOWLEDGE_ITEM_CLICK
                    .report("discoveryid", String.valueOf(discovery.discoveryId));

            }
        }
    };

    public static HeadlineFragment newInstance(int discoveryType) {
        HeadlineFragment fragment = new HeadlineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DISCOVERY_TYPE, discoveryType);
        // Storing the type in the arguments lets initData read it back when the fragment is
        // recreated.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_headline;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        setupAppBar();
        setupBanner();
        // A type other than headline or knowledge gets no banner position from the branches below.
        discoveryType = getArguments().getInt(ARG_DISCOVERY_TYPE);
        presenter.setDiscoveryType(discoveryType);
        if (discoveryType == DiscoveryType._HEADLINE) {
            presenter.setBannerPosition(EBannerPosType._BANNER_POS_DISCOVERY_HEADLINE);
        } else if (discoveryType == DiscoveryType._KNOWLEDGE) {
            presenter.setBannerPosition(EBannerPosType._BANNER_POS_DISCOVERY_KNOWLEDGE);
        }
        refreshHelper = new LoadMoreRefreshHelper();
        refreshHelper.bind(ptrLayout, mRecyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetToast();
                    ptrLayout.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    return null;
                }
                return presenter.loadFirstPage();
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadNextPage();
            }

            @Override
            public boolean canRefresh() {
                return isAtTop;
            }
        });
        // The first page is requested unconditionally once setup is done.
        showLoadingState();
        presenter.loadFirstPage();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycle_view_divider_hor_left10dp));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new FavoriteAdapter(itemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 when the app bar is fully shown and negative as it collapses. For
                // example, -120 after scrolling it up by 120 pixels sets isAtTop to false.
                isAtTop = offset >= 0;
            }
        });
    }

    private void setupBanner() {
        mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        mConvenientBanner.setPageIndicator(new int[] {R.drawable.banner_dot_unselect, R.drawable.banner_dot_select});
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks are ignored while the carousel has no data. A bad position or a
                // non-Banner entry is caught and only logged.
                if (mConvenientBanner.getDatas() != null && mConvenientBanner.getDatas().size() > 0) {
                    try {
                        List datas = mConvenientBanner.getDatas();
                        if (discoveryType == DiscoveryType._HEADLINE) {
                            StatisticsEvent.DISCOVERY_HOT_BANNER_CLICK.
                                report("bannerId", String.valueOf(((Banner) datas.get(position)).bannerId));

                        } else if (discoveryType == DiscoveryType._KNOWLEDGE) {
                            StatisticsEvent.DISCOVERY_KNOWLEDGE_BANNER_CLICK.
                                report("bannerId", String.valueOf(((Banner) datas.get(position)).bannerId));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-turning only when more than one banner is loaded; onPause stops it.
        updateBannerLoop();
    }

    private void refreshBanner() {
        // Hands the current banners list to the carousel, then sets looping from its new count.
        mConvenientBanner.setPages(bannerHolderCreator, banners);
        updateBannerLoop();
    }

    private void pauseBanner() {
        mConvenientBanner.stopTurning();
    }

    private void updateBannerLoop() {
        // With two or more banners the carousel loops and turns every 5000 ms. With one or none,
        // looping and turning are both switched off.
        if (mConvenientBanner.getRealDataCount() > 1) {
            mConvenientBanner.setCanLoop(true);
            mConvenientBanner.startTurning(5000L);
        } else {
            mConvenientBanner.setCanLoop(false);
            mConvenientBanner.stopTurning();
        }
    }

    @Override
    public void hideLoading() {
        showContentPage();
    }

    @Override
    public void showEmptyView() {
        showEmptyState();
    }

    @Override
    public void showLoading() {
        showLoadingState();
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
    public void showDiscoverList(List<Discovery> discoveries, boolean refresh, boolean hasMore) {
        // A refresh drops the old items first. A null page adds nothing but still ends the
        // indicators and updates the no-more flag.
        if (refresh) {
            this.discoveries.clear();
        }
        if (discoveries != null) {
            this.discoveries.addAll(discoveries);
        }
        // The whole list is notified because items may have been cleared as well as added.
        adapter.notifyDataSetChanged();
        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (hasMore) {
            mRecyclerView.setNoMore(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 加载更多错误
     */
    @Override
    public void showLoadMoreError() {
        ptrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        showNoNetwork();
    }

    @Override
    public void showBanners(GetBannerListByTypeRsp result) {
        // A null or empty result hides the banner area and keeps the previous banners list.
        // Otherwise the list is replaced and the area is shown.
        if (result == null || result.getBanners() == null || result.getBanners().isEmpty()) {
            mBannerFrameLayout.setVisibility(View.GONE);
            return;
        }
        banners.clear();
        banners.addAll(result.getBanners());
        mBannerFrameLayout.setVisibility(View.VISIBLE);
        refreshBanner();
    }

    @Override
    public void onRetry() {
        showLoading();
        presenter.loadFirstPage();
    }

    /**
     * Caches the cover image, title and date views of one list row.
     */
    private class CoverViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private TextView title;
        private TextView date;

        public CoverViewHolder(View itemView) {
            super(itemView);
            this.cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.date = (TextView) itemView.findViewById(R.id.txt_date);
        }
    }

    /**
     * Reads the fragment's discoveries list directly, so its row count and contents follow that
     * list.
     */
    private class FavoriteAdapter extends RecyclerView.Adapter<CoverViewHolder> {

        @Override
        public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_discovery_favorite, parent, false);
            return new CoverViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CoverViewHolder holder, int position) {
            Discovery discovery = discoveries.get(position);

            holder.title.setText(discovery.title);
            // publishTime is shown as year.month.day.
            holder.date.setText(DateUtil.format(discovery.publishTime, "yyyy.MM.dd"));

            GlideImageLoader.displayImageCropped(discovery.cover, holder.cover);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at click time with getLayoutPosition, so the index
                        // matches the row's current place; the holder argument is passed as null.
                        clickListener.onEmpty(null, holder.getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return discoveries.size();
        }

        private CourseEventListener clickListener;

        public FavoriteAdapter(CourseEventListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
