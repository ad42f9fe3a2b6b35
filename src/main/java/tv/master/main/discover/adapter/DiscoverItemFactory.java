/*
 * Wraps each discovery as a video list item; every discovery gets the same item type, whatever its
 * content.
 */
package tv.master.main.discover.adapter;

import tv.master.jce.YaoGuo.Discovery;
import tv.master.main.discover.player.AbstractVisibleTracker;
import tv.master.main.discover.player.VideoPlayerCallback;
import tv.master.main.discover.player.touch.ActionDispatcher;

public class DiscoverItemFactory {
    public static AbstractVisibleTracker create(VideoPlayerCallback manager, ActionDispatcher listener, Discovery discovery) {
        return new VideoDiscoverItem(manager, listener, discovery);
    }
}
