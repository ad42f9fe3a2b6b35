/*
 * Implements a search screen: the user types a keyword, sees saved search history while the box is
 * empty, and gets a mixed list of anchors, games and live rooms once a search runs. searchGame
 * posts a GetSearchResultEvent through ArkUtils.send; its @IASlot handler getSearchResult issues
 * the MasterUI request, and the response goes through setData, which flattens it into
 * mSearchResultData for SearchResultAdapter. Scrolling to the end raises the static mPage_index
 * and posts a GetRoomPageInfoResultEvent, whose handler appends further room pages to the same
 * list. Paging is driven by mHasLoadMore and mPage_index, shared between the listeners and the
 * handlers. The history list is kept as a JSON string array in preferences and is rewritten after
 * each search.
 */
package tv.master.module.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.GetRoomPageInfoReq;
import tv.master.jce.GetRoomPageInfoRsp;
import tv.master.jce.GetSearchResultReq;
import tv.master.jce.GetSearchResultRsp;
import tv.master.jce.LiveBaseInfo;
import tv.master.jce.SearchRoomInfo;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.module.home.ViewHolder.ViewHolderBinder.RecRecommendItem;
import tv.master.module.home.ViewHolder.ViewHolderBinder.SearchAnchorLine;
import tv.master.module.home.ViewHolder.ViewHolderBinder.SearchGameLine;
import tv.master.module.home.ViewHolder.ViewHolderBuilder;
import tv.master.module.home.ViewHolder.ViewHolderContainer.GameItemViewHolder;
import tv.master.module.home.ViewHolder.ViewHolderContainer.SearchAnchorHolder;
import tv.master.module.home.ViewHolder.ViewHolderContainer.SearchGamerHolder;
import tv.master.module.home.ViewHolder.ViewHolderContainer.SearchLabelHolder;
import tv.master.swipeback.PreferenceUtils;
import tv.master.ui.LoadMoreAdapter;
import tv.master.ui.widget.SearchEditText;
import tv.master.common.ToastUtils;
import tv.master.wup.MasterUI;

/**
 * 搜索房间
 */

public class SearchResultActivity extends BaseSwipeBackActivity {

    /**
     * Constants sent in GetSearchResultReq. RoomRecordPerPage is also the page-size threshold: a
     * room page shorter than 12 ends load-more.
     */
    private static final int TerminalType = 2;
    private static final int RoomReqPageNum = 1;
    private static final int RoomRecordPerPage = 12;
    private static final int AnchorReqPageNum = 1;
    private static final int AnchorRecordPerPage = 5;
    /**
     * Preference key under which the history is stored as a JSON array string. MAX_HIS_NUM caps
     * the history at 10 keywords.
     */
    private static final String SEARCH_KEY = "master_tv_search_his";
    private static final int MAX_HIS_NUM = 10;
    private static final String TAG = "ou.search";

    // 编辑框
    private SearchEditText mEdit;

    /**
     * Acts as both the cancel and the search button. Its label is switched by the edit-status
     * callback, and onSearchBtnClick picks the action from whether the box is empty.
     */
    private TextView mSearch;
    // 搜索历史
    private View mSearchHisll;
    private TextView mSearchHisLabel;
    private ListView mSearchHisList;
    private SearchHisAdapter mHisAdapter;

    // 搜索结果
    private View mSearchResultll;
    private RecyclerView mSearchResultListView;
    private SearchResultAdapter mResultAdapter;

    /**
     * History ordered oldest first, with the newest keyword at the end. SearchHisAdapter reverses
     * the order for display.
     */
    List<String> mSearchHis = new ArrayList<>();
    /**
     * Returned by onHasMore and checked by the load-more listener. It becomes false once a room
     * page comes back with fewer than RoomRecordPerPage entries.
     */
    private boolean mHasLoadMore = true;
    /**
     * Static, so the page index is shared by every instance and outlives this activity. It is
     * reset to 0 when the edit box becomes empty or a new search starts, and it is raised by one
     * on each load-more.
     */
    private static int mPage_index = 0;

    /**
     * Flat row list mixing "divider" strings, SearchTitle, SearchAnchorLine, SearchGameLine and
     * RecRecommendItem objects. getItemViewTypeByItem picks the row type from the class, so any
     * unrecognised object is drawn as a divider.
     */
    private List<Object> mSearchResultData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_module);
        initView();
    }

    private void initView() {
        mEdit = (SearchEditText) findViewById(R.id.search_widget);
        mSearch = (TextView) findViewById(R.id.search_btn);
        mSearchHisll = findViewById(R.id.search_his_ll);
        mSearchHisLabel = (TextView) findViewById(R.id.search_his_label);
        mSearchHisList = (ListView) findViewById(R.id.search_his_list);
        mSearchResultll = findViewById(R.id.search_result_ll);
        mSearchResultListView = (RecyclerView) findViewById(R.id.search_result);

        // When the box becomes empty, history is shown, results and loading are hidden, and paging
        // restarts at 0. Any non-empty text hides the history, and the search callback runs a full
        // search.
        mEdit.setEditStatus(new SearchEditText.IEditStatus() {
            @Override
            public void status(boolean empty) {
                if (empty) {
                    mSearch.setText(R.string.search_cancel);
                    showHis();
                    hideResult();
                    hideLoading();
                    mPage_index = 0;
                } else {
                    mSearch.setText(R.string.search_search);
                    hideHis();
                }
            }

            @Override
            public void search(String keywork) {
                searchGame(keywork);
            }
        });

        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts either the IME search action or the hardware search key. The event is
                // checked for null because IME actions can arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    searchGame(mEdit.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        // History is loaded before the adapter is attached, so the first getCount already sees the
        // stored entries.
        getSearchHis();
        // Adds a "clear" footer row. Because it follows all history rows, its position equals
        // mSearchHis.size(), which the click listener relies on.
        TextView textView = new TextView(this);
        textView.setText(R.string.search_clear);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setHeight(getResources().getDimensionPixelSize(R.dimen.dp50));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setBackgroundResource(R.color.white);
        textView.setTextSize(16);
        mSearchHisList.addFooterView(textView);

        mHisAdapter = new SearchHisAdapter();
        mSearchHisList.setAdapter(mHisAdapter);

        mSearchHisList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Footer click: with 3 entries, rows 0–2 are keywords and row 3 is the footer.
                // Clearing the list saves an empty JSON array and shows the no-history label.
                if (position == mSearchHis.size()) {
                    mSearchHis.clear();
                    setSearchHis();
                    showHis();
                } else {
                    // getItem reverses the index, so row 0 is the newest keyword.
                    // setmSearchLikeAble is turned off around setText and back on afterwards, and
                    // the cursor is placed after the last character.
                    String keywork = mHisAdapter.getItem(position);
                    searchGame(keywork);

                    mEdit.setmSearchLikeAble(false);
                    mEdit.setText(keywork);
                    mEdit.setSelection(keywork.length());
                    mEdit.setmSearchLikeAble(true);
                }
            }
        });

        mResultAdapter = new SearchResultAdapter(this);
        mSearchResultListView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mSearchResultListView.setAdapter(mResultAdapter);
        // The page index is incremented before the event is sent, so getRoomPageInfoResult reads
        // the new value. After a first search at index 0, the first load-more requests index 1.
        mResultAdapter.setOnLoadMoreLister(new LoadMoreAdapter.OnLoadMoreLister() {
            @Override
            public void onLoadMore() {
                if (mHasLoadMore) {
                    mPage_index++;
                    ArkUtils.send(new GetRoomPageInfoResultEvent());
                }
            }
        });
        mResultAdapter.setAutoLoadMore(true);

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onSearchBtnClick(v);
            }
        });
        // Initial state: history visible, labelled according to whether any was loaded.
        showHis();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logs every touch event, then dispatches it unchanged.
        L.debug(TAG, "dispatchTouchEvent--" + ev.toString());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is saved here as well as after each search, so deletions made through the row
        // delete buttons are kept.
        setSearchHis();
        if (mEdit != null) {
            mEdit.dismissDropDown();
        }
    }

    /**
     * The label and list visibility depend on whether the history is empty. The null check covers
     * calls made before initView has found the view.
     */
    private void showHis() {
        if (mSearchHisll != null) {
            mSearchHisll.setVisibility(View.VISIBLE);
            if (mSearchHis.size() > 0) {
                mSearchHisLabel.setText(R.string.search_his_tip);
                mSearchHisList.setVisibility(View.VISIBLE);
            } else {
                mSearchHisLabel.setText(R.string.search_his_no_content);
                mSearchHisList.setVisibility(View.GONE);
            }
        }
    }

    private void hideHis() {
        // Only hides the history when it is currently shown on screen.
        if (mSearchHisll != null && mSearchHisll.isShown()) {
            mSearchHisll.setVisibility(View.GONE);
        }
    }

    private void showResult() {
        // 隐藏loading标识
        hideLoading();
        // 隐藏下拉联想
        if (mEdit != null) {
            mEdit.dismissDropDown();
        }
        mSearchResultll.setVisibility(View.VISIBLE);
        hideHis();
    }

    private void hideResult() {
        mSearchResultll.setVisibility(View.GONE);
    }

    /**
     * Used when no network is available. The empty message is formatted with the current edit
     * text.
     */
    private void showNoResult() {
        hideLoading();
        showEmpty(String.format(BaseApp.gContext.getString(R.string.search_section_empty), mEdit.getText()));
        mSearchResultll.setVisibility(View.GONE);
        showNetError();
    }

    /**
     * With an empty box the button closes the screen, sliding if swipe-back is enabled. Otherwise
     * it searches with setmSearchLikeAble off; the search response turns it back on.
     */
    public void onSearchBtnClick(View view) {
        if (mEdit == null || TextUtils.isEmpty(mEdit.getText())) {
            finishWithSlide(isSwipeBackEnable());
        } else {
            mEdit.setmSearchLikeAble(false);
            searchGame(mEdit.getText().toString());
        }
    }

    private void searchGame(String key) {
        // A whitespace-only keyword is rejected with a toast. key must not be null, because trim()
        // is called on it.
        if (TextUtils.isEmpty(key.trim())) {
            ToastUtils.showMessage(BaseApp.gContext.getString(R.string.search_edt_empty));
        } else {
            // A new search always starts from page 0, so results are cleared and the list notified.
            // setData clears them again for page 0 when the response arrives.
            mPage_index = 0;
            mSearchResultData.clear();
            mResultAdapter.notifyDataSetChanged();

            hideHis();
            showLoadingState();
            GetSearchResultEvent event = new GetSearchResultEvent();
            event.keywork = key;
            ArkUtils.send(event);

            // A new keyword is appended; when 10 are already stored, the oldest at index 0 is
            // dropped. A repeated keyword moves to the end, e.g. ["a","b","c"] searching "a" gives
            // ["b","c","a"]. The untrimmed key is stored.
            if (!mSearchHis.contains(key)) {
                if (mSearchHis.size() < MAX_HIS_NUM) {
                    mSearchHis.add(key);
                } else {
                    mSearchHis.add(key);
                    mSearchHis.remove(0);
                }
            } else {
                mSearchHis.remove(key);
                mSearchHis.add(key);
            }
            setSearchHis();
            if (mSearchHisList != null) {
                mHisAdapter.notifyDataSetChanged();
            }

            // Hides the soft keyboard once the search has been sent.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    //Load the search history stored in the preferences
    private void getSearchHis() {
        // With the "" default, new JSONArray("") throws JSONException. The exception is caught, so
        // no stored history leaves the list empty and skips showHis here.
        String his = PreferenceUtils.getPrefString(getBaseContext(), SEARCH_KEY, "");
        try {
            JSONArray jsonArray = new JSONArray(his);
            for (int i = 0; i < jsonArray.length(); i++) {
                mSearchHis.add(jsonArray.get(i).toString());
            }
            showHis();
            L.debug(TAG, "getSearchHis: " + his);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //Store the search history in the preferences
    private void setSearchHis() {
        // Only the non-empty label is set here; the empty-history label is set by showHis.
        if (mSearchHis.size() > 0) {
            mSearchHisLabel.setText(R.string.search_his_tip);
        }
        // Gson writes the list as a JSON string array, the same format getSearchHis parses back.
        String json = new Gson().toJson(mSearchHis);
        PreferenceUtils.setPrefString(getBaseContext(), SEARCH_KEY, json);
        L.debug(TAG, "setSearchHis: " + json);
    }

    /**
     * Handles GetSearchResultEvent. It checks the network first, then requests page 1 with up to 5
     * anchors and 12 rooms, in the user's language.
     */
    @IASlot(executorID = 3)
    public void getSearchResult(GetSearchResultEvent event) {
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            showNoResult();
        } else {
            GetSearchResultReq req = new GetSearchResultReq();
            req.setTId(WupHelper.getUserId());
            req.setSKeyWord(event.keywork);
            req.setITerminalType(TerminalType);

            req.setIAnchorReqPageNum(AnchorReqPageNum);
            req.setIAnchorRecordPerPage(AnchorRecordPerPage);
            req.setIRoomReqPageNum(RoomReqPageNum);
            req.setIRoomRecordPerPage(RoomRecordPerPage);

            req.setSLang(MasterTv.getLanguage());
            new MasterUI.getSearchResult(req) {
                @Override
                public void onResponse(int code, GetSearchResultRsp response, boolean fromCache) {
                    super.onResponse(code, response, fromCache);

                    // Suggestions are re-enabled whatever the outcome. Results are built only when
                    // getBGetSearchResult is true; a false flag, a null response or any exception
                    // in setData or showResult shows the empty message instead.
                    try {
                        mEdit.setmSearchLikeAble(true);
                        if (response != null && response.getBGetSearchResult()) {
                            setData(response);
                            showResult();
                        } else {
                            showEmpty(String.format(BaseApp.gContext.getString(R.string.search_section_empty), mEdit.getText()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showEmpty(String.format(BaseApp.gContext.getString(R.string.search_section_empty), mEdit.getText()));
                    }

                    L.debug(TAG, "MasterUI.getSearchResult : " + response);
                }

                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    // Request failures show the network-error state.
                    showNetError();
                }
            }.execute();
        }
    }


    /**
     * Handles GetRoomPageInfoResultEvent for load-more. The keyword is read from the current edit
     * text, not from the last search, and the page index from the static mPage_index.
     */
    @IASlot(executorID = 3)
    public void getRoomPageInfoResult(GetRoomPageInfoResultEvent event) {
        GetRoomPageInfoReq getRoomPageInfoReq = new GetRoomPageInfoReq();
        getRoomPageInfoReq.setSGuid(getClass().getSimpleName());
        getRoomPageInfoReq.setSKeyWord(mEdit.getText().toString());
        getRoomPageInfoReq.setIRecordPerPage(RoomRecordPerPage);
        getRoomPageInfoReq.setIPageIdx(mPage_index);
        new MasterUI.getRoomPageInfo(getRoomPageInfoReq) {
            @Override
            public void onResponse(int code, GetRoomPageInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);

                if (response != null && response.getVRoomInfo() != null) {
                    L.debug(TAG, "MasterUI.getRoomPageInfo : " + response.toString());
                    int size = response.getVRoomInfo().size();
                    // A short page stops further loading, e.g. 7 rooms against a page size of 12
                    // sets mHasLoadMore to false.
                    if (size < RoomRecordPerPage) {
                        mHasLoadMore = false;
                    }
                    // isFirst and isLast are computed within this page only, so each appended page
                    // marks its own first and last rows. Rows are appended without clearing.
                    for (int i = 0; i < size; i++) {
                        RecRecommendItem live = new RecRecommendItem();
                        live.isFirst = i == 0;
                        live.isLast = i == size - 1;
                        live.data = searchRoom2LiveBase(response.getVRoomInfo().get(i));
                        mSearchResultData.add(live);
                    }
                    mResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
            }
        }.execute();
    }

    /**
     * On page 0 the list is rebuilt as anchor, game and live sections, each opened by a "divider"
     * row and a SearchTitle. Room rows follow, and one notifyDataSetChanged at the end refreshes
     * everything.
     */
    private void setData(GetSearchResultRsp response) {
        if (response != null) {
            if (0 == mPage_index) {
                mSearchResultData.clear();
                if (null != response.getVAnchorInfo() && response.getVAnchorInfo().size() > 0) {
                    mSearchResultData.add("divider");
                    SearchTitle title = new SearchTitle();
                    title.title = BaseApp.gContext.getString(R.string.anchor);
                    // isAll is true only when both the total anchor count and the returned count
                    // are at most 5, e.g. a total of 8 gives false.
                    if (response.getIAllAnchorNum() <= AnchorRecordPerPage
                        && response.getVAnchorInfo().size() <= AnchorRecordPerPage) {
                        title.isAll = true;
                    } else {
                        title.isAll = false;
                    }
                    mSearchResultData.add(title);

                    // only the first line of up to four anchors is shown
                    SearchAnchorLine live;
                    // A single SearchAnchorLine holds up to four anchors. With size 2, only
                    // anchor_0 and anchor_1 are assigned, and any fifth anchor is not added.
                    int size = response.getVAnchorInfo().size();
                    if (0 < size) {
                        live = new SearchAnchorLine();
                        live.anchor_0 = response.getVAnchorInfo().get(0);
                        if (1 < size) {
                            live.anchor_1 = response.getVAnchorInfo().get(1);
                        }
                        if (2 < size) {
                            live.anchor_2 = response.getVAnchorInfo().get(2);
                        }
                        if (3 < size) {
                            live.anchor_3 = response.getVAnchorInfo().get(3);
                        }
                        mSearchResultData.add(live);
                    }
                }

                if (null != response.getVGameInfo() && 0 < response.getVGameInfo().size()) {
                    mSearchResultData.add("divider");
                    SearchTitle title = new SearchTitle();
                    title.title = BaseApp.gContext.getString(R.string.game);
                    // isAll is false only when more than four games came back, since one
                    // SearchGameLine has four slots.
                    if (4 < response.getVGameInfo().size()) {
                        title.isAll = false;
                    } else {
                        title.isAll = true;
                    }
                    mSearchResultData.add(title);


                    // only the first line of up to four games is shown
                    SearchGameLine game;
                    int size = response.getVGameInfo().size();
                    if (0 < size) {
                        game = new SearchGameLine();
                        game.game_0 = response.getVGameInfo().get(0);
                        if (1 < size) {
                            game.game_1 = response.getVGameInfo().get(1);
                        }
                        if (2 < size) {
                            game.game_2 = response.getVGameInfo().get(2);
                        }
                        if (3 < size) {
                            game.game_3 = response.getVGameInfo().get(3);
                        }
                        mSearchResultData.add(game);
                    }
                }
            }

            // Rooms are copied into a new list. Exactly 12 rooms keep load-more on, while 11 turn
            // it off.
            List<SearchRoomInfo> roomInfos = new ArrayList<SearchRoomInfo>();
            if (response.getBGetSearchResult()) {
                roomInfos.addAll(response.getVRoomInfo());
                if (roomInfos.size() < RoomRecordPerPage) {
                    mHasLoadMore = false;
                } else {
                    mHasLoadMore = true;
                }
            } else {
                mHasLoadMore = false;
                roomInfos.addAll(response.getVRecommendInfo());
            }

            if (roomInfos != null && roomInfos.size() > 0) {
                // The live-section title is added only on page 0.
                if (0 == mPage_index) {
                    mSearchResultData.add("divider");
                    SearchTitle title = new SearchTitle();
                    title.title = BaseApp.gContext.getString(R.string.live);
                    title.isAll = true;
                    mSearchResultData.add(title);
                }

                RecRecommendItem live;
                for (int i = 0, size = roomInfos.size(); i < size; i++) {
                    live = new RecRecommendItem();
                    live.isFirst = i == 0;
                    live.isLast = i == size - 1;
                    live.data = searchRoom2LiveBase(roomInfos.get(i));
                    mSearchResultData.add(live);
                }
            }
            mResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows mSearchHis newest first and ignores convertView-based holders, looking views up on
     * each call.
     */
    private class SearchHisAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSearchHis.size();
        }

        /**
         * Maps a display row to the reversed list, e.g. for ["a","b","c"] position 0 returns index
         * 2, "c".
         */
        @Override
        public String getItem(int position) {
            // 这里要逆序 搜索历史 最上面显示的应该是最新的
            return mSearchHis.get(getCount() - position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.search_his_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.search_his_tv);
            textView.setText(getItem(position));

            // The listener is set again on every getView, because recycled rows change position.
            // Removal is saved at once only when the list becomes empty; otherwise it is saved on
            // the next search or on destroy.
            View search_his_delete = convertView.findViewById(R.id.search_his_delete);
            search_his_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSearchHis.remove(getItem(position));
                    notifyDataSetChanged();
                    if (mSearchHis.size() == 0) {
                        setSearchHis();
                        showHis();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Clears only the stored preference; mSearchHis and the visible list keep their entries.
     */
    public void onSearchHisDeleteAllOnClick(View view){
        PreferenceUtils.setPrefString(getBaseContext(), SEARCH_KEY, "");
    }

    // anchor group  or game group
    public static class SearchTitle {
        /**
         * The click handler compares title with the anchor and game strings to choose which list
         * screen to open.
         */
        public String title;
        public boolean isAll;
    }

    /**
     * Each constant names its row layout. Its ordinal is used as the RecyclerView view type, and
     * onCreateViewHolder2 maps it back with values(), so the two must use the same enum order.
     */
    private enum ItemType {
        Game(R.layout.search_game_three),
        GameItem(R.layout.live_small_game_item),
        Title(R.layout.search_label),
        Anchor(R.layout.search_anchor_item),
        Divider(R.layout.homepage_divider);

        private int mRes;

        ItemType(int _res) {
            this.mRes = _res;
        }

        public int res() {
            return this.mRes;
        }
    }

    private class SearchResultAdapter extends LoadMoreAdapter {
        private Activity mContext;

        public SearchResultAdapter(Activity context) {
            this.mContext = context;
        }

        @Override
        public int getItemViewType2(int position) {
            // The view type is the ordinal of the type derived from the row's class.
            return getItemViewTypeByItem(mSearchResultData.get(position)).ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
            ItemType type = ItemType.values()[viewType];
            View view = createConvertView(type, parent);
            // The holder is read from the inflated view's tag, which createConvertView is expected
            // to have set for every type.
            return (RecyclerView.ViewHolder) view.getTag();
        }

        @Override
        public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
            Object obj = mSearchResultData.get(position);
            ItemType type = getItemViewTypeByItem(obj);
            // Divider rows need no binding, so they fall through every branch.
            if (ItemType.Anchor == type) {
                SearchAnchorLine line = (SearchAnchorLine) obj;
                SearchAnchorHolder h = (SearchAnchorHolder) holder;
                ViewHolderBinder.bindSearchResultAnchor(position, line, h);
            } else if (ItemType.Game == type) {
                SearchGameLine game_line = (SearchGameLine) obj;
                SearchGamerHolder h = (SearchGamerHolder) holder;
                ViewHolderBinder.bindSearchGameAnchor(position, game_line, h);
            } else if (ItemType.Title == type) {
                final SearchLabelHolder h = (SearchLabelHolder) holder;
                final SearchTitle label = (SearchTitle) obj;
                ViewHolderBinder.bindSearchResultlabel(label, h, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Anchor titles open the anchor list and game titles open the game list,
                        // both with the current keyword. Live titles do nothing on click.
                        if (label.title.equals(BaseApp.gContext.getString(R.string.anchor))) {
                            StartActivity.goSearchAnchorList(SearchResultActivity.this, mEdit.getText().toString());
                        } else if (label.title.equals(BaseApp.gContext.getString(R.string.game))) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_from_search", true);
                            bundle.putString("search_keyword", mEdit.getText().toString());
                            StartActivity.startGameListActivity(SearchResultActivity.this, bundle);
                        }
                    }
                });

            } else if (ItemType.GameItem == type) {
                GameItemViewHolder h = (GameItemViewHolder) holder;
                RecRecommendItem line = (RecRecommendItem) obj;
                ViewHolderBinder.bindViewHolderRecRecommendItem(position, line, h, true);

                // setPadding takes pixels, so this is 15 px on the left and right, not dp.
                int padding = 15;
                h.mContainer.setPadding(padding, 0, padding, 0);
            }
        }

        @Override
        public int getItemCount2() {
            return mSearchResultData.size();
        }

        private View createConvertView(ItemType type, ViewGroup parent) {
            View convertView = LayoutInflater.from(mContext).inflate(type.res(), parent, false);
            if (ItemType.Anchor == type) {
                convertView = ViewHolderBuilder.createSearchResultItemAnchorHolder(convertView);
            } else if (ItemType.Game == type) {
                convertView = ViewHolderBuilder.createSearchResultItemGameHolder(convertView);
            } else if (ItemType.Title == type) {
                convertView = ViewHolderBuilder.createSearchResultItemLabelHolder(convertView);
            } else if (ItemType.GameItem == type) {
                convertView = ViewHolderBuilder.createRecRecommendItemViewHolder(convertView);
            } else {
                // Divider rows use a plain holder and store it in the tag themselves, because
                // onCreateViewHolder2 reads it from there.
                DividerViewHolder holder = new DividerViewHolder(convertView);
                convertView.setTag(holder);
            }
            return convertView;
        }

        @Override
        protected boolean onHasMore() {
            return mHasLoadMore;
        }

        private ItemType getItemViewTypeByItem(Object item) {
            // Defaults to Divider, which is how the "divider" string rows are typed.
            ItemType type = ItemType.Divider;
            if (item instanceof SearchTitle) {
                type = ItemType.Title;
            } else if (item instanceof SearchGameLine) {
                type = ItemType.Game;
            } else if (item instanceof RecRecommendItem) {
                type = ItemType.GameItem;
            } else if (item instanceof SearchAnchorLine) {
                type = ItemType.Anchor;
            }
            return type;
        }

        private class DividerViewHolder extends RecyclerView.ViewHolder {
            public DividerViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Marker event that triggers loading the next room page.
     */
    public static class GetRoomPageInfoResultEvent {
    }

    public static class GetSearchResultEvent {
        /**
         * Set by searchGame and read by getSearchResult as the search keyword.
         */
        String keywork;
    }

    /**
     * Copies search-room fields into a LiveBaseInfo for the shared room-item binder. The long
     * attendee count is cast to int.
     */
    private LiveBaseInfo searchRoom2LiveBase(SearchRoomInfo searchRoomInfo) {
        LiveBaseInfo liveBaseInfo = new LiveBaseInfo();
        liveBaseInfo.setIGameId(searchRoomInfo.getIGameId());
        liveBaseInfo.setSGameName(searchRoomInfo.getSGameName());
        liveBaseInfo.setIAttendeeCount((int) searchRoomInfo.getLAttendeeCount());
        liveBaseInfo.setILiveType(searchRoomInfo.getILiveType());
        liveBaseInfo.setIScreenType(searchRoomInfo.getIScreenType());
        liveBaseInfo.setLAUid(searchRoomInfo.getLAUid());
        liveBaseInfo.setLRoomId(searchRoomInfo.getLRoomId());
        liveBaseInfo.setSRoomName(searchRoomInfo.getSRoomName());
        liveBaseInfo.setSAvatarUrl(searchRoomInfo.getSAvatarUrl());
        liveBaseInfo.setSGameLogo(searchRoomInfo.getSGameName());
        liveBaseInfo.setSNick(searchRoomInfo.getSNick());
        liveBaseInfo.setSVideoCaptureUrl(searchRoomInfo.getSScreenshot());
        liveBaseInfo.setSPrivateHost(searchRoomInfo.getSPrivateHost());
        return liveBaseInfo;
    }
}
