/*
 * Builds a tutor screen made of one pull-to-refresh list, with no app bar or carousel of its own.
 * A pull with the network up asks the presenter for banners. showBannerList rebuilds the list as a
 * header row (type 4), a banner-section row (type 3) when there are banners, and a footer row
 * (type 5). showBannerResponse appends one row per banner (type 2) and a training entry (type 1)
 * to whatever rows the list already holds. Tutor2Adapter draws the rows through five delegates
 * registered with DelegateManager.
 */
package tv.master.main.tutor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.duowan.ark.util.NetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.core.adapter.DelegateManager;
import tv.master.basemvp.fragment.BaseMvpFragment;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.main.tutor.adapter.SearchAdapter;
import tv.master.main.tutor.adapter.TutorListDelegate;
import tv.master.main.tutor.adapter.BannerAdapter;
import tv.master.main.tutor.adapter.NormalCategoryAdapter;
import tv.master.main.tutor.adapter.AllTrainingAdapter;
import tv.master.main.tutor.item.BannerItem;
import tv.master.main.tutor.item.BannerListItem;
import tv.master.main.tutor.item.TutorItem;
import tv.master.main.tutor.presenter.TutorPresenter;
import tv.master.main.tutor.presenter.contract.TutorView;

public class TutorFragment2 extends BaseMvpFragment<TutorPresenter> implements TutorView {

    @BindView(R.id.content_ll)
    public PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.yoga_recyclerview)
    public RecyclerView mRecyclerView;

    private Tutor2Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutor2;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initRefresh();
        initRecycler();
    }

    private void initRefresh() {
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Without a network the pull ends at once; otherwise showBannerResponse ends it.
                if (!NetworkUtils.isNetworkAvailable(MasterTVApplication.app)) {
                    showNoNetworkToast();
                    mPtrFrameLayout.refreshComplete();
                } else {
                    loadData();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the recycler view as the content, so the library's default check works on
                // it instead of the frame's own content view.
                return super.checkCanDoRefresh(frame, mRecyclerView, header);
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new Tutor2Adapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        presenter.requestBanners();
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
        // addHeaderEntry replaces the whole list, so each call starts fresh, and the section and
        // footer append after it. For example, 2 banners give rows 4, 3, 5, and an empty list
        // gives rows 4, 5.
        addHeaderEntry();
        if (!bannerModelList.isEmpty()) {
            addBannerSection(bannerModelList);
        }
        addFooterEntry();
    }

    @Override
    public void showBannerResponse(GetBannerListByTypeRsp response) {
        // refreshComplete() runs on every response, including null or empty ones.
        mPtrFrameLayout.refreshComplete();
        ArrayList<TutorItem> items = new ArrayList<>();
        if (response != null && response.getBanners() != null && !response.getBanners().isEmpty()) {
            for (Banner banner : response.getBanners()) {
                BannerItem item = new BannerItem();
                item.type = 2;
                item.banner = banner;
                // banners of target type 6 open their list with listType 3
                if (banner.targetType == 6 && banner.getParams() != null){
                    banner.getParams().put("listType", String.valueOf(3));
                }
                items.add(item);
            }
        }
        // Banner rows are appended rather than replacing earlier rows. For example, after
        // showBannerList with 2 banners, a response with 3 banners gives 4, 3, 5, 2, 2, 2, 1. With
        // no banners only the training entry is added.
        if (!items.isEmpty()) {
            adapter.appendItems(items);
        }
        addTrainingEntry();
    }

    @Override
    public void onReload() {
        loadData();
    }

    @Override
    public void onDataError() {
        // Hides loading and shows the retry layout, without calling the base onDataError.
        hideLoading();
        onRetry();
    }

    private void addHeaderEntry() {
        ArrayList<TutorItem> items = new ArrayList<>(1);
        TutorItem item = new TutorItem();
        item.type = 4;
        items.add(item);
        // setItems adopts this new one-row list, which drops every earlier row.
        adapter.setItems(items);
    }

    private void addBannerSection(List<Banner> banners) {
        ArrayList<TutorItem> items = new ArrayList<>(1);
        BannerListItem item = new BannerListItem();
        // The section row keeps the caller's list reference as it is.
        item.banners = banners;
        item.type = 3;
        items.add(item);
        adapter.appendItems(items);
    }

    private void addFooterEntry() {
        ArrayList<TutorItem> items = new ArrayList<>(1);
        TutorItem item = new TutorItem();
        item.type = 5;
        items.add(item);
        adapter.appendItems(items);
    }

    private void addTrainingEntry() {
        ArrayList<TutorItem> items = new ArrayList<>(1);
        TutorItem item = new TutorItem();
        item.type = 1;
        items.add(item);
        adapter.appendItems(items);
    }

    /**
     * Passes view type, view creation and binding to DelegateManager, which picks one of five
     * delegates from the item at each position.
     */
    private class Tutor2Adapter extends RecyclerView.Adapter {
        private DelegateManager<ArrayList<TutorItem>> delegateManager = new DelegateManager<>();
        private ArrayList<TutorItem> items;

        public Tutor2Adapter(Context context) {
            delegateManager.addDelegate(new SearchAdapter(context));
            delegateManager.addDelegate(new TutorListDelegate(context));
            delegateManager.addDelegate(new BannerAdapter(context));
            delegateManager.addDelegate(new NormalCategoryAdapter(context));
            delegateManager.addDelegate(new AllTrainingAdapter(context));
        }

        @Override
        public int getItemViewType(int position) {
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
}
