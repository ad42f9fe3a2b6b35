/*
 * Supplies the row for search items whose type is 11. It inflates a fixed layout, binds no
 * per-item data, and reports a tap on its button to the listener given at construction. That
 * report carries a null item and type 0, so the listener must not read the item.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.search.item.SearchItem;

public class ClearHistoryDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<String> listener;
    private LayoutInflater inflater;
    public ClearHistoryDelegate(LayoutInflater inflater, ItemClickListener<String> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // The caller must pass a position within items. Type code 11 is what routes a row to this
        // delegate.
        return items.get(position).type == 11;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.search_his_item_clear, parent, false);
        return new ClearViewHolder(root);
    }

    /**
     * Nothing is bound, so every row of this type shows only what the layout itself sets. The
     * prompt view is looked up but never written.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
    }


    private class ClearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView clearButton;
        public TextView promptView;
        private ClearViewHolder(View itemView) {
            super(itemView);
            clearButton = (TextView) itemView.findViewById(R.id.search_clear_tv);
            promptView = (TextView) itemView.findViewById(R.id.search_his_prompt_tv);
            clearButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row holds no data, so the click passes null. Receivers must not dereference the
            // item.
            listener.onItemClicked(null, 0);
        }
    }
}
