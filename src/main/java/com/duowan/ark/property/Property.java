package com.duowan.ark.property;

import com.duowan.ark.EventBus;
import com.duowan.ark.property.change.ValueChange;

/**
 * 可观察的值。
 * <p/>
 * 有名字的属性在值改变时通过 {@link EventBus} 以名字为 tag 发送 {@link ValueChange}，
 * 接收者用 {@code @Subscribe(tags = 名字)} 标注参数为 ValueChange 的方法即可收到。
 */
public class Property<T> {
    protected final T defaultValue;
    protected final String name;
    private T value;

    public Property(T defaultValue) {
        this(defaultValue, null);
    }

    public Property(T defaultValue, String name) {
        this.defaultValue = defaultValue;
        this.name = name;
        this.value = defaultValue;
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
            if (oldValue == newValue || (oldValue != null && oldValue.equals(newValue))) {
                return false;
            }
            value = newValue;
        }
        if (name != null) {
            EventBus.post(new ValueChange<T>(oldValue, newValue), name);
        }
        return true;
    }

    public void setValue(T newValue) {
        set(newValue);
    }

    public void reset() {
        set(defaultValue);
    }

    public String getName() {
        return name;
    }
}
