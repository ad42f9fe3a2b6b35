/*
 * Wraps one SignalBus that has four executors: a serial executor on the posting thread by default,
 * the main thread for id 1, and a handler-pool executor each for ids 2 and 3. register passes the
 * receiver to the bus, replays the current values of properties named in its subscription tags,
 * and connects event-annotated methods to their Event, optionally as one-shot slots; unregister
 * removes both kinds. The post variants pass the event to the bus as SignalType.Normal, optionally
 * restricted by tag or by target receiver. The static listener logs slot errors after unwrapping
 * one cause level.
 */
package com.duowan.ark;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Event;
import com.duowan.ark.event.Slot;
import com.duowan.ark.property.Property;
import com.duowan.ark.signal.SignalBus;
import com.duowan.ark.signal.SignalType;
import com.duowan.ark.util.Config2;
import com.duowan.ark.util.HandlerPoolExecutor;
import com.duowan.ark.util.L;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * 应用内的事件总线，基于 {@link SignalBus}。
 * <p/>
 * 接收者的 slot 方法用 {@link com.duowan.ark.signal.Subscribe} 等注解标识，只有一个参数，参数类型即事件类型。
 * executorId：1 主线程，2、3 后台线程池，不指定则在发送者线程执行。
 * 标有 {@link com.duowan.ark.event.Subscribe} 的方法连接到 {@link Event}，由 Event.send 触发。
 */
public class EventBus {
    private static final String TAG = "EventBus";

    public static final int MAIN_THREAD = 1;
    public static final int BACKGROUND = 2;
    public static final int BACKGROUND_2 = 3;

    private static final SignalBus sBus = new SignalBus.Builder()
            .setExecutor(new SerialExecutor())
            .putExecutor(MAIN_THREAD, new MainThreadExecutor())
            .putExecutor(BACKGROUND, new HandlerPoolExecutor())
            .putExecutor(BACKGROUND_2, new HandlerPoolExecutor())
            .build();

    static {
        // One wrapper level is stripped so that the log shows the exception thrown inside the slot
        // rather than its wrapper.
        sBus.addSlotListener(new SignalBus.SlotListener() {
            @Override
            public void onSlotError(Throwable ex, com.duowan.ark.signal.Slot slot) {
                Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                log(cause, "slot %s fail", slot);
            }

            @Override
            public void onSlotRemoved(com.duowan.ark.signal.Slot slot) {
                L.warn(TAG, "no executor for slot %s, removed", slot);
            }

            @Override
            public void onSlotAdded(com.duowan.ark.signal.Slot slot) {
                L.warn(TAG, "slot %s has no receiver, removed", slot);
            }
        });
    }

    /**
     * 注册 receiver 中所有 slot 方法；标有 {@link com.duowan.ark.event.Subscribe} 的方法连接到其 {@link Event}
     */
    public static void register(Object receiver) {
        sBus.post(receiver);
        // 属性在注册之前已设置时，接收者注册时即收到当前值
        Set<String> tags = new HashSet<>();
        // getMethods sees only public methods, inherited ones included, while eventSlots scans the
        // declared methods of every class up to Object, whatever their visibility.
        for (Method method : receiver.getClass().getMethods()) {
            com.duowan.ark.signal.Subscribe subscribe = com.duowan.ark.signal.SignalBus.subscribeOf(method);
            if (subscribe != null) {
                tags.addAll(Arrays.asList(subscribe.tags()));
            }
        }
        // Tags are collected into a set first, so a tag used by several methods replays its
        // current value to this receiver only once.
        for (String tag : tags) {
            Property.postCurrent(tag, receiver);
        }
        for (Method method : eventSlots(receiver)) {
            final com.duowan.ark.event.Subscribe subscribe = method.getAnnotation(com.duowan.ark.event.Subscribe.class);
            final Event event = subscribe.event();
            // A once slot disconnects itself before invoking the method, so a send made during or
            // after that call does not reach it again.
            if (subscribe.once()) {
                event.connect(new Slot(receiver, method) {
                    @Override
                    public void call(Object... params) {
                        event.disconnect(this);
                        super.call(params);
                    }
                });
            } else {
                event.connect(new Slot(receiver, method));
            }
        }
    }

    /**
     * 移除 receiver 的所有 slot
     */
    public static void unregister(Object receiver) {
        sBus.unregister(receiver);
        for (Method method : eventSlots(receiver)) {
            // For each method, a new Slot built from the same receiver and method as in register
            // is passed to that Event's disconnect.
            method.getAnnotation(com.duowan.ark.event.Subscribe.class).event().disconnect(new Slot(receiver, method));
        }
    }

    private static List<Method> eventSlots(Object receiver) {
        List<Method> methods = new ArrayList<>();
        // Walks from the runtime class up through its superclasses and stops before Object, so
        // private and inherited annotated methods are found; an overriding method annotated in
        // both classes is listed twice.
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(com.duowan.ark.event.Subscribe.class)) {
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    /**
     * 发送事件给所有接收该类型事件的 slot
     */
    public static void post(Object event) {
        sBus.register(event, SignalType.Normal);
    }

    public static void send(Object event) {
        post(event);
    }

    /**
     * 发送事件，只有 tags 中含有 tag 的 slot 收到
     */
    public static void post(Object event, String tag) {
        sBus.register(event, SignalType.Normal, tag);
    }

    /**
     * 发送事件，只有 receiver 的、tags 中含有 tag 的 slot 收到
     */
    public static void postTo(Object event, String tag, Object receiver) {
        sBus.post(event, SignalType.Normal, tag, receiver);
    }

    public static Config2 getConfig() {
        return Config2.getDefault(BaseApp.gContext);
    }

    public static void log(String format, Object... args) {
        L.error(TAG, format, args);
    }

    public static void log(Throwable t, String format, Object... args) {
        L.error(TAG, t, format, args);
    }

    public static void report(String format, Object... args) {
        L.warn(TAG, format, args);
    }

    public static void reportError(String format, Object... args) {
        L.error(TAG, format, args);
    }

    /**
     * 在调用线程上按顺序执行：slot 中再次注册或发送时排队到当前任务之后，不会在分发中修改 slot 列表
     */
    private static class SerialExecutor implements Executor {
        private final Queue<Runnable> queue = new ArrayDeque<>();
        private boolean draining;

        /**
         * synchronized covers the whole drain, so a second thread blocks until the queue is empty;
         * only a re-entrant call from the draining thread sees draining set and merely enqueues,
         * running after the current command.
         */
        @Override
        public synchronized void execute(Runnable command) {
            queue.add(command);
            if (draining) {
                return;
            }
            draining = true;
            try {
                Runnable next;
                while ((next = queue.poll()) != null) {
                    next.run();
                }
            } finally {
                // Reset in finally so a throwing command does not leave the executor in
                // enqueue-only mode; commands still queued then run on the next execute call.
                draining = false;
            }
        }
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // On the main thread the command runs inline and synchronously; from other threads it
            // is posted and runs later from the main looper's queue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    }
}
