/*
 * Drives paged search results into the view. search starts at page one, and loadMore either
 * fetches the next page for the same keyword or restarts at page one for a new keyword. Subclasses
 * supply requestPage, which turns a keyword, page number and page size into a list of items. The
 * shared pageIndex and lastKeyword decide what is requested and how the answer is shown. The first
 * page replaces the view's contents or shows the empty or error state, while later pages are
 * appended.
 */
package tv.master.main.search.presenter;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.api.RxUtil;
import tv.master.main.search.item.SearchItem;

public abstract class BaseSearchProvider extends SearchResultContract2.SearchResultPresenter {

    /**
     * Items per page, which subclasses may change in their constructors. A page with fewer items
     * than this marks the end of the results.
     */
    protected int pageSize = 12;
    /**
     * One-based page number used for the next request and read again when its result arrives.
     */
    private int pageIndex = 1;
    /**
     * Set by subclasses from the response's overall count.
     */
    protected int totalCount = 0;
    /**
     * Keyword of the latest request, which loadMore compares against to decide between continuing
     * and restarting.
     */
    private String lastKeyword = "";

    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }
    @Override
    public Disposable search(String keyword) {
        pageIndex = 1;
        return loadPage(keyword);
    }

    private Disposable loadPage(final String keyword) {
        if (pageIndex == 1) {
            // The loading state is shown only when loading the first page.
            view.showLoading();
        }

        lastKeyword = keyword;

        // The stream is bound to the fragment lifecycle, so results that arrive after the DESTROY
        // event are not delivered to the view.
        return requestPage(keyword, pageIndex, pageSize).compose(RxUtil.<ArrayList<SearchItem>>observable_io2main())
                .compose(view.<ArrayList<SearchItem>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<SearchItem>>() {
                    @Override
                    public void accept(ArrayList<SearchItem> searchItems) throws Exception {
                        applyResult(searchItems);
                    }

                    public void applyResult(ArrayList<SearchItem> items) {
                        view.onLoadFinish();
                        // A page shorter than pageSize calls setNoMore(true), and a full one
                        // calls setNoMore(false). For example, with pageSize 12, 5 items give
                        // true.
                        if (pageIndex == 1) {
                            // A null list on any page only ends the loading indicator and changes
                            // neither the results nor the no-more flag.
                            if (items != null) {
                                // An empty first page shows nothing new and only shows the empty state.
                                if (items.size() == 0) {
                                    view.showEmpty();
                                }
                                else if (items.size() < pageSize) {
                                    view.showResults(items);
                                    view.setNoMore(true);
                                } else {
                                    view.showResults(items);
                                    view.setNoMore(false);
                                }
                            }
                        } else {
                            if (items != null) {
                                if (items.size() == 0) {
                                    view.setNoMore(true);
                                    return;
                                }
                                else if (items.size() < pageSize) {
                                    view.appendResults(items);
                                    view.setNoMore(true);
                                } else {
                                    view.appendResults(items);
                                    view.setNoMore(false);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        applyError(throwable);
                    }

                    public void applyError(Throwable e) throws Exception {
                        Logger.e(e);
                        if (view != null) {
                            view.onLoadFinish();
                            // A failed later page leaves the shown results and the no-more state
                            // as they were.
                            if (pageIndex == 1) {
                                view.showError();
                            }
                        }
                    }
                });
    }

    @Override
    public Disposable loadMore(String keyword) {
        Disposable disposable;
        // A keyword other than the last one requested restarts from page one, so loadMore after a
        // keyword change behaves like search. For example, after pages 1 and 2 for one keyword,
        // loadMore with the same keyword requests page 3.
        if(!keyword.equals(lastKeyword)) {
            pageIndex = 1;
            disposable = loadPage(keyword);
        } else {
            pageIndex++;
            disposable = loadPage(keyword);
        }

        return disposable;
    }

    public abstract Observable<ArrayList<SearchItem>> requestPage(String keyword, int index, int size);

}
