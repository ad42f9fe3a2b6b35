/*
 * Ties pull-to-refresh on a PtrFrameLayout to load-more on a LoadMoreXRecyclerView and hands both
 * requests to a LoadMoreRefreshCallback, which returns a Disposable for each request it starts.
 * bind must be called first: it installs the pull handler and registers this helper as the
 * recycler's loading listener. A refresh cancels any load-more in flight and closes its footer,
 * and a load-more is turned away while either disposable is still live. When there is no source,
 * or the source returns null, the matching completion call is made at once so the header or footer
 * does not stay in its loading state.
 */
package tv.master.common.ui.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.disposables.Disposable;

import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

/**
 * Normal Refresh and Load More support.
 *
 */

public class LoadMoreRefreshHelper implements LoadMoreXRecyclerView.LoadingListener {

    private PtrFrameLayout ptrLayout;
    private LoadMoreXRecyclerView recyclerView;
    private LoadMoreRefreshCallback dataSource;
    /**
     * onLoadMore reads a non-null, undisposed value as a refresh in flight; this helper never
     * disposes or clears it, so load-more stays blocked until the request's own disposable is
     * disposed.
     */
    private Disposable refreshDisposable;
    /**
     * Disposed by refresh() to cancel a running load-more; onLoadMore uses the same non-null,
     * undisposed test on it to refuse a second load.
     */
    private Disposable loadMoreDisposable;


    public void bind(PtrFrameLayout ptrLayout, LoadMoreXRecyclerView recyclerView, LoadMoreRefreshCallback source) {
        this.ptrLayout = ptrLayout;
        this.recyclerView = recyclerView;
        this.dataSource = source;
        this.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A source that answers false vetoes the pull outright; otherwise the test uses
                // the recycler view rather than the content view passed in, so a pull only starts
                // when the list is scrolled to its top.
                if (dataSource != null && !dataSource.canRefresh()) {
                    return false;
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, LoadMoreRefreshHelper.this.recyclerView, header);
                }
            }
        });
        this.recyclerView.setLoadingListener(this);
    }

    private void refresh() {
        // A refresh takes priority: the running load-more is cancelled and loadMoreComplete resets
        // the footer, which disposing alone would leave spinning.
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
            if (recyclerView != null) {
                recyclerView.loadMoreComplete();
            }
        }

        if (dataSource == null) {
            // With no source nothing will answer this refresh, so refreshComplete() is called on the layout at
            // once.
            ptrLayout.refreshComplete();
        } else {
            refreshDisposable = dataSource.requestRefresh();
            // A null return means the source started nothing, so the header is closed here,
            // because no request will close it later.
            if (refreshDisposable == null) {
                ptrLayout.refreshComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Every early branch still calls loadMoreComplete, because the recycler has already shown
        // its footer by the time it calls back.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            recyclerView.loadMoreComplete();
        } else if (loadMoreDisposable != null && !loadMoreDisposable.isDisposed()) {
            // 同时也在加载更多当中
            recyclerView.loadMoreComplete();
        } else if (dataSource == null) {
            recyclerView.loadMoreComplete();

        } else {
            loadMoreDisposable = dataSource.requestLoadMore();

            // As with refresh, a null return means no request exists to end the footer, so it is
            // closed immediately.
            if (loadMoreDisposable == null) {
                recyclerView.loadMoreComplete();
            }
        }


    }

    /**
     * callback
     */
    public interface LoadMoreRefreshCallback {

        /**
         * @return disposable of refresh, or null if no refresh was started
         */
        Disposable requestRefresh();

        /**
         * @return disposable of load more, or null if no load was started
         */
        Disposable requestLoadMore();

        /**
         * Checked each time a pull gesture is tested; returning false blocks the pull before the
         * list position is even looked at.
         */
        boolean canRefresh();

    }
}
