/*
 * Renders a RecyclerView list of ListItem entries by passing every adapter callback to a
 * DelegateManager holding four registered delegate adapters. The manager picks the view type for a
 * position, creates the holder and binds it, so this class only owns the item list.
 * applyLivingStatus is a static helper that maps a lesson's status code onto a LivingStatusTag.
 */
package tv.master.course.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.HistoryLessonAdapter;
import tv.master.course.adapter.HistoryTitleAdapter;
import tv.master.course.adapter.LessonListAdapter;
import tv.master.course.adapter.SeriesTitleAdapter;
import tv.master.course.message.ListItem;
import tv.master.jce.YaoGuo.LessonInfo;

/**
 * 课程适配器
 */
public class CourseAdapter extends RecyclerView.Adapter
{

    /**
     * Null until setItems runs, so getItemCount and binding require setItems first; the list is
     * kept by reference, not copied.
     */
    private ArrayList<ListItem>             items;
    private DelegateManager<ArrayList<ListItem>> delegates;

    public CourseAdapter(Context context, CourseEventListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The same listener goes to three of the delegates; the history-title delegate gets only
        // the inflater.
        delegates = new DelegateManager<>();
        delegates.addDelegate(new LessonListAdapter(context, inflater, listener));
        delegates.addDelegate(new SeriesTitleAdapter(context, inflater, listener));
        delegates.addDelegate(new HistoryTitleAdapter(inflater));
        delegates.addDelegate(new HistoryLessonAdapter(context, inflater, listener));
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // This overload forwards payloads, so payload-based change notifications reach the
        // delegates.
        delegates.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static void applyLivingStatus(LivingStatusTag statusTag, LessonInfo lessonInfo) {
        // Two codes map to END (2 and 99) and two to PREPARING (3 and 4); any value not listed,
        // such as 0 or 7, falls to the default and shows ADVANCE with the lesson's lLiveTime.
        switch (lessonInfo.iLessonStatus) {
            case 1:
                statusTag.setStatus(LivingStatus.LIVING);
                break;
            case 2:
                statusTag.setStatus(LivingStatus.END);
                break;
            case 3:
            case 4:
                statusTag.setStatus(LivingStatus.PREPARING);
                break;
            case 5:
                statusTag.setStatus(LivingStatus.PAUSE);
                break;
            case 6:
                statusTag.setStatus(LivingStatus.MERGING);
                break;
            case 99:
                statusTag.setStatus(LivingStatus.END);
                break;
            default:
                statusTag.setStatusWithTime(LivingStatus.ADVANCE, lessonInfo.lLiveTime);
                break;
        }
    }
}
