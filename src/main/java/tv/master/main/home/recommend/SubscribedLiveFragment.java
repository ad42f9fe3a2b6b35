/*
 * Loads lessons from followed hosts page by page straight from the YaoGuo service, without a
 * presenter, and shows them with pull-to-refresh and load-more. requestLives is the single request
 * path: offset 0 replaces the rows, any other offset appends them, and each response stores the
 * next offset for the following load-more. A next offset of -1 turns loading more off. After each
 * response or error both spinners stop, and the page switches between content, empty and
 * network-error states based on the adapter's row count.
 */
package tv.master.main.home.recommend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.common.ui.widget.MasterPtrClassicFrameLayout;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetFollowedLessonsByPageReq;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

/**
 * 个人关注直播列表
 */
public class SubscribedLiveFragment extends BaseFragment {

    private LoadMoreXRecyclerView recyclerView;
    private MasterPtrClassicFrameLayout refreshLayout;
    private LessonListAdapter adapter;
    private TextView emptyView;
    /**
     * The offset for the next page, taken from the last response; it is 0 before any response
     * arrives and -1 once no pages are left.
     */
    private int nextOffset;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the live-list layout, so the ids looked up in onViewCreated are the same ones
        // NewLiveFragment binds.
        return inflater.inflate(R.layout.fragment_new_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (LoadMoreXRecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (MasterPtrClassicFrameLayout) view.findViewById(R.id.content_ll);
        emptyView = (TextView) view.findViewById(R.id.empty);
        setupRefresh();
        setupRecycler();
        // The loading state is shown before the first request so the page is not blank while
        // waiting.
        showLoadingState();
        requestLives(0);
    }

    private void setupRefresh() {
        refreshLayout.disableWhenHorizontalMove(true);

        // bind refresh and load more for recycler view
        LoadMoreRefreshHelper helper = new LoadMoreRefreshHelper();
        helper.bind(refreshLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public Disposable requestRefresh() {
                // Refresh always starts from offset 0, which replaces the rows.
                return requestLives(0);
            }

            @Override
            public Disposable requestLoadMore() {
                // Continues from the offset the last response returned.
                return requestLives(nextOffset);
            }
        });
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LessonListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    private Disposable requestLives(final int offset) {
        // Requests 20 items from the given offset for the current user; the subscription ends when
        // the view is destroyed, so the callbacks never touch released views.
        return ApiFactory.create(YaoGuoService.class).getFollowedLessonsByPage(new GetFollowedLessonsByPageReq(LoginHelper.buildUserId(), offset, 20))
                .compose(RxUtil.<GetAllLiveListByPageRsp>observable_io2main())
                .compose(this.<GetAllLiveListByPageRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetAllLiveListByPageRsp>() {
                    @Override
                    public void accept(GetAllLiveListByPageRsp getAllLiveListByPageRsp) throws Exception {
                        handleResponse(getAllLiveListByPageRsp);
                    }

                    public void handleResponse(GetAllLiveListByPageRsp getAllLiveListByPageRsp) throws Exception {
                        // Both spinners are stopped, whichever gesture started the request.
                        refreshLayout.refreshComplete();
                        recyclerView.loadMoreComplete();

                        // the first page replaces the list, later pages are appended
                        final boolean bDropCache = offset == 0;
                        // For example, a first page returning 20 keeps load more on and makes the
                        // next call use offset 20, while a later page returning -1 turns load more
                        // off.
                        nextOffset = getAllLiveListByPageRsp.getINextOffset();
                        recyclerView.setNoMore(nextOffset == -1);

                        ArrayList<RecommendItem> items = new ArrayList<>();
                        // A null list counts as an empty page, which still clears the rows when
                        // the offset is 0.
                        if (getAllLiveListByPageRsp.getVInfo() != null) {
                            for (LiveInfo item : getAllLiveListByPageRsp.getVInfo()) {
                                items.add(new LiveRecommendItem(item));
                            }
                        }
                        if (bDropCache) {
                            adapter.setItems(items);
                        } else {
                            adapter.appendItems(items);
                        }
                        // Checked after merging, so an empty appended page keeps the content
                        // shown, while an empty first page shows the empty state.
                        if (adapter.getItemCount() == 0) {
                            showEmptyState();
                        } else {
                            showContentPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        refreshLayout.refreshComplete();
                        recyclerView.loadMoreComplete();
                        // An error keeps any rows already shown; only an empty list switches to
                        // the network-error page.
                        if (adapter.getItemCount() == 0) {
                            showNetErrorState();
                        }
                    }
                });
    }

    @Override
    protected void showEmptyState() {
        super.showEmptyState();
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws
        // nothing without them.
        Drawable drawable = getResources().getDrawable(R.drawable.empty_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("您关注的主播最近没有课程哟~\n右划到最新开播查看更多精彩内容~");
    }

    @Override
    public void onRetry() {
        // A retry restarts from the first page, replacing the rows.
        showLoadingState();
        requestLives(0);
    }
}
