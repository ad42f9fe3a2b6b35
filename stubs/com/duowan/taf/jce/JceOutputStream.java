// Stand-in for the maker's JCE/WUP library (com.duowan.taf.jce), written from its callers.
package com.duowan.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes the JCE tagged binary encoding. Each field starts with a head byte: the tag in the high
 * nibble and the type in the low one; a tag of 15 or more puts 0xF in the high nibble and the tag
 * in the next byte. Numbers take the smallest width that holds them, zero takes no bytes at all.
 */
public class JceOutputStream {

    static final int INT1 = 0;
    static final int INT2 = 1;
    static final int INT4 = 2;
    static final int INT8 = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO = 12;
    static final int SIMPLE_LIST = 13;

    private final ByteArrayOutputStream out;

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        out = new ByteArrayOutputStream(Math.max(capacity, 32));
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** A buffer holding exactly the bytes written, so its array() is the encoding. */
    public ByteBuffer getByteBuffer() {
        // This returns a fresh copy holding exactly the written bytes. The library's getByteBuffer
        // instead returns its own working buffer, whose array can run past the written bytes and
        // whose position marks their end.
        return ByteBuffer.wrap(out.toByteArray());
    }

    void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeRaw(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        write((long) b, tag);
    }

    public void write(short s, int tag) {
        write((long) s, tag);
    }

    public void write(int i, int tag) {
        write((long) i, tag);
    }

    public void write(long n, int tag) {
        if (n == 0) {
            writeHead(ZERO, tag);
        } else if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            writeHead(INT1, tag);
            writeRaw(n, 1);
        } else if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            writeHead(INT2, tag);
            writeRaw(n, 2);
        } else if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            writeHead(INT4, tag);
            writeRaw(n, 4);
        } else {
            writeHead(INT8, tag);
            writeRaw(n, 8);
        }
    }

    public void write(float f, int tag) {
        writeHead(FLOAT, tag);
        writeRaw(Float.floatToIntBits(f), 4);
    }

    public void write(double d, int tag) {
        writeHead(DOUBLE, tag);
        writeRaw(Double.doubleToLongBits(d), 8);
    }

    public void write(String s, int tag) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length < 256) {
            writeHead(STRING1, tag);
            writeRaw(b.length, 1);
        } else {
            writeHead(STRING4, tag);
            writeRaw(b.length, 4);
        }
        out.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        writeHead(SIMPLE_LIST, tag);
        writeHead(INT1, 0);
        write(b.length, 0);
        out.write(b, 0, b.length);
    }

    public void write(JceStruct o, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    public <T> void write(Collection<T> list, int tag) {
        writeHead(LIST, tag);
        write(list.size(), 0);
        for (T e : list) {
            write(e, 0);
        }
    }

    public <K, V> void write(Map<K, V> map, int tag) {
        writeHead(MAP, tag);
        write(map.size(), 0);
        for (Map.Entry<K, V> e : map.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    /** Writes a boxed number, string, byte array, struct, list, map or array by its runtime type. */
    public void write(Object o, int tag) {
        if (o instanceof Boolean) {
            write((boolean) (Boolean) o, tag);
        } else if (o instanceof Float) {
            write((float) (Float) o, tag);
        } else if (o instanceof Double) {
            write((double) (Double) o, tag);
        } else if (o instanceof Number) {
            write(((Number) o).longValue(), tag);
        } else if (o instanceof Character) {
            write((long) (Character) o, tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof Object[]) {
            write(java.util.Arrays.asList((Object[]) o), tag);
        } else {
            // Primitive arrays other than byte[] reach this branch and throw in this stub. The
            // library's dispatch writes int[], long[] and the other primitive arrays as lists.
            throw new IllegalArgumentException("cannot write " + (o == null ? "null" : o.getClass().getName()) + " at tag " + tag);
        }
    }
}
