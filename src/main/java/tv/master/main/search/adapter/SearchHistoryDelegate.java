/*
 * Renders search items of type 10 as text rows that carry a delete button. Binding writes the text
 * and tags both the row container and the delete button with the TextItem. One click handler tells
 * the two apart and reports the item with type 1 for the delete button or type 2 for the
 * container.
 */
package tv.master.main.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TextItem;

public class SearchHistoryDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<TextItem> listener;
    private LayoutInflater inflater;
    public SearchHistoryDelegate(LayoutInflater inflater, ItemClickListener<TextItem> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Type 10 rows are cast to TextItem when bound, so this check also guards that cast.
        return items.get(position).type == 10;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.search_his_item, parent, false);
        return new HistoryViewHolder(root);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        final TextItem item = (TextItem) items.get(position);
        final HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        holder.titleView.setText(item.text);
        // Both clickable views get the same item, so either tap reports the row currently bound.
        holder.itemContainer.setTag(item);
        holder.deleteButton.setTag(item);
    }


    private class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemContainer;
        public TextView titleView;
        public ImageView deleteButton;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.line_content);
            titleView = (TextView) itemView.findViewById(R.id.search_his_tv);
            deleteButton = (ImageView) itemView.findViewById(R.id.search_his_delete);
            // Both views share this handler, and onClick branches on which view was tapped.
            deleteButton.setOnClickListener(this);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Views that have never been bound have no tag, and taps on them are ignored.
            Object obj = v.getTag();
            if (obj != null) {
                TextItem item = (TextItem) v.getTag();
                // The type code tells the listener which view was tapped. For example, a tap on
                // the delete button gives onItemClicked(item, 1), and a tap on the row gives
                // onItemClicked(item, 2).
                if (v.equals(deleteButton)) {
                    listener.onItemClicked(item, 1);
                } else if (v.equals(itemContainer)) {
                    listener.onItemClicked(item, 2);
                }
            }
        }
    }
}
