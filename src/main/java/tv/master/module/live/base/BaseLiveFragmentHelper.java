/*
 * Builds and drives a paged, pull-to-refresh RecyclerView list of live rooms. The rooms are
 * fetched as rank lists, either across all games (gameid 0) or filtered to one game id. bindView
 * stores the game id and inflates the layout, and getView wires up the refresh frame, an
 * auto-load-more adapter and the search controller, then starts the first refresh or shows the
 * network-error panel. Each response is kept in mRecListRsp; checkRefreshCompleted then sets
 * mHasMoreData, and setLiveData appends converted rows to mLiveData, which the inner adapter reads
 * directly. Four sibling panels (loading, content, empty, net error) are toggled, and each
 * show/hide method leaves exactly one of them visible.
 */
package tv.master.module.live.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.RankBaseInfo;
import tv.master.jce.RankListReq;
import tv.master.jce.RankListRsp;
import tv.master.module.home.ViewHolder.SearchInfo;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.home.ViewHolder.ViewHolderBuilder;
import tv.master.module.home.ViewHolder.ViewHolderContainer;
import tv.master.module.live.LiveGameActivity;
import tv.master.ui.LoadMoreAdapter;
import tv.master.ui.PullToRefresh.TvPullToRefreshHeader;
import tv.master.ui.searchcontroller.ListViewSearchController;
import tv.master.common.ToastUtils;
import tv.master.wup.MasterUI;

/**
 * Not a fragment itself: the caller obtains the whole list UI from bindView and places the
 * returned view.
 */
public class BaseLiveFragmentHelper {
    private static final String TAG = "ou.BaseLiveFragmentHelper";


    //分页大小
    private static final int REQUEST_SIZE = 16;
    /**
     * Offset of the next item, not a page number. It is reset to 0 on refresh and advanced by
     * REQUEST_SIZE (16) per load-more, so the third request starts at index 32.
     */
    private int mIndex = 0;
    /**
     * Mixed row list backing the adapter: an optional SearchInfo, one LiveTopDivider, then
     * RecRecommendItem rows from every loaded page; only refresh clears it.
     */
    private List<Object> mLiveData = new ArrayList<>();
    /**
     * True only when the last response held at least REQUEST_SIZE entries; it gates both
     * onLoadMore below and the adapter's onHasMore.
     */
    private boolean mHasMoreData = true;
    private PtrClassicFrameLayout mPreFrameLayout;
    private RecyclerView mRecyclerView;
    private LiveAdapter mAdapter;
    private ListViewSearchController mSearchLayoutController;
    /**
     * Holds only the latest response; each request overwrites it before setLiveData reads it to
     * append rows.
     */
    private RankListRsp mRecListRsp;


    /**
     * 0 selects the all-games request; any other value is sent as the single entry of the request
     * filter and also blanks each row's game name.
     */
    private int gameid = 0;

    /**
     * gameid is set before getView because getView may start a refresh whose request depends on
     * it. If setup throws, the exception is only logged and null is returned, so callers must
     * handle a null view.
     */
    public View bindView(Activity mContext, int id) {
        gameid = id;
        View view = null;
        try {
            view = getView(mContext);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return view;
    }

    protected View getView(Activity mContext) {
        L.debug(TAG, "getView game_id: " + gameid);
        View view = LayoutInflater.from(mContext).inflate(R.layout.master_live_tab_layout, null);
        // Must run before refresh or showNetError below, which toggle the panels it looks up.
        initCommonView(view);

        mPreFrameLayout = view.findViewById(R.id.pull_to_refresh_frame);
        // Relies on mPreFrameLayout being assigned on the line above.
        initPullToRefresh(mContext);

        mRecyclerView = view.findViewById(R.id.live_rool_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter must exist before refresh() below, which calls notifyDataSetChanged on it.
        mAdapter = new LiveAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
            }
        });
        mAdapter.setAutoLoadMore(true);
        mAdapter.setOnLoadMoreLister(new LoadMoreAdapter.OnLoadMoreLister() {
            @Override
            public void onLoadMore() {
                L.debug(TAG, "onLoadMore-----" + mIndex);
                // The offset advances only while more data is expected; once a short page has
                // arrived, this callback does nothing.
                if (mHasMoreData) {
                    mIndex += REQUEST_SIZE;
                    loadLiveData();
                }
            }
        });

        View searchLayout = view.findViewById(R.id.search_ll);

        mSearchLayoutController = new ListViewSearchController(mRecyclerView, searchLayout);
        // With no network nothing is requested and only the error panel is shown; tapping that
        // panel later retries through the listener set in initCommonView.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNetError();
        } else {
            refresh();//初始化加载数据
        }
        // Read in setLiveData when the first rows are built, to leave out the search row.
        if (mContext instanceof LiveGameActivity) {
            isShowSearch = false;
        }
        return view;
    }

    public void onDestroy() {
    }

    /**
     * Requests REQUEST_SIZE items starting at mIndex in the user's language. Both branches store
     * the response, then run checkRefreshCompleted and hideLoading, and both report any failure
     * through showNoNetworkToast.
     */
    public void loadLiveData() {

        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNoNetworkToast();
            return;
        }

        ArrayList<String> vLang = new ArrayList<>();
        vLang.add(MasterTv.getLanguage());
        // The two requests share offset, size, language and flags; the game-specific one also
        // carries the user id and a one-element game filter.
        if (gameid == 0) {
            RankListReq req = new RankListReq();
            req.setIIndex(mIndex);
            req.setBAll(true);
            req.setISize(REQUEST_SIZE);
            req.setVLanguage(vLang);
            req.setSUserLang(MasterTv.getLanguage());
            req.setETermType(1);
            req.setBRest(true);

            new MasterUI.getRankList(req) {

                @Override
                public void onError(VolleyError error) {
                    L.debug(TAG, "MasterUI.getRankList  onError " + error.getMessage());
                    // Besides the toast, this ends the pull animation and reveals the content
                    // panel, so a failed load does not stay in the loading state.
                    showNoNetworkToast();
                }

                @Override
                public void onResponse(RankListRsp rankListRsp, boolean b) {
                    L.debug(TAG, "MasterUI.getRankList  onResponse  id: " + gameid + " size " + rankListRsp.getVRankList().size());
                    // Stored first because checkRefreshCompleted reads this field to decide
                    // mHasMoreData and to build rows.
                    mRecListRsp = rankListRsp;
                    checkRefreshCompleted();
                    hideLoading();
                }

            }.execute();

        } else {
            RankListReq rankListReq = new RankListReq();
            rankListReq.setTId(WupHelper.getUserId());
            rankListReq.setBAll(true);
            rankListReq.setBRest(true);
            rankListReq.setSUserLang(MasterTv.getLanguage());
            rankListReq.setVLanguage(vLang);
            rankListReq.setIIndex(mIndex);
            rankListReq.setISize(REQUEST_SIZE);
            rankListReq.setETermType(1);
            rankListReq.setBRest(true);
            ArrayList<Long> ids = new ArrayList<>();
            // The int game id is widened to long to fit the filter list.
            ids.add((long)gameid);
            rankListReq.setVFilter(ids);
            new MasterUI.getRankListByGameId(rankListReq){
                @Override
                public void onResponse(RankListRsp rankListRsp, boolean b) {
                    super.onResponse(rankListRsp, b);
                    L.debug(TAG, "MasterUI.getRankListByGameId  onResponse  id: " + gameid + " size " + rankListRsp.getVRankList().toString());
                    mRecListRsp = rankListRsp;
                    hideLoading();
                    // Here hideLoading runs before the rows are added, the reverse of the
                    // all-games branch; both end with content visible.
                    checkRefreshCompleted();
                }

                @Override
                public void onError(VolleyError error) {
                    L.debug(TAG, "MasterUI.getRankListByGameId  onError " + error.getMessage());
                    showNoNetworkToast();
                }
            }.execute();

        }
    }

    /**
     * The header is built on the application context and registered both as the header view and as
     * a UI handler, so it follows the pull state.
     */
    private void initPullToRefresh(final Activity mContext) {
        TvPullToRefreshHeader header = new TvPullToRefreshHeader(MasterTVApplication.gContext);
        mPreFrameLayout.disableWhenHorizontalMove(true);
        mPreFrameLayout.setHeaderView(header);
        mPreFrameLayout.addPtrUIHandler(header);
        mPreFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when mRecyclerView, rather than the frame's own
                // content view, is scrolled to its top.
                return checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });
    }


    /**
     * Resets to the first page: offset 0, rows cleared and the adapter notified at once so the
     * list empties, then loadLiveData is handed to ThreadUtils.runOnOtherThread. Without network
     * it only shows the toast and keeps the existing rows.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNoNetworkToast();
            return;
        }
        mIndex = 0;//刷新页码变为0
        mLiveData.clear();
        mAdapter.notifyDataSetChanged();
        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                loadLiveData();
            }
        });
        L.debug(TAG, "refresh----");
    }


    /**
     * Posted through runOnMainThread because callers such as showNoNetworkToast can run inside
     * loadLiveData off the main thread; makes the list visible and ends the pull-to-refresh
     * animation.
     */
    private void endLoading() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.VISIBLE);
                mPreFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Panels from master_live_tab_layout. The show/hide methods null-check each one before use.
     */
    private View mLoadindView, mContant, mEmpty, mNetErr;

    private void initCommonView(View view) {
        mLoadindView = view.findViewById(R.id.loading);
        mContant = view.findViewById(R.id.hot_live_content);
        mEmpty = view.findViewById(R.id.empty);
        mNetErr = view.findViewById(R.id.net_error);

        mNetErr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the network is back; otherwise the tap does nothing.
                if (NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
                    refresh();
                }
            }
        });
    }

    /**
     * 显示loading界面
     */
    protected void showLoading() {
        // Posted to the main thread like the other panel toggles, so it can be called from request
        // callbacks; leaves only the loading panel visible.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                {
                    if (mEmpty != null) {
                        mEmpty.setVisibility(View.GONE);
                    }
                    if (mContant != null) {
                        mContant.setVisibility(View.GONE);
                    }
                    if (mLoadindView != null) {
                        mLoadindView.setVisibility(View.VISIBLE);
                    }
                    if (mNetErr != null) {
                        mNetErr.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    /**
     * 隐藏loading界面
     */
    protected void hideLoading() {
        // Leaves only the content panel visible. It runs after each response and from
        // showNoNetworkToast, so a failure also replaces the loading state with content.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                {
                    if (mEmpty != null) {
                        mEmpty.setVisibility(View.GONE);
                    }
                    if (mContant != null) {
                        mContant.setVisibility(View.VISIBLE);
                    }
                    if (mLoadindView != null) {
                        mLoadindView.setVisibility(View.GONE);
                    }
                    if (mNetErr != null) {
                        mNetErr.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * 显示空界面
     */
    protected void showEmpty() {
        // Leaves only the empty panel visible. setLiveData calls it when the first page is empty
        // or the response has no list.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                {
                    if (mEmpty != null) {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                    if (mContant != null) {
                        mContant.setVisibility(View.GONE);
                    }
                    if (mLoadindView != null) {
                        mLoadindView.setVisibility(View.GONE);
                    }
                    if (mNetErr != null) {
                        mNetErr.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * 显示网络错误界面
     */
    protected void showNetError() {
        // Leaves only the net-error panel visible; its click listener is what retries.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mNetErr != null) {
                    mNetErr.setVisibility(View.VISIBLE);
                }
                if (mEmpty != null) {
                    mEmpty.setVisibility(View.GONE);
                }
                if (mContant != null) {
                    mContant.setVisibility(View.GONE);
                }
                if (mLoadindView != null) {
                    mLoadindView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * For example, a page of 16 sets mHasMoreData true, so the next load-more requests offset
     * mIndex+16; a page of 9, an empty list or a null response sets it false.
     */
    private void checkRefreshCompleted() {
        if (mRecListRsp != null && mRecListRsp.getVRankList() != null && mRecListRsp.getVRankList().size() >= REQUEST_SIZE) {
            mHasMoreData = true;
        } else {
            mHasMoreData = false;
        }
        endLoading();
        setLiveData();
    }

    /**
     * Appends rather than replaces: each page's rows go after those already in mLiveData. The
     * search and divider header rows are added only while the list is still empty.
     */
    private void setLiveData() {
        if (mRecListRsp != null && mRecListRsp.getVRankList() != null) {
            if (mLiveData.size() == 0) {
                if (isShowSearch) {
                    mLiveData.add(new SearchInfo(MasterTVApplication.gContext.getString(R.string.search_default_hint)));
                }
                mLiveData.add(new LiveTopDivider());
            }

            try {
                if (mRecListRsp.getVRankList().size() > 0) {
                    int count = mRecListRsp.getVRankList().size();
                    L.debug(TAG, "setLiveData--RankList--" + count);
                    for (int i = 0; i < count; i++) {
                        ViewHolderBinder.RecRecommendItem live = new ViewHolderBinder.RecRecommendItem();
                        // isFirst and isLast mark the bounds of this page, not of the whole list,
                        // so on a second page the first new row again has isFirst true.
                        live.isFirst = (i == 0);
                        live.isLast = (i == (count - 1));
                        live.data = mRecListRsp.getVRankList().get(i).getTLiveInfo();
                        // For a single-game list, the game name is blanked on each item's live
                        // info before display.
                        if(gameid > 0){
                            live.data.setSGameName("");
                        }
                        mLiveData.add(live);
                    }
                    L.debug(TAG, "setLiveData--mLiveData--" + (mLiveData.size() - 1));
                    // Notifies the whole adapter rather than just the inserted range.
                    mRecyclerView.getAdapter().notifyDataSetChanged();

                } else if (mIndex == 0) {
                    // An empty later page leaves the existing rows shown; only an empty first page
                    // switches to the empty panel.
                    showEmpty();
                }
            } catch (Exception e) {
                L.error(TAG, e);
            }

        } else {
            // A null response or null list shows the empty panel whatever the offset.
            showEmpty();
        }
    }

    /**
     * Inner class that reads the helper's mLiveData and mHasMoreData directly, implementing
     * LoadMoreAdapter's methods suffixed with 2.
     */
    private class LiveAdapter extends LoadMoreAdapter {

        private Activity mContext;

        public LiveAdapter(Activity mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemViewType2(int position) {
            Object obj = mLiveData.get(position);
            ItemType type = getItemViewTypeByItem(obj, position);
            // The view type is the ItemType ordinal; onCreateViewHolder2 indexes ItemType.values()
            // with it, so both depend on the same enum order.
            return type.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
            ItemType type = ItemType.values()[viewType];

            View convertView = LayoutInflater.from(mContext).inflate(type.res(), parent, false);
            // Every branch must leave a RecyclerView.ViewHolder as the view's tag, because the
            // method returns getTag() cast to that type; the divider branch sets its own holder.
            switch (type) {
                case Search:
                    convertView = ViewHolderBuilder.createSearchItemViewHolder(convertView);
                    break;
                case GamePair_small:
                case GamePair:
                    convertView = ViewHolderBuilder.createRecRecommendItemViewHolder(convertView);
                    break;
                default:
                    // Divider rows get a holder without fields and have nothing to bind.
                    DividerViewHolder holder = new DividerViewHolder(convertView);
                    convertView.setTag(holder);
            }
            return (RecyclerView.ViewHolder) convertView.getTag();
        }

        @Override
        public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
            try {
                Object obj = mLiveData.get(position);
                ItemType type = getItemViewTypeByItem(obj, position);
                // Divider rows match no case and are left as inflated; a failed cast is logged
                // rather than thrown.
                switch (type) {
                    case Search:
                        ViewHolderContainer.SearchItemViewHolder h_search = (ViewHolderContainer.SearchItemViewHolder) holder;
                        SearchInfo searchInfo = (SearchInfo) obj;
                        ViewHolderBinder.bindViewHolderSearchItem(mContext, h_search, searchInfo, mSearchLayoutController);
                        break;
                    case GamePair_small:
                    case GamePair:
                        ViewHolderContainer.GameItemViewHolder h = (ViewHolderContainer.GameItemViewHolder)holder;
                        ViewHolderBinder.RecRecommendItem line = (ViewHolderBinder.RecRecommendItem) obj;
                        // The last argument tells the binder whether the row uses the small
                        // layout.
                        ViewHolderBinder.bindViewHolderRecRecommendItem(position, line, h ,type == ItemType.GamePair_small);
                        break;
                }
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }

        @Override
        public int getItemCount2() {
            return mLiveData.size();
        }

        @Override
        protected boolean onHasMore() {
            // Exposes mHasMoreData to LoadMoreAdapter as its more-data flag.
            return mHasMoreData;
        }

        private class DividerViewHolder extends RecyclerView.ViewHolder {
            public DividerViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Unknown objects fall back to ListTopDivider. Recommendation rows at adapter positions 0 to 6
     * use the large layout and from 7 on the small one. With search shown, positions 0 and 1 are
     * search and divider, so five rows (2 to 6) are large; without it, six are.
     */
    private ItemType getItemViewTypeByItem(Object item, int position) {
        ItemType type = ItemType.ListTopDivider;
        if (item instanceof SearchInfo) {
            type = ItemType.Search;
        } else if (item instanceof ViewHolderBinder.RecRecommendItem) {
            if(position > 6)
                type = ItemType.GamePair_small;
            else
                type = ItemType.GamePair;
        } else if (item instanceof LiveTopDivider) {
            type = ItemType.ListTopDivider;
        }
        return type;
    }

    /**
     * Returns layout ids indexed by ItemType ordinal; for example, index 0 holds the search
     * layout.
     */
    protected int[] getItemLayoutIds() {
        ItemType[] types = ItemType.values();
        int[] resArray = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            resArray[i] = types[i].res();
        }

        return resArray;
    }


    /**
     * Marker with no fields; its class alone maps a row to ListTopDivider.
     */
    private class LiveTopDivider {

    }

    /**
     * Declaration order defines the int view types, because the adapter uses ordinal() and
     * values()[].
     */
    protected enum ItemType {
        Search(R.layout.common_search_layout),
        ListTopDivider(R.layout.live_list_top_divider),
        GamePair(R.layout.homepage_large_game_item),
        GamePair_small(R.layout.live_small_game_item);

        private int mRes;

        ItemType(int res) {
            mRes = res;
        }

        public int res() {
            return mRes;
        }
    }

    /**
     * Also stops the pull animation and reveals content, so a skipped or failed load does not
     * leave a spinner or loading panel behind.
     */
    protected void showNoNetworkToast() {
        ToastUtils.showMessage(MasterTVApplication.gContext.getString(R.string.refresh_no_network_toast));
        endLoading();
        hideLoading();
    }

    /**
     * Defaults to true; getView clears it when the host activity is a LiveGameActivity.
     */
    private boolean isShowSearch = true; //显示搜索框
}
