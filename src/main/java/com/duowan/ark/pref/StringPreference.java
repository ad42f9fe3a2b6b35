/*
 * Stores a String preference: getString reads it with the given fallback, and commitString saves
 * each change.
 */
package com.duowan.ark.pref;

import com.duowan.ark.util.Config2;

/**
 * String的Value
 */
public class StringPreference extends PreferenceItem<String> {

    public StringPreference(String initialValue, String name) {
        super(initialValue, name);
    }

    @Override
    protected String readValue(Config2 store, String name, String aDefault) {
        return store.getString(name, aDefault);
    }

    @Override
    protected void writeValue(Config2 store, String name, String value) {
        store.commitString(name, value);
    }
}
