/*
 * Declares the view that a search-results screen drives and a presenter whose search and loadMore
 * each return the Disposable of the request they start, so the caller can cancel it.
 */
package tv.master.main.search.presenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.main.search.item.SearchItem;

public interface SearchResultContract2 {
    interface SearchResultView extends FragmentLifecycleBinder {
        void showResults(ArrayList<SearchItem> items);

        /**
         * Adds a further page below the current results, whereas showResults replaces them.
         */
        void appendResults(ArrayList<SearchItem> items);

        void showError();

        void setNoMore(boolean noMore);

        void showEmpty();

        void showLoading();

        void onLoadFinish();
    }

    abstract class SearchResultPresenter extends BasePresenter<SearchResultView> {
        public abstract Disposable search(String text);

        public abstract Disposable loadMore(String text);
    }
}
