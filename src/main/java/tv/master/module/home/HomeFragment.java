/*
 * Builds the home tab: a vertical list with a rotating banner, a game ranking row, a featured-live
 * section and one section per game. refresh() starts two requests that run side by side. The
 * banner request fills mBanner, shows the cached banner first and saves each fresh reply. The
 * combined request fills the ranking, the featured rooms and the per-game lists. Each reply calls
 * setLiveData(), which rebuilds mLiveData, the flat list of row objects shared by the adapter and
 * the spacing decoration. The class of each row object picks its view type, so rows and views must
 * stay in step.
 */
package tv.master.module.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.base.MBaseFragment;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.jce.LiveBaseInfo;
import tv.master.jce.RecActivityReq;
import tv.master.jce.RecActivityRsp;
import tv.master.jce.RecAllReq;
import tv.master.jce.RecAllRsp;
import tv.master.jce.RecListReq;
import tv.master.jce.RecListRsp;
import tv.master.jce.RecListUnit;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.home.ViewHolder.ViewHolderBuilder;
import tv.master.module.home.ViewHolder.ViewHolderContainer;
import tv.master.module.home.widget.BannerView;
import tv.master.module.home.widget.RecGameTypeView;
import tv.master.module.main.tab.helper.TabHelper;
import tv.master.ui.PullToRefresh.TvPullToRefreshHeader;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.wup.MasterUI;

public class HomeFragment extends MBaseFragment implements TabHelper.TabEnum.TabSelectedInterface {
    public final static String TAG = "HomeFragment";

    /**
     * Rows come from mLiveData, so every change to that list must be followed by a notify call.
     * setLiveData() is the only place that does this.
     */
    private final Adapter mAdapter = new Adapter();
    /**
     * Holds mixed row objects: a banner wrapper, a ranking response, labels and recommend items.
     * getItemViewTypeByItem() maps each one to a row layout.
     */
    private List<Object> mLiveData = new ArrayList<Object>();

    private RecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPreFrameLayout;
    /**
     * One banner row object is reused for the whole fragment. Only its activity list is replaced,
     * and only when a reply carries a non-empty list.
     */
    private ViewHolderBinder.TempBanner mBanner = new ViewHolderBinder.TempBanner();
    /**
     * Filled by parseRecLiveRoom() with at most FEATURED_LIVE_MAX rooms, and cleared only when a
     * non-empty reply arrives.
     */
    private ArrayList<LiveBaseInfo> mRecLiveRoom = new ArrayList<>();
    private static final int FEATURED_LIVE_MAX = 4;  //精彩直播的个数

    private GameRankListRsp mGameRankListRsp;
    private RecListRsp mRecListRsp;
    /**
     * Set only when the banner row is bound, so the start and stop calls for auto-scroll do
     * nothing until the banner has been shown once.
     */
    private BannerView mBannerViewPager;
    private int mGetDataCompletedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.live_rool_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp10)));
        mRecyclerView.setAdapter(mAdapter);

        mPreFrameLayout = (PtrClassicFrameLayout) v.findViewById(R.id.pull_to_refresh_frame);
        initPullToRefresh();

        // Auto-scroll stops while the user drags or the list settles, and resumes when scrolling
        // is idle.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        startBannerAnimation();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        stopBannerAnimation();
                        break;
                }
            }
        });

        initDoubleTap2Top(v);
        // The binder and the game-type view keep the activity in a static setter, so this runs
        // before any row is bound.
        ViewHolderBinder.setCentext(getActivity());
        RecGameTypeView.setCentext(getActivity());

        v.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity.goSearch(getActivity());
            }
        });

        // The first load starts only when ensureNetwork passes.
        if (ensureNetwork()) { //检查网络
            // Loading state and refresh() are started off the main thread. Any view work they
            // reach is posted back through runOnMainThread.
            ThreadUtils.runOnOtherThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingState();
                    refresh();
                }
            });
        }
        return v;
    }

    /**
     * 双击标题栏回到顶部
     */
    private void initDoubleTap2Top(View v) {
        // A double tap on the title bar smooth-scrolls the list back to its first row.
        final GestureDetectorCompat myGest = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mRecyclerView.smoothScrollToPosition(0);
                return true;
            }
        });

        View titleView = v.findViewById(R.id.title_area);
        // Marking the title clickable lets it take the down event, so the rest of the gesture
        // still reaches it and the detector can see both taps.
        titleView.setClickable(true);
        titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return myGest.onTouchEvent(event);
            }
        });
    }

    //下拉刷新插件
    private void initPullToRefresh() {
        TvPullToRefreshHeader header = new TvPullToRefreshHeader(MasterTVApplication.gContext);
        // Horizontal moves do not start a pull, so sideways swipes on the banner are left alone.
        mPreFrameLayout.disableWhenHorizontalMove(true);
        mPreFrameLayout.setHeaderView(header);
        mPreFrameLayout.addPtrUIHandler(header);
        // The header is set as both the header view and a UI handler, so it follows the pull
        // states.
        mPreFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the list itself, not the frame's content view, so a pull only starts once
                // the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });
    }

    @Override
    public void onNetWorkConnect(ConnectivityEvent event) {
        super.onNetWorkConnect(event);

        // Reloads on reconnect only when rows are already shown. An empty list is loaded later by
        // onTabSelected() or refreshNoNet().
        if (mLiveData != null && mLiveData.size() > 0) {
            refresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        startBannerAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBannerAnimation();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        startBannerAnimation();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        stopBannerAnimation();
    }

    /**
     * Both helpers ignore the call until a banner row has been bound, so they are safe to call
     * from lifecycle methods at any time.
     */
    private void startBannerAnimation() {
        if (mBannerViewPager != null) {
            mBannerViewPager.startAuto();
        }
    }

    private void stopBannerAnimation() {
        if (mBannerViewPager != null) {
            mBannerViewPager.stopAuto();
        }
    }


    /**
     * With no network, endLoading() still runs so that a pull-to-refresh spinner closes.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNoNetToast();
            endLoading();
        } else {
            // The two requests are not ordered. Whichever answers first rebuilds the list with
            // what it has, and the other rebuilds it again.
            getBannerData();
            getRecAll();
        }
    }

    private void getRecAll() {
        RecAllReq recAllReq = new RecAllReq();

        String cname = MasterTv.getLanguage();
        // Each of the three sub-requests uses the same user id and language, both in the second
        // and third arguments, with a final argument of 1.
        GameRankListReq gameRankListReq = new GameRankListReq(WupHelper.getUserId(), cname, cname, 1);
        recAllReq.setTGameRankReq(gameRankListReq);

        RecListReq recListReq = new RecListReq(WupHelper.getUserId(), cname, cname, 1);
        recAllReq.setTRoomByGameReq(recListReq);

        RecListReq recListReqBanner = new RecListReq(WupHelper.getUserId(), cname, cname, 1);
        recAllReq.setTBannerReq(recListReqBanner);

        new MasterUI.getRecAll(recAllReq) {
            @Override
            public void onResponse(RecAllRsp response, boolean fromCache) {
                L.debug(TAG, "getRecAll--onResponse--tBannerRsp: " + response.getTBannerRsp());
                parseRecLiveRoom(response.getTBannerRsp());
                mRecListRsp = response.tRoomByGameRsp;

                // A fresh ranking object is made on every reply. If the reply has no rank list,
                // none is set here, and setLiveData() decides from its own null and size check.
                mGameRankListRsp = new GameRankListRsp();
                ArrayList<GameRankBaseInfo> gameList = new ArrayList<>();
                if (response.getTGameRankRsp() != null && response.getTGameRankRsp().getVRankList() != null) {
                    // The list is cut to 10 entries. For example, 12 games give the first 10. The
                    // language field is copied only on this path.
                    if (response.getTGameRankRsp().getVRankList().size() > 10) {
                        mGameRankListRsp.setSLang(response.getTGameRankRsp().getSLang());
                        gameList.addAll(response.getTGameRankRsp().getVRankList().subList(0, 10));
                    } else {
                        gameList.addAll(response.getTGameRankRsp().getVRankList());
                    }

                    //数量不足4个时补一个占位
                    if (gameList.size() < 4) {
                        // Fewer than 4 games get one placeholder entry added. For example, 2 games
                        // become 3 entries, the last with game id -1.
                        gameList.add(getTempRankInfo());
                    }

                    L.debug(TAG, "getRecAll--gameList.size--" + gameList.size());
                    mGameRankListRsp.setVRankList(gameList);
                }

                // The spinner is closed before the rows are rebuilt. The error path does the same
                // but keeps the rows from before.
                endLoading();
                showContentView();
                setLiveData();
            }

            @Override
            public void onError(VolleyError error) {
                showNoNetToast();
                endLoading();
                showContentView();
            }
        }.execute();


    }

    //当游戏排行榜游戏个数不足4时候，放入一个临时数据
    private GameRankBaseInfo getTempRankInfo() {
        // Game id -1 together with a fixed display name marks this as the filler entry, not a real
        // game.
        GameRankBaseInfo gameRankBaseInfo = new GameRankBaseInfo();
        gameRankBaseInfo.setIGameId(-1);
        gameRankBaseInfo.setSGameName("敬请期待");
        return gameRankBaseInfo;
    }

    //轮播banner
    private void getBannerData() {
        String lang = MasterTv.getLanguage();
        // Shows the cached banner right away, before the network reply comes in.
        showLastBannerData();

        new MasterUI.getRecActivity(new RecActivityReq(WupHelper.getUserId(), 1, lang, "1")) {
            @Override
            public void onResponse(RecActivityRsp result, boolean fromCache) {
                super.onResponse(result, fromCache);
                L.debug(TAG, "getRecActivity--" + result);
                if (result != null) {
                    parseBanner(result);
                    setLiveData();
                    // Saves each non-null reply, so showLastBannerData() can show it on the next
                    // start or after a request error.
                    TvProperties.homeBannerRecActivity.set(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.warn(TAG, "getRecActivity--onError");
                // On error the cached banner is shown again. If there is no cache, the banner row
                // keeps its current data.
                showLastBannerData();
            }
        }.execute();
    }

    private void showLastBannerData() {
        if (TvProperties.homeBannerRecActivity.get() != null) {
            L.info(TAG, "showLastBannerData -- size -- " + TvProperties.homeBannerRecActivity.get().getVList().size());
            parseBanner(TvProperties.homeBannerRecActivity.get());
            // The first refresh runs off the main thread (see endLoading), so the list is rebuilt
            // on the main thread.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setLiveData();
                }
            });
        }
    }

    /**
     * An empty or null reply leaves the previous banner list in place instead of clearing it.
     */
    private void parseBanner(RecActivityRsp result) {
        if (result != null && result.vList != null && result.vList.size() != 0) {
            mBanner.recActivityList = result.vList;
        }
    }

    /**
     * Takes featured rooms in rounds: each round takes the first room of each unit, until
     * FEATURED_LIVE_MAX rooms are taken or every unit is empty.
     */
    private void parseRecLiveRoom(RecListRsp result) {
        if (result != null && result.vRecList != null && result.vRecList.size() != 0) {
            mRecLiveRoom.clear();

            int res = 0;
            int getCnt = 0;
            // Trace with units A[a1,a2,a3], B[b1] and C[]. Round 1 takes a1 and b1, so the count
            // is 2. Round 2, asking for 2, takes only a2, so the count is 3. Round 3 takes a3 and
            // stops at 4. A round that takes nothing ends the loop.
            while (getCnt < FEATURED_LIVE_MAX) {
                res = getItemForEach(FEATURED_LIVE_MAX - getCnt, result.vRecList, mRecLiveRoom);
                if (res == 0) {
                    break;
                } else {
                    getCnt += res;
                }
            }
        }
    }

    //从精彩直播中取数据
    private int getItemForEach(int max, ArrayList<RecListUnit> in, ArrayList<LiveBaseInfo> out) {
        // Returns how many rooms were moved into out, up to max. It takes at most one room per
        // unit, in list order, and skips empty units.
        int nb = 0;
        for (RecListUnit item : in) {
            if (item.getVList().size() > 0) {
                out.add(item.getVList().get(0));
                // Removes the taken room from the reply's own list, so the next round gets that
                // unit's next room.
                item.getVList().remove(0);
                nb++;
                if (nb >= max) {
                    break;
                }
            } else {
                continue;
            }
        }
        return nb;
    }

    private void endLoading() {
        // Posted to the main thread because callers may run on a background thread. It makes the
        // list visible and closes the pull-to-refresh header.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.VISIBLE);
                mPreFrameLayout.refreshComplete();
            }
        });
    }


    /**
     * Row order is banner, ranking, featured label and rooms, then one label and its rooms for
     * each game. Each section is added only if it has data.
     */
    private void setLiveData() {
        mLiveData.clear();
        // Assumes the banner list is never null. parseBanner() only ever replaces it with a
        // non-empty list.
        if (mBanner.recActivityList.size() > 0) {
            mLiveData.add(mBanner);
        }

        if (mGameRankListRsp != null && mGameRankListRsp.getVRankList() != null && mGameRankListRsp.getVRankList().size() > 0) {
            mLiveData.add(mGameRankListRsp);
        }

        // The featured label uses game id 0 and is marked as the all-games label. It is followed
        // by one item per room, flagged first and last for the item view.
        if (!FP.empty(mRecLiveRoom) && mRecLiveRoom.size() > 0) {
            ViewHolderBinder.RecRecommendLabel allGameLabel = new ViewHolderBinder.RecRecommendLabel();
            allGameLabel.allGame = true;
            allGameLabel.gameId = 0;
            allGameLabel.name = BaseApp.gContext.getString(R.string.home_label_featured_live);
            allGameLabel.icon = "";
            allGameLabel.action = BaseApp.gContext.getString(R.string.home_label_fans_more);

            mLiveData.add(allGameLabel);

            int end = mRecLiveRoom.size();
            for (int i = 0; i < end; ++i) {
                ViewHolderBinder.RecRecommendItem item = new ViewHolderBinder.RecRecommendItem();
                item.isFirst = i == 0;
                item.isLast = i == end - 1;
                item.data = mRecLiveRoom.get(i);

                mLiveData.add(item);
            }
        }

        // Game sections come from the combined reply's room-by-game part, in the order the server
        // sends them.
        if (mRecListRsp != null && mRecListRsp.vRecList != null) {
            for (RecListUnit item : mRecListRsp.vRecList) {
                if (FP.empty(item.vList)) {
                    continue;
                }

                // A game with fewer than two rooms is left out completely, label included.
                if (item.vList.size() < 2) {
                    continue;
                }

                ViewHolderBinder.RecRecommendLabel label = new ViewHolderBinder.RecRecommendLabel();
                label.allGame = false;
                label.gameId = item.getIGameId();
                label.name = item.sGameName;
                label.icon = item.sGameLogo;

                label.action = BaseApp.gContext.getString(R.string.home_label_fans_more);
                mLiveData.add(label);

                int size = item.vList.size();
                for (int i = 0; i < size; ++i) {

                    ViewHolderBinder.RecRecommendItem recommendItem = new ViewHolderBinder.RecRecommendItem();
                    recommendItem.isFirst = i == 0;
                    recommendItem.isLast = i == size - 1;
                    recommendItem.data = item.vList.get(i);
                    // Clears the game name on the reply's own room object, since the label above
                    // the room already shows the game.
                    recommendItem.data.setSGameName(""); // 不显示

                    mLiveData.add(recommendItem);
                }
            }
        }

        // A full dataset change, so every row is bound again. This includes the banner, which
        // restarts its auto-scroll.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabSelected() {
        // Loads only when nothing is shown yet and the network is up. If the network is down,
        // nothing happens here.
        if (mLiveData == null || mLiveData.size() == 0) {
            if (NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
                refresh();
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            // The enum ordinal serves as the view type. onCreateViewHolder() turns it back with
            // values(), so the order of the constants only has to match within one run.
            Object ret = mLiveData.get(position);
            return getItemViewTypeByItem(ret).ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemType item = ItemType.values()[viewType];
            final View convertView = createConvertView(item, parent);
            // The builder methods attach the view holder as the view's tag, and it is read back
            // here.
            return (RecyclerView.ViewHolder) convertView.getTag();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Object ret = mLiveData.get(position);

            ItemType item = getItemViewTypeByItem(ret);
            switch (item) {
                case Banner:
                    L.info("zqw:", "onBindViewHolder");
                    ViewHolderContainer.BannerViewHolder bannerViewHolder = (ViewHolderContainer.BannerViewHolder) holder;
                    // Binding the banner also stores its pager in the field, so the lifecycle and
                    // scroll hooks can start and stop it.
                    bannerViewHolder.mBannerViewPager.setData(mBanner.recActivityList);
                    mBannerViewPager = bannerViewHolder.mBannerViewPager;
                    mBannerViewPager.startAuto();
                    break;

                case RecGameType:
                    ViewHolderContainer.RecGameTypeViewHolder recGameViewHolder = (ViewHolderContainer.RecGameTypeViewHolder) holder;
                    recGameViewHolder.mRecGameView.setData(mGameRankListRsp);
                    break;

                case GameItem:
                    ViewHolderContainer.GameItemViewHolder gv = (ViewHolderContainer.GameItemViewHolder) holder;
                    ViewHolderBinder.RecRecommendItem it = (ViewHolderBinder.RecRecommendItem) ret;
                    ViewHolderBinder.bindViewHolderRecRecommendItem(position, it, gv, false);
                    break;

                case Label:
                    ViewHolderContainer.LabelViewHolder lv = (ViewHolderContainer.LabelViewHolder) holder;
                    ViewHolderBinder.RecRecommendLabel l = (ViewHolderBinder.RecRecommendLabel) ret;
                    ViewHolderBinder.bindViewHolderRecRecommendLabel(l, lv);
                    break;

                case GamePair:
                    ViewHolderContainer.PairViewHolder pv = (ViewHolderContainer.PairViewHolder) holder;
                    ViewHolderBinder.RecRecommendLine ll = (ViewHolderBinder.RecRecommendLine) ret;
                    ViewHolderBinder.bindViewHolderRecRecommendLine(position, ll, pv);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mLiveData.size();
        }

        /**
         * 创建布局, 并且创建暂存控件ViewHolder
         */
        private View createConvertView(ItemType item, ViewGroup parent) {
            // Inflates the layout tied to the row type, then passes the view to the matching
            // builder, which returns the view to use.
            View convertView = LayoutInflater.from(getActivity()).inflate(item.res(), parent, false);

            switch (item) {
                case Banner:
                    convertView = ViewHolderBuilder.createBannerViewHolder(convertView);
                    break;
                case RecGameType:
                    convertView = ViewHolderBuilder.createRecGameTypeViewHolder(convertView);
                    break;
                case GameItem:
                    convertView = ViewHolderBuilder.createRecRecommendItemViewHolder(convertView);
                    break;
                case Label:
                    convertView = ViewHolderBuilder.createRecRecommendLabelViewHolder(convertView);
                    break;
                case GamePair:
                    convertView = ViewHolderBuilder.createRecRecommendLineViewHolder(convertView);
                    break;
            }

            return convertView;
        }
    }

    /**
     * 根据数据的类型得到对应的 view type
     */
    private ItemType getItemViewTypeByItem(final Object item) {
        // Any object that is not a known row class falls back to the banner type.
        ItemType ret = ItemType.Banner;
        if (item instanceof ViewHolderBinder.TempBanner) {
            ret = ItemType.Banner;
        } else if (item instanceof GameRankListRsp) {
            ret = ItemType.RecGameType;
        } else if (item instanceof ViewHolderBinder.RecRecommendLabel) {
            ret = ItemType.Label;
        } else if (item instanceof ViewHolderBinder.RecRecommendLine) {
            ret = ItemType.GamePair;
        } else if (item instanceof ViewHolderBinder.RecRecommendItem) {
            ret = ItemType.GameItem;
        }

        return ret;
    }

    @Override
    public void refreshNoNet() {
        super.refreshNoNet();
        refresh();
    }

    /**
     * Each constant pairs a row type with its layout. Its position also serves as the RecyclerView
     * view type.
     */
    protected enum ItemType {
        Banner(R.layout.homepage_hot_live_banner),          //banner
        RecGameType(R.layout.homepage_rec_game_type),        //游戏排行
        Label(R.layout.homepage_recommend_label),          //标签
        GamePair(R.layout.homepage_live_pair),              //成对
        GameItem(R.layout.homepage_large_game_item);        //单个直播

        private int mRes;

        ItemType(int res) {
            mRes = res;
        }

        public int res() {
            return mRes;
        }
    }

    //recyclerview 纵向item 间隔
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The layout position is used to look up the row in mLiveData, so it assumes the list
            // matches what the adapter last reported.
            final int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            final Object obj = mLiveData.get(pos);
            final ItemType item = getItemViewTypeByItem(obj);
            // Only label rows get a top gap, which sets each section apart from the one above it.
            if (item == ItemType.Label) {
                outRect.top = space;
            }
        }

    }
}
