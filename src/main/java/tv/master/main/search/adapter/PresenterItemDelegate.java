package tv.master.main.search.adapter;

import android.view.LayoutInflater;

import tv.master.core.adapter.RowTypeDelegateAdapter;
import tv.master.main.search.item.BaseItem;
import tv.master.main.search.item.SearchItem;
import tv.master.jce.YaoGuo.PresenterBaseInfo;

/**
 * A presenter row; a tap on it hands the presenter to the listener.
 */
public class PresenterItemDelegate extends RowTypeDelegateAdapter<BaseItem> {

    public PresenterItemDelegate(LayoutInflater inflater, ItemClickListener<PresenterBaseInfo> listener) {
        super(SearchItem.class, new AnchorAdapter(inflater, listener));
    }
}
