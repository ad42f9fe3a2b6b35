/*
 * Shows lesson entries in a RecyclerView and hands view-type selection, holder creation and
 * binding to a delegate manager with three registered item delegates: live, empty and loading.
 * Each entry is an AdapterItem, and its type constant and payload are read by the delegates. The
 * delegates receive this adapter, so they can reach the inflater, the click listener and
 * setLessonStatus through it. setItems replaces the backing list and addItems appends to it.
 */
package tv.master.main.home.frontpage.bannertaglist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.DelegateManager;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.home.frontpage.bannertaglist.item.EmptyBannerTagDelegate;
import tv.master.main.home.frontpage.bannertaglist.item.LiveBannerTagDelegate;
import tv.master.main.home.frontpage.bannertaglist.item.LoadingBannerTagDelegate;

public final class LessonListAdapter extends RecyclerView.Adapter {

    private DelegateManager<List<AdapterItem>> delegates;

    private List<AdapterItem> items;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public LessonListAdapter(Context context, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        delegates = new DelegateManager<>();
        delegates.addDelegate(new LiveBannerTagDelegate(this))
                .addDelegate(new EmptyBannerTagDelegate(this))
                .addDelegate(new LoadingBannerTagDelegate(this));
    }

    public void setItems(List<AdapterItem> items) {
        // The caller's list is kept by reference, so a later addItems grows that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<AdapterItem> src) {
        // setItems must have been called first, since the current size is read here. With 5 items
        // and 3 added, rows 5 to 7 are announced as inserted.
        int start = items.size();
        items.addAll(src);
        notifyItemRangeInserted(start, src.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @Override
    public int getItemCount() {
        // Before setItems the list is null, and the adapter shows no rows.
        return items == null ? 0 : items.size();
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Maps the numeric lesson status onto a status label. Status 0 and any unlisted value show
     * ADVANCE with the live time; 1 shows LIVING, 5 PAUSE, 6 MERGING, 2 and 99 END, and 3 and 4
     * PREPARING.
     */
    public void setLessonStatus(LivingStatusTag statusTag, LessonInfo info) {
        switch (info.iLessonStatus) {
            case 0: {
                statusTag.setStatusWithTime(LivingStatus.ADVANCE, info.lLiveTime);
                break;
            }
            case 1: {
                statusTag.setStatus(LivingStatus.LIVING);
                break;
            }

            case 5: {
                statusTag.setStatus(LivingStatus.PAUSE);
                break;
            }

            case 6: {
                statusTag.setStatus(LivingStatus.MERGING);
                break;
            }

            case 2:
            case 99: {
                statusTag.setStatus(LivingStatus.END);
                break;
            }

            case 3:
            case 4:
                statusTag.setStatus(LivingStatus.PREPARING);
                break;

            default:
                statusTag.setStatusWithTime(LivingStatus.ADVANCE, info.lLiveTime);
                break;

        }
    }

    /**
     * Pairs one of the TYPE_ constants with its payload; the payload is stored as a plain Object,
     * and the type says how to read it.
     */
    public static class AdapterItem {

        public static final int TYPE_LIVE = 1;
        public static final int TYPE_LOADING = 2;
        public static final int TYPE_EMPTY = 3;

        @interface ItemType {
        }

        @ItemType
        int type;

        Object data;

        public AdapterItem(@ItemType int type, Object data) {
            this.type = type;
            this.data = data;
        }

        @ItemType
        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }

    /**
     * Supplied in the constructor and exposed to the delegates through getListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LiveInfo liveInfo);
    }

}
