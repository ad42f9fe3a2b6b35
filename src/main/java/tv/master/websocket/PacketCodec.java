/*
 * Converts between Jce structures and wire bytes. Decoding instantiates a class by reflection and
 * fills it from bytes. Encoding looks up the request code in MessageTypes and serializes the
 * struct as the body of a Packet whose id and flags are zero.
 */
package tv.master.websocket;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import okio.ByteString;

import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.websocket.packet.Packet;

public final class PacketCodec {
    /**
     * parse JceStruct from byte data
     *
     * @param data  接收到的包数据(body部分的数据)
     * @param clazz 要解析返回的消息类
     */
    public static <T> T decode(byte[] data, Class<T> clazz) {
        T object = null;

        try {
            JceInputStream input = new JceInputStream(data);
            // Requires an accessible no-argument constructor; without one newInstance throws and
            // null is returned.
            object = clazz.newInstance();
            ((JceStruct) object).readFrom(input);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions are printed and swallowed: null means instantiation failed, while an
        // exception from readFrom leaves the already created instance as the result.
        return object;
    }


    /**
     * Decodes a down packet's sMsg bytes into clazz; only the two reflection exceptions are
     * caught, so an error raised by readFrom reaches the caller.
     */
    public static <T> T decodeDownPacket(DOWN_PACKET packet, Class<T> clazz) {
        T object = null;

        try {
            object = clazz.newInstance();
            JceInputStream input = new JceInputStream(packet.getSMsg());
            ((JceStruct) object).readFrom(input);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return object;
    }


    /**
     * serialize client request message to binary
     *
     * @return the serialized packet, null if error occur
     */
    public static ByteString encode(Object request) {

        // 找到request对应的packet类型
        Class clazz = request.getClass();
        // Uses the exact runtime class, so the request must be registered in MessageTypes; an
        // unknown type returns null and nothing is sent.
        int requestType = MessageTypes.getRequestId(clazz);
        if (requestType < 0) {
            Logger.error("Unknown request type %s", clazz.getSimpleName());
            return null;
        }

        if (request instanceof JceStruct) {
            JceStruct jceRequest = (JceStruct) request;
            // build packet

            Packet packet = new Packet();
            packet.type = requestType;
            packet.id = 0;
            packet.flags = 0;
            // jce序列化
            JceOutputStream output = new JceOutputStream(0);
            jceRequest.writeTo(output);
            packet.body = output.toByteArray();
            // 序列化client packet
            return ByteString.of(packet.serialize().array());
        } else {
            Logger.error("%s is not a JceStruct type", clazz.getSimpleName());
            return null;
        }

    }

}
