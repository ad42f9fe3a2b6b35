/*
 * Selection-aware adapter for Tag objects. It keeps the displayed tags and the selected tags in
 * two lists, which appendTags or replaceTags fill. Through OnInitSelectedPosition it reports a
 * position as initially selected when some selected Tag has the same getTagId.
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
import tv.master.jce.YaoGuo.Tag;

public class TagAdapter extends BaseAdapter implements com.hhl.library.OnInitSelectedPosition
{

    /**
     * Both lists are final and are only cleared or appended to.
     */
    private final Context       context;
    private final List<Tag> tags;
    private final List<Tag>     selectedTags;

    public TagAdapter(Context context) {
        this.context=context;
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
        // Inflated with a null root and without reusing convertView, so each call builds a new
        // item view.
        View view = LayoutInflater.from(context).inflate(R.layout.couser_tag_item,null);
        TextView textView=(TextView) view.findViewById(R.id.tv_tag);
        Tag tag=tags.get(position);
        // instanceof is false for null, so a null entry shows the layout's default text.
        if(tag instanceof Tag){
            textView.setText(tag.getTagName());
        }
        return view;
    }

    public void appendTags(List<Tag> tags, List<Tag> selectedTags) {
        // Null or empty arguments are ignored, but the adapter is notified either way.
        if (tags != null && tags.size() > 0) {
            this.tags.addAll(tags);
        }
        if (selectedTags != null && selectedTags.size() > 0) {
            this.selectedTags.addAll(selectedTags);
        }
        notifyDataSetChanged();
    }

    public void replaceTags(List<Tag> tags, List<Tag> selectedTags) {
        // replaceTags(null, null) therefore empties the adapter.
        this.tags.clear();
        this.selectedTags.clear();
        appendTags(tags, selectedTags);
    }
    
    // true when the tag at this position is among the selected tags
    @Override
    public boolean isSelectedFirst(int position) {
        // Example: tags with ids [4, 9] and selected [9] give true only for position 1; a position
        // at or past the end gives false.
        Tag tag = tags.size() > position ? tags.get(position) : null;
        if (tag != null)
        {
            for(Tag selected : selectedTags)
            {
                if (selected != null && selected.getTagId() == tag.getTagId())
                {
                    return true;
                }
            }
        }
        return false;
    }
}
