package tv.master.main.search.adapter;

import android.view.LayoutInflater;

import tv.master.core.adapter.RowTypeDelegateAdapter;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.KeywordItem;

/**
 * A history keyword row: the listener gets the keyword with 1 for delete and 2 for search.
 */
public class HistoryAdapter extends RowTypeDelegateAdapter<BaseItem> {

    public HistoryAdapter(LayoutInflater inflater, ItemClickListener<KeywordItem> listener) {
        super(SearchItem.class, new SearchHistoryDelegate(inflater, (item, type) -> listener.onItemClicked((KeywordItem) item, type)));
    }
}
