package tv.master.dlna.server;

import org.fourthline.cling.support.model.item.Item;

/**
 * A local file offered to renderers: its content id, its DIDL item and the path that
 * {@link HttpServer} streams for that id.
 */
public class MediaNode {
    private final String id;
    private final Item item;
    private final String path;

    public MediaNode(String id, Item item, String path) {
        this.id = id;
        this.item = item;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public String getPath() {
        return path;
    }
}
