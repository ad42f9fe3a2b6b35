/*
 * Supplies ChildTag items to an adapter-backed list and reports, through OnInitSelectedPosition,
 * which positions start out selected. It keeps two lists, the displayed tags and the selected
 * ones; appendTags and replaceTags fill both and then notify the adapter. Selection is matched by
 * iTagId, so a selected entry need not be the same object as the displayed one.
 */
package tv.master.course.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.jce.YaoGuo.ChildTag;

/**
 * 子标签adapter
 *
 */
public class ChildTagAdapter extends BaseAdapter implements com.hhl.library.OnInitSelectedPosition {

    /**
     * Both lists are created once and are only cleared or appended to, never replaced.
     */
    private final Context             context;
    private final List<ChildTag>      tags;
    private final List<ChildTag>      selectedTags;

    public ChildTagAdapter(Context context) {
        this.context = context;
        tags = new ArrayList<>();
        selectedTags = new ArrayList<>();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call and convertView is not reused; the ChildTag is
        // stored on the view with setTag.
        View view = LayoutInflater.from(context).inflate(R.layout.couser_tag_item, parent,false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        ChildTag tag = tags.get(position);
        textView.setText(tag.sTagName);
        view.setTag(tag);
        return view;
    }

    public void appendTags(List<ChildTag> tags, List<ChildTag> selectedTags) {
        // Null or empty lists are skipped, yet notifyDataSetChanged still runs.
        if (tags != null && tags.size() > 0) {
            this.tags.addAll(tags);
        }
        if (selectedTags != null && selectedTags.size() > 0) {
            this.selectedTags.addAll(selectedTags);
        }
        notifyDataSetChanged();
    }

    public void replaceTags(List<ChildTag> tags, List<ChildTag> selectedTags) {
        // Because both lists are cleared first, passing nulls empties the adapter.
        this.tags.clear();
        this.selectedTags.clear();
        appendTags(tags, selectedTags);
    }

    // true when the tag at this position is among the selected tags
    @Override
    public boolean isSelectedFirst(int position) {
        // Positions past the end yield false. Example: tags with ids [3, 7] and selected [7] give
        // false for 0, true for 1 and false for 5.
        ChildTag tag = tags.size() > position ? tags.get(position) : null;
        if (tag != null) {
            for (ChildTag selected : selectedTags) {
                if (selected != null && selected.iTagId == tag.iTagId) {
                    return true;
                }
            }
        }
        return false;
    }
}
