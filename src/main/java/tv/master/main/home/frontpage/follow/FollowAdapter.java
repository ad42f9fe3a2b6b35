/*
 * Grid adapter for the follow page that mixes live cards, an empty notice, a recommendation title,
 * lesson cards and a loading row in one list. Each entry is a Pair of a TYPE_ constant and its
 * data object. A DelegateManager holding five delegates picks the view type, creates holders and
 * binds them, and each delegate receives this adapter to reach the inflater and click listener.
 * When the adapter is attached to a GridLayoutManager, it installs a span lookup: live and lesson
 * entries take one column and the rest take the full row. setItems replaces the list wholesale,
 * while addItems appends to the current list and notifies only the inserted range.
 */
package tv.master.main.home.frontpage.follow;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import tv.master.core.adapter.DelegateManager;
import tv.master.main.home.frontpage.follow.adapter.FollowEmptyDelegate;
import tv.master.main.home.frontpage.follow.adapter.FollowLiveDelegate;
import tv.master.main.home.frontpage.follow.adapter.FollowRecommendDelegate;
import tv.master.main.home.frontpage.follow.adapter.FollowTitleDelegate;
import tv.master.main.home.frontpage.follow.adapter.LoadingDelegate;

public class FollowAdapter extends RecyclerView.Adapter {

    /**
     * Receives item clicks together with the entry's data object, plus a separate header click.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
        void onHeaderClick();
    }

    /**
     * These values are stored as Pair.first, and the span lookup below switches on them.
     */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_RECOMMEND_TITLE = 3;
    public static final int TYPE_LESSON = 4;
    public static final int TYPE_LOADING = 5;

    private LayoutInflater layoutInflater;

    /**
     * Held by reference, not copied: addItems appends into the same list instance that was passed
     * to setItems.
     */
    private List<Pair<Integer, Object>> items;
    private FollowAdapter.OnItemClickListener itemClickListener;

    private final DelegateManager<List<Pair<Integer, Object>>> delegates;

    /**
     * Package-private constructor. Each delegate gets this adapter at construction and uses it for
     * the inflater and listener.
     */
    FollowAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.delegates = new DelegateManager<>();
        this.delegates
                .addDelegate(new FollowLiveDelegate(this))
                .addDelegate(new FollowEmptyDelegate(this))
                .addDelegate(new FollowTitleDelegate(this))
                .addDelegate(new FollowRecommendDelegate(this))
                .addDelegate(new LoadingDelegate(this));
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public FollowAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(FollowAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager has spans; other managers are left unchanged. Example on the
        // two-column grid the follow page uses: LIVE, LIVE, LIVE lays out as two cards on the
        // first row and one on the second, while an EMPTY entry fills a row by itself.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With no data, or for any position past the end of the list, the full width
                    // of 2 is used.
                    if (items == null || items.size() == 0) {
                        return 2;
                    } else if (position < items.size()) {
                        // Live and lesson cards sit two to a row. Empty, recommend title, loading
                        // and any unknown type take the whole row.
                        if (items.get(position).first == TYPE_LIVE) {
                            return 1;
                        } else if (items.get(position).first == TYPE_EMPTY) {
                            return 2;
                        } else if (items.get(position).first == TYPE_RECOMMEND_TITLE) {
                            return 2;
                        } else if (items.get(position).first == TYPE_LESSON) {
                            return 1;
                        } else if (items.get(position).first == TYPE_LOADING) {
                            return 2;
                        } else {
                            return 2;
                        }
                    }
                    return 2;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All holder work goes through the delegate manager, which receives the current list and
        // the position.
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
        delegates.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Full reload: the previous list is dropped and every row is rebound.
     */
    public void setItems(List<Pair<Integer, Object>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Example: with 20 items held and 5 appended, this calls notifyItemRangeInserted(20, 5), so
     * only the new rows are inserted. An empty batch is ignored, and when no list is held yet the
     * batch simply becomes the list.
     */
    public void addItems(List<Pair<Integer, Object>> items) {
        if (this.items == null) {
            setItems(items);
        } else if (!items.isEmpty()) {
            int oldLength = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(oldLength, items.size());
        }
    }
}
