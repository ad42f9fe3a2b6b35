/*
 * Tracks which live lesson has a websocket subscription and reports the server's result to
 * listeners registered per lesson id. setLive moves from the current room to a new one: it
 * unsubscribes the old room, then subscribe connects the socket if needed. On each connection it
 * saves the current room in SubscribeStore and watches TSubRsp replies, which set mSubscribed and
 * notify listeners. Results tagged with a room that is no longer current are dropped. Listener
 * sets stay registered across room changes until they are removed.
 */
package tv.master.live.module;

import android.util.SparseArray;

import com.logging.core.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import tv.master.global.TubeIdHelper;
import tv.master.utils.SubscribeStore;
import tv.master.websocket.WebSocketFacade;
import tv.master.websocket.jce.TSubRsp;

public class LiveSubscriptionManager {

    private static LiveSubscriptionManager sInstance;

    /**
     * Lazily creates the single instance with a double-checked null test inside a lock on this
     * class.
     */
    public static LiveSubscriptionManager getInstance() {
        if (sInstance == null) {
            synchronized (LiveSubscriptionManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveSubscriptionManager();
                }
            }
        }
        return sInstance;
    }

    public interface SubscribeListener {
        void onSubscribeResult(long pid, long roomId, int lessonId, boolean success);
    }

    private CompositeDisposable mDisposables;
    private SparseArray<Set<SubscribeListener>> mListeners = new SparseArray<>();

    protected int mLessonId;
    protected long mRoomId;
    protected long mPid;
    protected boolean mSubscribed = false;

    /**
     * Works like LiveRoomModule.startLive. A different room first unsubscribes the current one,
     * which zeroes the ids when a lesson was set. Calling again for the same room subscribes again
     * only if no success reply has been seen.
     */
    public void setLive(long pid, long roomId, int lessonId) {

        if (lessonId != mLessonId || roomId != mRoomId || pid != mPid) {
            unsubscribeLive(mPid, mRoomId, mLessonId);
        }

        if (mLessonId == lessonId && mRoomId == roomId && mPid == pid) {
            if (!mSubscribed) {
                subscribe();
            }
            return;
        }

        mLessonId = lessonId;
        mRoomId = roomId;
        mPid = pid;
        mSubscribed = false;
        subscribe();
    }

    public void unsubscribeLive(long pid, long roomId, int lessonId) {
        // When no lesson is set, there is nothing to undo. The store entry is removed using the
        // current ids before they are zeroed.
        if (mLessonId == lessonId && mRoomId == roomId && mPid == pid && mLessonId != 0) {
            if (mDisposables != null) {
                mDisposables.dispose();
            }
            SubscribeStore.removeSubscribe(TubeIdHelper.getTubeId(), mRoomId, mLessonId);

            mSubscribed = false;
            onLiveUnsubscribed(pid, roomId, lessonId);
            mLessonId = 0;
            mRoomId = 0;
            mPid = 0;
        }
    }

    private void subscribe() {

        // The ids are captured now, so each reply is tagged with the room it was subscribed for.
        // The connection consumer below instead reads the fields when it runs.
        final long pid = mPid;
        final long roomId = mRoomId;
        final int lessonId = mLessonId;

        // Cancels the previous room's watchers, so only one set of connection and reply consumers
        // is active.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        mDisposables = new CompositeDisposable();

        if (!WebSocketFacade.isConnected()) {
            WebSocketFacade.connect(TubeIdHelper.getTubeId());
        }

        mDisposables.add(WebSocketFacade.observeConnectionState().
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Runs on every true connection state, so a reconnect saves the current
                        // room again.
                        if (aBoolean) {
                            SubscribeStore.saveSubscribe(TubeIdHelper.getTubeId(), mRoomId, mLessonId);
                        }
                    }
      }));

        mDisposables.add(WebSocketFacade.observeMessages(TSubRsp.class).
                subscribe(new Consumer<TSubRsp>() {
                    @Override
                    public void accept(TSubRsp tSubRsp) throws Exception {
                        // Result code 0 counts as success. Any other code logs the code and marks
                        // the room as not subscribed, so the next setLive for the same room
                        // subscribes again.
                        if (tSubRsp.getIResCode() == 0) {
                            mSubscribed = true;
                            notifyListeners(pid, roomId, lessonId, true);
                        } else {
                            Logger.error("TSubRsp returns %d", tSubRsp.getIResCode());
                            mSubscribed = false;
                            notifyListeners(pid, roomId, lessonId, false);
                        }
                    }
      }));
    }

    private void onLiveUnsubscribed(long pid, long roomId, int lessonId) {
    }

    private void notifyListeners(long pid, long roomId, int lessonId, boolean success) {
        // Drops results whose captured ids no longer match the current room, such as a reply that
        // arrives after a switch.
        if (mPid != pid || mRoomId != roomId || mLessonId != lessonId) {
            return;
        }
        Set<SubscribeListener> listeners = mListeners.get(mLessonId);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Listeners are called from a copy, so one that adds or removes listeners during its
        // callback does not change the set being iterated.
        Set<SubscribeListener> set = new HashSet<SubscribeListener>();
        set.addAll(listeners);
        Iterator<SubscribeListener> iterator = set.iterator();
        while (iterator.hasNext()) {
            SubscribeListener next = iterator.next();
            next.onSubscribeResult(pid, roomId, lessonId, success);
        }
    }

    /**
     * Keyed by lesson id. Adding the same listener twice keeps one entry, because the set ignores
     * duplicates.
     */
    public void addListener(int lessonId, SubscribeListener listener) {
        Set<SubscribeListener> listeners = mListeners.get(lessonId);
        if (listeners == null) {
            listeners = new HashSet<SubscribeListener>();
            mListeners.put(lessonId, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Does nothing when no set exists for that lesson id, and leaves an empty set in place after
     * its last listener is removed.
     */
    public void removeListener(int lessonId, SubscribeListener listener) {
        Set<SubscribeListener> listeners = mListeners.get(lessonId);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


}
