/*
 * Builds the tutor tab: a collapsing app bar with a search button, three shortcut buttons and a
 * banner carousel, above a pull-to-refresh list. A pull starts a refresh only when the app bar is
 * fully expanded and the network is up; it then asks the presenter for banners. The presenter
 * answers through the TutorView callbacks. Those fill the carousel and rebuild the list as banner
 * rows followed by one training entry. Carousel turning follows the lifecycle: resume and each new
 * page set restart it, and pause stops it. Clicks open screens through ActivityNavigator and
 * report a matching statistics event.
 */
package tv.master.main.tutor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.duowan.ark.util.NetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.banner.BannerManager;
import tv.master.activity.ActivityNavigator;
import tv.master.application.MasterTVApplication;
import tv.master.core.adapter.DelegateManager;
import tv.master.basemvp.fragment.BaseMvpFragment;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.main.tutor.adapter.TutorItemListener;
import tv.master.main.tutor.adapter.NormalCategoryAdapter;
import tv.master.main.tutor.adapter.AllTrainingAdapter;
import tv.master.main.tutor.item.BannerItem;
import tv.master.main.tutor.item.TutorItem;
import tv.master.main.tutor.presenter.TutorPresenter;
import tv.master.main.tutor.presenter.contract.TutorView;
import tv.master.utils.report.StatisticsEvent;

public class TutorFragment extends BaseMvpFragment<TutorPresenter> implements View.OnClickListener, TutorView {

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.content_ll)
    public PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.btn_search)
    public View mBtnSearch;

    @BindView(R.id.btn_training_all)
    public View mBtnTrainingAll;

    @BindView(R.id.btn_basic_knowledge)
    public View mBtnBasicKnowledge;

    @BindView(R.id.btn_movement_all)
    public View mBtnMovementAll;

    @BindView(R.id.banner_layout)
    public ConvenientBanner mConvenientBanner;

    @BindView(R.id.yoga_recyclerview)
    public RecyclerView mRecyclerView;
    /**
     * Written by the app bar offset listener and read by the refresh handler; it is false until
     * the first offset callback arrives.
     */
    private boolean appBarExpanded;

    private TutorAdapter adapter;
    /**
     * The list handed to the carousel in showBanners; showBannerList clears and refills this same
     * instance instead of replacing it.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    /**
     * Gives the carousel a new BannerHolder for each page it creates.
     */
    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerHolderCreator = () -> new com.bigkoo.convenientbanner.holder.BannerHolder();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutor;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initAppBar();
        initSearch();
        initRefresh();
        initBanner();
        bindClickListeners();
        // showBannerResponse writes to the adapter created here, so it needs initView to have run
        // first.
        initRecycler();
    }

    private void initAppBar() {
        // The offset is 0 when the bar is fully expanded and negative as it collapses, so the flag
        // is true only at full expansion; for example an offset of -40 gives false.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> appBarExpanded = verticalOffset >= 0);
    }

    private void initSearch() {
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation and event as the search branch in onClick.
                ActivityNavigator.openSearch(getActivity());
                StatisticsEvent.CLICK_TUTOR_SEARCH.report();
            }
        });
    }


    private void initRefresh() {
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Without a network the pull ends at once, so the header does not stay in its
                // refreshing state; otherwise showBannerResponse ends it when the answer arrives.
                if (!NetworkUtils.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetworkToast();
                    mPtrFrameLayout.refreshComplete();
                } else {
                    loadData();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // No refresh starts while the app bar is even partly collapsed.
                return appBarExpanded;
            }
        });
    }

    private void initBanner() {
        mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Unselected dot drawable first, selected dot second.
        mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_dot_unselect, R.drawable.banner_dot_select});
        mConvenientBanner.setOnItemClickListener((position) -> {
            // Only reports the click. Reading the Banner at this position is wrapped, so any
            // exception, such as a bad index or cast, is printed instead of escaping the click
            // callback.
            if ((mConvenientBanner.getDatas() != null) && (mConvenientBanner.getDatas().size() > 0)) {
                try {
                    List banners = mConvenientBanner.getDatas();
                    StatisticsEvent.CLICK_TUTOR_BANNER.report("bannerId", String.valueOf(((Banner) banners.get(position)).bannerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void bindClickListeners() {
        // All three buttons share this fragment as listener, and onClick tells them apart by which
        // view was clicked.
        mBtnTrainingAll.setOnClickListener(this);
        mBtnBasicKnowledge.setOnClickListener(this);
        mBtnMovementAll.setOnClickListener(this);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a dp10 gap below every row except the last two; see BottomSpacingDecoration.
        mRecyclerView.addItemDecoration(new BottomSpacingDecoration());
        adapter = new TutorAdapter(getActivity(), new TutorItemListener() {
            @Override
            public void onActionOne(Object data, int position) {
                // Integer data equal to 1 opens the full training list with list type 0; any other
                // value or data type does nothing.
                if (data instanceof Integer) {
                    int type = (int) data;
                    if (type == 1) {
                        ActivityNavigator.openTrainingListByType(getActivity(), 0);
                        StatisticsEvent.CLICK_TUTOR_ALL_TRAINING.report();
                    }
                }
            }

            @Override
            public void onActionTwo(Object data, int position) {

            }

            @Override
            public void onActionThree(Object data, int position) {

            }

            @Override
            public void onActionFour(Object data, int position) {

            }

            @Override
            public void onActionFive(Object data, int position) {
                // Banner data opens the banner through BannerManager and reports its id under the
                // same event as a carousel click.
                if (data instanceof Banner) {
                    Banner banner = (Banner) data;
                    BannerManager.getInstance().openBanner(getActivity(), banner);
                    StatisticsEvent.CLICK_TUTOR_BANNER.report("bannerId", String.valueOf(banner.bannerId));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning stops while the fragment is paused; onResume restarts it if there are enough
        // pages.
        pauseBannerLoop();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBannerLoop();
    }

    private void loadData() {
        presenter.requestBanners();
    }


    private void showBanners() {
        mConvenientBanner.setPages(bannerHolderCreator, banners);
        // setPages changes the real page count, so looping and turning are decided again right
        // after it.
        updateBannerLoop();
    }

    private void pauseBannerLoop() {
        mConvenientBanner.stopTurning();
    }

    /**
     * Two or more real pages loop and turn every 5000 ms (5 s); with zero or one page, looping is
     * off and turning stops.
     */
    private void updateBannerLoop() {
        if (mConvenientBanner.getRealDataCount() > 1) {
            mConvenientBanner.setCanLoop(true);
            mConvenientBanner.startTurning(5000);
        } else {
            mConvenientBanner.setCanLoop(false);
            mConvenientBanner.stopTurning();
        }
    }

    @Override
    public void onClick(View view) {
        // A view that matches none of the four references does nothing.
        if (view.equals(mBtnMovementAll)) {
            ActivityNavigator.openMovementAll(getActivity());
            StatisticsEvent.CLICK_TUTOR_ACTION.report();
        } else if (view.equals(mBtnBasicKnowledge)) {
            ActivityNavigator.openBasicKnowledgeAll(getActivity());
            StatisticsEvent.CLICK_TUTOR_BASIC.report();
        } else if (view.equals(mBtnTrainingAll)) {
            ActivityNavigator.openTrainingListByType(getActivity(), 0);
            StatisticsEvent.CLICK_TUTOR_ALL_TRAINING.report();
        } else if (view.equals(mBtnSearch)){
            ActivityNavigator.openSearch(getActivity());
            StatisticsEvent.CLICK_TUTOR_SEARCH.report();
        }
    }

    @Override
    public void showLoading() {
        showLoadingLayout();
    }

    @Override
    public void hideLoading() {
        hideLoadingLayout();
    }

    @Override
    public void showEmpty() {
        showEmptyLayout();
    }


    @Override
    public void onRetry() {
        showRetryLayout();
    }

    @Override
    public void showNoNetworkToast() {
        ToastUtils.showResource(R.string.refresh_no_network_toast);
    }


    @Override
    public void showBannerList(ArrayList<Banner> bannerModelList) {
        // An empty list is ignored, so the carousel keeps its earlier pages and turning state.
        if (!bannerModelList.isEmpty()){
            banners.clear();
            banners.addAll(bannerModelList);
            showBanners();
        }
    }

    @Override
    public void showBannerResponse(GetBannerListByTypeRsp response) {
        // refreshComplete() runs on every response, including null or empty ones.
        mPtrFrameLayout.refreshComplete();
        // Each banner becomes a type 2 row. With a null or empty response the list is empty, and
        // after the training entry it holds one row. For example, 3 banners give rows 2, 2, 2, 1.
        ArrayList<TutorItem> items = new ArrayList<>();
        if (response != null && response.getBanners() != null && !response.getBanners().isEmpty()) {
            for (Banner banner : response.getBanners()) {
                BannerItem item = new BannerItem();
                item.type = 2;
                item.banner = banner;
                // banners of target type 6 open their list with listType 3
                if (banner.targetType == 6 && banner.getParams() != null){
                    // This writes into the banner's own params map, so the change stays on that
                    // Banner object.
                    banner.getParams().put("listType", String.valueOf(3));
                }
                items.add(item);
            }
        }
        // setItems adopts this list, and addTrainingEntry then appends into the same instance.
        adapter.setItems(items);
        addTrainingEntry();
    }

    @Override
    public void onReload() {
        loadData();
    }

    @Override
    public void onDataError() {
        // After the base handling, loading is hidden and the retry layout is shown.
        super.onDataError();
        hideLoading();
        onRetry();
    }

    private void addTrainingEntry() {
        // One type 1 row, which showBannerResponse always places last.
        ArrayList<TutorItem> items = new ArrayList<>(1);
        TutorItem item = new TutorItem();
        item.type = 1;
        items.add(item);
        adapter.appendItems(items);
    }

    /**
     * Holds the row list and passes view type, view creation and binding to DelegateManager, which
     * chooses one of the two registered delegates from the item at each position.
     */
    private class TutorAdapter extends RecyclerView.Adapter {
        private DelegateManager<ArrayList<TutorItem>> delegateManager = new DelegateManager<>();
        private ArrayList<TutorItem> items;

        public TutorAdapter(Context context, TutorItemListener listener) {
            delegateManager.addDelegate(new NormalCategoryAdapter(context));
            delegateManager.addDelegate(new AllTrainingAdapter(context));
        }

        @Override
        public int getItemViewType(int position) {
            // RecyclerView only asks for positions below getItemCount, which is 0 while items is
            // null, so items is set whenever this runs.
            return delegateManager.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegateManager.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegateManager.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            delegateManager.onBindViewHolder(items, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public void setItems(ArrayList<TutorItem> items) {
            // Keeps the caller's list itself, not a copy, so later changes to that list show up
            // here.
            this.items = items;
            notifyDataSetChanged();
        }

        public void appendItems(ArrayList<TutorItem> items) {
            // If nothing is set yet, the argument list itself becomes the backing list.
            if (this.items != null) {
                this.items.addAll(items);
            } else {
                this.items = items;
            }
            notifyDataSetChanged();
        }

        public void clearItems() {
            // With no list yet, nothing is cleared and no change is signalled.
            if (items != null) {
                items.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives every row a dp10 bottom gap except the last two. For example, with 4 rows, positions 0
     * and 1 get dp10 and positions 2 and 3 get 0; with 1 row, that row gets 0.
     */
    private class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent == null || parent.getAdapter() == null) {
                return;
            }
            int position = parent.getChildLayoutPosition(view);
            int count = parent.getAdapter().getItemCount();
            // The default gap is set first, and then set to zero for the two rows at the end.
            outRect.bottom = getActivity().getResources().getDimensionPixelSize(R.dimen.dp10);
            if (position < count) {
                if (position == count - 1) {
                    outRect.bottom = 0;
                } else if (count >= 2) {
                    if (position == count - 2) {
                        outRect.bottom = 0;
                    }
                }
            }
        }
    }
}
