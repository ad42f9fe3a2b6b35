/*
 * Backs a RecyclerView of lesson recommendations by passing view types, holder creation and
 * binding to a DelegateManager that holds two delegates, one for live lesson rows and one for a
 * bottom button row. The adapter keeps one list that setItems replaces and that appendItems and
 * insertItems grow. Each change sends the narrowest RecyclerView notification it can.
 */
package tv.master.main.home.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.activity.ActivityNavigator;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.search.adapter.ItemClickListener;

final class LessonListAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until the first set, append or insert. The adapter keeps the list object it is
     * given, so later appends and inserts add to that same caller-supplied list.
     */
    private ArrayList<RecommendItem> items;

    private final DelegateManager<ArrayList<RecommendItem>> delegateManager;
    private Context context;

    LessonListAdapter(Context context) {
        this.context = context;
        LayoutInflater li = LayoutInflater.from(context);
        delegateManager = new DelegateManager<>();
        delegateManager.addDelegate(new LiveItemAdapter(li, new ItemClickListener<LiveInfo>() {
            @Override
            public void onItemClicked(LiveInfo live, int position) {
                // A live row with no lesson info does nothing on click. When the lesson belongs to
                // a series (series id above zero), the course page opens at that lesson; otherwise
                // only the lesson id is passed.
                if (live != null && live.tLessonInfo != null) {
                    if (live.tLessonInfo.iSeriesID > 0) {
                        ActivityNavigator.openCourse(LessonListAdapter.this.context, live.tLessonInfo.iSeriesID, live.tLessonInfo.iLessonId);
                    } else {
                        ActivityNavigator.openCourseByLesson(LessonListAdapter.this.context, live.tLessonInfo.iLessonId);
                    }

                }
            }
        }));

        delegateManager.addDelegate(new BottomButtonAdapter(li, new ItemClickListener() {
            @Override
            public void onItemClicked(Object item, int position) {
                // The button ignores its item and position and always opens the lesson list with
                // type 0.
                ActivityNavigator.openLessonListByType(LessonListAdapter.this.context, 0);
            }
        }));
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<RecommendItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    void appendItems(ArrayList<RecommendItem> items) {
        if (this.items == null) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            // An empty batch is skipped so that no zero-length insert is notified. The very first
            // batch is adopted even when it is empty.
            if (!items.isEmpty()) {
                // The inserted range starts at the old end: with 30 items and a batch of 13, rows
                // 30 to 42 are announced.
                int start = this.items.size();
                this.items.addAll(items);
                notifyItemRangeInserted(start, items.size());
            }
        }
    }

    void insertItems(int position, ArrayList<RecommendItem> items) {
        if (this.items == null) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            if (!items.isEmpty()) {
                // position must lie between 0 and the current size, or List.addAll throws
                // IndexOutOfBoundsException.
                this.items.addAll(position, items);
                notifyItemRangeInserted(position, items.size());
            }
        }
    }

    public ArrayList<RecommendItem> getItems() {
        return items;
    }
}
