/*
 * Adapter for the all-live list. It holds two sections, live lessons then replays, in a two-slot
 * array and leaves row types, view creation and binding to a DelegateManager with title,
 * single-lesson and series-lesson delegates. The row count adds one title row between the sections
 * whenever replays exist, and the delegates read the same array to map a position to its section.
 * setData replaces both lists, while addLiveList and addReplayList append and announce only the
 * inserted range. Creation and binding times are summed in public fields for the activity to log.
 */
package tv.master.main.home.allLive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;

/**
 * <p>直播列表Adapter</p>
 */
final class LiveListAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private OnLiveClickListener listener;
    /**
     * 直播列表
     */
    private List<LiveInfo> liveList;

    /**
     * 回放列表
     */
    private List<LiveInfo> replayList;
    /**
     * Slot 0 is the live list and slot 1 the replay list. Each slot must point at the same list
     * object as liveList or replayList, which is why every method that swaps a list also updates
     * its slot.
     */
    private final List<LiveInfo>[] allLists = new List[2];
    private final DelegateManager<List<LiveInfo>[]> delegateManager;
    private boolean initialized = false;
    /**
     * Milliseconds and call counts for view holder creation and binding, read by the activity when
     * it is destroyed.
     */
    public long createTimeTotal;
    public int createCount;
    public long bindTimeTotal;
    public int bindCount;
    public long delegateCreateTotal;
    public int delegateCreateCount;

    public LayoutInflater getInflater() {
        return inflater;
    }

    public OnLiveClickListener getListener() {
        return listener;
    }



    public LiveListAdapter(Context context, OnLiveClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        delegateManager = new DelegateManager<>();
        // Each delegate receives this adapter; TitleDelegate uses it to reach getInflater.
        delegateManager.addDelegate(new TitleDelegate(this)).addDelegate(new SingleLessonDelegate(this)).addDelegate(new SeriesLessonDelegate(this));
    }

    /**
     * Stores the lists as given, so addLiveList and addReplayList later grow these same list
     * objects; the activity passes a fresh empty replay list each time.
     */
    public void setData(List<LiveInfo> liveList, List<LiveInfo> replayList) {
        this.liveList = liveList;
        this.replayList = replayList;
        allLists[0] = this.liveList;
        allLists[1] = this.replayList;
        notifyDataSetChanged();
    }

    public void addLiveList(List<LiveInfo> liveInfos) {
        if (liveInfos == null || liveInfos.size() == 0) {
            return;
        }
        if (liveList == null) {
            liveList = new ArrayList<>();
            allLists[0] = this.liveList;
        }
        // Live rows start at position 0, so the old live size is where the new rows land, before
        // any title or replays. With 5 live items and 3 added, positions 5 to 7 are inserted.
        int insertPosition = liveList.size();
        liveList.addAll(liveInfos);
        notifyItemRangeInserted(insertPosition, liveInfos.size());
    }

    public void addReplayList(List<LiveInfo> liveInfos) {
        if (null == liveInfos || liveInfos.size() == 0) {
            return;
        }
        if (null == replayList) {
            replayList = new ArrayList<>();
            allLists[1] = replayList;
        }
        // Replay items go at the end; the first batch brings the title row before them. With 5
        // live and 3 replay items, new ones start at 5 + 1 + 3 = 9.
        int insertPosition = getItemCount();
        replayList.addAll(liveInfos);
        notifyItemRangeInserted(insertPosition, getItemCount() - insertPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Timed with wall-clock milliseconds, so a call shorter than a millisecond may add 0.
        long startTime = System.currentTimeMillis();
        RecyclerView.ViewHolder vh = delegateManager.onCreateViewHolder(parent, viewType);
        createTimeTotal += System.currentTimeMillis() - startTime;
        ++createCount;
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        long startTime = System.currentTimeMillis();
        delegateManager.onBindViewHolder(allLists, position, holder, payloads);
        bindTimeTotal += System.currentTimeMillis() - startTime;
        ++bindCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        long startTime = System.currentTimeMillis();
        delegateManager.onBindViewHolder(allLists, position, holder);
        bindTimeTotal += System.currentTimeMillis() - startTime;
        ++bindCount;
    }

    @Override
    public int getItemCount() {
        // Nothing when both lists are null or empty; only the live rows when there are no replays;
        // otherwise the live rows, one title row and the replay rows. With 5 live items and 3
        // replays the count is 9, and the title sits at position 5.
        int liveSize = liveList != null ? liveList.size() : 0;
        int replaySize = replayList != null ? replayList.size() : 0;

        if (liveSize == 0 && replaySize == 0) {
            return 0;
        }
        if ((replaySize == 0)) {
            return liveSize;
        }
        return 1 + liveSize + replaySize;
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(allLists, position);
    }

    /**
     * Maps iLessonStatus onto the tag: 1 is living, 2 and 99 are ended, 3 and 4 are preparing, 5
     * is paused and 6 is merging. Any other code shows the advance state with the lesson's
     * lLiveTime.
     */
    static void applyLessonStatus(LivingStatusTag livingStatusTag, LessonInfo lessonInfo) {
        switch (lessonInfo.iLessonStatus) {
            case 1:
                livingStatusTag.setStatus(LivingStatus.LIVING);
                break;
            case 2:
                livingStatusTag.setStatus(LivingStatus.END);
                break;
            case 3:
            case 4:
                livingStatusTag.setStatus(LivingStatus.PREPARING);
                break;
            case 5:
                livingStatusTag.setStatus(LivingStatus.PAUSE);
                break;
            case 6:
                livingStatusTag.setStatus(LivingStatus.MERGING);
                break;
            case 99:
                livingStatusTag.setStatus(LivingStatus.END);
                break;
            default:
                livingStatusTag.setStatusWithTime(LivingStatus.ADVANCE, lessonInfo.lLiveTime);
                break;
        }
    }

    public interface OnLiveClickListener {
        /**
         * 点击直播列表中某项
         *
         * @param position 位置
         * @param liveInfo 直播信息类
         */
        void onLiveClick(int position, LiveInfo liveInfo);
    }
}
