/*
 * Shows the recommended lesson list with pull-to-refresh only, fed by a RecommendLessonPresenter
 * through the View2 callbacks. ScrollLoadHelper is told that loading more is never allowed, so new
 * batches come only from refresh requests. initData wires the helper and the adapter before the
 * first refresh request, so delivered rows find the adapter in place.
 */
package tv.master.main.home.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;
import tv.master.common.ui.widget.ScrollLoadHelper;

/**
 * 直播列表
 */
public class RecommendFragment extends MVPFragment<RecommendLessonPresenter> implements RecommendContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.content_ll)
    MasterPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.empty)
    TextView mEmpty;

    private ScrollLoadHelper refreshHelper;
    private LessonListAdapter adapter;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        initRecycler();
        presenter.refreshRequest();
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void onRefreshComplete() {
        // Only the pull header is stopped, because this screen starts no load-more requests.
        showContentPage();
        mPtrLayout.refreshComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // An empty result shows the empty page and ends the pull.
        showEmptyState();
        mPtrLayout.refreshComplete();
    }

    /**
     * There is no load-more footer to switch off here, as the helper is never allowed to load
     * more.
     */
    @Override
    public void onNoMoreData() {
        // 不处理
    }

    @Override
    public void onRetryLoad() {
        showNoNetToast();
    }

    @Override
    public void onLoadError() {
        showNetErrorState();
        mPtrLayout.refreshComplete();
    }

    @Override
    public void setLiveList(ArrayList<RecommendItem> items) {
        // A refreshed batch always replaces the current rows, whatever its size, so a small page
        // does not leave old rows or a second end marker behind.
        adapter.setItems(items);
    }

    @Override
    public void appendLiveList(ArrayList<RecommendItem> items) {
        adapter.appendItems(items);
    }

    private void initRefresh() {
        mPtrLayout.disableWhenHorizontalMove(true);
        refreshHelper = new ScrollLoadHelper();
        refreshHelper.init(mPtrLayout, mRecyclerView, new ScrollLoadHelper.ScrollLoadCallback() {
            @Override
            public boolean canLoadMore() {
                // Returning false keeps the helper from loading more, which is why requestLoadMore
                // can return null.
                return false;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public Disposable requestRefresh() {
                // Each pull asks the presenter for a fresh first batch.
                return presenter.refreshRequest();
            }

            @Override
            public Disposable requestLoadMore() {
                return null;
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LessonListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }
}
