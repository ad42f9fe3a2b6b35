/*
 * Builds a screen that lists live lessons for one game id, fetched from YaoGuoService, with
 * pull-to-refresh and four state views (loading, content, empty, network error); each show method
 * leaves one of them visible. createView stores the activity and game id and inflates the layout,
 * and inflateView wires the views, the refresh handler and the RecyclerView before it either shows
 * the network error or starts refresh. refresh clears the rows, shows loading and calls load,
 * which requests the list; the reply is kept in liveList and updateList turns it into rows of
 * items. items is shared with LiveAdapter, which reads it for every count, type and bind, so each
 * change to it is followed by a notify call.
 */
package tv.master.main.search.helper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.jce.YaoGuo.GetLiveListByGameIdReq;
import tv.master.jce.YaoGuo.GetLiveListByGameIdRsp;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.home.ViewHolder.HomeViewHolderBinder;
import tv.master.ui.searchcontroller.RecyclerViewSearchController;
import tv.master.main.home.ViewHolder.HomeViewHolders;
import tv.master.main.home.ViewHolder.LessonItemBinder;
import tv.master.main.home.ViewHolder.SearchInfo;

public class BaseLiveFragmentHelper {
    /**
     * Set by createView; its bindUntilEvent ties the list request to the activity's DESTROY event.
     */
    private BaseActivity activity;
    private RecyclerViewSearchController searchHelper;
    private RecyclerView recyclerView;
    private LiveAdapter adapter;
    /**
     * Rows shown by LiveAdapter: a TopDividerItem and a SearchInfo header, then one
     * LessonCardState per live lesson; getItemType picks the view type from the object's class.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Holds the latest non-empty list from the server; an empty or null reply leaves the previous
     * value in place.
     */
    private ArrayList<LiveInfo> liveList = new ArrayList<>();
    /**
     * Sent as the game filter in every GetLiveListByGameIdReq.
     */
    private int gameId = 0;
    /**
     * When true, updateList adds the divider and search header before the first batch of lessons.
     */
    private boolean showHint = true;

    private PtrClassicFrameLayout refreshLayout;

    /**
     * The four state views are looked up in bindViews; the show methods null-check each one, so a
     * layout without one of them still works.
     */
    private View loadingView;
    private View contentView;
    private View emptyView;
    private View netErrorView;

    /**
     * The screen is closing: the list stops reporting its scrolling.
     */
    public void release() {
        // recyclerView is null until createView has inflated the layout, so release may be called
        // before the view exists.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * Returns null when inflation throws; the exception is only logged, so callers must handle a
     * null view.
     */
    public View createView(BaseActivity activity, int gameId) {
        this.activity = activity;
        this.gameId = gameId;
        View root = null;
        try {
            root = inflateView(activity);
        } catch (Exception e) {
            Logger.error(e);
        }
        return root;
    }

    /**
     * The steps run in an order that later steps depend on: bindViews first, because showNetError
     * and showLoading touch the state views; refreshLayout before its handler; and the adapter
     * before refresh, whose posted task calls adapter.notifyDataSetChanged.
     */
    protected View inflateView(Activity activity) {
        Logger.debug((Object) ("getView game_id: " + gameId));
        View contentView = LayoutInflater.from(activity).inflate(R.layout.master_live_tab_layout, null);
        bindViews(contentView);

        refreshLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.pull_to_refresh_frame);
        setupPullToRefresh();

        recyclerView = (RecyclerView) contentView.findViewById(R.id.live_rool_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The listener reacts to no scroll state; every state falls through to return.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    default:
                        return;
                }
            }
        });

        View search = contentView.findViewById(R.id.search_ll);
        // The search controller gets both the list and the search bar view found in this layout.
        searchHelper = new RecyclerViewSearchController(recyclerView, search);

        // Checked here as well as in refresh: being offline at creation shows the error view,
        // while being offline during a later refresh shows a toast and keeps the current content.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
            showNetError();
        } else {
            refresh();
        }
        return contentView;
    }

    public void onStart() {
    }

    /**
     * Checks the network again because it also runs from the task that refresh posts, which may
     * run after the connection has dropped.
     */
    public void load()
    {

        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
            onNoNetwork();
        } else {
            requestLiveList();
        }
    }

    private void setupPullToRefresh() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the RecyclerView rather than the content argument, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        recyclerView, header);
            }
        });
    }

    /**
     * Clearing items before load lets updateList add the header rows again, since it adds them
     * only when items is empty.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
            onNoNetwork();
        } else {
            // Posted so that the clear, the notify and the switch to loading happen on the UI
            // thread, in that order, before the request starts.
            UiThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    showLoading();
                    load();
                }
            });
            Logger.debug((Object) "refresh----");
        }
    }

    /**
     * Makes the list visible and ends the pull-to-refresh animation; both request callbacks and
     * onNoNetwork call it, so the spinner stops whichever way the request ends.
     */
    private void showList() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.refreshComplete();
            }
        });
    }

    private void bindViews(View contentView) {

        loadingView = contentView.findViewById(R.id.loading);

        this.contentView = contentView.findViewById(R.id.hot_live_content);
        emptyView = contentView.findViewById(R.id.empty);
        netErrorView = contentView.findViewById(R.id.net_error);

        // A tap retries only when the network is back; otherwise nothing happens and the error
        // view stays.
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(MasterTVApplication.app)) {
                    refresh();
                }
            }
        });


    }

    /**
     * Each show method sets all four views inside runOnMainThread, leaving exactly the one it
     * names visible.
     */
    protected void showLoading() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void showContent() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showEmpty() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showNetError() {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorView != null) {
                    netErrorView.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Appends rather than replaces, relying on refresh to have cleared items first; an empty or
     * null liveList shows the empty view and leaves items as they are.
     */
    private void updateList() {
        if (liveList != null && liveList.size() > 0) {
            if (items.size() == 0 && showHint) {
                TopDividerItem topDividerItem = new TopDividerItem();
                SearchInfo search = new SearchInfo(MasterTVApplication.app.getString(R.string.search_default_hint));

                items.add(topDividerItem);
                items.add(search);
            }

            // An error while building rows is logged, and the rows added so far stay in items.
            try {
                int size = liveList.size();
                boolean last;
                LiveInfo liveInfo;
                Logger.debug((Object) ("setLiveData--RankList--" + size));
                // Example: three lessons added to an empty items give divider, search, card 0
                // (selected), card 1, card 2 (enabled); selected marks the first card and enabled
                // the last.
                for (int i = 0; i < size; i++) {
                    last = i == (size - 1);
                    liveInfo = liveList.get(i);
                    LessonItemBinder.LessonCardState lessonCardState = new LessonItemBinder.LessonCardState();
                    lessonCardState.selected = i == 0;
                    lessonCardState.enabled = last;

                    lessonCardState.liveInfo = liveInfo;
                    items.add(lessonCardState);
                }

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Logger.error(e);
            }

        } else {
            showEmpty();
        }
    }

    /**
     * Maps a row object to its view type by class; any object it does not recognise falls back to
     * ListTopDivider, which binds nothing.
     */
    private ItemType getItemType(Object obj, int position) {
        ItemType itemType = ItemType.ListTopDivider;
        if (obj instanceof SearchInfo) {
            itemType = ItemType.Search;
        } else if (obj instanceof LessonItemBinder.LessonCardState) {
            itemType = ItemType.LessonLarge;
        } else if (obj instanceof TopDividerItem) {
            itemType = ItemType.ListTopDivider;
        }


        return itemType;
    }

    /**
     * Used when offline: shows a toast, stops the refresh animation and shows the content view
     * with whatever rows it already has, instead of the error view.
     */
    private void onNoNetwork() {
        ToastUtils.showMessage(MasterTVApplication.app.getString(R.string.refresh_no_network_toast));
        showList();
        showContent();
    }

    private void requestLiveList() {
        // Requests the lessons for gameId as the current user; bindUntilEvent ends the
        // subscription when the activity is destroyed, so neither callback runs after that.
        ApiFactory.create(YaoGuoService.class).getLiveListByGameId(new GetLiveListByGameIdReq(LoginHelper.buildUserId(), gameId))
                .compose(RxUtil.<GetLiveListByGameIdRsp>observable_io2main())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLiveListByGameIdRsp>() {
                    @Override
                    public void accept(GetLiveListByGameIdRsp response) throws Exception {
                        // 最多只打印3条数据
                        Logger.info((Object) "最多只打印3条数据");
                        if (response != null && response.vInfo != null && response.vInfo.size() > 0) {
                            // Logs at most three entries: for 5 lessons count stays 3 and
                            // subList(0, 3) is logged; for 2 lessons count becomes 2.
                            int count = 3;
                            int size = response.getVInfo().size();
                            if (size <= 3) {
                                count = size;
                            }
                            Logger.info(response.getVInfo().subList(0, count));

                            liveList = response.getVInfo();

                        } else {
                            Logger.info(response);
                        }

                        // showContent runs before updateList, which may then switch to the empty
                        // view when liveList has nothing.
                        showList();
                        showContent();
                        updateList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // A missing connection also gets the toast; any other error is only logged
                        // before the content view is shown.
                        if (throwable instanceof NoNetworkException) {
                            onNoNetwork();
                        }

                        showList();
                        showContent();
                    }
                });

    }

    /**
     * Reads the outer items list directly, so it shows whatever items holds at each notify.
     */
    private class LiveAdapter extends RecyclerView.Adapter {
        private Activity activity;

        private LiveAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {

            Object obj = items.get(position);
            // The enum ordinal is the view type, and onCreateViewHolder turns it back with
            // ItemType.values(), so both sides use the same mapping.
            return getItemType(obj, position).ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ItemType itemType = ItemType.values()[viewType];
            // Inflated against the parent without attaching, so the RecyclerView's layout params
            // apply.
            View root = LayoutInflater.from(activity).inflate(itemType.res(), parent, false);
            switch (itemType) {
                case Search:
                    root = HomeViewHolderBinder.bindSearchViewHolder(root);
                    break;
                case LessonSmall:
                case LessonLarge:
                    root = HomeViewHolderBinder.bindLiveViewHolder(root);
                    break;
                default:
                    root.setTag(new DefaultViewHolder(root));
                    break;
            }

            // The holder is read back from the root's tag; the default branch puts a
            // DefaultViewHolder there, and the cast relies on the binder helpers' returned views
            // carrying a holder tag as well.
            return (RecyclerView.ViewHolder)root.getTag();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A failed cast or bind is logged, and the row is left as it was.
            try {
                Object data = items.get(position);
                ItemType itemType = getItemType(data, position);
                HomeViewHolders.LiveViewHolder liveViewHolder;
                switch (itemType) {
                    case Search:
                        HomeViewHolders.SearchViewHolder searchViewHolder = (HomeViewHolders.SearchViewHolder)holder;
                        SearchInfo searchInfo = (SearchInfo)data;
                        LessonItemBinder.bindSearch(activity, searchViewHolder, searchInfo, BaseLiveFragmentHelper.this.searchHelper);

                        break;
                    case LessonLarge:
                    case LessonSmall:
                        liveViewHolder = (HomeViewHolders.LiveViewHolder)holder;
                        LessonItemBinder.LessonCardState lessonCardState = (LessonItemBinder.LessonCardState)data;
                        LessonItemBinder.bindLesson(position, lessonCardState.liveInfo, liveViewHolder);

                        // Hides the game name on every lesson card in this list.
                        liveViewHolder.gameName.setVisibility(View.GONE);

                        break;
                    case ListTopDivider:
                        // do nothing
                        break;
                }

            } catch (Exception e) {
                Logger.error(e);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class DefaultViewHolder extends RecyclerView.ViewHolder {

            public DefaultViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Each row type carries the layout resource inflated for it.
     */
    protected enum ItemType {
        Search(R.layout.common_search_layout),
        ListTopDivider(R.layout.live_list_top_divider),
        LessonLarge(R.layout.lesson_large_item),
        LessonSmall(R.layout.live_small_game_item);

        private int mRes;

        ItemType(int res) {
            this.mRes = res;
        }

        public int res() {
            return mRes;
        }
    }

    /**
     * A stateless marker for the divider row; only its class is read.
     */
    private class TopDividerItem {

    }
}
