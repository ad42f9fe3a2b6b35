/*
 * Renders search items of type 15 as a single labelled button. Binding writes the item's label and
 * tags both the text view and the whole row with the item. One listener shared by every row reads
 * the tag back and passes the LabeledCountItem to the caller with type 0.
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
import tv.master.main.search.item.LabeledCountItem;
import tv.master.main.search.item.SearchItem;

public class MoreButtonDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<LabeledCountItem> listener;
    private LayoutInflater inflater;
    public MoreButtonDelegate(LayoutInflater inflater, ItemClickListener<LabeledCountItem> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Type 15 rows are cast to LabeledCountItem when bound, so this check also guards that
        // cast.
        return items.get(position).type == 15;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.search_more_button, parent, false);
        return new MoreButtonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        final LabeledCountItem item = (LabeledCountItem) items.get(position);
        final MoreButtonViewHolder holder = (MoreButtonViewHolder) viewHolder;
        holder.contentView.setText(item.label);
        // The text view is tagged as well, but clicks are handled on itemView, and that is the tag
        // read back.
        holder.contentView.setTag(item);
        holder.itemView.setTag(item);
        // The same listener instance is reattached on every bind. It finds the row's item through
        // the tag.
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * A single handler serves every row, so it relies on the tag rather than on holder state.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null){
                LabeledCountItem item = (LabeledCountItem) v.getTag();
                listener.onItemClicked(item, 0);
            }
        }
    };

    /**
     * Static, since it needs nothing from the delegate: it only caches the label view.
     */
    private static class MoreButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        private MoreButtonViewHolder(View itemView) {
            super(itemView);

            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
