package tv.master.dlna.server;

import org.fourthline.cling.support.model.item.VideoItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The local media offered to renderers, by content id.
 */
public final class ContentTree {
    private static final Map<String, MediaNode> NODES = new ConcurrentHashMap<>();

    private ContentTree() {
    }

    public static void addNode(String id, MediaNode node) {
        NODES.put(id, node);
    }

    /**
     * The node of that id, or null.
     */
    public static MediaNode getNode(String id) {
        return id == null ? null : NODES.get(id);
    }

    /**
     * True when id names a node whose item is a video.
     */
    public static boolean isVideo(String id) {
        MediaNode node = getNode(id);
        return node != null && node.getItem() instanceof VideoItem;
    }
}
