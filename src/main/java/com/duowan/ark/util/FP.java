/*
 * Null-tolerant helpers: null counts as empty, and eq treats two nulls as equal but null and
 * non-null as different.
 */
package com.duowan.ark.util;

import java.util.Collection;

/**
 * 判空与相等
 */
public class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
