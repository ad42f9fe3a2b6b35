/*
 * When scrolling comes to rest with the last item visible, calls the listener's onLoadMore once
 * and sets a flag that blocks further calls. loadMoreComplete, setNoMore or disabling loading
 * clears the flag. Grid, staggered grid and linear layout managers are supported; any other
 * manager never triggers a load.
 */
package tv.master.ui.PullUpToLoadMore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its LoadingListener for more rows when the user scrolls to its last
 * row. One request runs at a time: loadMoreComplete ends it, setNoMore(true) stops further ones
 * until setNoMore(false).
 */
public class LoadMoreXRecyclerView extends RecyclerView {

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    /**
     * True from a triggered onLoadMore until a call clears it.
     */
    private boolean loadingMore;
    private boolean noMore;

    public LoadMoreXRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // Disabling also drops a pending request flag, so re-enabling does not wait for
        // loadMoreComplete.
        if (!enabled) {
            loadingMore = false;
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the settled state counts, so a fling past the end gets one check, when it stops.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible item and the largest is used: spans at 7 and
            // 9 of 10 items give 9, which starts a load.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : into) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            return;
        }
        // With 20 items the last index is 19; any position at or past it counts as reaching the
        // end.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }
}
