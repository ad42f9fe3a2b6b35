/*
 * Builds WUP request packets and decodes their responses. The five-argument buildRequest adds the
 * request struct to a cookies map under the given key and passes the map to the three-argument
 * form, which copies every entry into a fresh packet. decodeValue reads a value from a response
 * packet and runs it through fillDefaults. fillDefaults walks public fields reflectively, replaces
 * null strings, boxed numbers, collections, maps and arrays with empty or zero values, and
 * recurses into non-null nested objects, lists and arrays.
 */
package tv.master.api;

import com.logging.core.Logger;
import com.duowan.jce.wup.WupPacket;
import com.duowan.taf.jce.JceStruct;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WupUtil {
    /**
     * A caller-supplied cookies map is changed in place, and any existing entry under key is
     * replaced by req.
     */
    public static WupPacket buildRequest(String fun, String param, String key, JceStruct req, Map<String, Object> cookies) {
        if (cookies == null) {
            cookies = new HashMap<>();
        }
        cookies.put(key, req);
        return buildRequest(fun, param, cookies);
    }

    /**
     * fun becomes the servant name and param the function name; a null map yields a packet with no
     * entries.
     */
    public static WupPacket buildRequest(String fun, String param, Map<String, Object> req) {
        WupPacket wupReq = new WupPacket();
        wupReq.init();
        wupReq.setServantName(fun);
        wupReq.setFuncName(param);
        if (req != null) {
            Iterator<String> iterator = req.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                wupReq.put(key, req.get(key));
            }
        }
        return wupReq;
    }

    /**
     * Any decode or default-filling exception is logged and null is returned, not defaultValue, so
     * callers must handle null.
     */
    public static <T> T decodeValue(WupPacket wupResponse, String responseParamName, T defaultValue) {
        try {
            return withDefaults(wupResponse.getValue(responseParamName, defaultValue));
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public static int decodeInt(WupPacket wupResponse, String key) {
        return wupResponse.getOrDefault(key, 0, 0);
    }

    private static <T> T withDefaults(T instance) throws IllegalAccessException, InstantiationException {
        return instance == null ? null : fillDefaults(instance);
    }

    /**
     * 环形递归填充默认值，防止NPE的产生
     * 填充默认值的时候不会改变非空域的值
     */
    private static <T> T fillDefaults(@org.jetbrains.annotations.NotNull T instance) throws IllegalAccessException, InstantiationException {
        Class<?> cls;
        // An instance whose class is exactly Object has no fields to fill, so it is returned
        // unchanged.
        if (instance.getClass().equals(Object.class)) {
            return instance;
        } else {
            cls = instance.getClass();
        }

        for (Field field : cls.getFields()) {
            Class<?> fieldType = field.getType();
            // Only public, non-static, non-final, non-primitive fields are touched; primitives
            // already default to zero, and final fields cannot be set.
            if (fieldType == null || fieldType.isPrimitive()) {
                continue;
            }
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            if (!Modifier.isPublic(modifiers)) {
                continue;
            }
            Object val = field.get(instance);
            // Non-null lists keep their identity; only their elements are filled.
            if (val != null && val instanceof List) {
                for (Object obj : (List<Object>) val) {
                    fillDefaults(obj);
                }
            } else if (val != null && fieldType.isArray()) {
                int length = Array.getLength(val);
                for (int i = 0; i < length; i++) {
                    Object obj = Array.get(val, i);
                    if (obj != null) {
                        fillDefaults(obj);
                    }
                }
            } else {
                // A null field gets an empty array of its component type, or a new LinkedList or
                // ArrayList when declared as one. Other collections and maps get the shared
                // immutable empty list or map, where add or put throws
                // UnsupportedOperationException. Boxed numbers become zero, Boolean false and
                // String empty; null fields of any other class stay null.
                if (field.get(instance) == null) {
                    if (fieldType.isArray()) {
                        Class<?> componentType = fieldType.getComponentType();
                        if (componentType != null) {
                            field.set(instance, Array.newInstance(componentType, 0));
                        }
                        continue;
                    } else if (Collection.class.isAssignableFrom(fieldType)) {
                        if (fieldType.equals(LinkedList.class)) {
                            field.set(instance, new LinkedList<>());
                        } else if (fieldType.equals(ArrayList.class)) {
                            field.set(instance, new ArrayList<>());
                        } else {
                            field.set(instance, Collections.EMPTY_LIST);
                        }
                        continue;
                    } else if (fieldType.equals(Byte.class)) {
                        field.set(instance, (byte) 0);
                        continue;
                    } else if (Map.class.isAssignableFrom(fieldType)) {
                        field.set(instance, Collections.EMPTY_MAP);
                        continue;
                    } else if (fieldType.equals(Integer.class)) {
                        field.set(instance, 0);
                        continue;
                    } else if (fieldType.equals(Long.class)) {
                        field.set(instance, 0l);
                        continue;
                    } else if (fieldType.equals(Boolean.class)) {
                        field.set(instance, false);
                        continue;
                    } else if (fieldType.equals(Double.class)) {
                        field.set(instance, 0.);
                        continue;
                    } else if (fieldType.equals(Float.class)) {
                        field.set(instance, 0.f);
                        continue;
                    } else if (fieldType.equals(String.class)) {
                        field.set(instance, "");
                        continue;
                    }
                }
                // Reached by non-null fields not handled above and by null fields of other
                // classes; only non-null composite values recurse.
                if (val != null && isCompositeType(fieldType)) {
                    // 环形递归，如果存在环形引用；那么会造成堆栈溢出
                    fillDefaults(val);
                }
            }
        }
        return instance;
    }

    /**
     * Lists every type the null branch of fillDefaults fills; a type added there must be added
     * here too, or non-null values of it would be recursed into.
     */
    private static boolean isCompositeType(Class<?> cls) {

        return cls != null
                && !cls.isArray()
                && !Collection.class.isAssignableFrom(cls)
                && !cls.equals(Byte.class)
                && !Map.class.isAssignableFrom(cls)
                && !cls.equals(Integer.class)
                && !cls.equals(Long.class)
                && !cls.equals(Boolean.class)
                && !cls.equals(Double.class)
                && !cls.equals(Float.class)
                && !cls.equals(String.class);
    }

}
