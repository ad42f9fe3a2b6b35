package tv.master.live.event.gift;

/**
 * State of the gift list download, posted by the gift cache: 1 loading, 2 done, 3 failed.
 */
public class GiftDownloadEvent {
    public final int state;

    public GiftDownloadEvent(int state) {
        this.state = state;
    }
}
