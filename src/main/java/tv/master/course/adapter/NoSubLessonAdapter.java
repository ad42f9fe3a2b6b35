/*
 * Binds list items of type 15 into a row that shows a lesson count, a progress line and a prompt.
 * It is one delegate of a multi-type list whose items all share the ArrayList<ListItem> source.
 * The delegate base routes positions here through isForViewType, then creates and binds holders
 * with the methods below. Clicks go back out through the shared ItemListener.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;
import tv.master.course.message.PositionEvent;
import tv.master.course.ui.ItemListener;

public class NoSubLessonAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

    private LayoutInflater inflater;
    private ItemListener listener;

    public NoSubLessonAdapter(LayoutInflater inflater, ItemListener listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Selection depends only on the item's type field, so any type 15 item must be a
        // PositionEvent, because binding casts it without a check.
        return items.get(position).type == 15;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup) {
        return new NoSubLessonHolder(inflater
                .inflate(R.layout.series_item_no_sub_lesson, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int i,
            @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        // The from field fills the count text and the to field fills the progress text, each
        // through a string resource used as a format pattern.
        PositionEvent positionEvent = (PositionEvent) items.get(i);
        NoSubLessonHolder noSubHolder = (NoSubLessonHolder) viewHolder;
        //课程数/当前课程
        String countInfo = String.format(BaseApp.app.getResources()
                .getString(R.string.lessons_count), String.valueOf(positionEvent.from));
        noSubHolder.countView.setText(countInfo);
        //进度
        String progressFormat = String.format(BaseApp.app.getResources()
                .getString(R.string.lessons_progress_format), positionEvent.to);
        noSubHolder.progressView.setText(progressFormat);
        // Only enabled items get the click handler. It reports the tap with a null item and index
        // 0, so the receiver cannot tell one row from another.
        if (positionEvent.enabled) {
            noSubHolder.nameView.setText(R.string.not_child_lesson_prompt);
            noSubHolder.nameView.setOnClickListener(noSubHolder);
        } else {
            noSubHolder.nameView.setText(R.string.not_child_lesson_prompt_audience);
        }
    }

    private class NoSubLessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView countView;
        TextView progressView;
        TextView nameView;

        private NoSubLessonHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_child_count);
            progressView = itemView.findViewById(R.id.tv_progress);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(null, 0);
        }
    }
}
