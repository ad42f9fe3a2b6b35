/*
 * Lazily creates the one shared LiveRoomManager with a double-checked null test inside a
 * synchronized block; it holds no other state.
 */
package tv.master.live.module;

public class LiveRoomManager {


    private static LiveRoomManager sInstance;

    public static LiveRoomManager getInstance() {
        if (sInstance == null) {
            synchronized (LiveSubscriptionManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveRoomManager();
                }
            }
        }
        return sInstance;
    }


}
