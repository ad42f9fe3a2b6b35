/*
 * Shows games in a four-column grid, taken either from a keyword search or from a ranked game
 * list. onCreate picks the path. If the search flag is set, it calls searchGames with the keyword
 * extra, or shows the empty state when that keyword is blank. Otherwise it posts a
 * GameListRefreshEvent, and onGameListRefresh, the subscriber for that event, requests the rank
 * list. Both request paths end in showGames, which refills gameList, the list GameAdapter reads,
 * and refreshes the grid. Tapping a cell opens the live game screen for that game's id and name.
 */
package tv.master.main.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.Subscriber;
import com.duowan.ark.util.ThreadUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.activity.StartActivity;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.GameRankBaseInfo;
import tv.master.jce.YaoGuo.GameRankListReq;
import tv.master.jce.YaoGuo.GameRankListRsp;
import tv.master.jce.YaoGuo.GetSearchResultReq;
import tv.master.jce.YaoGuo.GetSearchResultRsp;
import tv.master.jce.YaoGuo.SearchGameInfo;
import tv.master.main.search.helper.GameRankComparator;
import tv.master.main.search.helper.event.GameListRefreshEvent;
import tv.master.ui.GlideImageLoader;

@Deprecated
public class LiveGameListActivity extends BaseThemeActivity {

    /**
     * Intent extra key. When its value is true, onCreate searches by the keyword stored under
     * SEARCH_KEYWORD_EXTRA instead of loading the rank list.
     */
    public static final String FROM_SEARCH_EXTRA = "is_from_search";
    public static final String SEARCH_KEYWORD_EXTRA = "search_keyword";


    /**
     * Backing data for GameAdapter. showGames clears and refills this same list instance, so the
     * adapter's view of it stays current without being handed a new list.
     */
    private List<GameRankBaseInfo> gameList = new ArrayList<>();
    private RecyclerView gameListView;

    @Override
    public void onCreate(Bundle bundle) {

        setContentView(R.layout.activity_game_list);
        super.onCreate(bundle);

        initViews();
        // The loading state stays until showGames calls hideLoading. The search error path never
        // calls showGames, so there it is only followed by showNetError.
        showLoadingState();
        setmTitle(getString(R.string.game));
        if (getIntent().getBooleanExtra(FROM_SEARCH_EXTRA, false)) {   //如果是从搜索入口过来的，要带上搜索关键字
            // A null or empty keyword sends no request and goes straight to the empty state.
            if (TextUtils.isEmpty(getIntent().getStringExtra(SEARCH_KEYWORD_EXTRA))) {
                showEmpty();
            }else{
                searchGames(getIntent().getStringExtra(SEARCH_KEYWORD_EXTRA));
            }
        }else{

            // The rank list is not requested here directly. The event is delivered to
            // onGameListRefresh, which builds and sends the request.
            ArkUtils.send(new GameListRefreshEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run before any response arrives, because showGames notifies gameListView's adapter.
     * Each grid row holds four game cells.
     */
    private void initViews() {
        gameListView = findViewById(R.id.category_recycler_view);
        GameAdapter adapter = new GameAdapter(this);
        gameListView.setAdapter(adapter);
        gameListView.getItemAnimator().setMoveDuration(200);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gameListView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Builds a rank-list request from the user's language and id and subscribes to it. The
     * subscription is disposed when the activity reaches DESTROY, so no result is handled after
     * that.
     */
    @Subscriber(executor = 3)
    public void onGameListRefresh(GameListRefreshEvent event) {

        GameRankListReq req = new GameRankListReq();
        req.setSUserLang(tv.master.global.UserHelper.getLanguage());
        req.setTId(LoginHelper.buildUserId());
        req.setETermType(1);

        ApiFactory.create(YaoGuoService.class).getGameRankList(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object response) throws Exception {
                                // The consumer is a raw type, so the response arrives as Object
                                // and is cast before use.
                                handleRankList((GameRankListRsp) response);
                            }

                            public void handleRankList(GameRankListRsp response) throws Exception {

                                Logger.info(response);
                                ArrayList<GameRankBaseInfo> allList = new ArrayList<GameRankBaseInfo>();
                                // A null response or a null rank list becomes an empty list, which
                                // showGames turns into the empty state.
                                if (response != null && response.getVRankList() != null) {
                                    allList.addAll(response.getVRankList());
                                }
                                // The rank list is sorted by GameRankComparator before display.
                                // Search results are never sorted.
                                Collections.sort(allList, new GameRankComparator());
                                showGames(allList);
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object throwable) throws Exception {
                                handleRankError((Throwable) throwable);
                            }

                            public void handleRankError(Throwable throwable) throws Exception {
                                Logger.error(throwable);
                                // showGames(null) hides the loading state and shows the empty
                                // state before showNetError runs.
                                showGames(null);
                                showNetError();
                            }
                        }
                );
    }

    /**
     * When the list is null or empty, gameList keeps its previous contents and only the empty
     * state is shown. Otherwise gameList is replaced and the adapter is notified.
     */
    private void showGames(ArrayList<GameRankBaseInfo> games) {

        hideLoading();
        if ((games != null) && (games.size() != 0)) {
            gameList.clear();
            gameList.addAll(games);
            // The notify is posted through ThreadUtils.runOnMainThread, so the adapter refresh is
            // routed to the main thread whichever thread showGames runs on.
            ThreadUtils.runOnMainThread(new Runnable() {
                public void run() {
                    gameListView.getAdapter().notifyDataSetChanged();
                }
            });
        } else {
            showEmpty();
        }
    }


    //查询游戏列表
    public void searchGames(String search_keyword) {

        // The anchor and room paging fields are all set to 0, and only the response's game list is
        // read below.
        GetSearchResultReq req = new GetSearchResultReq();
        req.setTId(LoginHelper.buildUserId());
        req.setSKeyWord(search_keyword);
        req.setITerminalType(2);
        req.setIAnchorRecordPerPage(0);
        req.setIAnchorReqPageNum(0);
        req.setIRoomRecordPerPage(0);
        req.setIRoomReqPageNum(0);
        req.setSLang(tv.master.global.UserHelper.getLanguage());

        ApiFactory.create(YaoGuoService.class).getSearchResult(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object response) throws Exception {
                                handleSearchResult((GetSearchResultRsp) response);
                            }

                            public void handleSearchResult(GetSearchResultRsp response) throws Exception {
                                Logger.info(response);
                                ArrayList<GameRankBaseInfo> allList = new ArrayList<GameRankBaseInfo>();
                                // Each SearchGameInfo is converted to a GameRankBaseInfo, so
                                // search results can use the same adapter as the rank list.
                                if (response.getVGameInfo() != null && response.getVGameInfo().size() > 0) {
                                    for (SearchGameInfo gameInfo : response.getVGameInfo()) {
                                        allList.add(toGameInfo(gameInfo));
                                    }
                                }
                                showGames(allList);
                            }
                        },
                        new Consumer() {
                            @Override
                            public void accept(Object throwable) throws Exception {
                                handleSearchError((Throwable) throwable);
                            }

                            // Unlike the rank-list error path, this does not hide the loading
                            // state and leaves gameList as it was. It only shows the network
                            // error.
                            public void handleSearchError(Throwable throwable) throws Exception {
                                Logger.error(throwable);
                                showNetError();
                            }
                        }
                );
    }

    /**
     * Copies only the id, the name and the image url, which becomes the logo. Every other
     * GameRankBaseInfo field keeps its default.
     */
    private GameRankBaseInfo toGameInfo(SearchGameInfo searchGameInfo) {

        GameRankBaseInfo gameRankBaseInfo = new GameRankBaseInfo();
        gameRankBaseInfo.setIGameId(searchGameInfo.getIGameId());
        gameRankBaseInfo.setSGameName(searchGameInfo.getSGameName());
        gameRankBaseInfo.setSGameLogo(searchGameInfo.getSImgUrl());

        return gameRankBaseInfo;
    }

    /**
     * Holds no data of its own and reads the outer gameList directly. The activity reference is
     * used to inflate rows and to start the game screen.
     */
    private class GameAdapter extends RecyclerView.Adapter {

        private static final String EMPTY_TEXT = "";

        LiveGameListActivity activity;

        public GameAdapter(LiveGameListActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(activity).inflate(R.layout.category_section_item_layout, parent, false);
                return new GameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The item is handled as an Object, and bindGame checks its actual type.
            Object item = gameList.get(position);
            if (holder instanceof GameViewHolder) {
                bindGame((GameViewHolder) holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return gameList.size();
        }

        private void bindGame(GameViewHolder viewHolder, Object item) {

            // Any other item type is reported and the row is left unbound, so a recycled holder
            // keeps whatever it showed before.
            if (!(item instanceof GameRankBaseInfo)) {
                ArkUtils.reportError("viewHolder instanceof ItemViewHolder, but item not instanceof GameRankBaseInfo");
                return;
            }

            final GameRankBaseInfo gameRankInfo = (GameRankBaseInfo) item;
            String logoUrl = gameRankInfo.getSGameLogo();
            // A null logo becomes the empty string, so that url.equals in loadLogo always has a
            // non-null receiver.
            if (logoUrl == null) {
                logoUrl = EMPTY_TEXT;
            }

            loadLogo(viewHolder.logoView, logoUrl);
            viewHolder.nameView.setText(gameRankInfo.getSGameName());
            // A new listener is set on every bind and captures this row's game, so a recycled row
            // opens the game it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    StartActivity.startLiveGameActivity(activity, gameRankInfo.getIGameId(), gameRankInfo.getSGameName());
                }
            });
        }

        /**
         * The load is skipped when the view's tag equals either the url or its toLogoUrl form. For
         * example, with url "aMS.png", a tag of "aMS.png" or "aL.png" skips the load, and a null
         * tag matches neither. Otherwise Glide loads the url, with the default game label drawable
         * passed in both drawable arguments.
         */
        private void loadLogo(@NotNull ImageView logoView, @NotNull String url) {

            if (!url.equals(logoView.getTag()) && !toLogoUrl(url).equals(logoView.getTag())) {
                GlideImageLoader.displayImageFull(url, R.drawable.ic_recommend_game_label_default, R.drawable.ic_recommend_game_label_default, logoView, GlideImageLoader.MODE_DEFAULT, GlideImageLoader.SHAPE_NONE);
            }
        }

        @NotNull
        private String toLogoUrl(String url) {

            if (TextUtils.isEmpty(url)) {
                return EMPTY_TEXT;
            }
            return url.replace("MS", "L");
        }

        /**
         * Looks up the logo and name views once for each inflated row.
         */
        public class GameViewHolder extends RecyclerView.ViewHolder {

            private ImageView logoView;
            private TextView nameView;

            public GameViewHolder(View itemView) {
                super(itemView);
                logoView = (ImageView) itemView.findViewById(R.id.section_img);
                nameView = (TextView) itemView.findViewById(R.id.section_name);
            }
        }
    }
}
