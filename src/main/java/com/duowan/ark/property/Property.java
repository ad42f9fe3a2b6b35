/*
 * Keeps a value under the instance lock. A named property registers in a static map and, on every
 * real change, posts three event types on EventBus. set marks the property as assigned even when
 * the value does not change, and postCurrent uses that flag to replay the current value to a
 * single receiver. Events are posted after the lock is released.
 */
package com.duowan.ark.property;

import com.duowan.ark.EventBus;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.data.property.PropertyChangeEvent;
import com.duowan.ark.property.change.ValueChange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可观察的值。
 * <p/>
 * 有名字的属性在值改变时通过 {@link EventBus} 以名字为 tag 发送 {@link ValueChange}
 * （及其别名 {@link PropertySet}、{@link PropertyChangeEvent}），
 * 接收者用 {@code @Subscribe(tags = 名字)} 标注参数为其中之一的方法即可收到；
 * 在值设置之后才注册的接收者，注册时收到当前值（{@link #postCurrent}）。
 */
public class Property<T> {
    /**
     * Shared by all instances; a later property with the same name replaces the earlier one in
     * this map.
     */
    private static final Map<String, Property<?>> NAMED = new ConcurrentHashMap<>();

    protected final T defaultValue;
    protected final String name;
    private T value;
    /**
     * Stays false until the first set call; until then postCurrent sends nothing, so a default
     * value that was never set is not replayed.
     */
    private boolean assigned;

    public Property(T defaultValue) {
        this(defaultValue, null);
    }

    public Property(T defaultValue, String name) {
        this.defaultValue = defaultValue;
        this.name = name;
        this.value = defaultValue;
        if (name != null) {
            NAMED.put(name, this);
        }
    }

    /**
     * 把名为 name 的属性已设置的当前值只发给 receiver（它的 slot 按参数类型收到其中之一）
     */
    public static void postCurrent(String name, Object receiver) {
        Property<?> property = NAMED.get(name);
        if (property != null) {
            property.postCurrentTo(receiver);
        }
    }

    private void postCurrentTo(Object receiver) {
        // The value is read under the lock and the events are posted after it is released, so
        // receivers can call get or set on this property without blocking.
        T current;
        synchronized (this) {
            if (!assigned) {
                return;
            }
            current = value;
        }
        // The replay gives the default as the old value: with default 0, set to 5 and then 7, a
        // late receiver gets 0 and 7.
        EventBus.postTo(new ValueChange<T>(defaultValue, current), name, receiver);
        EventBus.postTo(new PropertySet<T>(defaultValue, current), name, receiver);
        EventBus.postTo(new PropertyChangeEvent<T>(defaultValue, current), name, receiver);
    }

    public synchronized T get() {
        return value;
    }

    public T getValue() {
        return get();
    }

    /**
     * 设置新值，值未改变时返回 false 且不发送通知
     */
    public boolean set(T newValue) {
        T oldValue;
        synchronized (this) {
            oldValue = value;
            // set even to the value it holds, so a later receiver gets it (see postCurrent)
            assigned = true;
            // Checks identity first, then equals: null to null counts as unchanged, and setting
            // new String("a") over "a" returns false without posting.
            if (oldValue == newValue || (oldValue != null && oldValue.equals(newValue))) {
                return false;
            }
            value = newValue;
        }
        // Unnamed properties only store the value; nothing is posted for them.
        if (name != null) {
            // 总线按参数的确切类型投递，所以同一次改变以它的三个名字各发一次
            EventBus.post(new ValueChange<T>(oldValue, newValue), name);
            EventBus.post(new PropertySet<T>(oldValue, newValue), name);
            EventBus.post(new PropertyChangeEvent<T>(oldValue, newValue), name);
        }
        return true;
    }

    /**
     * The changed or unchanged result of set is dropped here.
     */
    public void setValue(T newValue) {
        set(newValue);
    }

    /**
     * Goes through set, so it marks the property as assigned and posts events whenever the current
     * value differs from the default.
     */
    public void reset() {
        set(defaultValue);
    }

    public String getName() {
        return name;
    }
}
