/*
 * Caches the views of one video row. The controller stays null until setController is called,
 * which the adapter does right after construction.
 */
package tv.master.main.discover.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import tv.master.R;
import tv.master.main.discover.ui.VideoListItemController;
import tv.master.main.discover.ui.VideoSizeFullTrackerImpl;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoSizeFullTrackerImpl trackerView;
    public VideoListItemController controller;
    public TextView titleView;
    public ImageButton shareButton;

    public VideoViewHolder(View itemView) {
        super(itemView);

        // The casts assume the layout ids name views of these types.
        trackerView = (VideoSizeFullTrackerImpl) itemView.findViewById(R.id.auto_aspect_layout);
        titleView = (TextView) itemView.findViewById(R.id.title);

        shareButton = (ImageButton) itemView.findViewById(R.id.share_btn);
    }

    public void setController(VideoListItemController c) {
        controller = c;
        // Shares the controller with the tracker view, so both hold the same instance.
        trackerView.setController(controller);
    }
}
