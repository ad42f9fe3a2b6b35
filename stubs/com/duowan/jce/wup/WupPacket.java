// Stand-in for the maker's JCE/WUP library (com.duowan.jce.wup), written from its callers.
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A WUP call: servant and function names, a request id and named values, each value kept as its
 * JCE encoding at tag 0. encode() gives the frame sent over the wire: a 4-byte big-endian length
 * (counting itself) and then a JCE body of tags 1 version, 2 packet type, 3 message type,
 * 4 request id, 5 servant name, 6 function name, 7 the values (a map of name to bytes, encoded),
 * 8 timeout, 9 context and 10 status.
 */
public class WupPacket {

    private static final short VERSION = 3;
    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger();

    private int requestId;
    private String servantName = "";
    private String funcName = "";
    private HashMap<String, byte[]> values = new HashMap<>();

    /** Makes this an empty new request with the next request id. */
    public void init() {
        requestId = NEXT_REQUEST_ID.incrementAndGet();
        servantName = "";
        funcName = "";
        values = new HashMap<>();
    }

    public int getRequestId() {
        return requestId;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getServantName() {
        return servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    /** Stores the value's encoding under the name, replacing any value there. */
    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put needs a name and a value, got " + name + "=" + value);
        }
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        values.put(name, os.toByteArray());
    }

    /**
     * The value stored under the name, decoded as the proxy's type (a struct of the proxy's class,
     * a boxed number, a string, a list or map shaped like the proxy), or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String name, T proxy) {
        byte[] b = values.get(name);
        if (b == null) {
            return null;
        }
        return (T) new JceInputStream(b).read(proxy, 0, true);
    }

    public <T> T getOrDefault(String name, T proxy, T defaultValue) {
        T v = getValue(name, proxy);
        return v == null ? defaultValue : v;
    }

    public byte[] encode() {
        JceOutputStream body = new JceOutputStream();
        body.write(VERSION, 1);
        body.write((byte) 0, 2);
        body.write(0, 3);
        body.write(requestId, 4);
        body.write(servantName, 5);
        body.write(funcName, 6);
        JceOutputStream data = new JceOutputStream();
        data.write(values, 0);
        body.write(data.toByteArray(), 7);
        body.write(0, 8);
        body.write(new HashMap<String, String>(), 9);
        body.write(new HashMap<String, String>(), 10);
        byte[] b = body.toByteArray();
        byte[] frame = new byte[b.length + 4];
        int len = frame.length;
        frame[0] = (byte) (len >>> 24);
        frame[1] = (byte) (len >>> 16);
        frame[2] = (byte) (len >>> 8);
        frame[3] = (byte) len;
        System.arraycopy(b, 0, frame, 4, b.length);
        return frame;
    }

    /** Reads a frame made by encode(), replacing this packet's names, id and values. */
    @SuppressWarnings("unchecked")
    public void decode(byte[] frame) {
        if (frame == null || frame.length < 4) {
            throw new JceDecodeException("a packet needs at least 4 bytes");
        }
        byte[] b = new byte[frame.length - 4];
        System.arraycopy(frame, 4, b, 0, b.length);
        JceInputStream is = new JceInputStream(b);
        is.read((short) 0, 1, true);
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        byte[] data = is.read(new byte[0], 7, true);
        Map<String, byte[]> proxy = new HashMap<>();
        proxy.put("", new byte[0]);
        values = (HashMap<String, byte[]>) new JceInputStream(data).read(proxy, 0, true);
    }
}
