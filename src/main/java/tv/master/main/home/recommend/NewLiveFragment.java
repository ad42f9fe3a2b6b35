/*
 * Shows a paged list of live lessons with pull-to-refresh and scroll-to-load-more, driven by a
 * LiveLessonListPresenter through the View2 callbacks. initData wires the refresh helper and the
 * adapter first and only then asks for the first page, since results land in the adapter. Refresh
 * replaces the rows through setLiveList and re-enables loading more, while load more appends
 * through appendLiveList. The end, no-more and error callbacks settle both the pull header and the
 * load-more footer.
 */
package tv.master.main.home.recommend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

/**
 * 直播列表
 */
public class NewLiveFragment extends MVPFragment<LiveLessonListPresenter> implements RecommendContract.View2 {

    @BindView(R.id.recycler_view)
    LoadMoreXRecyclerView mRecyclerView;

    @BindView(R.id.content_ll)
    MasterPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.empty)
    TextView mEmpty;

    /**
     * Created in initRecycler; the list callbacks assume it already exists.
     */
    private LessonListAdapter adapter;

    public static NewLiveFragment newInstance() {
        return new NewLiveFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_new_live;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        initRecycler();
        // Runs after both setup steps so that any rows delivered find the adapter in place.
        presenter.refreshRequest();
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void onRefreshComplete() {
        showContentPage();
        // Both the pull header and the load-more footer are stopped, since either one may have
        // started the request.
        mPtrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // Shows the empty page, stops both spinners and turns off further load-more attempts.
        showEmptyState();
        mPtrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onNoMoreData() {
        // Only stops further load-more; the page state is left unchanged.
        mRecyclerView.setNoMore(true);
    }

    @Override
    protected void showEmptyState() {
        super.showEmptyState();
        // Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws nothing without them.
        Drawable drawable = getResources().getDrawable(R.drawable.empty_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mEmpty.setCompoundDrawables(null, drawable, null, null);
        mEmpty.setText("当前没有直播呦~\n右划到热门推荐查看更多精彩内容~");
    }

    @Override
    public void onRetryLoad() {
        // A retry here only shows a no-network toast and issues no request.
        showNoNetToast();
    }

    @Override
    public void onLoadError() {
        showNetErrorState();
        mPtrLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * The whole list is always replaced here, as in RecommendFragment.
     */
    @Override
    public void setLiveList(ArrayList<RecommendItem> items) {
        adapter.setItems(items);
        // A fresh list clears the no-more flag so that scrolling to the end can load again.
        mRecyclerView.setNoMore(false);
    }

    @Override
    public void appendLiveList(ArrayList<RecommendItem> items) {
        adapter.appendItems(items);
    }

    private void initRefresh() {
        // Keeps the pull gesture from starting during horizontal swipes.
        mPtrLayout.disableWhenHorizontalMove(true);

        // bind refresh and load more for recycler view
        LoadMoreRefreshHelper helper = new LoadMoreRefreshHelper();
        // The helper calls these back on a pull and on reaching the list end, receiving the
        // presenter's Disposable for each request.
        helper.bind(mPtrLayout, mRecyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public Disposable requestRefresh() {
                return presenter.refreshRequest();
            }

            @Override
            public Disposable requestLoadMore() {
                return presenter.loadMoreRequest();
            }
        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LessonListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
