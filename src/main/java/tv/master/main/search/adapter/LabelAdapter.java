/*
 * Draws section header rows in search results, type code 1, which LabelItem sets: a title from a
 * string resource and an optional "more" link. When the item shows the link, both the link and the
 * whole header row carry the item as a tag and share one click listener, which hands the item to
 * the ItemClickListener. Otherwise the tags, the listeners and the pressed background are cleared,
 * so a recycled view does not keep the state of an earlier item.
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
import tv.master.main.search.item.LabelItem;
import tv.master.main.search.item.SearchItem;

public class LabelAdapter extends TextEllipsizeAdapter<ArrayList<SearchItem>> {

    private ItemClickListener<LabelItem> listener;

    private LayoutInflater inflater;

    /**
     * One instance serves every bound row, and the item is read from the view's tag at click time.
     * A view whose tag was cleared in the hide branch therefore does nothing, and the position
     * reported is always 0.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                LabelItem item = (LabelItem) v.getTag();
                listener.onItemClicked(item, 0);
            }
        }
    };

    public LabelAdapter(LayoutInflater inflater, ItemClickListener<LabelItem> listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> list, int position) {
        // 1 is the code both LabelItem constructors pass to SearchItem, so the cast in
        // onBindViewHolder2 holds.
        return list.get(position).type == 1;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LabelHolder(inflater.inflate(R.layout.search_label, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> list, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LabelItem item = (LabelItem) list.get(position);
        LabelHolder labelHolder = (LabelHolder) holder;

        // titleResId is a string resource id, so setText(int) looks the text up rather than
        // showing the number.
        labelHolder.titleText.setText(item.titleResId);

        // Each field set in one branch is reset in the other, because a holder may be rebound to
        // an item with the opposite flag.
        if (!item.hideMore) {
            labelHolder.moreText.setVisibility(View.VISIBLE);
            labelHolder.moreText.setTag(item);
            labelHolder.labelLayout.setTag(item);

            labelHolder.labelLayout.setBackgroundResource(R.drawable.selector_bg_white_to_ececec);

            labelHolder.moreText.setOnClickListener(clickListener);
            labelHolder.labelLayout.setOnClickListener(clickListener);
        } else {
            //复用
            labelHolder.moreText.setTag(null);
            labelHolder.labelLayout.setTag(null);
            labelHolder.moreText.setOnClickListener(null);
            labelHolder.labelLayout.setOnClickListener(null);
            // Plain white replaces the pressed-state selector, so the header no longer reacts
            // visually to touches.
            labelHolder.labelLayout.setBackgroundResource(R.color.white);
            // INVISIBLE rather than GONE keeps the space the link takes in the layout.
            labelHolder.moreText.setVisibility(View.INVISIBLE);
        }
    }

    private static class LabelHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView moreText;
        public View labelLayout;


        private LabelHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.label);
            moreText = (TextView) itemView.findViewById(R.id.label_more);
            labelLayout = itemView.findViewById(R.id.label_ll);

        }
    }
}
