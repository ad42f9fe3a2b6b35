/*
 * Renders a tag group whose rows can be expanded and collapsed, inside a RecyclerView adapter
 * built from delegates. Items of type 6 are cast to TagGroupItem and bound to a holder that owns a
 * ChildTagAdapter feeding an ExpandableFlowLayout. Binding limits the layout to groupKind lines
 * and stores that count and the position on the arrow view. The arrow's click handler reads them
 * back to switch between unlimited and limited lines and reports the change to the ExpandListener.
 * Tag selections from the inner adapter pass through the holder to the outer FilterTagListener.
 */
package tv.master.global.filtertag;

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
import tv.master.global.filtertag.layouts.ExpandableFlowLayout;
import tv.master.jce.YaoGuo.ChildTag;

public class ExpandableTagDelegate extends BaseDelegateAdapter<ArrayList<FilterItem>> {
    private LayoutInflater inflater;
    private FilterTagListener<ChildTag> tagListener;
    private ExpandListener expandListener;

    public ExpandableTagDelegate(LayoutInflater inflater, FilterTagListener<ChildTag> tagListener,
        ExpandListener expandListener) {
        this.inflater = inflater;
        this.expandListener = expandListener;
        this.tagListener = tagListener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<FilterItem> items, int position) {
        FilterItem object = items.get(position);
        // Type 6 items must be TagGroupItem instances, because binding casts them without
        // checking.
        return object.type == 6;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new ExpandableViewHolder(
            inflater.inflate(R.layout.item_filter_tags_expandable, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<FilterItem> items, int position,
        @NonNull RecyclerView.ViewHolder holder,
        @NonNull List<Object> payloads) {
        TagGroupItem groupItem = (TagGroupItem) items.get(position);
        ExpandableViewHolder viewHolder = (ExpandableViewHolder) holder;
        // groupKind serves as the collapsed line count here and is stored again on the arrow
        // below.
        viewHolder.flowLayout.setLines(groupItem.groupKind);
        // A recycled holder starts collapsed, matching the collapsed line count above.
        viewHolder.expanded = false;
        viewHolder.arrowView.setSelected(false);
        viewHolder.arrowView.setImageResource(R.drawable.arrow_down);
        // Posted so the arrow check runs after the flow layout has laid out the new tags.
        viewHolder.arrowView.post(viewHolder.arrowCheck);
        // Stores the collapsed line count and the bind-time position for onClick to read back.
        viewHolder.arrowView.setTag(groupItem.groupKind);
        viewHolder.arrowView.setTag(R.id.tag_first, position);
        viewHolder.adapter.setTags(groupItem.groupTags);
        viewHolder.nameView.setText(groupItem.title);
    }

    private class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        FilterTagListener<ChildTag> {
        private ChildTagAdapter adapter;
        private ExpandableFlowLayout flowLayout;
        private TextView nameView;
        private ImageView arrowView;
        /**
         * Cleared on each bind and set by the first arrow click, after which it stays true until
         * the next bind.
         */
        private boolean expanded;

        private ExpandableViewHolder(View itemView) {
            super(itemView);
            flowLayout = (ExpandableFlowLayout) itemView.findViewById(R.id.flow_layout);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            arrowView = (ImageView) itemView.findViewById(R.id.tv_arrow);
            arrowView.setOnClickListener(this);
            adapter = new ChildTagAdapter(itemView.getContext(), this);
            flowLayout.setAdapter(adapter);
        }

        /**
         * Posted on each bind so the check runs after layout, when isFullyShown reflects measured
         * content.
         */
        private final Runnable arrowCheck = new Runnable() {
            @Override
            public void run() {
                // The arrow is hidden only when all tags fit and it has not been clicked since the
                // last bind. After a click it stays visible so the group can be collapsed again.
                if (flowLayout.isFullyShown()) {
                    if (!expanded) {
                        arrowView.setVisibility(View.GONE);
                    }
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                }
            }
        };

        @Override
        public void onClick(View v) {
            if (v.equals(arrowView)) {
                if (v.getTag() != null) {
                    expanded = true;
                    // The tag holds the collapsed line count set at bind time, for example 2.
                    // Expanding uses Integer.MAX_VALUE so every row shows, and collapsing restores
                    // the 2.
                    int lines = (int) v.getTag();
                    if (!arrowView.isSelected()) {
                        arrowView.setSelected(true);
                        flowLayout.setLines(Integer.MAX_VALUE);
                        arrowView.setImageResource(R.drawable.arrow_up);
                    } else {
                        arrowView.setSelected(false);
                        flowLayout.setLines(lines);
                        arrowView.setImageResource(R.drawable.arrow_down);
                    }

                    if (v.getTag(R.id.tag_first) != null) {
                        int firstPos = (int) v.getTag(R.id.tag_first);
                        // Reports true after expanding and false after collapsing, with the
                        // position stored at bind time.
                        expandListener.onExpandChanged(firstPos, arrowView.isSelected());
                    }
                }
            }
        }

        @Override
        public void onTagSelected(View view, ChildTag tag, boolean toBeSelected) {
            tagListener.onTagSelected(view, tag, toBeSelected);
        }
    }
}
