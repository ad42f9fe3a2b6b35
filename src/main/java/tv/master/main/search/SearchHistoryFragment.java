/*
 * Shows search history and recommended keywords in one list built from delegates, and records new
 * searches. The presenter delivers data through showResults, which swaps the list the adapter
 * reads. When hosted in SearchActivity, the fragment listens to the activity's keyword subject and
 * saves each non-empty keyword. Clicking a history or recommended entry pushes that keyword back
 * into the same subject, which starts the search in the activity and saves the keyword here. The
 * activity subscription is disposed at fragment destroy.
 */
package tv.master.main.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.core.adapter.DelegateManager;
import tv.master.dialog.MessageDialog;
import tv.master.main.search.adapter.ClearHistoryDelegate;
import tv.master.main.search.adapter.DividerAdapter;
import tv.master.main.search.adapter.ItemClickListener;
import tv.master.main.search.adapter.RecommendDelegate;
import tv.master.main.search.adapter.SearchHistoryDelegate;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TextItem;
import tv.master.main.search.presenter.SearchHistoryPresenter;
import tv.master.main.search.presenter.SearchResultContract;
import tv.master.utils.report.StatisticsEvent;

/**
 * 搜索历史片段
 */

public class SearchHistoryFragment extends MVPFragment<SearchHistoryPresenter> implements SearchResultContract.SearchView {

    private RecyclerView recyclerView;
    private HistoryAdapter adapter;

    /**
     * HistoryAdapter reads this field on every call, so replacing the reference in showResults is
     * enough for the adapter to see new data.
     */
    private ArrayList<SearchItem> items = new ArrayList<>();


    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        initRecyclerView();
        // The recycler view and adapter exist before the presenter is attached, so results
        // delivered to showResults have an adapter to notify.
        presenter.attach(getContext());

        Activity activity = getActivity();
        if (activity instanceof SearchActivity) {

            // The keyword subject replays its current value on subscribe; the empty default and
            // the empty reset sent when editing starts are skipped.
            addDisposable(((SearchActivity) activity).getKeywordSubject().compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (!TextUtils.isEmpty(s)) {
                        presenter.addHistory(s);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.error(throwable);
                }
            }));
        }
    }

    private void initRecyclerView() {

        recyclerView = (RecyclerView) findView(R.id.search_his_list);
        adapter = new HistoryAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.error(isVisibleToUser);
    }

    @Override
    public void showResults(ArrayList<SearchItem> items) {
        if (items == null) {

            showNetErrorState();

        } else if (items.isEmpty()) {

            showEmptyState();

        } else {

            this.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Chooses a delegate for each position from the item list, so view type, holder creation
         * and binding all go through it.
         */
        private DelegateManager<ArrayList<SearchItem>> viewHolderFactory;


        public HistoryAdapter(Context context) {
            super();

            LayoutInflater layoutInflater = LayoutInflater.from(context);

            viewHolderFactory = new DelegateManager<>();

            viewHolderFactory.addDelegate(new DividerAdapter(layoutInflater));

            viewHolderFactory.addDelegate(new RecommendDelegate(layoutInflater, new ItemClickListener<String>() {
                @Override
                public void onItemClicked(String keyword, int viewType) {
                    onKeywordSelected(keyword);
                    StatisticsEvent.SEARCH_RECOMMEND.report();
                }
            }));

            // 清理按钮样式
            viewHolderFactory.addDelegate(new ClearHistoryDelegate(layoutInflater, new ItemClickListener<String>() {
                @Override
                public void onItemClicked(String data, int viewType) {
                    showClearDialog();
                }
            }));

            // 历史记录
            viewHolderFactory.addDelegate(new SearchHistoryDelegate(layoutInflater, new ItemClickListener<TextItem>() {
                @Override
                public void onItemClicked(TextItem item, int viewType) {
                    // Type 1 passes the entry to the presenter; type 2 runs a search for the
                    // entry's text and reports a history click.
                    if (viewType == 1) {
                        presenter.setSearchParam(item);
                    } else if (viewType == 2) {
                        onKeywordSelected(item.text);
                        StatisticsEvent.SEARCH_HISTORY.report();
                    }
                }
            }));
        }


        /**
         * Clearing happens only through the negative button, which also calls presenter.release();
         * the positive button just closes the dialog.
         */
        private void showClearDialog() {

            final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
            builder.setMessage("")
                    .setPositiveText("")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.getDialog().dismiss();
                        }
                    })
                    .setNegativeText("")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.getDialog().dismiss();
                            presenter.release();
                        }
                    });
            builder.create().show();
        }


        @Override
        public int getItemViewType(int position) {
            return viewHolderFactory.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewHolderFactory.onCreateViewHolder(parent, viewType);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            viewHolderFactory.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            viewHolderFactory.onBindViewHolder(items, position, holder, payloads);
        }

        @Override
        public int getItemCount() {
            // Checks for a null list so the adapter can be queried before any data arrives.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Does nothing outside SearchActivity; inside it, the emitted keyword makes the activity show
     * the result panel and also reaches the history subscription in initData.
     */
    private void onKeywordSelected(String keyword) {
        Activity activity = getActivity();
        if (activity instanceof SearchActivity) {

            ((SearchActivity) activity).getKeywordSubject().onNext(keyword);
        }
    }

}
