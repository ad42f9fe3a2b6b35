// Stand-in for the maker's JCE/WUP library (com.duowan.taf.jce), written from its callers.
package com.duowan.taf.jce;

import static com.duowan.taf.jce.JceOutputStream.*;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Reads the encoding of {@link JceOutputStream}. Fields come in ascending tag order: a read looks
 * ahead for its tag, skips fields with smaller tags and leaves the stream at a larger tag or at the
 * end of the struct. A missing field gives the default handed in (numbers) or null (objects), or
 * throws {@link JceDecodeException} when the field is required.
 */
public class JceInputStream {

    private final byte[] buf;
    private int pos;
    private int headType;
    private int headTag;

    public JceInputStream(byte[] bs) {
        this.buf = bs;
    }

    /** Reads a head at pos into headType/headTag and returns its length in bytes. */
    private int peekHead() {
        int b = buf[pos] & 0xFF;
        headType = b & 0x0F;
        headTag = b >>> 4;
        if (headTag == 15) {
            headTag = buf[pos + 1] & 0xFF;
            return 2;
        }
        return 1;
    }

    private void readHead() {
        pos += peekHead();
    }

    /** Moves to the field with this tag and past its head; false when the field is absent. */
    private boolean skipToTag(int tag) {
        while (pos < buf.length) {
            int len = peekHead();
            if (headType == STRUCT_END || headTag > tag) {
                return false;
            }
            pos += len;
            if (headTag == tag) {
                return true;
            }
            skipField(headType);
        }
        return false;
    }

    private boolean find(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("required field " + tag + " is missing");
        }
        return false;
    }

    private long readRaw(int bytes) {
        if (pos + bytes > buf.length) {
            throw new JceDecodeException("buffer ends inside a field");
        }
        long v = 0;
        for (int i = 0; i < bytes; i++) {
            v = (v << 8) | (buf[pos++] & 0xFF);
        }
        return v;
    }

    private void skipField(int type) {
        switch (type) {
            case INT1: pos += 1; break;
            case INT2: pos += 2; break;
            case INT4: case FLOAT: pos += 4; break;
            case INT8: case DOUBLE: pos += 8; break;
            // the length is read before pos is added to: reading it moves pos past it
            case STRING1: { int n = (int) readRaw(1); pos += n; break; }
            case STRING4: { int n = (int) readRaw(4); pos += n; break; }
            case MAP: case LIST: {
                int n = readSize() * (type == MAP ? 2 : 1);
                for (int i = 0; i < n; i++) {
                    readHead();
                    skipField(headType);
                }
                break;
            }
            case STRUCT_BEGIN: skipToStructEnd(); break;
            case STRUCT_END: case ZERO: break;
            case SIMPLE_LIST: {
                readHead();
                int n = readSize();
                pos += n;
                break;
            }
            default:
                throw new JceDecodeException("unknown field type " + type);
        }
    }

    private void skipToStructEnd() {
        while (true) {
            if (pos >= buf.length) {
                throw new JceDecodeException("struct has no end");
            }
            readHead();
            if (headType == STRUCT_END) {
                return;
            }
            skipField(headType);
        }
    }

    private int readSize() {
        int n = (int) readNumber(0, 0, true);
        if (n < 0) {
            throw new JceDecodeException("negative size " + n);
        }
        return n;
    }

    private long readNumber(long def, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return def;
        }
        switch (headType) {
            case ZERO: return 0;
            case INT1: return (byte) readRaw(1);
            case INT2: return (short) readRaw(2);
            case INT4: return (int) readRaw(4);
            case INT8: return readRaw(8);
            default: throw new JceDecodeException("field " + tag + " is not a number, type " + headType);
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return readNumber(b ? 1 : 0, tag, isRequire) != 0;
    }

    public byte read(byte b, int tag, boolean isRequire) {
        return (byte) readNumber(b, tag, isRequire);
    }

    public short read(short s, int tag, boolean isRequire) {
        return (short) readNumber(s, tag, isRequire);
    }

    public int read(int i, int tag, boolean isRequire) {
        return (int) readNumber(i, tag, isRequire);
    }

    public long read(long l, int tag, boolean isRequire) {
        return readNumber(l, tag, isRequire);
    }

    public float read(float f, int tag, boolean isRequire) {
        return (float) read((double) f, tag, isRequire);
    }

    public double read(double d, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return d;
        }
        switch (headType) {
            case ZERO: return 0;
            case FLOAT: return Float.intBitsToFloat((int) readRaw(4));
            case DOUBLE: return Double.longBitsToDouble(readRaw(8));
            default: throw new JceDecodeException("field " + tag + " is not a float, type " + headType);
        }
    }

    /** The string at this tag, or null when it is absent. */
    public String readString(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        int len;
        if (headType == STRING1) {
            len = (int) readRaw(1);
        } else if (headType == STRING4) {
            len = (int) readRaw(4);
        } else {
            throw new JceDecodeException("field " + tag + " is not a string, type " + headType);
        }
        if (len < 0 || pos + len > buf.length) {
            throw new JceDecodeException("string length " + len + " out of the buffer");
        }
        String s = new String(buf, pos, len, StandardCharsets.UTF_8);
        pos += len;
        return s;
    }

    public String read(String s, int tag, boolean isRequire) {
        String v = readString(tag, isRequire);
        return v == null ? s : v;
    }

    /** Bytes written as a simple list, or as a list of single bytes; null when absent. */
    public byte[] read(byte[] proxy, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (headType == SIMPLE_LIST) {
            readHead();
            int n = readSize();
            if (pos + n > buf.length) {
                throw new JceDecodeException("byte list of " + n + " out of the buffer");
            }
            byte[] b = new byte[n];
            System.arraycopy(buf, pos, b, 0, n);
            pos += n;
            return b;
        }
        if (headType == LIST) {
            int n = readSize();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = read((byte) 0, 0, true);
            }
            return b;
        }
        throw new JceDecodeException("field " + tag + " is not a byte list, type " + headType);
    }

    /** A new struct of the proxy's class read from the bytes; null when absent. */
    public JceStruct read(JceStruct proxy, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (headType != STRUCT_BEGIN) {
            throw new JceDecodeException("field " + tag + " is not a struct, type " + headType);
        }
        JceStruct o;
        try {
            o = proxy.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + proxy.getClass().getName(), e);
        }
        o.readFrom(this);
        skipToStructEnd();
        return o;
    }

    /**
     * Reads a value of the proxy's type: a boxed number, string, byte array, struct, list, map or
     * array. Lists, maps and arrays take their element types from the proxy's first element (or
     * entry), which the structs put into their cache_ fields.
     */
    @SuppressWarnings("unchecked")
    public <T> Object read(T proxy, int tag, boolean isRequire) {
        if (proxy instanceof Boolean) {
            return read((boolean) (Boolean) proxy, tag, isRequire);
        } else if (proxy instanceof Byte) {
            return read((byte) (Byte) proxy, tag, isRequire);
        } else if (proxy instanceof Short) {
            return read((short) (Short) proxy, tag, isRequire);
        } else if (proxy instanceof Integer) {
            return read((int) (Integer) proxy, tag, isRequire);
        } else if (proxy instanceof Long) {
            return read((long) (Long) proxy, tag, isRequire);
        } else if (proxy instanceof Float) {
            return read((float) (Float) proxy, tag, isRequire);
        } else if (proxy instanceof Double) {
            return read((double) (Double) proxy, tag, isRequire);
        } else if (proxy instanceof String) {
            return readString(tag, isRequire);
        } else if (proxy instanceof byte[]) {
            return read((byte[]) proxy, tag, isRequire);
        } else if (proxy instanceof JceStruct) {
            return read((JceStruct) proxy, tag, isRequire);
        } else if (proxy instanceof List) {
            List<Object> p = (List<Object>) proxy;
            if (!findList(tag, isRequire)) {
                return null;
            }
            int n = readSize();
            ArrayList<Object> list = new ArrayList<>(Math.min(n, buf.length));
            for (int i = 0; i < n; i++) {
                list.add(read(element(p.isEmpty() ? null : p.get(0)), 0, true));
            }
            return list;
        } else if (proxy instanceof Map) {
            Map<Object, Object> p = (Map<Object, Object>) proxy;
            if (!find(tag, isRequire)) {
                return null;
            }
            if (headType != MAP) {
                throw new JceDecodeException("field " + tag + " is not a map, type " + headType);
            }
            Entry<Object, Object> sample = p.isEmpty() ? null : p.entrySet().iterator().next();
            int n = readSize();
            HashMap<Object, Object> map = new HashMap<>();
            for (int i = 0; i < n; i++) {
                Object k = read(element(sample == null ? null : sample.getKey()), 0, true);
                Object v = read(element(sample == null ? null : sample.getValue()), 1, true);
                map.put(k, v);
            }
            return map;
        } else if (proxy != null && proxy.getClass().isArray()) {
            if (!findList(tag, isRequire)) {
                return null;
            }
            int n = readSize();
            Object sample = Array.getLength(proxy) == 0 ? null : Array.get(proxy, 0);
            Object arr = Array.newInstance(proxy.getClass().getComponentType(), n);
            for (int i = 0; i < n; i++) {
                Array.set(arr, i, read(element(sample), 0, true));
            }
            return arr;
        }
        throw new IllegalArgumentException("cannot read " + (proxy == null ? "null" : proxy.getClass().getName()) + " at tag " + tag);
    }

    private boolean findList(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return false;
        }
        if (headType != LIST) {
            throw new JceDecodeException("field " + tag + " is not a list, type " + headType);
        }
        return true;
    }

    private static Object element(Object sample) {
        if (sample == null) {
            throw new IllegalArgumentException("the proxy holds no element to give the element type");
        }
        return sample;
    }
}
