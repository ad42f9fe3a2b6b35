package tv.master.main.search.adapter;

import android.view.LayoutInflater;

import tv.master.core.adapter.RowTypeDelegateAdapter;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;

/**
 * The history header with its clear button; a tap on it goes to the listener.
 */
public class HistoryClearAdapter extends RowTypeDelegateAdapter<BaseItem> {

    public HistoryClearAdapter(LayoutInflater inflater, ItemClickListener<String> listener) {
        super(SearchItem.class, new ClearHistoryDelegate(inflater, listener));
    }
}
