package com.yy.pushsvc;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binary pack and unpack of the push protocol's messages, little endian. A message sets its type,
 * calls marshallInit, pushes its fields and returns super.marshall(); reading calls
 * super.unmarshall(bytes) and pops the fields in the same order. The type travels beside the
 * bytes (the request id of the tunnel), not in them.
 * Wire forms: bool and byte 1 byte, int 4, int64 8, bytes an int length then the bytes,
 * string16 an unsigned 16-bit length then the encoded bytes, a collection an int count then the
 * elements, a map an int count then key and value pairs.
 */
public class Marshallable implements BufferCodec {
    private static final int INIT_SIZE = 256;

    protected ByteBuffer buffer;
    private int type;

    public Marshallable() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected void marshallInit() {
        buffer = ByteBuffer.allocate(INIT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] marshall() {
        if (buffer == null) {
            marshallInit();
        }
        byte[] out = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, out, 0, out.length);
        return out;
    }

    /** Writes this message's fields into buffer, after what it already holds. */
    public void marshall(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void unmarshall(byte[] data) {
        buffer = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Reads from buf, from its position on, in its byte order. */
    public void unmarshall(ByteBuffer buf) {
        buffer = buf;
    }

    public boolean hasRemainingBuffer() {
        return buffer != null && buffer.hasRemaining();
    }

    // BufferCodec
    public void setBytes(byte[] buf) {
        unmarshall(buf);
    }

    public byte[] getBytes() {
        return marshall();
    }

    public void readFrom(ByteBuffer b) {
        byte[] data = new byte[b.remaining()];
        b.get(data);
        unmarshall(data);
    }

    public void writeTo(ByteBuffer b) {
        b.put(marshall());
    }

    private void ensure(int n) {
        if (buffer.remaining() < n) {
            int size = Math.max(buffer.capacity() * 2, buffer.position() + n);
            ByteBuffer bigger = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public void pushBool(boolean b) {
        pushByte((byte) (b ? 1 : 0));
    }

    public boolean popBool() {
        return buffer.get() != 0;
    }

    public void pushByte(byte b) {
        ensure(1);
        buffer.put(b);
    }

    public byte popByte() {
        return buffer.get();
    }

    public void pushInt(int i) {
        ensure(4);
        buffer.putInt(i);
    }

    public int popInt() {
        return buffer.getInt();
    }

    public void pushInt64(long l) {
        ensure(8);
        buffer.putLong(l);
    }

    public long popInt64() {
        return buffer.getLong();
    }

    public void pushBytes(byte[] bytes) {
        if (bytes == null) {
            bytes = new byte[0];
        }
        pushInt(bytes.length);
        ensure(bytes.length);
        buffer.put(bytes);
    }

    public byte[] popBytes() {
        int len = popInt();
        if (len < 0 || len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        return bytes;
    }

    public void pushString16(String s) {
        byte[] bytes = (s == null ? "" : s).getBytes(Charset.forName("UTF-8"));
        ensure(2 + bytes.length);
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
    }

    public String popString16(String charset) {
        int len = buffer.getShort() & 0xffff;
        if (len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        return new String(bytes, Charset.forName(charset));
    }

    public String popString16() {
        return popString16("UTF-8");
    }

    public String popString16UTF8() {
        return popString16("UTF-8");
    }

    private void pushElem(Object e) {
        if (e instanceof Integer) {
            pushInt((Integer) e);
        } else if (e instanceof Long) {
            pushInt64((Long) e);
        } else if (e instanceof Boolean) {
            pushBool((Boolean) e);
        } else if (e instanceof Byte) {
            pushByte((Byte) e);
        } else if (e instanceof String) {
            pushString16((String) e);
        } else if (e instanceof byte[]) {
            pushBytes((byte[]) e);
        } else if (e instanceof Marshallable) {
            Marshallable m = (Marshallable) e;
            m.marshall(buffer);
            buffer = m.buffer;
        } else {
            throw new IllegalArgumentException("cannot marshall " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T popElem(Class<T> c) {
        if (c == Integer.class) {
            return (T) Integer.valueOf(popInt());
        } else if (c == Long.class) {
            return (T) Long.valueOf(popInt64());
        } else if (c == Boolean.class) {
            return (T) Boolean.valueOf(popBool());
        } else if (c == Byte.class) {
            return (T) Byte.valueOf(popByte());
        } else if (c == String.class) {
            return (T) popString16();
        } else if (c == byte[].class) {
            return (T) popBytes();
        }
        throw new IllegalArgumentException("cannot unmarshall " + c);
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (T e : data) {
            pushElem(e);
        }
    }

    /** The key type is found from the keys themselves; valueClass names the values. */
    public <K, V> void pushMap(Map<K, V> data, Class<V> valueClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (Map.Entry<K, V> e : data.entrySet()) {
            pushElem(e.getKey());
            pushElem(e.getValue());
        }
    }

    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int count = popInt();
        Map<K, V> map = new LinkedHashMap<K, V>();
        for (int i = 0; i < count; i++) {
            K k = popElem(keyClass);
            map.put(k, popElem(valueClass));
        }
        return map;
    }
}
