package com.duowan.ark.pref;

/**
 * 保存在 SharedPreferences 中的属性，见 {@link PreferenceProperty}
 */
public class Preference<T> extends PreferenceProperty<T> {
    public Preference(T initialValue, String name) {
        super(initialValue, name);
    }
}
