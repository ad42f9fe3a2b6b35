/*
 * Supplies the divider rows of a search result list. Items of type 4 are drawn with the homepage
 * divider layout and carry no data, so binding does nothing and the holder keeps only the inflated
 * view.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.search.item.SearchItem;

public class DividerAdapter extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private LayoutInflater inflater;

    public DividerAdapter(LayoutInflater inflater) {
        this.inflater=inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Only the item type is checked, so any SearchItem with type 4 is drawn as a plain divider
        // whatever its other contents.
        return items.get(position).type == 4;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new DividerViewHolder(inflater.inflate(R.layout.homepage_divider, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    //分割线ViewHolder
    private static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
