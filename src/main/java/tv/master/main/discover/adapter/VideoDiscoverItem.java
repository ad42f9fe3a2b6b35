/*
 * Represents one discovery in the video list and fills a recycled row with its title, duration and
 * player hooks. The adapter calls onVisibilityChanged when the row is bound. That call wires the
 * row's controller to the player callback and routes a play request to the action dispatcher.
 * playVideo then hands the video URL to the player callback.
 */
package tv.master.main.discover.adapter;

import android.view.View;

import java.util.Formatter;
import java.util.Locale;

import tv.master.jce.YaoGuo.Discovery;
import tv.master.jce.YaoGuo.DiscoveryVideo;
import tv.master.main.discover.player.AbstractVisibleTracker;
import tv.master.main.discover.player.VideoPlayerCallback;
import tv.master.main.discover.player.touch.ActionDispatcher;
import tv.master.main.discover.ui.VideoListItemController;
import tv.master.video.ui.VodVideoListView;

public class VideoDiscoverItem extends AbstractVisibleTracker {
    private ActionDispatcher dispatcher;
    public Discovery discovery;
    /**
     * formatBuilder and formatter work as a pair: the formatter writes into the builder, which
     * formatDuration empties before each use.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    public VideoDiscoverItem(VideoPlayerCallback manager, ActionDispatcher l, Discovery discovery) {
        super(manager);
        this.dispatcher = l;
        this.discovery = discovery;

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    @Override
    public void playVideo(VodVideoListView playerView, VideoPlayerCallback manager) {
        // Without video info there is nothing to play.
        DiscoveryVideo info = discovery.getVideoInfo();
        if (info == null) {
            return;
        }
        manager.play(playerView, info.videoUrl);
    }


    @Override
    public void setPlayerCallback(VideoPlayerCallback manager) {
        // Stops playback on the given callback rather than storing it.
        manager.stop();
    }

    @Override
    public void onDetach(View itemView) {
        super.onDetach(itemView);
        // Relies on the adapter storing the holder as the item view's tag when it creates the row.
        VideoViewHolder holder = (VideoViewHolder) itemView.getTag();
        holder.controller.bindDiscovery(discovery);
    }

    @Override
    public void onVisibilityChanged(int index, final VideoViewHolder holder, final VideoPlayerCallback manager) {
        holder.controller.bindDiscovery(discovery);
        holder.controller.registerVideoListener();
        holder.controller.setVideoPlayerManager(manager);
        holder.controller.setPlayViewEventLister(new VideoListItemController.PlayViewEventListener() {
            @Override
            public void onPlayRequested() {
                onItemClicked(holder.itemView);
            }
        });

        holder.titleView.setText(discovery.getTitle());
        if (discovery.getVideoInfo()!=null){
            DiscoveryVideo dis = discovery.getVideoInfo();
            // duration is in milliseconds: 5400000 becomes 5400 seconds and shows as 1:30:00,
            // while anything under one second shows 00:00.
            if (dis.duration>=1000){
                holder.controller.totalDurationText.setText(formatDuration(dis.duration/1000));
            }else {
                holder.controller.totalDurationText.setText("00:00");
            }
        }
    }



    private void onItemClicked(View itemView) {
        dispatcher.attachView(this, itemView);
    }

    public String formatDuration(long duration) {
        long second = duration % 60;
        long minute = (duration / 60) % 60;
        long hour = (duration / 3600);
        // Without this reset the formatter would append to the previous result. 125 seconds yields
        // 02:05 and 3725 seconds yields 1:02:05; the hour appears only when it is nonzero.
        formatBuilder.setLength(0);
        return hour > 0 ? formatter.format("%d:%02d:%02d", hour, minute, second).toString() : formatter.format("%02d:%02d", minute, second).toString();
    }

}
