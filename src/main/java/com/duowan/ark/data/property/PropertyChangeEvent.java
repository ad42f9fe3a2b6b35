/*
 * Records one property change by passing the old and new value unchanged to ValueChange.
 */
package com.duowan.ark.data.property;

import com.duowan.ark.property.change.ValueChange;

/**
 * 属性值的一次改变，见 {@link ValueChange}
 */
public class PropertyChangeEvent<T> extends ValueChange<T> {
    public PropertyChangeEvent(T oldValue, T newValue) {
        super(oldValue, newValue);
    }
}
