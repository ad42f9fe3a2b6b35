/*
 * Creates the config object through its no-arg constructor and fills its public fields from
 * key=value text parsed by java.util.Properties. Each field's annotations give the key, the
 * default and the target type, and convert turns the trimmed text into that type.
 */
package com.duowan.ark.annotation;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * 把 key=value 格式的配置文本填入配置类的实例。
 * <p/>
 * 只填写标有 {@code @Config2(enabled = true)} 的字段；键名取 {@link Name}，没有则取字段名；
 * 文本中没有该键时用 {@link Config2#value()} 作默认值，默认值为空则保留字段原值。
 */
public class ConfigParser {

    public static <T> T parse(Class<T> clz, String config) throws Exception {
        T instance = clz.newInstance();
        Properties properties = new Properties();
        if (config != null) {
            properties.load(new StringReader(config));
        }
        // getFields sees only public fields, inherited ones included.
        for (Field field : clz.getFields()) {
            Config2 option = field.getAnnotation(Config2.class);
            if (option == null || !option.enabled()) {
                continue;
            }
            Name name = field.getAnnotation(Name.class);
            String key = name != null && !name.value().isEmpty() ? name.value() : field.getName();
            String raw = properties.getProperty(key, option.value());
            // When the key is missing and the default is empty, or the text gives an empty value,
            // the field keeps its initializer value.
            if (raw == null || raw.isEmpty()) {
                continue;
            }
            Class<?> type = option.type() != void.class ? option.type() : field.getType();
            field.set(instance, convert(type, raw.trim()));
        }
        return instance;
    }

    private static Object convert(Class<?> type, String raw) throws IOException {
        if (type == String.class) {
            return raw;
        } else if (type == int.class || type == Integer.class) {
            // Bad numbers throw NumberFormatException out of parse; Boolean.parseBoolean never
            // throws and gives false for anything except "true" in any letter case.
            return Integer.parseInt(raw);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(raw);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(raw);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(raw);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(raw);
        }
        throw new IOException("unsupported config type " + type.getName());
    }
}
