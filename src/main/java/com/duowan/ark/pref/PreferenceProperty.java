/*
 * Stores a typed preference as a JSON string in Config2 through one shared Gson. readValue falls
 * back to the default when the key is missing, the JSON decodes to null or parsing throws;
 * writeValue commits the serialized value. The target type comes from valueType, which reads the
 * generic superclass of the runtime class.
 */
package com.duowan.ark.pref;

import com.duowan.ark.util.Config2;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 保存在 SharedPreferences 中的属性，值以 JSON 存储。
 * <p/>
 * 值的类型取自子类声明的类型参数，所以要以匿名子类创建：{@code new PreferenceProperty<Foo>(null, "foo") {}}
 */
public class PreferenceProperty<T> extends PreferenceItem<T> {
    private static final Gson GSON = new Gson();

    public PreferenceProperty(T initialValue, String name) {
        super(initialValue, name);
    }

    @Override
    protected T readValue(Config2 store, String name, T aDefault) {
        String json = store.getString(name, null);
        if (json == null) {
            return aDefault;
        }
        try {
            // A stored "null" decodes to null and yields the default; a parse failure, such as
            // Gson's JsonSyntaxException, is a RuntimeException and also yields the default.
            T value = GSON.fromJson(json, valueType());
            return value == null ? aDefault : value;
        } catch (RuntimeException e) {
            return aDefault;
        }
    }

    @Override
    protected void writeValue(Config2 store, String name, T value) {
        store.commitString(name, GSON.toJson(value));
    }

    /**
     * 子类在继承链上给 PreferenceProperty（或其别名）的类型参数
     */
    private Type valueType() {
        Class<?> c = getClass();
        // For new PrefValue<Foo>(x, "n") {}, the anonymous class's generic superclass is
        // PrefValue<Foo>, and PrefValue is a PreferenceProperty, so the result is Foo. If no class
        // in the chain qualifies, the result is Object.class, and Gson then returns maps, lists,
        // strings or doubles.
        while (c.getSuperclass() != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && PreferenceProperty.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
