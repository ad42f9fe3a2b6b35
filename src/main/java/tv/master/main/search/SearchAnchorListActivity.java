/*
 * Lists presenters matching a keyword passed in the intent, one page of pageSize at a time, and
 * opens a presenter's personal page when tapped. onCreate shows the empty state for a blank
 * keyword. Otherwise initViews connects LoadMoreRefreshHelper to the pull layout and the list,
 * then sends the first request. requestAnchors maps each response to PresenterItem rows. On page 1
 * it replaces the contents of anchors; on later pages it appends through the adapter. The adapter
 * holds the anchors list itself, so appended pages also end up in anchors.
 */
package tv.master.main.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.DelegateManager;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ui.widget.LoadMoreRefreshHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.PresenterSearchRsp;
import tv.master.main.search.adapter.HintHeaderAdapter;
import tv.master.main.search.adapter.ItemClickListener;
import tv.master.main.search.adapter.PresenterItemDelegate;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.PresenterItem;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;

public class SearchAnchorListActivity extends BaseThemeActivity {

    /**
     * Intent extra key under which the caller passes the search keyword.
     */
    public static final String KEYWORD_EXTRA = "search_anchor_keywork";

    private String keyword = "";
    private PtrFrameLayout refreshLayout;
    private LoadMoreXRecyclerView listView;
    private SearchAnchorListActivity.AnchorAdapter adapter;
    private LoadMoreRefreshHelper pageLoader;
    /**
     * A 1-based page index. Load-more increments it before requesting, and a failed later page
     * decrements it, so the next load-more asks for that same page again.
     */
    private int pageNum = 1;
    /**
     * Total match count taken from the last response that carried a presenter list.
     */
    private int totalCount = 0;
    private int pageSize = 15;
    /**
     * Shared with the adapter by reference after initViews. Page-1 results replace its contents,
     * and later pages are added to it through adapter.appendItems.
     */
    private ArrayList<BaseItem> anchors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_anchor);
        keyword = getIntent().getStringExtra(KEYWORD_EXTRA);
        // For a blank keyword, initViews never runs and adapter stays null, which is why onStart
        // checks it.
        if (TextUtils.isEmpty(keyword)) {
            showEmpty();
        } else {
            setmTitle(R.string.presenter_group_title);
            initViews();
            showLoadingState();
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.content_ll);
        refreshLayout.disableWhenHorizontalMove(true);
        listView = findViewById(R.id.category_recycler_view);
        pageLoader = new LoadMoreRefreshHelper();
        // requestLoadMore increments pageNum before requesting, so the request asks for the
        // following page. requestRefresh returns null because no earlier pages are ever loaded.
        pageLoader.bind(refreshLayout,
                listView,
                new LoadMoreRefreshHelper.LoadMoreRefreshCallback() {
                    @Override
                    public Disposable requestRefresh() {
                        return null;
                    }

                    @Override
                    public Disposable requestLoadMore() {
                        pageNum++;
                        return requestAnchors();
                    }

                    @Override
                    public boolean canRefresh() {
                        return false;
                    }
                });

        adapter = new SearchAnchorListActivity.AnchorAdapter();
        // Gives the adapter a non-null list before getItemCount can be called. At this point
        // anchors is still empty.
        adapter.setItems(anchors);
        listView.setAdapter(adapter);
        listView.getItemAnimator().setMoveDuration(200);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Requests the first page while pageNum is still 1.
        requestAnchors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the subscription so LoadMoreRefreshHelper can hold it. Because of bindUntilEvent,
     * nothing is delivered after the activity reaches DESTROY.
     */
    public Disposable requestAnchors() {

        CommonSearchReq request = new CommonSearchReq(LoginHelper.buildUserId(), keyword, pageNum, pageSize, 0, null);

        return ApiFactory.create(YaoGuoService.class).presenterSearch(request)
                .map(new Function<Object, ArrayList<BaseItem>>() {
                    @Override
                    public ArrayList<BaseItem> apply(Object response) throws Exception {
                        return toPresenterList((PresenterSearchRsp) response);
                    }

                    public ArrayList<BaseItem> toPresenterList(PresenterSearchRsp response) throws Exception {
                        ArrayList<BaseItem> items = new ArrayList<>();
                        // A null presenter list gives an empty page and keeps the previous
                        // totalCount.
                        if (response.vPresenters != null) {
                            totalCount = response.iAllCount;
                            for (PresenterBaseInfo user : response.vPresenters) {
                                items.add(new PresenterItem(user));
                            }
                        }
                        return items;
                    }
                })
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(list -> {
                    // Stops both the pull indicator and the load-more indicator, whichever kind of
                    // request this was.
                    refreshLayout.refreshComplete();
                    listView.loadMoreComplete();
                    hideLoading();

                    // A pageNum above 1 means this was a load-more. For example, after 15 results
                    // on page 1, load-more asks for page 2. If that page has no items,
                    // setNoMore(true) ends paging; if it has items, they are appended and paging
                    // stays enabled.
                    if (pageNum > 1) {
                        if (list != null && list.size() != 0) {
                            adapter.appendItems(list);
                            listView.setNoMore(false);
                        } else {
                            listView.setNoMore(true);
                        }
                    } else {
                        // On the first page, an empty result shows the empty state instead of an
                        // empty list.
                        if (list != null && list.size() != 0) {
                            showContentState();
                            anchors.clear();
                            anchors.addAll(list);
                            adapter.setItems(anchors);
                        } else {
                            showEmpty();
                        }
                    }

                }, error -> {
                    Logger.error(error);
                    refreshLayout.refreshComplete();
                    listView.loadMoreComplete();
                    hideLoading();
                    // A failed first page shows the network error. A failed later page rolls
                    // pageNum back: for example, page 3 fails, pageNum returns to 2, and the next
                    // load-more increments it to 3 again.
                    if (pageNum == 1) {
                        showNetError();
                    } else {
                        pageNum--;
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // adapter is null when onCreate skipped initViews. Otherwise every row is rebound each
        // time the screen starts.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the item list and the position to a DelegateManager that holds two delegates, a hint
     * header and a presenter row. The presenter delegate's click handler opens that presenter's
     * personal page.
     */
    private class AnchorAdapter extends RecyclerView.Adapter {

        private ArrayList<BaseItem> items;
        private DelegateManager<ArrayList<BaseItem>> delegateAdapter;

        public AnchorAdapter() {
            LayoutInflater inflater = LayoutInflater.from(SearchAnchorListActivity.this);
            delegateAdapter = new DelegateManager<>();
            delegateAdapter.addDelegate(new HintHeaderAdapter(inflater));
            delegateAdapter.addDelegate(new PresenterItemDelegate(inflater, new ItemClickListener<PresenterBaseInfo>() {
                @Override
                public void onItemClicked(PresenterBaseInfo user, int position) {
                    ActivityNavigator.openPersonalPageWithExtras(SearchAnchorListActivity.this, user.getLPid(), user.getSNick(), user.getSAvatar());
                }
            }));
        }

        @Override
        public int getItemViewType(int position) {
            return delegateAdapter.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegateAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegateAdapter.onBindViewHolder(items, position, holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the given list by reference, so later changes to that list, such as appendItems,
         * are what the adapter shows.
         */
        public void setItems(ArrayList<BaseItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void appendItems(ArrayList<BaseItem> newItems) {

            int position = items.size();
            // Adds to the list last passed to setItems, which is anchors, and then redraws all
            // rows.
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }
}
