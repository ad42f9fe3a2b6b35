/*
 * String helpers: null-or-empty checks and an equality test that accepts nulls and optional case
 * folding.
 */
package com.duowan.ark.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return isNullOrEmpty(s);
    }

    /**
     * 比较两个字符串，两者都为 null 时相等
     */
    public static boolean equal(String a, String b, boolean ignoreCase) {
        // If either value is null, the two match only when both are null.
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
