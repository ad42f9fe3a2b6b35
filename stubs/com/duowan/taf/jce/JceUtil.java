// Stand-in for the maker's JCE/WUP library (com.duowan.taf.jce), written from its callers.
package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

/** Field equality and hashing for the structs' equals and hashCode. */
public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equals(byte a, byte b) {
        return a == b;
    }

    public static boolean equals(char a, char b) {
        return a == b;
    }

    public static boolean equals(short a, short b) {
        return a == b;
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean equals(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    /** Arrays compare by content, anything else by its own equals; two nulls are equal. */
    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    public static int hashCode(boolean v) {
        return v ? 1 : 0;
    }

    public static int hashCode(byte v) {
        return v;
    }

    public static int hashCode(short v) {
        return v;
    }

    public static int hashCode(int v) {
        return v;
    }

    public static int hashCode(long v) {
        return Long.hashCode(v);
    }

    public static int hashCode(float v) {
        return Float.hashCode(v);
    }

    public static int hashCode(double v) {
        return Double.hashCode(v);
    }

    public static int hashCode(Object v) {
        return Arrays.deepHashCode(new Object[] {v});
    }
}
