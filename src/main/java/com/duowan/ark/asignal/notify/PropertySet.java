/*
 * Records one property change by passing the old and new value unchanged to ValueChange.
 */
package com.duowan.ark.asignal.notify;

import com.duowan.ark.property.change.ValueChange;

/**
 * 属性值的一次改变，见 {@link ValueChange}
 */
public class PropertySet<T> extends ValueChange<T> {

    public PropertySet(T oldValue, T newValue) {
        super(oldValue, newValue);
    }
}
