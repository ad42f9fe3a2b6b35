/*
 * Base class for connection states: each subclass handles events and reports its name. One static
 * map, shared by every state, holds pending timeout tasks keyed by name. A timer therefore
 * survives a state change and can be cancelled from anywhere, and each task removes its own entry
 * when it fires.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.ParamHolder;

import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

public abstract class PushState {

    private static Map<String, TimeoutTask> timers = new TreeMap<String, TimeoutTask>();
    protected static String forcedOutTimerKey = "SM_FORCED_OUT_TIMER";
    protected static String reconnectTimerKey = "SM_500_RECONNECT_TIMER";

    public abstract void handleEvent(PushService service, int evt, Object obj);

    public abstract String getName();

    protected boolean scheduleTimer(PushService service, ParamHolder request, long timeout) {

        // A null name returns false and schedules nothing, because the name is the only key
        // cancelTimer can use.
        if (request.name == null) {
            return false;
        }
        synchronized (timers) {
            TimeoutTask task = new TimeoutTask(service, request);
            timers.put(request.name, task);
            // Each call starts a new daemon Timer thread, so a pending timer does not keep the
            // process alive.
            new Timer(true).schedule(task, timeout);
        }
        return true;
    }

    public static void cancelTimer(String key) {
        synchronized (timers) {
            TimeoutTask task = timers.remove(key);
            if (task != null) {
                task.cancel();
            }
        }
    }
}
