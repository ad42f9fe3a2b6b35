/*
 * Shows one tab of search results inside a view pager. The page type picks a BaseSearchProvider,
 * which runs searches and calls back through the SearchResultView methods to fill, extend or empty
 * the list. Loading starts only once the view exists and a positive page type is set, in whichever
 * order those two arrive. Keywords come from the hosting SearchActivity's keyword subject: a
 * visible page searches as soon as a keyword is emitted, and a hidden page catches up by comparing
 * keywords when it becomes visible. Pull-to-refresh is off, and paging goes through the provider's
 * loadMore with the current keyword.
 */
package tv.master.main.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.common.base.BaseFragment;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.main.search.adapter.SearchResultAdapter;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.presenter.ActionSearchProvider;
import tv.master.main.search.presenter.BaseSearchProvider;
import tv.master.main.search.presenter.GlobalSearchProvider;
import tv.master.main.search.presenter.KnowledgeSearchProvider;
import tv.master.main.search.presenter.LessonSearchPresenter;
import tv.master.main.search.presenter.PresenterSearchProvider;
import tv.master.main.search.presenter.SearchResultContract2;
import tv.master.main.search.presenter.TrainingSearchPresenter;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class SearchResultFragment extends BaseFragment implements SearchResultContract2.SearchResultView {
    private LoadMoreXRecyclerView recyclerView;
    private PtrFrameLayout refreshLayout;
    /**
     * Values 1 to 6 select a provider in createPresenter; 0, the default, means the type has not
     * been set yet and loading is deferred.
     */
    private int pageType;  //所在viewpager分页

    private SearchResultAdapter adapter;
    private BaseSearchProvider presenter;  //根据pageType生成

    /**
     * Starts as an empty string rather than null so that refreshKeyword can call equals on it
     * before any search has run.
     */
    private String keyword = "";
    private ArrayList<SearchItem> results = new ArrayList<SearchItem>();//展示数据的立即队列

    /**
     * Set only after the views and the presenter are ready. setUserVisibleHint checks it because
     * searchKeyword uses the adapter, which does not exist before initViews.
     */
    private boolean initialized = false;
    /**
     * Set when the view is created before setPageType is called, so that setPageType starts
     * loading instead of onViewCreated.
     */
    private boolean pendingLoad = false;

    public SearchResultFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page type may be assigned before or after the view is created. A type still at 0
        // here means loading waits for setPageType.
        if(pageType > 0){
            loadContent();
        }else {
            pendingLoad = true;
        }
    }

    private void loadContent() {
        // create presenter
        if (!createPresenter()) {
            // An unknown page type leaves no provider, so the whole hosting activity is closed
            // rather than showing a page that cannot search.
            getActivity().finish();
        } else {
            // init
            presenter.attachView(this);
            initViews();
            initRefresh();
            // load data
            presenter.initialize();
            //视图初始化完成后，setUserVisibleHint 才刷新关键字
            initialized = true;
            // bind data
            if (getActivity() instanceof SearchActivity) {
                // The subscription is both bound to fragment DESTROY and registered with
                // addDisposable.
                addDisposable(((SearchActivity) getActivity()).getKeywordSubject()
                        .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String keyword) throws Exception {
                                handleKeyword(keyword);
                            }

                            public void handleKeyword(String keyword) {
                                // Empty keywords are ignored, and so are keywords emitted while
                                // this page is hidden; a hidden page picks the keyword up later in
                                // refreshKeyword.
                                if (!TextUtils.isEmpty(keyword) && getUserVisibleHint()) {
                                    SearchResultFragment.this.keyword = keyword;
                                    searchKeyword();
                                }
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                Logger.error(throwable);
                            }
                        }));
            }
        }
    }

    //此方法模糊话处理，保证viewpager加载时能正常显示
    private void refreshKeyword() {
        // Reads the subject's current value and searches only when it differs from the last
        // keyword used. For example, a page that missed "yoga" while hidden searches once when
        // shown, but swiping back to a page already showing "yoga" sends no new request.
        if (getActivity() instanceof SearchActivity) {
            String key = ((SearchActivity) getActivity()).getKeywordSubject().getValue();
            if (!keyword.equals(key)) {
                keyword = key;
                searchKeyword();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before loadContent has finished, or after onDestroyView
        // has cleared the flag, are ignored.
        if (initialized && isVisibleToUser) {
            refreshKeyword();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setPageType(int mPageType) {
        this.pageType = mPageType;
        // Covers the case where the view was created first: now that the type is set, loadContent
        // runs here.
        if(pendingLoad){
            loadContent();
        }
    }

    /**
     * 根据pageType创建presenter
     */
    private boolean createPresenter() {
        boolean success = true;
        // Any value outside 1 to 6 is logged and reported as a failure, which makes loadContent
        // close the activity.
        switch (pageType) {
            case 1:
                presenter = new GlobalSearchProvider();
                break;
            case 2:
                presenter = new LessonSearchPresenter();
                break;
            case 3:
                presenter = new PresenterSearchProvider();
                break;
            case 4:
                presenter = new TrainingSearchPresenter();
                break;
            case 5:
                presenter = new ActionSearchProvider();
                break;
            case 6:
                presenter = new KnowledgeSearchProvider();
                break;
            default:
                Logger.error("mPageType:" + pageType);
                success = false;
                break;
        }
        return success;
    }

    private void initViews() {
        this.recyclerView = (LoadMoreXRecyclerView) findView(R.id.search_result);
        this.refreshLayout = (PtrFrameLayout) findView(R.id.content_ll);
        adapter = new SearchResultAdapter(getActivity());
        // The adapter is handed the same results list that showResults later refills.
        adapter.setItems(results);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The global page (type 1) has no load-more footer; every other page can page further.
        if (pageType == 1) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }
    }

    private void initRefresh() {
        refreshLayout.disableWhenHorizontalMove(true);
        final LoadMoreRefreshHelper loadMoreRefreshHelper = new LoadMoreRefreshHelper();
        // Refresh is declined (canRefresh returns false and requestRefresh returns null), so only
        // the load-more path does any work. It asks the provider for the next page of the current
        // keyword and is skipped when there is no keyword or no provider.
        loadMoreRefreshHelper.bind(refreshLayout, recyclerView, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public io.reactivex.disposables.Disposable requestRefresh() {
                return null;
            }

            @Override
            public io.reactivex.disposables.Disposable requestLoadMore() {
                if (presenter != null && !TextUtils.isEmpty(keyword)) {
                    return presenter.loadMore(keyword);
                }
                return null;
            }

            @Override
            public boolean canRefresh() {
                return false;
            }
        });
    }

    protected void searchKeyword() {
        if (presenter != null && !TextUtils.isEmpty(keyword)) {
            // The shown items are cleared before the request so that rows from the previous
            // keyword do not remain while the new search runs.
            adapter.clearItems();
            presenter.search(keyword);
        }
    }

    /**
     * show the ui after request.
     */
    @Override
    public void showResults(ArrayList<SearchItem> items) {
        // Null or empty results switch to the empty-state page without touching results.
        if (items != null && items.size() != 0) {
            // refresh UI by size.
            results.clear();
            results.addAll(items);
            adapter.notifyDataSetChanged();
            showContentPage();
        } else {
            showEmpty();
        }
    }

    @Override
    public void appendResults(ArrayList<SearchItem> items) {
        // Adds a further page to the adapter without changing the content, empty or error state.
        adapter.addItems(items);
    }

    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void showError() {
        // error
        showNetErrorState();
    }

    @Override
    public void showEmpty() {
        // The string resource is a format pattern into which the current keyword is inserted.
        showEmptyWithText(String.format(BaseApp.app.getString(R.string.search_section_empty), keyword));
    }

    @Override
    public void onLoadFinish() {
        refreshLayout.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void setNoMore(boolean noMore) {
        recyclerView.setNoMore(noMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider's work is stopped and the provider is detached so that later callbacks do
        // not reach views that are gone. Clearing initialized stops setUserVisibleHint from
        // searching until loadContent runs again.
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();
        }
        initialized = false;
    }
}
