/*
 * Adapter behind the dialog's flow layout of chosen tags. The dialog adds and removes FilterTag
 * entries. Each entry with a child tag becomes a selected chip, and a click on it is reported back
 * with isSelected false, so the dialog's handler decides the removal.
 */
package tv.master.global.filtertag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tv.master.R;
import tv.master.global.FilterTag;
import tv.master.jce.YaoGuo.ChildTag;

public class SelectedTagAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private ArrayList<FilterTag> items;

    private FilterTagListener<ChildTag> tagClickListener;

    public SelectedTagAdapter(Context context, FilterTagListener<ChildTag> tagClickListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.tagClickListener = tagClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. Entries without a
        // child tag render as plain subtitles with no click handling.
        FilterTag filterTag = items.get(position);
        if (null == filterTag.childTag) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_subtitle, parent, false);
            TextView nameTrv = convertView.findViewById(R.id.tv_name);
            nameTrv.setText(filterTag.name);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.filter_tag_result_item, parent, false);

            TextView trv = convertView.findViewById(R.id.tv_tag);
            trv.setText(filterTag.childTag.sTagName);
            // onClick later reads the FilterTag back from the view tag set below.
            trv.setOnClickListener(this);
            trv.setSelected(true);

            //cache item
            trv.setTag(filterTag);
        }

        return convertView;
    }

    public void setItems(ArrayList<FilterTag> items) {
        // A null or empty list leaves the current items in place, but observers are still
        // notified.
        if (null != items && items.size() > 0) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void addItem(FilterTag item) {
        if (null != item) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first entry whose child tag id matches, and subtitle entries never match. A
     * null tag returns without notifying.
     */
    public void removeTag(ChildTag tag) {
        if (null == tag) {
            return;
        }

        FilterTag objToBeRemoved = null;
        for (FilterTag item : items) {
            if (null != item.childTag && item.childTag.iTagId == tag.iTagId) {
                objToBeRemoved = item;
                break;
            }
        }

        if (null != objToBeRemoved) {
            items.remove(objToBeRemoved);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            FilterTag item = (FilterTag) v.getTag();

            // Reports a deselection; the dialog's handler then removes the chip through removeTag.
            this.tagClickListener.onTagSelected(v, item.childTag, false);
        }
    }
}
