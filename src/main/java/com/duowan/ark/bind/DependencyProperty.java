/*
 * Holds one value of type T with a default, and notifies registered change handlers when set
 * stores a different value. get and set share the instance lock, while handlers sit in a set
 * guarded by its own lock. Each change snapshots that set and hands it, with the new value, to
 * BaseApp.runAsync to call every handler. reset goes through set, so it notifies only on a real
 * change.
 */
package com.duowan.ark.bind;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 一个依赖性属性缺省实现，当你发现当前类型无法满足你的需求的时候，你可以通过继承IDependencyProperty。
 *
 * @param <T> 这个依赖性属性封装的数据结构类型
 */
public class DependencyProperty<T> implements IDependencyProperty<T> {

    private T mValue;
    private T mDefaultValue;

    /**
     * A HashSet, so each handler is held once; it is always accessed under its own monitor, not
     * the instance lock.
     */
    private final Set<IPropChangeHandler<T>> mHandlers = new HashSet<IPropChangeHandler<T>>();

    public DependencyProperty(T defaultValue) {
        mDefaultValue = defaultValue;
        mValue = defaultValue;
    }

    public synchronized T get() {
        return mValue;
    }

    public synchronized void set(final T value) {

        // A null current value always counts as a change, so set(null) still notifies while the
        // value is null; with "a" stored, set("a") does nothing.
        if (mValue == null || !mValue.equals(value)) {
            mValue = value;
            notifyPropChange(value);
        }
    }

    protected void notifyPropChange(final T value) {

        // The snapshot is taken on the caller's thread, so a handler added afterwards misses this
        // change, while one removed afterwards may still be called.
        final IPropChangeHandler<T>[] copyHandlers = getCopyHandlers();
        BaseApp.runAsync(new Runnable() {
            public void run() {
                onPropChange(copyHandlers, value);
            }
        });
    }

    protected IPropChangeHandler<T>[] getCopyHandlers() {

        synchronized (mHandlers) {

            @SuppressWarnings("unchecked")
            IPropChangeHandler<T>[] copyHandlers = new IPropChangeHandler[mHandlers.size()];
            mHandlers.toArray(copyHandlers);
            return copyHandlers;
        }
    }

    /**
     * 当前依赖性属性是不是缺省值
     */
    public synchronized boolean isDefault() {
        return isDefault(mValue);
    }

    public synchronized boolean isDefault(T value) {
        // A null default matches only a null value; otherwise the default's equals decides.
        return mDefaultValue == null ? value == null : mDefaultValue.equals(value);
    }

    protected void onPropChange(IPropChangeHandler<T>[] copyHandlers, T value) {
        for (IPropChangeHandler<T> handler : copyHandlers) {
            handler.onPropChange(value);
        }
    }

    @Override
    public T getObject() {
        return get();
    }

    @Override
    public void setObject(T v) {
        set(v);
    }

    @Override
    public void reset() {
        set(mDefaultValue);
    }

    @Override
    public void addPropChangeHandler(IPropChangeHandler<T> handler) {
        synchronized (mHandlers) {
            Utils.dwAssert(!mHandlers.contains(handler));
            mHandlers.add(handler);
        }
    }

    @Override
    public void removePropChangeHandler(IPropChangeHandler<T> handler) {
        synchronized (mHandlers) {
            mHandlers.remove(handler);
        }
    }
}
