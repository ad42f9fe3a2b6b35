package com.duowan.ark.pref;

/**
 * 保存在 SharedPreferences 中的属性，见 {@link PreferenceProperty}
 */
public class PrefValue<T> extends PreferenceProperty<T> {
    public PrefValue(T initialValue, String name) {
        super(initialValue, name);
    }
}
