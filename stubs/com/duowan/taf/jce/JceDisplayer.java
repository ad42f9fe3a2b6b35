// Stand-in for the maker's JCE/WUP library (com.duowan.taf.jce), written from its callers.
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Writes a struct's fields as readable text, one "name: value" line each, indented by level;
 * nested structs, lists and maps go one level deeper.
 */
public final class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void line(String name, Object value) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
        sb.append(value).append('\n');
    }

    public JceDisplayer display(boolean b, String name) {
        line(name, b ? 'T' : 'F');
        return this;
    }

    public JceDisplayer display(long n, String name) {
        line(name, n);
        return this;
    }

    public JceDisplayer display(double d, String name) {
        line(name, d);
        return this;
    }

    public JceDisplayer display(String s, String name) {
        line(name, s == null ? "null" : s);
        return this;
    }

    public JceDisplayer display(byte[] b, String name) {
        if (b == null) {
            line(name, "null");
            return this;
        }
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (byte x : b) {
            hex.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        line(name, b.length + ", " + hex);
        return this;
    }

    public JceDisplayer display(JceStruct o, String name) {
        if (o == null) {
            line(name, "null");
            return this;
        }
        line(name, "{");
        o.display(sb, level + 1);
        line(null, "}");
        return this;
    }

    public <T> JceDisplayer display(Collection<T> c, String name) {
        if (c == null) {
            line(name, "null");
            return this;
        }
        line(name, c.size() + ", [");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T e : c) {
            inner.display(e, null);
        }
        line(null, "]");
        return this;
    }

    public <K, V> JceDisplayer display(Map<K, V> m, String name) {
        if (m == null) {
            line(name, "null");
            return this;
        }
        line(name, m.size() + ", {");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        JceDisplayer pair = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> e : m.entrySet()) {
            inner.line(null, "(");
            pair.display(e.getKey(), null);
            pair.display(e.getValue(), null);
            inner.line(null, ")");
        }
        line(null, "}");
        return this;
    }

    /** Shows a value of any of the types above by its runtime type. */
    public JceDisplayer display(Object o, String name) {
        if (o instanceof JceStruct) {
            return display((JceStruct) o, name);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, name);
        } else if (o instanceof Collection) {
            return display((Collection<?>) o, name);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, name);
        } else if (o instanceof Boolean) {
            return display((boolean) (Boolean) o, name);
        } else if (o instanceof Object[]) {
            return display(java.util.Arrays.asList((Object[]) o), name);
        }
        line(name, o);
        return this;
    }
}
