/*
 * Turns a SelectionEvent into a header row and keeps the lesson strip's selection in step with
 * taps. Binding copies the event's items and count into the strip adapter and scrolls to the
 * chosen lesson. A tap on a lesson flips the selected flags on the LessonSelection objects
 * themselves, rebinds the two affected cells and reports the new lesson and its index to the
 * ItemListener.
 */
package tv.master.course.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.LessonSelection;
import tv.master.course.message.ListItem;
import tv.master.course.message.SelectionEvent;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.util.DurationFormatter;

/**
 * Renders type 3 items as a header plus a horizontal strip of single lessons. Each strip's
 * SubLessonAdapter holds its own lessons and selected index, which its holders reach as owner.
 */
public class SeriesLessonAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {

    private ItemListener<LessonSelection> listener;
    private LayoutInflater inflater;

    private ArrayList<LessonSelection> lessons;
    /**
     * Index into lessons of the lesson flagged selected when a header was last bound.
     */
    private int selectedIndex;
    public SubLessonAdapter subLessonAdapter;

    public SeriesLessonAdapter(LayoutInflater inflater, ItemListener<LessonSelection> listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        return items.get(position).type == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup) {
        return new SeriesHolder(inflater.inflate(R.layout.series_item_sub_lesson, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position,
            @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // start feeds the count text and end feeds the progress text, both formatted from string
        // resources.
        SelectionEvent selectionEvent = (SelectionEvent) items.get(position);
        SeriesHolder seriesHolder = (SeriesHolder) holder;
        //课程数/当前课程
        String countInfo = String.format(BaseApp.app.getResources()
                .getString(R.string.lessons_count), String.valueOf(selectionEvent.start));
        seriesHolder.countView.setText(countInfo);
        //进度
        String progressFormat = String.format(BaseApp.app.getResources()
                .getString(R.string.lessons_progress_format), selectionEvent.end);
        seriesHolder.progressView.setText(progressFormat);
        //当前课程
        lessons = selectionEvent.items;
        // count is used as the index of the selected lesson. It is written to the strip adapter
        // before setLessons rebinds the cells, so later taps are compared against it. Example:
        // count 2 with five lessons scrolls the third lesson into view, and a tap on that lesson
        // is ignored.
        selectedIndex = selectionEvent.count;     //当前选中的单节课索引
        seriesHolder.adapter.selectedIndex = selectedIndex;
        seriesHolder.adapter.setLessons(selectionEvent.items);  //横向课程列表
        seriesHolder.recyclerView.scrollToPosition(selectedIndex);
    }

    private class SeriesHolder extends RecyclerView.ViewHolder {

        TextView countView;
        TextView progressView;
        RecyclerView recyclerView;
        SubLessonAdapter adapter;

        /**
         * Each header holder builds its own horizontal strip and SubLessonAdapter once. Nested
         * scrolling is turned off so the strip does not feed the outer list's nested scrolling,
         * and fixed size tells the RecyclerView that adapter changes do not resize it.
         */
        private SeriesHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_child_count);
            progressView = itemView.findViewById(R.id.tv_progress);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            //子课程
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.app);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            subLessonAdapter = new SubLessonAdapter();
            adapter = subLessonAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    private class SubLessonAdapter extends RecyclerView.Adapter {

        private ArrayList<LessonSelection> lessons;
        private int selectedIndex;

        /**
         * The list is kept by reference, so the selected flags set on a tap are written into the
         * bound event's own items; notifyDataSetChanged then rebinds every cell.
         */
        public void setLessons(ArrayList<LessonSelection> lessons) {
            this.lessons = lessons;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            SubLessonHolder subHolder = new SubLessonHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.series_item_sub_lesson_item, viewGroup, false));
            subHolder.owner = this;
            return subHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each cell shows the formatted sub-lesson index and the name, with the selected state
            // on both texts. The position is stored as the content view's tag so the click handler
            // knows which lesson was tapped.
            LessonSelection lessonSelection = lessons.get(position);
            LessonInfo lessonInfo = lessonSelection.lesson;
            SubLessonHolder subHolder = (SubLessonHolder) holder;
            String child = BaseApp.app.getResources().getString(R.string.caa_course_sub_count_format);
            String count = String.format(child, DurationFormatter.format(lessonInfo.iSubLessonIndex));
            subHolder.countView.setText(count);
            subHolder.nameView.setText(lessonInfo.sLessonName);
            subHolder.countView.setSelected(lessonSelection.selected);
            subHolder.nameView.setSelected(lessonSelection.selected);
            subHolder.contentView.setTag(position);
            // Status codes 0, 1, 4, 5, 6 and 2 each map to one LivingStatus, and 0 also passes the
            // live time. Any other code throws only in debug mode; in other builds the tag is not
            // updated.
            if (lessonInfo.iLessonStatus == 0) {
                subHolder.statusTag.setStatusWithTime(LivingStatus.ADVANCE, lessonInfo.lLiveTime);
            } else if (lessonInfo.iLessonStatus == 1) {
                subHolder.statusTag.setStatus(LivingStatus.LIVING);
            } else if (lessonInfo.iLessonStatus == 4) {
                subHolder.statusTag.setStatus(LivingStatus.PREPARING);
            } else if (lessonInfo.iLessonStatus == 5) {
                subHolder.statusTag.setStatus(LivingStatus.PAUSE);
            } else if (lessonInfo.iLessonStatus == 6) {
                subHolder.statusTag.setStatus(LivingStatus.MERGING);
            } else if (lessonInfo.iLessonStatus == 2) {
                subHolder.statusTag.setStatus(LivingStatus.END);
            } else {
                if (ArkModuleLocator.isDebugMode()) {
                    throw new RuntimeException("state:" + lessonInfo.iLessonStatus);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A strip that has not been given lessons yet reports zero cells.
            return lessons == null ? 0 : lessons.size();
        }
    }

    private class SubLessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView countView;
        TextView nameView;
        LivingStatusTag statusTag;
        View contentView;
        SubLessonAdapter owner;

        private SubLessonHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.tv_child_count);
            nameView = itemView.findViewById(R.id.tv_name);
            statusTag = itemView.findViewById(R.id.tv_state);
            contentView = itemView.findViewById(R.id.line_content);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until lessons are set, and also when the tag is not an Integer
            // position.
            if (owner.lessons == null) {
                return;
            }
            Object curTag = view.getTag();
            if (!(curTag instanceof Integer)) {
                return;
            }
            int curIndex = (int) curTag;
            //原来单节课取消选中
            if (owner.selectedIndex != curIndex) {
                owner.lessons.get(curIndex).selected = true;
                owner.lessons.get(owner.selectedIndex).selected = false;
                owner.notifyItemChanged(owner.selectedIndex);
                owner.notifyItemChanged(curIndex);
                listener.onItemClick(owner.lessons.get(curIndex), curIndex);
                owner.selectedIndex = curIndex;
            }
        }
    }
}
