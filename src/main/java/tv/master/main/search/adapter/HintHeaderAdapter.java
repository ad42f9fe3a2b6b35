package tv.master.main.search.adapter;

import android.view.LayoutInflater;

import tv.master.core.adapter.RowTypeDelegateAdapter;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;

/**
 * The divider row that heads a section of the older search lists.
 */
public class HintHeaderAdapter extends RowTypeDelegateAdapter<BaseItem> {

    public HintHeaderAdapter(LayoutInflater inflater) {
        super(SearchItem.class, new DividerAdapter(inflater));
    }
}
