/*
 * Runs pull-to-refresh and scroll-driven preloading for a RecyclerView with a LinearLayoutManager
 * and passes the actual requests to a ScrollLoadCallback. init or initWithPreload must run first.
 * Every onScrolled event then checks whether the visible window is within preloadCount items of
 * the end and, if so, asks for more. A refresh disposes a running load-more. A load-more starts
 * only when neither disposable is live and the source allows it. This class never calls
 * refreshComplete on the layout.
 */
package tv.master.common.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.disposables.Disposable;

/**
 * Refresh，Load More helper.
 *
 */

public class ScrollLoadHelper {

    /**
     * Number of items left below the visible window at which loading more begins, used by init.
     */
    private static final int DEFAULT_PRELOAD_COUNT = 5;
    private PtrFrameLayout ptrLayout;
    private RecyclerView recyclerView;
    private int preloadCount;
    private ScrollLoadCallback dataSource;
    private Disposable refreshDisposable;
    private Disposable loadMoreDisposable;

    public void init(PtrFrameLayout frameLayout, RecyclerView recyclerView, ScrollLoadCallback source) {
        initWithPreload(frameLayout, recyclerView, DEFAULT_PRELOAD_COUNT, source);
    }

    public void initWithPreload(PtrFrameLayout frameLayout, RecyclerView recyclerView, int preloadCount, ScrollLoadCallback source) {
        this.ptrLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.preloadCount = preloadCount;
        this.dataSource = source;

        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both conditions must hold: the base handler's check that the content can be
                // pulled down, and, when a source is set, its canRefresh; a null source leaves
                // only the first check.
                return super.checkCanDoRefresh(frame, content, header)
                        && (dataSource == null || dataSource.canRefresh());
            }
        });

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // onScrolled fires many times during one fling, so checkLoadMore runs repeatedly;
                // loadMore's in-flight guard keeps this from sending duplicate requests.
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        // The cast requires a LinearLayoutManager; any other layout manager makes this throw
        // ClassCastException on the first scroll.
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Counts attached child views, which can include a partly visible row at either edge, so
        // the window may be overestimated by one or two.
        int visibleCount = recyclerView.getChildCount();
        int itemCount = llm.getItemCount();


        int fromIndex = llm.findFirstVisibleItemPosition();

        // Example: first visible 10, 8 children, preloadCount 5 gives 23, so loading starts once
        // the list has 23 items or fewer and not at 24; an empty list returns -1 for the first
        // position and still passes, since -1+0+5 >= 0.
        if (fromIndex + visibleCount + preloadCount >= itemCount) {
            loadMore();
        }

    }

    private void refresh() {
        if (dataSource != null) {
            // Only a present source can refresh; the old load-more is cancelled so its results
            // cannot land after the refreshed data, and the new refresh handle replaces the old
            // one without disposing it.
            if (loadMoreDisposable != null) {
                loadMoreDisposable.dispose();
            }
            refreshDisposable = dataSource.requestRefresh();
        }
    }

    private void loadMore() {
        // Allows at most one request at a time, and no load-more while a refresh is live, judged
        // only by whether the stored disposables are null or disposed.
        if ((refreshDisposable == null || refreshDisposable.isDisposed())
                && (loadMoreDisposable == null || loadMoreDisposable.isDisposed())) {

            // canLoadMore lets the source report that no more pages exist, which stops repeated
            // scroll events from asking again.
            if (dataSource != null && dataSource.canLoadMore()) {
                loadMoreDisposable = dataSource.requestLoadMore();
            }
        }
    }

    public interface ScrollLoadCallback {

        Disposable requestRefresh();

        Disposable requestLoadMore();

        boolean canLoadMore();

        boolean canRefresh();
    }
}
