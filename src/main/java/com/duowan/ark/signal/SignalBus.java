/*
 * Keeps a map from event class to slots, each pairing a receiver with one annotated
 * single-parameter method. Registration, removal and dispatch are each wrapped in a task for the
 * main executor, and every change to that map happens inside such a task, so their order follows
 * that executor. Dispatch matches the event's exact class, then the receiver filter and tag, and
 * hands each matching slot to the executor chosen by its executorId, where -1 always maps to a
 * DirectExecutor. Listeners are told of new slots, failed invocations and slots dropped for a null
 * receiver or an unknown executor.
 */
package com.duowan.ark.signal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A bus that allows objects to register for event based communication. An object may have one or more
 * slots and a slot is a method annotated with {@link Subscribe} that takes exactly one parameter; it is notified of
 * signals whose class is that parameter's type.
 * <p/>
 * Instead of having multiple buses, just provide the tag in the {@link Subscribe} annotation to differentiate between
 * signals.
 */
public final class SignalBus {
    /**
     * Means run on the calling thread: the constructor always maps this id to a DirectExecutor,
     * and Builder.putExecutor refuses it, so no other executor can take its place.
     */
    final static int ANY_EXECUTOR_ID = -1;

    /**
     * Runs the register, unregister and dispatch tasks; Builder supplies a DirectExecutor when
     * none is set.
     */
    private Executor executor;
    private Map<Integer, Executor> executors;
    private final List<RegistrationListener> registrationListeners = new ArrayList<RegistrationListener>();
    private final List<SlotListener> slotListeners = new ArrayList<SlotListener>();
    /**
     * Keyed by the exact parameter type of each slot method. Lists are created on first use and
     * left in place when emptied.
     */
    private final Map<Class<?>, List<Slot<?>>> slotsByType = new HashMap<Class<?>, List<Slot<?>>>();
    public final static String DEFAULT_TAG = "";

    @SuppressWarnings("unchecked")
    private SignalBus(Executor _executor, Map<Integer, Executor> _executors) {
        executor = _executor;
        // Copies the builder's map so later putExecutor calls on the builder do not change this
        // bus; the -1 entry is put after the copy so it always wins.
        executors = new HashMap<>(_executors);
        //强制添加默认的直接执行Executor
        executors.put(-1, new DirectExecutor());
    }

    /**
     * 注册receiver中所有带{@link Subscribe}注解且只有一个参数的方法。
     *
     * @param receiver 信号接受者
     */
    public <T> void post(final T receiver) {
        // This single-argument post registers the receiver's slots. registerReceiver gets a null
        // method annotation, so only each method's and the class's annotations set the slot
        // values.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                registerReceiver(receiver, null);
            }
        });
    }

    /**
     * 发送unRegister消息。将会删除所有该receiver的slot
     *
     * @param receiver 信号接受者
     */
    public <T> void unregister(final T receiver) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                removeReceiver(receiver);
            }
        });
    }

    /**
     * 发送普通信号
     *
     * @param receiver 要发送的信号
     */
    public <T> void register(T receiver) {
        // The register overloads deliver receiver as an event rather than registering it. They end
        // in the four-argument post with DEFAULT_TAG and, unless given, a Normal signal type and
        // no filter.
        register(receiver, SignalType.Normal);
    }

    /**
     * 发送信号
     *
     * @param receiver 要发送的信号
     * @param data     只投递给该接受者的slot
     */
    public <T> void register(T receiver, Object data) {
        // data becomes the filter, so only slots whose receiver is that same object get the event.
        post(receiver, SignalType.Normal, DEFAULT_TAG, data);
    }

    /**
     * 发送信号
     *
     * @param receiver   要发送的信号
     * @param signalType 信号类型
     */
    public <T> void register(T receiver, SignalType signalType) {
        post(receiver, signalType, DEFAULT_TAG, null);
    }

    /**
     * 发送信号，指定传递的tag。在receiver的注册时，必须接受此类tag，方法才能收到信号
     *
     * @param tag 用于区分不同的信号使用
     */
    public <T> void register(T receiver, SignalType signalType, String tag) {
        post(receiver, signalType, tag, null);
    }

    /**
     * 发送信号，指定传递的tag。在receiver的注册时，必须接受此类tag，方法才能收到信号
     *
     * @param tag    用于区分不同的信号使用
     * @param filter slot过滤器
     */
    public <T> void post(final T event, final SignalType signalType, final String tag, final Object filter) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(event, signalType, tag, filter);
            }
        });
    }

    public void addRegistrationListener(RegistrationListener _listener) {
        registrationListeners.add(_listener);
    }

    public void removeRegistrationListener(RegistrationListener _listener) {
        registrationListeners.remove(_listener);
    }

    public void addSlotListener(SlotListener _listener) {
        slotListeners.add(_listener);
    }

    public void removeSlotListener(SlotListener _listener) {
        slotListeners.remove(_listener);
    }

    /**
     * The slot annotation of a method, whichever of the annotation kinds it carries; null for none.
     */
    public static Subscribe subscribeOf(Method method) {
        return Subscribes.of(method);
    }

    public Executor getExecutor(int executorId) {
        return executors.get(executorId);
    }

    private <T> void registerReceiver(T receiver, Subscribe methodAnnotation) {
        // getMethods yields only public methods, inherited ones included; an annotated method with
        // any other parameter count is skipped. Registering the same receiver twice adds a second
        // slot per method, so that receiver gets each event twice.
        Class<?> receiverClass = receiver.getClass();
        Subscribe classAnnotation = receiverClass.getAnnotation(Subscribe.class);
        for (Method method : receiverClass.getMethods()) {
            Subscribe methodSubscribe = Subscribes.of(method);
            if (methodSubscribe != null) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length == 1) {
                    Slot<T> slot = new Slot<T>(
                            resolveTags(methodAnnotation, methodSubscribe, classAnnotation),
                            resolveType(methodAnnotation, methodSubscribe, classAnnotation),
                            resolveExecutorId(methodAnnotation, methodSubscribe, classAnnotation),
                            receiver,
                            method
                    );
                    addSlot(parameters[0], slot);
                }
            }
        }
    }

    /**
     * Each resolve helper takes the first non-null annotation whose value differs from its
     * default, in argument order: explicit, then method, then class. For example, a method with
     * default tags on a class annotated tags {"a"} gets {"a"}, and with neither set the slot gets
     * {DEFAULT_TAG}. Only the first tag is compared.
     */
    private String[] resolveTags(Subscribe... subscribes) {
        for (Subscribe p : subscribes) {
            if (p != null) {
                String[] tags = p.tags();
                if (!tags[0].equals(DEFAULT_TAG)) {
                    return tags;
                }
            }
        }
        return new String[]{DEFAULT_TAG};
    }

    private SlotType resolveType(Subscribe... subscribes) {
        for (Subscribe p : subscribes) {
            if (p != null) {
                SlotType type = p.type();
                if (type != SlotType.Invalid) {
                    return type;
                }
            }
        }
        return SlotType.Normal;
    }

    private int resolveExecutorId(Subscribe... subscribes) {
        for (Subscribe p : subscribes) {
            if (p != null) {
                int executorId = p.executorId();
                if (executorId != -1) {
                    return executorId;
                }
            }
        }
        return -1;
    }

    private <T> void removeReceiver(T receiver) {
        for (List<Slot<?>> slots : slotsByType.values()) {
            Iterator<Slot<?>> slotIt = slots.iterator();
            while (slotIt.hasNext()) {
                Slot<?> slot = slotIt.next();
                // Matches by identity, not equals, across every event type's list; emptied lists
                // stay in the map.
                if (slot.receiver == receiver) {
                    slotIt.remove();
                }
            }
        }
    }

    private <T> void dispatch(final T event, final SignalType type, final String tag, Object filter) {
        // The lookup uses the exact class, so a slot whose parameter is a supertype of the event's
        // class is not reached.
        List<Slot<?>> receiverList = slotsByType.get(event.getClass());
        if (receiverList != null) {
            // Iterates over a copy, so removing slots from receiverList inside the loop does not
            // disturb the iteration, and slots added during the loop wait for the next signal.
            Iterator<Slot<?>> slotIt = new ArrayList<Slot<?>>(receiverList).iterator();
            while (slotIt.hasNext()) {
                Slot<?> slot = slotIt.next();
                // With a filter, slots of other receivers are skipped, compared by identity.
                if (filter != null && slot.receiver != filter) {
                    continue;
                }

                if (containsTag(slot.tags, tag)) {
                    final Slot<?> finalSlot = slot;
                    boolean deliverSuccess = deliver(finalSlot, event);
                    // A slot is dropped when delivery could not start or when it is a Once slot.
                    // Success only means the task was handed to an executor, so a slot whose
                    // method throws stays registered.
                    if (!deliverSuccess || finalSlot.type == SlotType.Once) {
                        receiverList.remove(finalSlot);
                    }

                    // A Once signal stops after the first slot whose tags match, whether or not
                    // its delivery succeeded.
                    if (type == SignalType.Once) {
                        //中断，直接返回
                        break;
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> boolean deliver(final Slot<?> slot, final T event) {
        boolean success = true;
        // A null receiver is reported through onSlotAdded and counted as a failure, which makes
        // dispatch remove the slot.
        if (slot.receiver == null) {
            notifySlotAdded(slot);
            success = false;
        } else {
            Executor executor = this.executors.get(slot.executorId);
            // An id with no entry, such as one the builder never received, is reported through
            // onSlotRemoved and also counts as a failure.
            if (executor == null) {
                //ExecutorId does not have a executor
                for (SlotListener slotListener : slotListeners) {
                    slotListener.onSlotRemoved(slot);
                }
                success = false;
            } else {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        invokeSlot(slot, event);
                    }
                });
            }
        }
        return success;
    }

    private <T> void invokeSlot(Slot<?> slot, T event) {
        Object receiver = slot.receiver;
        // receiver is a public field, so it is read again when the task actually runs.
        if (receiver == null) {
            notifySlotAdded(slot);
        } else {
            try {
                slot.method.invoke(receiver, event);
            } catch (IllegalAccessException | InvocationTargetException ex) {
                for (SlotListener listener : slotListeners)
                    listener.onSlotError(ex, slot);
            }
        }
    }

    private void addSlot(Class<?> eventType, Slot slot) {
        List<Slot<?>> receivers = slotsByType.get(eventType);
        if (receivers == null) {
            receivers = new ArrayList<Slot<?>>();
            slotsByType.put(eventType, receivers);
        }
        receivers.add(slot);

        for (RegistrationListener registrationListener : registrationListeners) {
            registrationListener.onSlotRegistered(eventType, slot);
        }
    }

    private void notifySlotAdded(Slot slot) {
        for (SlotListener slotListener : slotListeners)
            slotListener.onSlotAdded(slot);
    }

    private boolean containsTag(String[] tags, String tag) {
        boolean found = false;
        // Uses exact, case-sensitive equals, so a slot with default tags matches only DEFAULT_TAG.
        for (String aTag : tags) {
            if (aTag.equals(tag)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static class Builder {
        private Executor executor;

        private final Map<Integer, Executor> executors;

        @SuppressWarnings("unchecked")
        public Builder() {
            executors = new HashMap<Integer, Executor>();
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder putExecutor(int executorId, Executor executor) {
            // -1 is reserved for the DirectExecutor that the bus adds itself.
            if (executorId == ANY_EXECUTOR_ID) {
                throw new IllegalArgumentException(String.format(Locale.CHINA, "executorID can not be %d", ANY_EXECUTOR_ID));
            }
            executors.put(executorId, executor);
            return this;
        }

        public SignalBus build() {
            // Without setExecutor, registration and dispatch run on the calling thread.
            if (executor == null) {
                executor = new DirectExecutor();
            }

            return new SignalBus(executor, executors);
        }

    }

    public static interface RegistrationListener {
        public void onSlotRegistered(Class<?> signalType, Slot slot);
    }

    public static interface SlotListener {
        /**
         * A method delivering signal to its slot has thrown an error
         *
         * @param slot The slot that was being invoked
         */
        public void onSlotError(Throwable ex, Slot slot);

        /**
         * The slot's executorId has no registered executor; the slot will be released.
         *
         * @param slot The slot associated to the signal
         */
        public void onSlotRemoved(Slot slot);

        /**
         * The slot's receiver is null; the slot will be released.
         *
         * @param slot The slot associated to the signal
         */
        public void onSlotAdded(Slot slot);
    }

}
