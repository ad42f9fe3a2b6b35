/*
 * Shows a list of pre-styled Spanny texts, one inflated tag item per entry. setLessonTags replaces
 * the whole list and notifies the adapter.
 */
package tv.master.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;

public class LessonTagAdapter extends BaseAdapter {
    private final List<com.binaryfork.spanny.Spanny> lessonTags = new ArrayList<>();

    @Override
    public int getCount() {
        return lessonTags.size();
    }

    @Override
    public Object getItem(int position) {
        return lessonTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with no parent on every call, so convertView is ignored and a fresh view is
        // built each time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_tag_item,null);
        TextView textView=(TextView) view.findViewById(R.id.tv_tag);
        com.binaryfork.spanny.Spanny tag=lessonTags.get(position);
        // instanceof already fails for null, so a null entry leaves the text view unset.
        if(tag instanceof com.binaryfork.spanny.Spanny && tag!=null){
            textView.setText(tag);
        }
        return view;
    }

    public void setLessonTags(List<com.binaryfork.spanny.Spanny> tags) {
        lessonTags.clear();
        // Null or empty input leaves the list cleared.
        if (tags != null && tags.size() > 0) {
            lessonTags.addAll(tags);
        }
        notifyDataSetChanged();
    }
}
