/*
 * Wraps a JCE-encoded struct as the body of a Packet with the given type and id and flags set to
 * 0. It returns the serialized buffer with its position at the end.
 */
package tv.master.websocket.packet;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;

public class PacketBuilder {

    public static ByteBuffer encode(int type, int id, JceStruct encodeObj) {

        Packet packet = new Packet();
        packet.type = type;
        packet.id = id;
        packet.flags = 0;

        final JceOutputStream stream = new JceOutputStream(0);
        encodeObj.writeTo(stream);
        packet.body = stream.toByteArray();
        return packet.serialize();
    }

}
