/*
 * Pages through search results fetched by a subclass and shows them in a list that loads more when
 * scrolled to the end. onCreate lets the subclass validate the intent through parseIntent, wires
 * the load-more helper and adapter, then requests page 1. Each load-more request raises pageIndex
 * and calls loadPage again. loadPage runs the subclass's fetchItems off the main thread, delivers
 * results on the main thread and stops at activity destroy. The shared pageIndex decides whether a
 * response replaces the list or is appended, and it is rolled back when a later page cannot be
 * fetched.
 */
package tv.master.main.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.application.MasterTVApplication;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.main.search.adapter.SearchResultAdapter;
import tv.master.main.search.item.SearchItem;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

abstract class BaseSearchResultActivity extends BaseThemeActivity {

    public static final String EXTRA_KEYWORD = "search_key";

    private LoadMoreXRecyclerView resultList;
    private PtrFrameLayout refreshLayout;
    private SearchResultAdapter adapter;
    private LoadMoreRefreshHelper loadMoreHelper;

    protected final int columnCount = 2;

    protected int pageSize = 12;
    /**
     * Paging state read by subclasses when they build requests; pageIndex starts at 1 and only
     * requestLoadMore raises it, while totalCount is written by the subclass response mappers.
     */
    protected int pageIndex = 1;
    protected int totalCount = 0;

    /**
     * Filled from EXTRA_KEYWORD by the default parseIntent; a subclass that overrides parseIntent
     * without reading it leaves this at its initial value.
     */
    protected String keyword = "";

    /**
     * Backing list handed to the adapter in setupAdapter; page-1 results are copied into this same
     * list before notifyDataSetChanged.
     */
    private ArrayList<SearchItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the intent is rejected, parseIntent has already called finish, so the layout and
        // the first request are skipped; subclass code after super.onCreate still runs.
        if (!parseIntent()) return;


        setContentView(R.layout.activity_search_more_lesson);
        resultList = (LoadMoreXRecyclerView) findViewById(R.id.search_result);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.content_ll);

        // Both setup steps need the views found above, and loadPage comes last because its
        // callbacks touch the adapter and the list.
        initLoadMore();
        setupAdapter();

        loadPage();

    }

    /**
     * Accepts the launch only when EXTRA_KEYWORD is non-empty; otherwise it finishes the activity
     * and returns false so onCreate stops early.
     */
    protected boolean parseIntent() {

        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            return true;
        }
        finish();
        return false;

    }

    /**
     * Builds the request for the current pageIndex and pageSize; a null or empty list means that
     * page has no results.
     */
    abstract protected Observable<ArrayList<SearchItem>> fetchItems(String keyword);


    private void setupAdapter() {
        adapter = new SearchResultAdapter(this);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);

        adapter.setItems(items);

    }


    private void initLoadMore() {


        refreshLayout.disableWhenHorizontalMove(true);
        loadMoreHelper = new LoadMoreRefreshHelper();
        // canRefresh returns false, so pull-to-refresh does not start requests; only reaching the
        // end of the list drives new pages.
        loadMoreHelper.bind(refreshLayout, resultList, new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
            @Override
            public Disposable requestRefresh() {
                return null;
            }

            @Override
            public boolean canRefresh() {
                return false;
            }

            @Override
            public Disposable requestLoadMore() {
                // The index is raised before the request so fetchItems asks for the next page;
                // loadPage lowers it again if that page cannot be fetched, e.g. offline at
                // pageIndex 2 goes back to 1.
                pageIndex++;
                return loadPage();
            }


        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void hideLoadingView() {
        hideLoading();
    }


    private void showEmptyMessage() {
        showEmptyTip(String.format(BaseApp.app.getString(R.string.search_section_empty), keyword));
    }

    private void showNetworkError() {
        showNetErrorState();

    }

    private Disposable loadPage() {

        // Offline on the first page shows the network error state; offline on a later page only
        // undoes the increment from requestLoadMore and returns null without sending a request.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
            if (pageIndex == 1) {
                showNetworkError();
            } else {
                pageIndex--;
            }
            return null;
        }

        // Work runs on an IO thread with results on the main thread, and the subscription ends at
        // DESTROY so these callbacks do not touch the views of a destroyed activity.
        return fetchItems(keyword)
                .compose(RxUtil.<ArrayList<SearchItem>>observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<SearchItem>>() {

                    @Override
                    public void accept(ArrayList<SearchItem> response) throws Exception {
                        showList(response);
                    }


                    public void showList(ArrayList<SearchItem> items) {


                        // Both loading indicators are stopped first, whichever gesture started the
                        // request.
                        refreshLayout.refreshComplete();
                        resultList.loadMoreComplete();

                        // A later page is appended or marks the end of the list; the first page
                        // either shows an empty message naming the keyword or replaces the list
                        // contents.
                        if (pageIndex > 1) {
                            // 加载完成
                            if (items == null || items.size() == 0) {
                                // 没有了
                                resultList.setNoMore(true);
                            } else {
                                adapter.addItems(items);
                                resultList.setNoMore(false);
                            }

                        } else {
                            // 初始
                            if (items == null || items.size() == 0) {
                                showEmptyMessage();
                            } else {
                                hideLoadingView();
                                BaseSearchResultActivity.this.items.clear();
                                BaseSearchResultActivity.this.items.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }

                    public void showError(Throwable throwable) throws Exception {
                        Logger.error(throwable);

                        refreshLayout.refreshComplete();
                        resultList.loadMoreComplete();
                        // A failed first page shows the network error state; a failed later page
                        // rolls pageIndex back so the next load-more asks for the same page again.
                        if (pageIndex == 1) {
                            showNetworkError();
                        } else {
                            pageIndex--;
                        }
                    }
                });

    }


}
