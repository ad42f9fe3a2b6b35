/*
 * Frames a tube packet as a 16-byte header of four big-endian ints (uri, appid, reserved, payload
 * length) followed by the payload bytes. getByteBuffer writes this layout and readFrom parses it
 * back.
 */
package tv.master.websocket.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class TubePacket {
    public int uri;
    public int appid;
    public int reserved;
    public byte[] data;

    public int lenght(){
        int len = 16;
        if(null != data){
            len += data.length;
        }
        return len;
    }

    public ByteBuffer getByteBuffer() {
        ByteBuffer bs = ByteBuffer.allocate(this.lenght());
        bs.putInt(uri);
        bs.putInt(appid);
        bs.putInt(reserved);
        bs.putInt(data.length);
        bs.put(data);
        // The position is left at the end, so the buffer must be flipped or rewound before it is
        // read or sent.
        return bs;
    }

    public void readFrom(ByteBuffer bs){
        uri = bs.getInt();
        appid = bs.getInt();
        reserved = bs.getInt();
        int len = bs.getInt();
        // Rejects negative or oversized lengths before allocating, e.g. a length of 20 with only 8
        // bytes left.
        if (len < 0 || len > bs.remaining()) {
            throw new BufferUnderflowException();
        }
        data = new byte[len];
        bs.get(data);
    }
}
