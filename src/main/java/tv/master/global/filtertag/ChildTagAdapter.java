/*
 * Adapter for a flow of tag views: header rows show a group name, and child rows show a clickable
 * tag whose selection is reported to a FilterTagListener. A single-select group covers the list
 * positions groupStart up to, but not including, groupEnd. selectTag clears any cached selection
 * in that range before selecting the new tag, while multi-select tags just toggle. viewCache maps
 * tag ids to selected tag views, so getView can reuse them and selectTag can deselect them.
 */
package tv.master.global.filtertag;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tv.master.R;
import tv.master.global.FilterTag;
import tv.master.jce.YaoGuo.ChildTag;

/**
 * 分类下的多个标签
 *
 */

public class ChildTagAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private ArrayList<FilterTag> tags;
    private FilterTagListener<ChildTag> listener;

    public ChildTagAdapter(Context context, FilterTagListener<ChildTag> listener) {
        this.context = context;
        tags = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
          public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored, so a new view is inflated on every call, except that a selected tag
     * gets back its own view. Rows with null childTag are headers with no click handling. Only
     * child-tag views carry their FilterTag as the view tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterTag item = tags.get(position);
        View view;
        if (item.childTag == null) {//分类标签
            view = LayoutInflater.from(context).inflate(R.layout.item_tag_subtitle, parent, false);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            tvName.setText(item.name);
        } else if (viewCache.get(item.childTag.iTagId) != null && viewCache.get(item.childTag.iTagId).isSelected()) {
            // The cache and the listener hold this view, so it is shown again and keeps its state.
            view = (View) viewCache.get(item.childTag.iTagId).getParent();
        } else {//子标签
            view = LayoutInflater.from(context).inflate(R.layout.couser_tag_item, parent, false);
            TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvTag.setText(item.childTag.sTagName);
            tvTag.setOnClickListener(this);
            tvTag.setTag(item);
        }

        return view;
    }

    /**
     * Holds, per tag id, the TextView of each selected single-select tag. toggleTag never writes
     * here, so getView does not reuse multi-select tag views.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    /**
     * A null or empty list leaves the current tags in place, but the data-changed notice is still
     * sent.
     */
    public void setTags(ArrayList<FilterTag> tags) {
        if (tags != null && tags.size() > 0) {
            this.tags = tags;
            
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only child-tag TextViews carry a FilterTag tag, so clicks on anything else are ignored.
        if (v.getTag() != null) {
            FilterTag curTag = (FilterTag) v.getTag();
            if (curTag.multiSelect) {
                toggleTag(v, curTag);
            } else {
                selectTag(v, curTag);
            }
        }
    }

    /**
     * 单选，同组内上一次选择的标签自动取消
     */
    private void selectTag(View v, FilterTag curTag) {
        if (!v.isSelected()) {
            // Every position in the range must be a child row, because a header's null childTag
            // would be dereferenced. For example, groupStart 2 and groupEnd 5 check positions 2, 3
            // and 4.
            for (int i = curTag.groupStart; i < curTag.groupEnd; i++) {
                FilterTag item = tags.get(i);
                View preTag = viewCache.get(item.childTag.iTagId);
                if (preTag != null) {
                    viewCache.remove(item.childTag.iTagId);
                    // Each earlier selection is reported as deselected before the new tag is
                    // reported as selected.
                    listener.onTagSelected(v, item.childTag, false);
                    preTag.setSelected(false);
                }
            }
            v.setSelected(true);
            viewCache.put(curTag.childTag.iTagId, v);
            listener.onTagSelected(v, curTag.childTag, true);
        } else {
            v.setSelected(false);
            viewCache.remove(curTag.childTag.iTagId);
            listener.onTagSelected(v, curTag.childTag, false);
        }
    }

    /**
     * 切换选中状态，可以选中多个
     */
    private void toggleTag(View v, FilterTag curTag) {
        // Selection state for multi-select tags lives only on the view and in the listener's view
        // of events.
        if (!v.isSelected()) {
            v.setSelected(true);
            listener.onTagSelected(v, curTag.childTag, true);
        } else {
            v.setSelected(false);
            listener.onTagSelected(v, curTag.childTag, false);
        }
    }
}
