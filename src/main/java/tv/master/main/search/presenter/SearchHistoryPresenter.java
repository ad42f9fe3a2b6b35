/*
 * Keeps the search screen's recent-search list together with an optional row of keyword hints, and
 * stores the searched texts in preferences as a JSON array. attach loads the stored texts and the
 * server's hints together and builds three pieces of state kept side by side: items (the rows
 * shown), history (the texts) and layoutTypes (which sections exist). insertItem, removeOldest and
 * removeItem edit items at fixed positions that depend on those flags, so items, history and
 * layoutTypes have to change together. addHistory and detachView save only after the load has
 * succeeded.
 */
package tv.master.main.search.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.UiThreadHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.javatuples.Triplet;
import org.json.JSONArray;
import org.json.JSONException;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetKeywordHintReq;
import tv.master.jce.YaoGuo.GetKeywordHintRsp;
import tv.master.main.search.item.KeywordHintItem;
import tv.master.main.search.item.PlaceholderItem;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.SpacerItem;
import tv.master.main.search.item.TextItem;
import tv.master.prefs.PrefsUtil;
import tv.master.util.GsonUtil;

public class SearchHistoryPresenter extends SearchResultContract.SearchPresenter {
    /**
     * Preference key under which the JSON array of texts is written and read.
     */
    private static final String HISTORY_KEY = "master_tv_search_his";
    /**
     * When items already holds this many rows, insertHistory drops the oldest text before adding
     * the new one.
     */
    private static final int MAX_HISTORY_SIZE = 20;

    /**
     * Rows handed to view.showResults, laid out as hint, spacer, placeholder, then the texts, each
     * section present only when its flag is set.
     */
    private ArrayList<SearchItem> items = new ArrayList<>();
    // section flags: 10 and 11 history shown, 4 spacer shown, 12 keyword hints shown at index 0
    private ArrayList<Integer> layoutTypes = new ArrayList<>();
    /**
     * Searched texts, newest first, in the same order as the text rows of items; this is the list
     * saveHistory writes.
     */
    private ArrayList<String> history = new ArrayList<>();
    /**
     * Set only when attach delivers its result.
     */
    private boolean historyLoaded = false;

    @Override
    public void initialize() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void attach(final Context context) {
        // Neither observable runs until zip below subscribes to both.
        Observable<GetKeywordHintRsp> keywordHintObservable =
                ApiFactory.create(YaoGuoService.class)
                        .getKeywordHint(new GetKeywordHintReq(LoginHelper.buildUserId()));

        Observable<ArrayList<String>> localHistoryObservable =
                Observable.just(HISTORY_KEY)
                        .map(new Function<String, ArrayList<String>>() {
                            @Override
                            public ArrayList<String> apply(String s) throws Exception {
                                ArrayList<String> localHistoryResult = new ArrayList<>();

                                // The key comes from Observable.just(HISTORY_KEY); the default
                                // value is used when nothing has been saved.
                                String historyStr = PrefsUtil.getString(context, s, "");
                                try {
                                    // A stored value that is not a JSON array throws
                                    // JSONException, which is printed and leaves the list empty;
                                    // each element is kept through toString.
                                    JSONArray jsonArray = new JSONArray(historyStr);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        localHistoryResult.add(jsonArray.get(i).toString());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                return localHistoryResult;
                            }
                        });

        // zip pairs the stored-history list with the hint reply and emits once both have produced
        // a value; the result goes through RxUtil's io-to-main transformer and is dropped once the
        // fragment reaches DESTROY.
        Observable.zip(localHistoryObservable ,
                keywordHintObservable
                , new BiFunction<ArrayList<String>, GetKeywordHintRsp, Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>>>() {

                    @Override
                    public Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>> apply(ArrayList<String> localHistory, GetKeywordHintRsp keywordHintResponse) throws Exception {
                        // Builds the rows in display order; for example, a reply with hint words
                        // plus two saved texts gives hint, spacer, placeholder, text, text.
                        ArrayList<SearchItem> itemsResult = new ArrayList<>();

                        // 区域1,推荐
                        if (keywordHintResponse != null && keywordHintResponse.vWords != null && keywordHintResponse.vWords.size() > 0) {
                            KeywordHintItem keywordHint = new KeywordHintItem(keywordHintResponse);
                            itemsResult.add(keywordHint);

                        }

                        // 区域2, 历史
                        if (localHistory != null && localHistory.size() > 0) {

                            // 分剖线
                            if (itemsResult.size() > 0) {
                                // The spacer only separates the two sections, so it is added only
                                // when a hint row is already present.
                                SpacerItem spacerItem = new SpacerItem();
                                itemsResult.add(spacerItem);

                            }

                            itemsResult.add(new PlaceholderItem());


                            for (String item : localHistory) {
                                TextItem item1 = new TextItem(item);
                                itemsResult.add(item1);

                            }
                        }

                        // For that example the flags become 10, 11, 4, 12: 10 and 11 for the
                        // history section, 4 because both sections exist, and 12 for the hint row.
                        ArrayList<Integer> layoutTypes = new ArrayList<>();

                        if (localHistory != null && localHistory.size() > 0) {
                            layoutTypes.add(10);
                            layoutTypes.add(11);
                        }

                        if (itemsResult.size() > 0 && itemsResult.get(0) instanceof KeywordHintItem) {
                            if (layoutTypes.size() > 0) {
                                layoutTypes.add(4);
                            }

                            layoutTypes.add(12);
                        }

                        return new Triplet<>(itemsResult, localHistory, layoutTypes);
                    }
                })
                .compose(RxUtil.<Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>>>observable_io2main())
                .compose(view.<Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>>>() {
                    @Override
                    public void accept(Triplet<ArrayList<SearchItem>, ArrayList<String>, ArrayList<Integer>> searchTriplet) throws Exception {
                        // The built lists replace the fields wholesale, so any edits made before
                        // the load finishes are discarded.
                        items = searchTriplet.getValue0();
                        history = searchTriplet.getValue1();
                        layoutTypes = searchTriplet.getValue2();
                        historyLoaded = true;
                        view.showResults(items);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // On failure historyLoaded stays false, so addHistory and detachView do
                        // not write over the stored texts.
                        view.showResults(null);
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();

        // Persists whatever history holds when the view detaches, once it has been loaded.
        if (historyLoaded) {
            saveHistory();
        }
    }

    /**
     * Drops the given text; when that leaves history empty, the empty list is saved at once,
     * whatever historyLoaded is.
     */
    @Override
    public void setSearchParam(TextItem searchBar) {
        removeItem(searchBar);
        if (history.size() == 0) {
            saveHistory();
        }

        view.showResults(items);
    }

    /**
     * Clears every text and the history section, keeps only the hint row, and saves the empty list
     * whatever historyLoaded is.
     */
    @Override
    public void release() {
        resetList();

        saveHistory();

        view.showResults(items);
    }

    @Override
    public void destroy() {

    }

    public void addHistory(String text) {
        // A new text goes to the top of the list and is saved immediately, once the stored
        // history has been loaded.
        insertHistory(new TextItem(text));
        if (historyLoaded) {
            saveHistory();
        }
    }

    /**
     * A text that is already present is removed and added again, so it moves to the top instead of
     * appearing twice.
     */
    private void insertHistory(final TextItem item) {

        if (!history.contains(item.text)) {

            if (items.size() < MAX_HISTORY_SIZE) {
                insertItem(item);
            } else {
                removeOldest();
                insertItem(item);
            }

        } else {
            removeItem(item);
            insertItem(item);
        }

        view.showResults(items);
    }

    private void saveHistory() {
        // Serialised with Gson off the UI thread; attach reads the same key back with JSONArray.
        UiThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                String historyStr = GsonUtil.toJson(history);
                PrefsUtil.putString(BaseApp.app, HISTORY_KEY, historyStr);
                Logger.debug((Object) ("saveSearchHis: " + historyStr));
            }
        });
    }

    /**
     * With hints, text rows start at index 3 after hint, spacer and placeholder; without hints,
     * they start at index 1 after the placeholder. With no history section yet, the placeholder
     * (and, with hints, a spacer) is created around the new text: hint alone becomes hint, spacer,
     * placeholder, text, and an empty list becomes placeholder, text.
     */
    private void insertItem(TextItem item) {

        if (layoutTypes.contains(10)) {
            if (layoutTypes.contains(12)) {
                if (items.size() >= 3) {
                    items.add(3, item);

                } else {
                    Logger.error("error: size" + items.size());
                }

            } else {
                if (items.size() >= 1) {
                    items.add(1, item);
                } else {
                    Logger.error("error: size" + items.size());
                }
            }

            history.add(0, item.text);

        } else {
            if (layoutTypes.contains(12)) {
                if (items.size() >= 1) {
                    items.add(1, item);
                    // Inserted at index 1 in reverse order so they end up as spacer, placeholder,
                    // text after the hint.
                    items.add(1, new PlaceholderItem());
                    items.add(1, new SpacerItem());
                } else {
                    Logger.error("error: size" + items.size());
                }
            } else {
                items.add(0, item);
                items.add(0, new PlaceholderItem());

            }

            history.add(0, item.text);
            layoutTypes.add(10);
            layoutTypes.add(11);
        }

    }

    /**
     * Drops the last text row; when it is the only one (4 rows with hints, 2 without), the
     * placeholder and any spacer go too and flag 10 is cleared.
     */
    private void removeOldest() {
        if (layoutTypes.contains(12)) {
            if (items.size() > 4) {
                items.remove(items.size() - 1);
            } else if (items.size() == 4) {
                items.remove(3);
                items.remove(2);
                items.remove(1);
                layoutTypes.remove(Integer.valueOf(10));
            }

            if (history.size() > 0) {
                history.remove(history.size() - 1);
            }

        } else {
            if (items.size() > 2) {
                items.remove(items.size() - 1);
            } else if (items.size() == 2) {
                items.remove(1);
                items.remove(0);
                layoutTypes.remove(Integer.valueOf(10));
            }

            if (history.size() > 0) {
                history.remove(history.size() - 1);
            }
        }
    }

    /**
     * Works like removeOldest but finds the row by its text with indexOfItem; the same text is
     * also removed from history.
     */
    private void removeItem(TextItem item) {

        if (layoutTypes.contains(12)) {
            if (items.size() > 4) {
                int position = indexOfItem(items, item);

                items.remove(position);
            } else if (items.size() == 4) {
                int position = indexOfItem(items, item);

                items.remove(position);
                // Once the single text at index 3 is gone, removing index 2 and then index 1 takes
                // the placeholder and spacer, leaving only the hint.
                items.remove(2);
                items.remove(1);

                layoutTypes.remove(Integer.valueOf(10));
            }

            history.remove(item.text);

        } else {
            if (items.size() > 2) {
                int position = indexOfItem(items, item);

                items.remove(position);
            } else if (items.size() == 2) {
                int position = indexOfItem(items, item);

                items.remove(position);
                items.remove(0);

                layoutTypes.remove(Integer.valueOf(10));
            }

            history.remove(item.text);
        }
    }

    private void resetList() {
        // The hint row sits at index 0 whenever flag 12 is set, so it is kept and added back with
        // only its flag.
        if (layoutTypes.contains(12)) {

            KeywordHintItem keywordHintItem = (KeywordHintItem)items.get(0);

            items.clear();
            layoutTypes.clear();

            items.add(keywordHintItem);
            layoutTypes.add(12);

        } else {
            items.clear();
            layoutTypes.clear();

        }

        history.clear();
    }

    /**
     * Returns the index of the first TextItem with equal text, or -1 for a null list, a null item
     * or empty text.
     */
    private int indexOfItem(ArrayList<SearchItem> items, TextItem item) {
        if (items == null || item == null || TextUtils.isEmpty(item.text)) {
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            SearchItem searchItem = items.get(i);
            if ((searchItem instanceof TextItem) &&
                    item.text.equals(((TextItem)searchItem).text)) {
                return i;
            }
        }

        return -1;
    }
}
