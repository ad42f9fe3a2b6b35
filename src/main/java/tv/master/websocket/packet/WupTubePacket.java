/*
 * Serializes a Jce structure and wraps it as the payload of a tube packet with reserved set to
 * zero, returning the framed bytes.
 */
package tv.master.websocket.packet;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;

public class WupTubePacket {

    public static ByteBuffer WupTubePacket(int uri, int appid,JceStruct data) {
        TubePacket tp = new TubePacket();
        tp.uri = uri;
        tp.appid = appid;
        tp.reserved = 0;
        JceOutputStream os = new JceOutputStream(0);
        data.writeTo(os);

        tp.data = os.toByteArray();

        return tp.getByteBuffer();
    }

}
