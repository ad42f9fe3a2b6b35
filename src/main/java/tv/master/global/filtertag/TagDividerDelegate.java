/*
 * Supplies a static divider row for type 3 items in a delegate-based RecyclerView adapter. The
 * holder keeps no view references, and binding does nothing because the inflated layout needs no
 * data.
 */
package tv.master.global.filtertag;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;

public class TagDividerDelegate extends BaseDelegateAdapter<ArrayList<FilterItem>> {
    private LayoutInflater inflater;

    public TagDividerDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<FilterItem> items, int position) {
        FilterItem object = items.get(position);
        // Type 3 marks divider items; the expense and expandable delegates claim types 5 and 6.
        return object.type == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new DividerViewHolder(inflater.inflate(R.layout.tags_divider, parent, false));
    }

    /**
     * Nothing to bind: every divider looks the same, so a recycled holder needs no reset.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<FilterItem> items, int position,
        @NonNull RecyclerView.ViewHolder holder,
        @NonNull List<Object> payloads) {

    }

    private class DividerViewHolder extends RecyclerView.ViewHolder {

        private DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
