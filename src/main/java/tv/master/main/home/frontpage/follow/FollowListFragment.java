/*
 * Hosts the follow page: a pull-to-refresh layout around a load-more RecyclerView laid out as a
 * two-column grid and backed by FollowAdapter. Pull and load-more gestures reach the presenter
 * through LoadMoreRefreshHelper, and the first data request runs in lazyLoad. The presenter
 * answers through the FollowView methods, which swap or append items and switch the page between
 * loading, content, empty and error states. Item clicks open the clicked lesson's live room, and a
 * header click asks the presenter for fresh recommendations.
 */
package tv.master.main.home.frontpage.follow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.logging.core.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.LazyMVPFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.user.LoginModule;
import tv.master.utils.report.StatisticsEvent;

/**
 * Description: 关注
 */
public class FollowListFragment extends LazyMVPFragment<FollowListPresenter> implements FollowContract.FollowView {

    @BindView(R.id.recycler_view)
    public LoadMoreXRecyclerView recyclerView;
    @BindView(R.id.content_ll)
    public MasterPtrClassicFrameLayout layout_ptr;

    private LoadMoreRefreshHelper refreshHelper;

    /**
     * Each request returns null instead of a Disposable, because the presenter holds and disposes
     * its own requests. canRefresh always allows pull-to-refresh.
     */
    private final LoadMoreRefreshHelper.LoadMoreRefreshCallback refreshCallback = new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
        @Override
        public Disposable requestRefresh() {
            presenter.refresh();
            return null;
        }

        @Override
        public Disposable requestLoadMore() {
            Logger.info((Object) "loadMore");
            presenter.loadMore();
            return null;
        }

        @Override
        public boolean canRefresh() {
            return true;
        }
    };

    private FollowAdapter adapter;
    /**
     * Casts the click data to LessonInfo and uses its lPid and lRoomId to pick the room to open.
     */
    private final FollowAdapter.OnItemClickListener itemClickListener = new FollowAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object data) {
            LessonInfo lesson = (LessonInfo) data;
            ActivityNavigator.openLiveRoomSimple(getContext(), lesson.lPid, lesson.lRoomId);
        }

        @Override
        public void onHeaderClick() {
            // The presenter replaces the list with the empty, title and loading rows and starts a
            // new recommendation load; the click event is reported after that.
            presenter.showInitialRecommend();
            StatisticsEvent.FOLLOW_RECOMMEND_CHANGE_CLICK.report();
        }
    };

    /**
     * Factory that creates the fragment with an empty argument bundle.
     */
    public static FollowListFragment resetState() {
        Bundle args = new Bundle();
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_new_live;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The helper and adapter must be set up before showLoading, which touches both layout_ptr
        // and recyclerView.
        initRefresh();
        initRecycler();

        showLoading();
    }

    @Override
    public void lazyLoad() {
        // The first load happens here rather than in initData, which only prepares views and shows
        // the loading state.
        presenter.refresh();
    }

    @Override
    public void onVisible() {
        // Each time the page becomes visible while the user is logged out, the login screen opens.
        // The presenter's login status subscription then reloads the list or shows the empty text.
        if (!LoginModule.getInstance().isLogined()) {
            ActivityNavigator.openLogin(getActivity());
        }
    }

    @Override
    public void onInvisible() {

    }

    private void initRefresh() {
        layout_ptr.disableWhenHorizontalMove(true);
        refreshHelper = new LoadMoreRefreshHelper();
        refreshHelper.bind(layout_ptr, recyclerView, refreshCallback);
    }

    private void initRecycler() {
        // Two spans, which match the span sizes of 1 and 2 that FollowAdapter assigns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new FollowAdapter(getActivity()));
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void showData(List<Pair<Integer, Object>> dataList) {
        adapter.setItems(dataList);
    }

    @Override
    public void appendData(List<Pair<Integer, Object>> dataList) {
        adapter.addItems(dataList);
    }

    @Override
    public void setNoMore(boolean noMore) {
        recyclerView.setNoMore(noMore);
    }

    @Override
    public void showContent() {
        // Each state method stops both the pull-to-refresh and the load-more indicator first, so
        // neither spinner keeps running once a request has finished.
        layout_ptr.refreshComplete();
        recyclerView.loadMoreComplete();
        showContentPage();
    }

    @Override
    public void showLoading() {
        layout_ptr.refreshComplete();
        recyclerView.loadMoreComplete();
        showLoadingState();
    }

    @Override
    public void showEmptyText() {
        layout_ptr.refreshComplete();
        recyclerView.loadMoreComplete();
        showEmptyWithText("暂无关注内容～\n快去逛一逛关注自己喜欢的主播吧！");
    }

    @Override
    public void showLoadError() {
        layout_ptr.refreshComplete();
        recyclerView.loadMoreComplete();
        showNetErrorState();
    }

    @Override
    public void showLoadMoreError() {
        layout_ptr.refreshComplete();
        recyclerView.loadMoreComplete();
        // A failed later page keeps the current list on screen and only shows a toast.
        showNoNetToast();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retrying from the error page restarts loading from page 0.
        presenter.refresh();
    }

    @Override
    public void refresh() {
        // Only scrolls back to the top; it does not reload any data.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
