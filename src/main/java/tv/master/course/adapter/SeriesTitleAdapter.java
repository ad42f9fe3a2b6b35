/*
 * Shows a series title row for list items of type 21, taking the LessonInfo from a
 * LessonChangeEvent. Binding writes the series name and stores the LessonInfo as the item view's
 * tag. The static holder sends taps on the row, its title area, its empty-guide area and its edit
 * button through one onClick. That method reads the tag and calls a different CourseEventListener
 * method for each view id, passing the holder's layout position.
 */
package tv.master.course.adapter;

import android.content.Context;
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
import tv.master.course.message.ListItem;
import tv.master.course.message.LessonChangeEvent;
import tv.master.course.ui.CourseEventListener;
import tv.master.jce.YaoGuo.LessonInfo;

/**
 * @desc 系列课标题Adapter
 */
public class SeriesTitleAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;
    private CourseEventListener seriesListener;

    public SeriesTitleAdapter(Context context, LayoutInflater inflater, CourseEventListener seriesListener) {
        this.inflater = inflater;
        this.seriesListener = seriesListener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Type 21 items must be LessonChangeEvent instances with a non-null lesson, since binding
        // casts and dereferences them without a check.
        return items.get(position).type == 21;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The listener is handed to the holder because SeriesTitleHolder is static and cannot
        // reach the adapter's field.
        return new SeriesTitleHolder(inflater.inflate(R.layout.no_sub_list, parent, false), seriesListener);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LessonInfo item = ((LessonChangeEvent) items.get(position)).lesson;
        SeriesTitleHolder h = (SeriesTitleHolder) holder;
        h.seriesTitle.setText(item.sSeriesName);
        // Every click in the holder reads this tag. Until a row is bound, the tag is null and
        // clicks are ignored.
        h.itemView.setTag(item);
    }

    private static class SeriesTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CourseEventListener clickListener;
        TextView editButton;
        View seriesLayout;
        TextView seriesTitle;
        View emptyGuideLayout;

        SeriesTitleHolder(View itemView, CourseEventListener listener) {
            super(itemView);
            seriesLayout = itemView.findViewById(R.id.layout_series_title);
            seriesTitle = (TextView) itemView.findViewById(R.id.tv_series_title);
            emptyGuideLayout = itemView.findViewById(R.id.layout_empty_guide);
            editButton = (TextView) itemView.findViewById(R.id.tv_edit);
            clickListener = listener;
            // All four views share this holder as their listener; onClick tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            emptyGuideLayout.setOnClickListener(this);
            seriesLayout.setOnClickListener(this);
            editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null && itemView.getTag() != null) {
                // tv_edit maps to onRecycle and layout_empty_guide maps to onClick. The title area
                // and any other source, which here is the row itself, both map to onUpdate.
                switch (v.getId()) {
                    case R.id.tv_edit:
                        // getLayoutPosition gives the row's position in the current layout.
                        clickListener.onRecycle((LessonInfo) itemView.getTag(), getLayoutPosition());
                        break;
                    case R.id.layout_empty_guide:
                        clickListener.onClick((LessonInfo) itemView.getTag(), getLayoutPosition());
                        break;
                    case R.id.layout_series_title:
                        clickListener.onUpdate((LessonInfo) itemView.getTag(), getLayoutPosition());
                        break;
                    default:
                        clickListener.onUpdate((LessonInfo) itemView.getTag(), getLayoutPosition());
                        break;
                }
            }
        }
    }
}
