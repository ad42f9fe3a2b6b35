/*
 * Immutable pair holding a property's value before and after one change; either value may be null.
 */
package com.duowan.ark.property.change;

/**
 * 属性值的一次改变
 */
public class ValueChange<T> {
    public final T oldValue;
    public final T newValue;

    public ValueChange(T oldValue, T newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
