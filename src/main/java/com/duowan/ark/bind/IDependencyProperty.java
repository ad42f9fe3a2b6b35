/*
 * Contract for a value holder: a change of value notifies each added handler through onPropChange
 * with the data.
 */
package com.duowan.ark.bind;

/**
 * 依赖性属性：值改变时通知所有 {@link IPropChangeHandler}
 */
public interface IDependencyProperty<T> {

    interface IPropChangeHandler<T> {
        void onPropChange(T data);
    }

    T getObject();

    void setObject(T v);

    /**
     * 恢复为缺省值
     */
    void reset();

    void addPropChangeHandler(IPropChangeHandler<T> handler);

    void removePropChangeHandler(IPropChangeHandler<T> handler);
}
