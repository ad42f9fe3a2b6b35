/*
 * Holds one framed message and converts it to and from a ByteBuffer laid out as four big-endian
 * ints (type, id, flags, body length) followed by the body bytes.
 */
package tv.master.websocket.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class Packet {
    // 包类型
    public int type;

    // 完整包 ID
    public int id;

    // 包序列标志
    public int flags;

    // 包体
    public byte[] body;


    //包总个的字节数
    public int size() {
        int length = (body != null) ? body.length : 0;
        // Four 4-byte ints plus the body. For example, a 10-byte body gives 26 bytes, and a null
        // body gives 16.
        return 4 * 4 + length;
    }

    public ByteBuffer serialize() {
        ByteBuffer buffer = ByteBuffer.allocate(size());

        // 写包头
        buffer.putInt(type);
        buffer.putInt(id);
        buffer.putInt(flags);

        // 写包体大小和内容
        buffer.putInt(body != null ? body.length : 0);
        if (body != null) {
            buffer.put(body);
        }

        // The buffer is returned with its position at the end, so it must be flipped or rewound
        // before it is read.
        return buffer;
    }

    public void parse(ByteBuffer buffer) {
        // 获取包头
        type = buffer.getInt();
        id = buffer.getInt();
        flags = buffer.getInt();

        // 获取包体内容
        int bodyLen = buffer.getInt();
        // A negative or oversized length stops the parse before any array is allocated.
        if (bodyLen < 0 || bodyLen > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        body = new byte[bodyLen];
        buffer.get(body);
    }
}
