/*
 * Exposes a chat panel, typed as LiveRoomProvider, to callers holding an implementation.
 */
package tv.master.live;

public interface LiveChatPanelProvider {
    LiveRoomProvider getChatPanel();
}
