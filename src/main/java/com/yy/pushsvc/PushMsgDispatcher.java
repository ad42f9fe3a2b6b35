/*
 * Process-wide fan-out of push messages and tokens to registered PushListener objects, with the
 * instance created eagerly at class load. Listeners are called in the order they were added, on
 * the thread that calls dispatch. A listener added twice is called twice, and removeObserver drops
 * only its first entry.
 */
package com.yy.pushsvc;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class PushMsgDispatcher {
    private static PushMsgDispatcher instance = new PushMsgDispatcher();
    private List<PushListener> observers = new LinkedList<>();

    public static PushMsgDispatcher getInstance() {
        return instance;
    }

    private PushMsgDispatcher() {
    }

    public void addObserver(PushListener observer) {
        observers.add(observer);
    };

    public void removeObserver(PushListener observer) {
        observers.remove(observer);
    };

    public void dispatchPushMsg(long msgID, byte[] payload) {
        Log.i("YYPushTest", "got push msg, num of obs = " + observers.size());
        // Listeners must not add or remove observers from inside a callback, since changing the
        // LinkedList during this loop makes its iterator throw ConcurrentModificationException.
        for(PushListener observer : observers) {
            observer.onPushMsg(msgID, payload);
        }
    }

    public void dispatchToken(byte[] token) {
        Log.i("YYPushTest", "got token, num of obs = " + observers.size());
        for(PushListener observer : observers) {
            observer.onToken(token);
        }
    }
}
