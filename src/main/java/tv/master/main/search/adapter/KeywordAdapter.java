package tv.master.main.search.adapter;

import android.view.LayoutInflater;

import tv.master.core.adapter.RowTypeDelegateAdapter;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;

/**
 * The hinted keywords; a tapped keyword goes to the listener.
 */
public class KeywordAdapter extends RowTypeDelegateAdapter<BaseItem> {

    public KeywordAdapter(LayoutInflater inflater, ItemClickListener<String> listener) {
        super(SearchItem.class, new RecommendDelegate(inflater, listener));
    }
}
