/*
 * Acts as a second client of the app's live-room websocket. The constructor connects, sends a
 * login and a room subscription wrapped as Packet bodies, then waits until a type-105 frame sets
 * the subscribed flag. Type-301 frames arriving on the client's callbacks are decoded as
 * DOWN_PACKET and added to notices. await polls that list from the test thread until a notice with
 * the wanted iUri turns up.
 */
package tv.master.livejobs;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.stubserver.StubServer;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TubeId;
import tv.master.websocket.packet.Packet;

/**
 * Another viewer in a live room, on another device: a connection to the live-room websocket in the
 * app's frames, logged in as a user and subscribed to the room, keeping what the room is sent.
 */
final class RoomViewer extends WebSocketClient {
    /**
     * Copy-on-write, so the callback thread can append while notice() iterates on the test thread
     * without a ConcurrentModificationException; arrival order is kept.
     */
    private final List<DOWN_PACKET> notices = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so the flag set in onMessage is seen by the polling lambda in the constructor.
     */
    private volatile boolean subscribed;

    RoomViewer(long uid, long roomId) throws Exception {
        super(new URI(System.getProperty(StubServer.TUBE_URL_PROPERTY)));
        // Blocks until the handshake completes, because WebSocketClient.send refuses frames while
        // the connection is not open.
        connectBlocking();
        TubeId id = new TubeId();
        id.lUserid = uid;
        send(100, new TLoginReq(id));
        TSubReq sub = new TSubReq();
        sub.tId = id;
        sub.vTopicIds = new ArrayList<>();
        sub.vTopicIds.add(String.valueOf(roomId));
        send(104, sub);
        // Waiting here means room notices sent after construction reach this viewer and are not
        // sent before the subscription took hold.
        LiveJobsTest.waitFor(() -> subscribed);
    }

    private void send(int type, JceStruct body) {
        JceOutputStream os = new JceOutputStream();
        body.writeTo(os);
        Packet packet = new Packet();
        packet.type = type;
        packet.body = os.toByteArray();
        ByteBuffer buffer = packet.serialize();
        // flip sets the limit to the current position and the position to zero, so the copy below
        // takes bytes from the buffer's start up to where writing stopped.
        buffer.flip();
        byte[] frame = new byte[buffer.remaining()];
        buffer.get(frame);
        send(frame);
    }

    /** The first notice of that id that the room was sent, read into the struct; the app runs meanwhile. */
    <T extends JceStruct> T await(int noticeId, T into) throws Exception {
        LiveJobsTest.waitFor(() -> notice(noticeId) != null);
        into.readFrom(new JceInputStream(notice(noticeId).sMsg));
        return into;
    }

    /**
     * Returns the earliest stored notice with that iUri, so await never sees a later notice with
     * the same id; returns null while none has arrived.
     */
    private DOWN_PACKET notice(int noticeId) {
        for (DOWN_PACKET down : notices) {
            if (down.iUri == noticeId) {
                return down;
            }
        }
        return null;
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        Packet packet = new Packet();
        packet.parse(bytes);
        if (packet.type == 105) {
            subscribed = true;
        } else if (packet.type == 301) {
            DOWN_PACKET down = new DOWN_PACKET();
            down.readFrom(new JceInputStream(packet.body));
            notices.add(down);
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
