/*
 * Turns discovery records into list items and binds them to recycled video rows. Each row gets a
 * fresh controller when it is created and stores its holder as the view tag for later lookup.
 * Binding lets the item fill the row, then points both share buttons at one click listener.
 * setItems replaces the whole list, and appendItems adds a page at the end.
 */
package tv.master.main.discover.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.course.ui.CourseEventListener;
import tv.master.jce.YaoGuo.Discovery;
import tv.master.main.discover.player.AbstractVisibleTracker;
import tv.master.main.discover.player.VideoPlayerCallback;
import tv.master.main.discover.player.touch.ActionDispatcher;
import tv.master.main.discover.ui.VideoListItemController;

public class VideoListAdapter  extends RecyclerView.Adapter<VideoViewHolder>{
    private List<AbstractVisibleTracker> items = new ArrayList<>();
    private ActionDispatcher itemListener;
    private VideoPlayerCallback playerManager;
    private Context context;
    /**
     * Static, so setting it on any adapter instance replaces the listener for all of them.
     */
    private static CourseEventListener<AbstractVisibleTracker> clickListener;

    public VideoListAdapter(Context context, VideoPlayerCallback manager, ActionDispatcher l) {
        this.context = context;
        this.playerManager = manager;
        this.itemListener = l;
    }

    public void setClickListener(CourseEventListener<AbstractVisibleTracker> l) {
        clickListener = l;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VideoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        holder.setController(new VideoListItemController(context));
        // The tag is how VideoDiscoverItem.onDetach finds the holder from the bare item view.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final VideoViewHolder holder, int position) {
        final AbstractVisibleTracker item = items.get(position);
        // Hands the row's contents and player wiring to the item, passing its position and the
        // shared player callback.
        item.onVisibilityChanged(position, holder, playerManager);
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reads the layout position at click time rather than the bound position, so a
                    // row that has moved since binding reports where it is now.
                    clickListener.onDetach(item, holder.getLayoutPosition());
                }
            }
        });

        holder.controller.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDetach(item, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setItems(List<Discovery> discoveries) {
        if (discoveries == null || discoveries.isEmpty()) {
            // A null or empty list leaves the current items untouched.
            return;
        }

        if (!items.isEmpty()) {
            items.clear();
            // Existing items are cleared and announced first, then the new set is added.
            notifyDataSetChanged();
        }
        for (Discovery discovery : discoveries) {
            AbstractVisibleTracker item = DiscoverItemFactory.create(playerManager, itemListener, discovery);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<Discovery> discoveries) {
        if (discoveries == null || discoveries.isEmpty()) {
            return;
        }
        int positionStart = items.size();
        for (Discovery discovery : discoveries) {
            AbstractVisibleTracker item = DiscoverItemFactory.create(playerManager, itemListener, discovery);
            items.add(item);
        }
        // Only the new range is announced: with 20 items present and 20 appended, rows 20 to 39
        // are inserted.
        notifyItemRangeInserted(positionStart, discoveries.size());
    }
}
