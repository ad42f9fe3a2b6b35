package tv.master.common.ui.widget;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

/**
 * Paging of a list: pulling down loads the previous page while there is one, reaching the end
 * loads the next page.
 */
public class RefreshHelper extends LoadMoreRefreshHelper {

    public void setup(PtrFrameLayout ptrLayout, LoadMoreXRecyclerView recyclerView, final RefreshCallback callback) {
        bind(ptrLayout, recyclerView, new LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                return callback.loadPrevious();
            }

            @Override
            public Disposable requestLoadMore() {
                return callback.loadNext();
            }

            @Override
            public boolean canRefresh() {
                return callback.hasMoreData();
            }
        });
    }

    public interface RefreshCallback {

        Disposable loadPrevious();

        Disposable loadNext();

        boolean hasMoreData();
    }
}
