package tv.master.main.discover.page.view;

import java.util.List;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.jce.YaoGuo.Discovery;

/**
 * The favourite discoveries screen as its presenter sees it: the list pages, their states, and
 * the results of deleting and cancelling favourites.
 */
public interface FavoriteView extends ActivityLifecycleBinder {

    void showLoading();

    void showEmptyTip();

    void showNoNetwork();

    void showEmptyView();

    void showContent();

    /**
     * isRefresh replaces the list rather than appending; hasMore false means no later page.
     */
    void renderList(List<Discovery> list, boolean isRefresh, boolean hasMore);

    void setTotalCount(int count);

    void onLoadFinished();

    void onFavoritesRemoved();

    void onDeleteError();

    void onDataCleared();

    void onCancelError();

    void exitEditMode();
}
