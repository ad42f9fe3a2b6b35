/*
 * Binds a named property to the Config2 store from EventBus. Construction loads the saved value,
 * falling back to the initial value, and each accepted set writes the new value back.
 */
package com.duowan.ark.pref;

import com.duowan.ark.EventBus;
import com.duowan.ark.property.Property2;
import com.duowan.ark.util.Config2;

/**
 * Value的base类
 * 1.自动读取
 * 2.自动设置
 */
public abstract class PreferenceItem<T> extends Property2<T> {

    public PreferenceItem(T initialValue, String name) {
        super(initialValue, name);
        // This runs before a subclass's own fields are initialized, so readValue must not depend
        // on them.
        initValue(initialValue, name);
    }

    @Override
    public boolean set(T newValue) {
        if (super.set(newValue)) {
            writeValue(getStore(), this.name, newValue);
            return true;
        }
        return false;
    }

    protected void initValue(T initialValue, String name) {
        // Goes through super.set so the loaded value is not written straight back.
        super.set(readValue(getStore(), name, initialValue));
    }

    protected abstract T readValue(Config2 store, String name, T aDefault);

    protected abstract void writeValue(Config2 store, String name, T value);

    private Config2 getStore() {
        return EventBus.getConfig();
    }
}
