/*
 * Runs the search screen: before a search it lists hint words and saved search history, and after
 * a search it shows grouped global-search results. loadHints zips history read from preferences
 * with a keyword-hint request and builds resultItems, which the inner SearchAdapter shows in the
 * history list. Every search path ends in search(), which stores the keyword, sends requestSearch,
 * moves the keyword to the top of the history and saves the history as JSON. The search response
 * is flattened into displayItems for the result list. resultItems, resultTypes and historyKeywords
 * are shared, and the history methods must keep all three in step.
 */
package tv.master.main.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.prefs.PrefsUtil;
import tv.master.core.adapter.DelegateManager;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ToastUtils;
import tv.master.live.dialog.CommonDialog;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.GetKeywordHintReq;
import tv.master.jce.YaoGuo.GetKeywordHintRsp;
import tv.master.jce.YaoGuo.GlobalSearchRsp;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.adapter.HintHeaderAdapter;
import tv.master.main.search.adapter.HistoryAdapter;
import tv.master.main.search.adapter.HistoryClearAdapter;
import tv.master.main.search.adapter.ItemClickListener;
import tv.master.main.search.adapter.KeywordAdapter;
import tv.master.main.search.adapter.SearchResultAdapter;
import tv.master.main.search.item.ActionItem;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.DividerItem;
import tv.master.main.search.item.GroupTitleItem;
import tv.master.main.search.item.HintItem;
import tv.master.main.search.item.HistoryHeaderItem;
import tv.master.main.search.item.KeywordItem;
import tv.master.main.search.item.KnowledgeItem;
import tv.master.main.search.item.LessonSearchItem;
import tv.master.main.search.item.PresenterItem2;
import tv.master.main.search.item.TrainingItem;
import tv.master.main.search.view.SearchEditText;
import tv.master.util.GsonUtil;
import tv.master.utils.report.StatisticsEvent;

public class SearchResultActivity extends BaseThemeActivity {
    /**
     * Preferences key for the history; saveHistory writes it as a JSON array and loadHints reads
     * it back.
     */
    private static final String SEARCH_HISTORY_KEY = "master_tv_search_his";
    /**
     * Cap on history rows, checked against resultItems.size(), so any hint, divider and header
     * rows count toward it.
     */
    private static final int MAX_HISTORY_SIZE = 20;
    private static final int MAX_GROUP_ITEMS = 3;
    private static final int MAX_PRESENTER_ITEMS = 4;

    private RecyclerView searchHistoryList;
    private RecyclerView searchResultList;
    private TextView searchButton;
    private SearchEditText searchWidget;
    /**
     * Keyword sent by requestSearch; search() sets it, gaining focus resets it to empty, and
     * losing focus copies the widget text into it.
     */
    protected String keyword = "";

    /**
     * Rows of the history list, laid out as [HintItem, DividerItem, HistoryHeaderItem,
     * KeywordItem...], [HistoryHeaderItem, KeywordItem...] with no hints, or [HintItem] with no
     * history; the insert and remove methods depend on these fixed positions.
     */
    private ArrayList<BaseItem> resultItems = new ArrayList<>();  // 关键字列表（包括搜索历史\关键字联想）
    /**
     * Integer markers: 12 is added when row 0 is a HintItem and 10 when history rows exist;
     * insertHistoryItem and the remove methods choose their offsets by testing for these two.
     */
    private ArrayList<Integer> resultTypes = new ArrayList<>();    // 综合结果类型（包括搜索历史\关键字联想）
    /**
     * Keyword strings in the same order as the KeywordItem rows, newest at index 0; this is the
     * list that gets saved.
     */
    private ArrayList<String> historyKeywords = new ArrayList<>(); // 搜索历史
    private SearchResultActivity.SearchAdapter searchAdapter;

    // 搜索结果
    private ArrayList<BaseItem> displayItems = new ArrayList<>();
    // 搜索结果适配器
    private SearchResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first because every later step uses the views it finds, and both
        // adapters must exist before loadHints' callback calls searchAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        initListeners();
        initHistoryList();
        initResultList();
        loadHints();
        updateHistoryVisibility();
    }

    private void initViews() {
        searchWidget = (SearchEditText) findViewById(R.id.search_widget);
        searchButton = (TextView) findViewById(R.id.search_btn);
        searchHistoryList = (RecyclerView) findViewById(R.id.search_his_list);
        searchResultList = (RecyclerView) findViewById(R.id.search_result);
    }

    // 搜索结果列表
    private void initResultList() {
        resultAdapter = new SearchResultAdapter(this);
        resultAdapter.setData(displayItems);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setAdapter(resultAdapter);
    }

    // 搜索记录列表
    private void initHistoryList() {
        searchAdapter = new SearchAdapter(this);
        searchHistoryList.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryList.setAdapter(searchAdapter);
    }

    private void initListeners() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchBtnClick(v);
            }
        });

        // Focus decides the button text: it reads cancel while the field is being edited, which is
        // why an empty click closes the screen.
        searchWidget.setEditStatus(new SearchEditText.EditStatusListener() {
            @Override
            public void onSearch(String text) {
                search(text);
            }

            @Override
            public void onStatusChanged(boolean isfocused) {
                // Gaining focus clears keyword and shows history. Losing focus copies the widget
                // text into keyword.
                if (isfocused) {
                    searchButton.setText(R.string.search_cancel);
                    updateHistoryVisibility();
                    hideResults();
                    hideLoading();
                    keyword = "";
                } else {
                    searchButton.setText(R.string.search_search);
                    hideHistoryList();
                    keyword = searchWidget.getText().toString();
                }
            }
        });

        // Handles the soft keyboard's search action or a hardware search key; returning true stops
        // further handling of the event.
        searchWidget.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                search(searchWidget.getText().toString());
                handled = true;
            }
            return handled;
        });

        // The Enter key also submits the current widget text.
        searchWidget.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                search(searchWidget.getText().toString());
                handled = true;
            }
            return handled;
        });
    }


    public void onSearchBtnClick(View view) {
        // With no text the button acts as cancel and closes the screen; otherwise it searches with
        // the widget text.
        if (searchWidget == null || TextUtils.isEmpty(searchWidget.getText())) {
            finishWithSlide(isSwipeBackEnable());
        } else {
            searchWidget.setmSearchLikeAble(false);
            search(searchWidget.getText().toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator that is still showing when the screen comes back to the
        // front.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists history on exit, which also covers single-row removals that
        // SearchAdapter.removeItem does not save.
        saveHistory();
        if (searchWidget != null) {
            searchWidget.cancelSearchLike();
        }
    }

    // 更新搜索记录显示的visibility
    private void updateHistoryVisibility() {
        if (searchHistoryList != null) {
            // The first VISIBLE is overridden at once; the list ends up visible only when
            // resultItems has rows, so an empty history with no hints hides it.
            searchHistoryList.setVisibility(View.VISIBLE);
            if (resultItems.size() > 0) {
                searchHistoryList.setVisibility(View.VISIBLE);
            } else {
                searchHistoryList.setVisibility(View.GONE);
            }
        }
    }

    private void hideHistoryList() {
        if (searchHistoryList != null && searchHistoryList.isShown()) {
            searchHistoryList.setVisibility(View.GONE);
        }
    }

    private void showResults() {
        hideLoading();
        // Stops the widget's pending search-like work so it does not run over results already on
        // screen.
        if (searchWidget != null) {
            searchWidget.cancelSearchLike();
        }
        searchResultList.setVisibility(View.VISIBLE);
        hideHistoryList();
    }

    private void hideResults() {
        searchResultList.setVisibility(View.GONE);
    }

    private void showEmptyResult() {
        hideLoading();
        // The empty message is formatted with the widget's current text, not with the keyword
        // field.
        showEmpty(String.format(BaseApp.gContext.getString(R.string.search_section_empty), searchWidget.getText()));
        searchResultList.setVisibility(View.GONE);
    }

    private void showNoNetwork() {
        hideLoading();
        searchResultList.setVisibility(View.GONE);
        showNetError(getString(R.string.search_no_network_secondary));
    }

    // 搜索关键字
    private void search(String keyword) {
        // Whitespace-only input counts as empty and only shows a toast; callers pass widget text
        // or a stored keyword.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.showMessage(BaseApp.gContext.getString(R.string.search_edt_empty));
        } else {
            // Old results are dropped and the result list is notified at once.
            displayItems.clear();
            resultAdapter.notifyDataSetChanged();
            hideHistoryList();
            showLoadingState();
            // Must come before requestSearch, which reads the field; the parameter shadows it.
            this.keyword = keyword;
            requestSearch();    //请求全局搜索
            // History is updated and saved right after the request is sent, so a keyword is
            // recorded even if the search later fails.
            addHistory(new KeywordItem(keyword));
            saveHistory();
            hideKeyboard();     //隐藏键盘
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchWidget.getWindowToken(), 0);
    }

    // 添加搜索历史
    private void addHistory(final KeywordItem keyword) {
        // A keyword already in history is removed and reinserted, which moves it to the top
        // instead of duplicating it.
        if (!historyKeywords.contains(keyword.keyword)) {     //新的关键词
            // Because the cap counts all rows, with hints present (3 fixed rows) at most 17
            // keywords fit; once size reaches 20, removing the last row and inserting the new one
            // keeps it at 20.
            if (resultItems.size() < MAX_HISTORY_SIZE) {
                insertHistoryItem(keyword);
            } else {                   //超过最大条目数，删除最后一项后，再插入
                removeLastHistoryItem();
                insertHistoryItem(keyword);
            }
        } else {                                        //历史关键字
            removeHistoryItem(keyword);
            insertHistoryItem(keyword);
        }
        // One full refresh after the edit, since the rows may shift by up to three positions.
        if (searchHistoryList != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    // 加载列表初始数据
    private void loadHints() {
        // A failed hint request is logged and replaced with an empty response, so it never stops
        // the zip.
        Observable<GetKeywordHintRsp> hints = ApiFactory.create(YaoGuoService.class)
                .getKeywordHint(
                        new GetKeywordHintReq(LoginHelper.buildUserId())
                )
                .onErrorReturn(error -> {
                    Logger.error(error);
                    return new GetKeywordHintRsp();
                });
        Observable<ArrayList<String>> file = Observable.just(SEARCH_HISTORY_KEY)
                .map(spKey -> {
                    final ArrayList<String> keys = new ArrayList<>();
                    JSONArray jsonArray;
                    String histories = PrefsUtil.getString(getBaseContext(), spKey, "");
                    try {
                        jsonArray = new JSONArray(histories);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            keys.add(
                                    jsonArray.get(i).toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return keys;
                });

        // zip pairs the saved history with the hint response. A failed hint request counts as no
        // hints; if the history read fails, the error handler only logs and nothing is shown.
        Observable.zip(file, hints, (history, hintsRsp) -> {
            // Builds the history-list rows: a hint row if any words came back, a divider only when
            // both parts exist, then the header and one KeywordItem per saved keyword, in saved
            // order.
            ArrayList<BaseItem> resultItems = new ArrayList<>();
            if (hintsRsp != null && hintsRsp.vWords != null && hintsRsp.vWords.size() > 0) {
                resultItems.add(new HintItem(hintsRsp));
            }
            if (history != null && history.size() > 0) {
                if (resultItems.size() > 0) {
                    resultItems.add(new DividerItem());
                }
                resultItems.add(new HistoryHeaderItem());
                for (String keyword : history) {
                    resultItems.add(new KeywordItem(keyword));
                }
            }
            return new Pair<>(resultItems, history);
        }).compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pair -> {     //成功
                    // Replaces the fields rather than copying into them; SearchAdapter reads the
                    // resultItems field on each call, so it sees the new list after the notify
                    // below.
                    this.resultItems = pair.first;
                    historyKeywords = pair.second;
                    if (historyKeywords != null && historyKeywords.size() > 0) {
                        // Markers are appended here, so resultTypes is assumed to be empty before
                        // this runs.
                        resultTypes.add(10);
                        resultTypes.add(11);
                    }
                    // Marks hint presence only when row 0 is a HintItem, which clearHistory relies
                    // on when it casts row 0.
                    if (this.resultItems != null && this.resultItems.size() > 0 && this.resultItems.get(0) instanceof HintItem) {
                        if (resultTypes.size() > 0) {
                            resultTypes.add(4);
                        }
                        resultTypes.add(12);
                    }
                    searchAdapter.notifyDataSetChanged();
                    updateHistoryVisibility();
                }, error -> {        //错误
                    Logger.error(error);
                });
    }

    // 保存搜索历史
    private void saveHistory() {
        // Serialises the whole history list; the JSON array format matches what loadHints parses.
        String keys = GsonUtil.toJson(historyKeywords);
        PrefsUtil.putString(getBaseContext(), SEARCH_HISTORY_KEY, keys);
        Logger.debug("setSearchHis: " + keys);
    }

    // 请求全局搜索
    protected void requestSearch() {
        // With no network, no request is sent and the no-network state is shown straight
        // away.
        if (!NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext)) {
            // The keyword is still recorded in history by search() even though no request is sent.
            showNoNetwork();
        } else {
            // The request sends the field keyword, which search() sets from its argument just
            // before calling here.
            CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(), keyword, 1, 4, 0, null);
            ApiFactory.create(YaoGuoService.class)
                    .globalSearch(req)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .map(this::buildSearchItems)
                    .compose(RxUtil.observable_io2main())
                    .subscribe(rsp -> {
                        // Re-enables the widget's search-like behaviour that onSearchBtnClick
                        // switched off.
                        searchWidget.setmSearchLikeAble(true);
                        // No rows from any group counts as empty; a null response also ends here
                        // because buildSearchItems returns an empty list for it.
                        if (rsp == null || rsp.size() == 0) {
                            showEmptyResult();
                        } else {
                            // displayItems is the list the result adapter was given, so it is
                            // changed in place rather than reassigned.
                            displayItems.clear();
                            displayItems.addAll(rsp);
                            resultAdapter.notifyDataSetChanged();
                            showResults();
                        }
                    }, errors -> {
                        // Any request failure, not only a network one, shows the no-network state.
                        Logger.error(errors);
                        showNoNetwork();
                    });
        }
    }

    // 构建搜索结果列表
    private ArrayList<BaseItem> buildSearchItems(GlobalSearchRsp searchRsp) {
        // Groups are appended in fixed order: presenters, lessons, trainings, knowledge, actions;
        // a group with no data adds no rows.
        ArrayList<BaseItem> resultItems = new ArrayList<>();
        if (searchRsp != null) {
            resultItems.addAll(buildPresenterItems(searchRsp.vPresenters, searchRsp.iPresenterAllCount));
            resultItems.addAll(buildLessonItems(searchRsp.vLessons));
            resultItems.addAll(buildTrainingItems(searchRsp.vTrainings));
            resultItems.addAll(buildKnowledgeItems(searchRsp.vKnowledges));
            resultItems.addAll(buildActionItems(searchRsp.vTrainingActions));
        }
        return resultItems;
    }

    /**
     * Builds the training group: a divider, a title, then at most MAX_GROUP_ITEMS rows. With 5
     * trainings, size drops to 3 and showAllBtn becomes false; with 2, both rows are shown and
     * showAllBtn stays true.
     */
    private ArrayList<BaseItem> buildTrainingItems(ArrayList<Training> data) {
        ArrayList<BaseItem> newList = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            if (size > 0) {
                boolean showAllBtn = true;
                if (size > MAX_GROUP_ITEMS) {
                    size = MAX_GROUP_ITEMS;
                    showAllBtn = false;
                }

                newList.add(new DividerItem());
                // The title takes the widget's current text, which may differ from the keyword
                // that was searched if the user edits the field during the request.
                newList.add(new GroupTitleItem(R.string.train_group_title, showAllBtn, searchWidget.getText().toString()));
                for (int i = 0; i < size; i++) {
                    // Only the first row of the group gets the extra true flag.
                    if (i == 0) {
                        newList.add(new TrainingItem(data.get(i), true));
                    } else {
                        newList.add(new TrainingItem(data.get(i)));
                    }
                }
            }
        }
        return newList;
    }

    /**
     * Same layout and capping as buildTrainingItems, for knowledge results.
     */
    private ArrayList<BaseItem> buildKnowledgeItems(ArrayList<Knowledge> data) {
        ArrayList<BaseItem> newList = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            if (size > 0) {
                boolean showAllBtn = true;
                if (size > MAX_GROUP_ITEMS) {
                    size = MAX_GROUP_ITEMS;
                    showAllBtn = false;
                }

                newList.add(new DividerItem());
                newList.add(new GroupTitleItem(R.string.basic_know_group_title, showAllBtn, searchWidget.getText().toString()));
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        newList.add(new KnowledgeItem(data.get(i), true));
                    } else {
                        newList.add(new KnowledgeItem(data.get(i)));
                    }
                }
            }
        }
        return newList;
    }

    /**
     * Same layout and capping as buildTrainingItems, for action results.
     */
    private ArrayList<BaseItem> buildActionItems(ArrayList<TrainingAction> data) {
        ArrayList<BaseItem> newList = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            if (size > 0) {
                boolean showAllBtn = true;
                if (size > MAX_GROUP_ITEMS) {
                    size = MAX_GROUP_ITEMS;
                    showAllBtn = false;
                }

                newList.add(new DividerItem());
                newList.add(new GroupTitleItem(R.string.action_group_title, showAllBtn, searchWidget.getText().toString()));
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        newList.add(new ActionItem(data.get(i), true));
                    } else {
                        newList.add(new ActionItem(data.get(i)));
                    }
                }
            }
        }
        return newList;
    }

    /**
     * Same layout and capping as buildTrainingItems, for lesson results.
     */
    private ArrayList<BaseItem> buildLessonItems(ArrayList<LessonSearchInfo> data) {
        ArrayList<BaseItem> newList = new ArrayList<>();
        if (data != null) {
            int size = data.size();
            if (size > 0) {
                boolean showAllBtn = true;
                if (size > MAX_GROUP_ITEMS) {
                    size = MAX_GROUP_ITEMS;
                    showAllBtn = false;
                }

                newList.add(new DividerItem());
                newList.add(new GroupTitleItem(R.string.lesson_group_title, showAllBtn, searchWidget.getText().toString()));
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        newList.add(new LessonSearchItem(data.get(i), true));
                    } else {
                        newList.add(new LessonSearchItem(data.get(i)));
                    }
                }
            }
        }
        return newList;
    }

    // 构建老师搜索结果列表
    private ArrayList<BaseItem> buildPresenterItems(ArrayList<PresenterBaseInfo> data, int presenterCount) {
        // Unlike the other groups, presenters get no leading divider and a title built from
        // separate fields.
        ArrayList<BaseItem> newList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            GroupTitleItem searchGroupItem = new GroupTitleItem(R.string.presenter_group_title);
            // hideMore compares returned rows to the total count: 4 returned of 10 gives false,
            // and 3 returned of 3 gives true.
            searchGroupItem.hideMore = data.size() >= presenterCount;
            searchGroupItem.moreText = searchWidget.getText().toString();
            newList.add(searchGroupItem);
            PresenterItem2 searchItem;
            int size = data.size();

            // All presenters share one row holding up to four; entries past index 3 are not shown.
            searchItem = new PresenterItem2();
            searchItem.firstPresenter = data.get(0);
            if (1 < size) {
                searchItem.secondPresenter = data.get(1);
            }
            if (2 < size) {
                searchItem.thirdPresenter = data.get(2);
            }
            if (3 < size) {
                searchItem.fourthPresenter = data.get(3);
            }
            newList.add(searchItem);

        }
        return newList;
    }

    // 添加搜索记录item
    private void insertHistoryItem(KeywordItem keyword) {
        // The offset puts the new keyword right after the header: index 3 after hint, divider and
        // header, or index 1 after the header alone. The size checks only log when the layout is
        // too short to hold that position.
        if (resultTypes.contains(10)) {
            if (resultTypes.contains(12)) {   //有搜索热词、搜索记录
                if (resultItems.size() >= 3) {
                    resultItems.add(3, keyword);
                } else {
                    Logger.error("error: size" + resultItems.size());
                }
            } else {    //无搜索热词，有搜索记录
                if (resultItems.size() >= 1) {
                    resultItems.add(1, keyword);
                } else {
                    Logger.error("error: size" + resultItems.size());
                }
            }
            historyKeywords.add(0, keyword.keyword);
        } else {
            if (resultTypes.contains(12)) {   //有搜索热词，无搜索记录
                if (resultItems.size() >= 1) {
                    // Inserting each row at index 1 in reverse order produces [hint, divider,
                    // header, keyword].
                    resultItems.add(1, keyword);
                    resultItems.add(1, new HistoryHeaderItem());
                    resultItems.add(1, new DividerItem());
                } else {
                    Logger.error("error: size" + resultItems.size());
                }
            } else {    //无搜索热词，无搜索记录
                // With neither hints nor history, the header and keyword are placed at 0 and 1.
                resultItems.add(0, keyword);
                resultItems.add(0, new HistoryHeaderItem());
            }
            historyKeywords.add(0, keyword.keyword);
            // Both markers are added once here, which stops the next insert from adding a second
            // header.
            resultTypes.add(10);
            resultTypes.add(11);
        }
    }

    // 0-20 删除最后一项
    private void removeLastHistoryItem() {
        // Drops the oldest keyword row. When it is the only keyword left, the divider and header
        // go too and marker 10 is removed, so the next insert rebuilds them.
        if (resultTypes.contains(12)) {   //有搜索热词、搜索记录
            if (resultItems.size() > 4) {
                resultItems.remove(resultItems.size() - 1);
            } else if (resultItems.size() == 4) {    // [提示，分割线，搜索历史标题，搜索项]
                // Removed from the highest index down so the earlier indexes stay valid.
                resultItems.remove(3);
                resultItems.remove(2);
                resultItems.remove(1);
                resultTypes.remove(Integer.valueOf(10));
            }
            if (historyKeywords.size() > 0) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
        } else {                                                        //仅搜索记录
            // History-only layout: a size of 2 means header plus one keyword, so both rows go.
            if (resultItems.size() > 2) {
                resultItems.remove(resultItems.size() - 1);
            } else if (resultItems.size() == 2) {    // [搜索历史标题，搜索项]
                resultItems.remove(1);
                resultItems.remove(0);
                resultTypes.remove(Integer.valueOf(10));
            }
            if (historyKeywords.size() > 0) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
        }
    }

    // 0-20 删除指定项
    private void removeHistoryItem(KeywordItem keyword) {
        // Removes the row matching the keyword text; when it is the last keyword, the header rows
        // and marker 10 are removed as well, as in removeLastHistoryItem.
        if (resultTypes.contains(12)) {   //有搜索热词、搜索记录
            if (resultItems.size() > 4) {
                resultItems.remove(indexOfHistoryItem(resultItems, keyword));
            } else if (resultItems.size() == 4) {    // [提示，分割线，搜索历史标题，搜索项]
                // The keyword row is removed first, at index 3, so indexes 2 and 1 still point at
                // the header and divider.
                resultItems.remove(indexOfHistoryItem(resultItems, keyword));
                resultItems.remove(2);
                resultItems.remove(1);
                resultTypes.remove(Integer.valueOf(10));
            }
            // Removes by value, which clears the first matching string from the saved list.
            historyKeywords.remove(keyword.keyword);
        } else {                                                        //仅搜索记录
            if (resultItems.size() > 2) {
                resultItems.remove(indexOfHistoryItem(resultItems, keyword));
            } else if (resultItems.size() == 2) {    // [搜索历史标题，搜索项]
                resultItems.remove(indexOfHistoryItem(resultItems, keyword));
                resultItems.remove(0);
                resultTypes.remove(Integer.valueOf(10));
            }
            historyKeywords.remove(keyword.keyword);
        }
    }

    private void clearHistory() {
        // Keeps only the hint row when marker 12 is present and resets the markers to just 12;
        // otherwise all rows and markers are cleared.
        if (resultTypes.contains(12)) {   //有搜索热词、搜索记录
            HintItem keyword = (HintItem) resultItems.get(0);
            resultItems.clear();
            resultTypes.clear();
            resultItems.add(keyword);
            resultTypes.add(12);
        } else {                                                        //仅搜索记录
            resultItems.clear();
            resultTypes.clear();
        }
        historyKeywords.clear();
    }

    private int indexOfHistoryItem(final ArrayList<BaseItem> list, KeywordItem keyword) {
        // Returns -1 for a null list, a null keyword or empty keyword text, or when no KeywordItem
        // matches; only KeywordItem rows are compared, by their text.
        if (list == null || keyword == null || TextUtils.isEmpty(keyword.keyword)) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            BaseItem child = list.get(i);
            if (child instanceof KeywordItem && keyword.keyword.equals(((KeywordItem) child).keyword)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows resultItems through a DelegateManager, which picks a delegate per row for the view
     * type, holder creation and binding; it reads the outer field on every call.
     */
    private class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DelegateManager<ArrayList<BaseItem>> delegateAdapter;

        public SearchAdapter(final Context context) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            delegateAdapter = new DelegateManager<>();
            delegateAdapter.addDelegate(new HintHeaderAdapter(inflater));
            delegateAdapter.addDelegate(new KeywordAdapter(inflater, new ItemClickListener<String>() {
                @Override
                public void onItemClicked(String data, int spanIndex) {
                    // Sets the field first, then searches; the widget text is updated between the
                    // setmSearchLikeAble false and true calls.
                    keyword = data;
                    search(keyword);
                    searchWidget.setmSearchLikeAble(false);
                    searchWidget.setText(keyword);
                    searchWidget.setSelection(keyword.length());
                    searchWidget.setmSearchLikeAble(true);
                    StatisticsEvent.SEARCH_RECOMMEND.report();
                }
            }));
            delegateAdapter.addDelegate(new HistoryClearAdapter(inflater, new ItemClickListener<String>() {
                @Override
                public void onItemClicked(String data, int spanIndex) {
                    showClearDialog();
                }
            }));
            delegateAdapter.addDelegate(new HistoryAdapter(inflater, new ItemClickListener<KeywordItem>() {
                @Override
                public void onItemClicked(KeywordItem data, int spanIndex) {
                    // spanIndex 1 removes the history row and spanIndex 2 searches it again; other
                    // values do nothing.
                    if (spanIndex == 1) {
                        removeItem(data);
                    } else if (spanIndex == 2) {
                        keyword = data.keyword;
                        search(keyword);
                        searchWidget.setmSearchLikeAble(false);
                        searchWidget.setText(keyword);
                        searchWidget.setSelection(keyword.length());
                        searchWidget.setmSearchLikeAble(true);
                        StatisticsEvent.SEARCH_HISTORY.report();
                    }
                }
            }));
        }

        private void removeItem(KeywordItem keyword) {
            // A single removal is saved only when it empties the history; otherwise onDestroy or
            // the next search saves it.
            removeHistoryItem(keyword);
            notifyDataSetChanged();
            if (historyKeywords.size() == 0) {
                saveHistory();
                updateHistoryVisibility();
            }
        }

        private void showClearDialog() {
            // The dialog asks for confirmation before all history is cleared; the negative button
            // only dismisses it.
            final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(SearchResultActivity.this);
            builder.setMessage(getString(R.string.search_clear_all_prompt))
                    .setNegativeText(getString(R.string.btn_no))
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.getDialog().dismiss();
                        }
                    })
                    .setPositiveText(BaseApp.gContext.getString(R.string.btn_yes))
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the rows, refreshes the list, saves the now empty history and
                            // hides the list if no hint row remains.
                            builder.getDialog().dismiss();
                            clearHistory();
                            notifyDataSetChanged();
                            saveHistory();
                            updateHistoryVisibility();
                        }
                    });
            builder.create().show();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions index straight into resultItems, so the count and binding must use the
            // same list.
            return delegateAdapter.getItemViewType(resultItems, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegateAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegateAdapter.onBindViewHolder(resultItems, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            delegateAdapter.onBindViewHolder(resultItems, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            return resultItems == null ? 0 : resultItems.size();
        }
    }
}
