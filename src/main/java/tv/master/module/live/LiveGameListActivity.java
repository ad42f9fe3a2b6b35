/*
 * Shows a four-column grid of games, filled either from the game ranking request or from a keyword
 * search. onCreate picks the path from intent extras. A non-empty search keyword goes to
 * getSearchResult; otherwise it posts GetAllGameListEvent, which the slot getGameInfoList handles
 * by requesting the rank list and sorting it. Both paths end in refreshTopGame, which replaces the
 * shared mData list and asks the adapter to redraw on the main thread. DialogAdapter reads mData
 * directly and opens the live game screen for a tapped game.
 */
package tv.master.module.live;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.jce.GetSearchResultReq;
import tv.master.jce.GetSearchResultRsp;
import tv.master.jce.SearchGameInfo;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.live.base.LScoreComparator;
import tv.master.module.live.base.LiveEvent;
import tv.master.wup.MasterUI;

/**
 * 分类
 *
 */
public class LiveGameListActivity extends BaseSwipeBackActivity {

    /**
     * Single backing list for the adapter: refreshTopGame replaces its contents, and the adapter
     * reads it for every count and bind.
     */
    private List<GameRankBaseInfo> mData = new ArrayList<GameRankBaseInfo>();
    public static String TAG = "ou.LiveGameListActivity";

    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String SEARCH_KEYWORD = "search_keyword";
    private RecyclerView mCategoryView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_list);
        super.onCreate(savedInstanceState);

        // 初始化
        initRecyclerView();

        // The loading state stays up until refreshTopGame calls hideLoading.
        showLoadingState();
        setmTitle(getString(R.string.game));

        // The extra defaults to false, so a plain launch without it loads the full rank list.
        if (getIntent().getBooleanExtra(IS_FROM_SEARCH, false)) {

            // A missing or empty keyword shows the empty view and sends no request.
            if (TextUtils.isEmpty(getIntent().getStringExtra(SEARCH_KEYWORD))) {
                showEmpty();
            } else {
                getSearchResult(getIntent().getStringExtra(SEARCH_KEYWORD));
            }

        } else {
            // Delivered through ArkUtils to the @IASlot method getGameInfoList below, not called
            // directly.
            ArkUtils.send(new LiveEvent.GetAllGameListEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 初始化RecyclerGridView
    private void initRecyclerView() {
        mCategoryView = (RecyclerView) findViewById(R.id.category_recycler_view);

        DialogAdapter mSectionAdapter = new DialogAdapter(this);

        mCategoryView.setAdapter(mSectionAdapter);
        mCategoryView.getItemAnimator().setMoveDuration(200);

        // Four games per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,
            4);
        mCategoryView.setLayoutManager(layoutManager);
    }

    @IASlot(executorID = 3)
    public void getGameInfoList(LiveEvent.GetAllGameListEvent getGameInfoListEvent) {

        GameRankListReq gameRankListReq = new GameRankListReq();
        gameRankListReq.setSUserLang(MasterTv.getLanguage());
        gameRankListReq.setTId(WupHelper.getUserId());
        // The request carries the user's language, user id and terminal type 1.
        gameRankListReq.setETermType(1);
        new MasterUI.getGameRankList(gameRankListReq) {

            @Override
            public void onResponse(GameRankListRsp result, boolean isCache) {
                super.onResponse(result, isCache);

                // A null result or null rank list leaves this list empty, so refreshTopGame shows
                // the empty view.
                ArrayList<GameRankBaseInfo> allGames = new ArrayList<>();
                L.debug(TAG, "MasterUI.getGameRankList(size): "
                        + (result != null && result.getVRankList() != null ? result.getVRankList().size() : 0));

                if (result != null && result.getVRankList() != null) {
                    allGames.addAll(result.getVRankList());
                }

                // Display order is whatever LScoreComparator defines, applied to the whole list
                // before it is shown.
                Collections.sort(allGames, new LScoreComparator());
                refreshTopGame(allGames);
            }

            @Override
            public void onError(VolleyError error) {
                // Passing null hides loading and shows the empty view; the network error view is
                // then shown on top.
                refreshTopGame(null);
                showNetError();
            }
        }.execute();
    }

    /**
     * On null or empty input this returns after showEmpty and leaves mData holding its previous
     * items; otherwise it copies all games into mData and posts the adapter notification to the
     * main thread.
     */
    private void refreshTopGame(ArrayList<GameRankBaseInfo> allGames) {
        hideLoading();

        if (allGames == null || allGames.size() == 0) {
            showEmpty();
            return;
        }
        mData.clear();
        mData.addAll(allGames);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCategoryView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on a background thread. Anchor and room paging values are set to 0 and terminal type to
     * 2; only the game part of the response is displayed.
     */
    public void getSearchResult(final String keywork) {
        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                GetSearchResultReq getSearchResultReq = new GetSearchResultReq();
                getSearchResultReq.setTId(WupHelper.getUserId());
                getSearchResultReq.setSKeyWord(keywork);
                getSearchResultReq.setITerminalType(2);
                getSearchResultReq.setIAnchorRecordPerPage(0);
                getSearchResultReq.setIAnchorReqPageNum(0);
                getSearchResultReq.setIRoomRecordPerPage(0);
                getSearchResultReq.setIRoomReqPageNum(0);
                getSearchResultReq.setSLang(MasterTv.getLanguage());
                new MasterUI.getSearchResult(getSearchResultReq) {
                    @Override
                    public void onResponse(int code, GetSearchResultRsp result, boolean isCache) {
                        super.onResponse(code, result, isCache);

                        ArrayList<GameRankBaseInfo> allGames = new ArrayList<GameRankBaseInfo>();
                        // No game results yields an empty list, so refreshTopGame shows the empty
                        // view.
                        if (result.getVGameInfo() != null && result.getVGameInfo().size() > 0) {


                            for (SearchGameInfo searchGameInfo : result.getVGameInfo()) {
                                allGames.add(searchGameinfo2GameRankBaseInfo((searchGameInfo)));
                            }
                        }

                        refreshTopGame(allGames);

                        // Logs the room count and total room number from the same response, which
                        // are otherwise unused here.
                        L.debug(TAG, "MasterUI.getSearchResult live : " + result.getVRoomInfo().size() + " -- all -- " + result.getIAllRoomNum());
                    }

                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        showNetError();
                    }

                }.execute();
            }
        });
    }

    /**
     * Copies only id, name and image URL (as the logo) from the search entry; every other
     * GameRankBaseInfo field keeps its default.
     */
    private GameRankBaseInfo searchGameinfo2GameRankBaseInfo(SearchGameInfo searchGameInfo) {
        GameRankBaseInfo gameRankBaseInfo = new GameRankBaseInfo();
        gameRankBaseInfo.setIGameId(searchGameInfo.getIGameId());
        gameRankBaseInfo.setSGameName(searchGameInfo.getSGameName());
        gameRankBaseInfo.setSGameLogo(searchGameInfo.getSImgUrl());
        return gameRankBaseInfo;
    }

    private class DialogAdapter extends RecyclerView.Adapter  {

        LiveGameListActivity mActivity;
        private static final String EMPTY_URL = "";

        public DialogAdapter(LiveGameListActivity dialogActivity) {
            mActivity = dialogActivity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.category_section_item_layout, parent, false);
            return new ItemViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Items come straight from the activity's mData list by position.
            Object item = mData.get(position);

            if (holder instanceof ItemViewHolder) {
                bindItemView((ItemViewHolder) holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        private void bindItemView(ItemViewHolder viewHolder, final Object item) {
            // ArkUtils.crashIfDebug is called for a non-GameRankBaseInfo item, and binding stops.
            if(!(item instanceof GameRankBaseInfo)){
                ArkUtils.crashIfDebug("viewHolder instanceof ItemViewHolder, but item not instanceof GameRankBaseInfo");
                return;
            }

            final GameRankBaseInfo gameRankInfo = (GameRankBaseInfo) item;
            ItemViewHolder itemViewHolder = viewHolder;

            String iconUrl = gameRankInfo.getSGameLogo();
            // A null logo becomes EMPTY_URL so bindItemImg's @NotNull parameters hold.
            if(iconUrl == null){
                iconUrl = EMPTY_URL;
            }

            bindItemImg(itemViewHolder.mSectionImg, iconUrl);
            itemViewHolder.mSectionNameTv.setText(gameRankInfo.getSGameName());

            // A new listener is set on every bind, capturing this item's id and name for the live
            // game screen.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StartActivity.startLiveGameActivity(mActivity, gameRankInfo.getIGameId(), gameRankInfo.getSGameName());
                }
            });
        }

        private void bindItemImg(@NotNull ImageView imageView, @NotNull String iconUrl) {
            // Skips reloading when the ImageView's tag already equals the URL or its backup form.
            // Example: for "icon_MS.png" the backup is "icon_L.png", and a tag equal to either one
            // returns early.
            if (iconUrl.equals(imageView.getTag())) {
                return;
            }
            if (getBackupThumbUrl(iconUrl).equals(imageView.getTag())) {
                return;
            }
            ImageLoader.getInstance().displayImage(iconUrl, imageView, ViewHolderBinder.OPTIONS_NORMAL_GAME_ICON);
        }

        @NotNull
        private String getBackupThumbUrl(String url) {
            // Every "MS" in the URL becomes "L"; an empty URL returns EMPTY_URL.
            return TextUtils.isEmpty(url) ? EMPTY_URL : url.replace("MS", "L");
        }

        /**
         * Caches the icon and name views found once per inflated item.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView mSectionImg;
            private TextView mSectionNameTv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                mSectionImg = (ImageView) itemView.findViewById(R.id.section_img);
                mSectionNameTv = (TextView) itemView.findViewById(R.id.section_name);
            }
        }

    }

}
