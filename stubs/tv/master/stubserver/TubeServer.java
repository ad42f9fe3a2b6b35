// Stand-in for the app's live-room websocket server (wss://tube...): answers login, subscribe,
// unsubscribe and heartbeat packets, and relays a live room's messages to the others in it.
package tv.master.stubserver;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.websocket.jce.THeartBeatRsp;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TLoginRsp;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TSubRsp;
import tv.master.websocket.jce.TUnSubReq;
import tv.master.websocket.jce.TUnsubRsp;
import tv.master.websocket.jce.TubeId;
import tv.master.websocket.packet.Packet;

/**
 * Frames are the app's Packet (type, id, flags, body length, JCE body). Request types and their
 * answers are those of tv.master.websocket.MessageTypes: login 100/101, logout 102, subscribe
 * 104/105, unsubscribe 106/107, heartbeat 108/109; notices go out as 301 DOWN_PACKET.
 */
public final class TubeServer extends WebSocketServer {

    static final int LOGIN = 100;
    static final int LOGOUT = 102;
    static final int SUB = 104;
    static final int UNSUB = 106;
    static final int HEARTBEAT = 108;
    static final int DOWN = 301;
    /** The notice id of a chat message (MessageNotice). */
    public static final int MESSAGE_NOTICE = 8003;

    /** Per connection: the logged-in uid (0 before login) and the rooms it subscribed. */
    private static final class Conn {
        volatile long uid;
        final Set<String> topics = ConcurrentHashMap.newKeySet();
    }

    private final Map<WebSocket, Conn> conns = new ConcurrentHashMap<>();

    /** Port 0 picks a free port. */
    public TubeServer(int port) throws IOException {
        super(new InetSocketAddress("127.0.0.1", port > 0 ? port : freePort()));
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    /**
     * Starts the server and waits until it takes connections. Works with the Java-WebSocket
     * versions before and after onStart() was added, so it does not rely on that call.
     */
    public void startAndWait() throws InterruptedException {
        start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", getPort())) {
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("tube stand-in did not start", e);
                }
                Thread.sleep(20);
            }
        }
    }

    /** Called by the Java-WebSocket versions that have it. */
    public void onStart() {
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conns.put(conn, new Conn());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        conns.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The app sends binary frames only.
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        Conn c = conns.get(conn);
        if (c == null) {
            return;
        }
        Packet packet = new Packet();
        packet.parse(bytes);
        switch (packet.type) {
            case LOGIN: {
                TLoginReq req = decode(packet.body, new TLoginReq());
                TubeId id = req.tId == null ? new TubeId() : req.tId;
                c.uid = id.lUserid;
                send(conn, LOGIN + 1, new TLoginRsp(id, 0));
                break;
            }
            case LOGOUT:
                c.uid = 0;
                c.topics.clear();
                break;
            case SUB: {
                TSubReq req = decode(packet.body, new TSubReq());
                ArrayList<String> topics = req.vTopicIds == null ? new ArrayList<String>() : req.vTopicIds;
                c.topics.addAll(topics);
                send(conn, SUB + 1, new TSubRsp(req.tId, c.uid > 0 ? 0 : 1, topics));
                break;
            }
            case UNSUB: {
                TUnSubReq req = decode(packet.body, new TUnSubReq());
                ArrayList<String> topics = req.vTopicIds == null ? new ArrayList<String>() : req.vTopicIds;
                c.topics.removeAll(topics);
                send(conn, UNSUB + 1, new TUnsubRsp(req.tId, 0, topics));
                break;
            }
            case HEARTBEAT:
                send(conn, HEARTBEAT + 1, new THeartBeatRsp(null, 0));
                break;
            default:
                break;
        }
    }

    /** The number of connections in the room. */
    public int roomSize(long roomId) {
        int n = 0;
        for (Conn c : conns.values()) {
            if (c.topics.contains(String.valueOf(roomId))) {
                n++;
            }
        }
        return n;
    }

    /** Sends the notice to every connection in the room except the sender's own. */
    public void broadcast(long roomId, int noticeId, JceStruct notice, long senderUid) {
        DOWN_PACKET down = new DOWN_PACKET();
        down.iUri = noticeId;
        down.sMsg = encode(notice);
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet()) {
            Conn c = e.getValue();
            if (c.topics.contains(String.valueOf(roomId)) && c.uid != senderUid && e.getKey().isOpen()) {
                send(e.getKey(), DOWN, down);
            }
        }
    }

    /** Sends the notice to each connection that the user logged in with. */
    public void sendTo(long uid, int noticeId, JceStruct notice) {
        DOWN_PACKET down = new DOWN_PACKET();
        down.iUri = noticeId;
        down.sMsg = encode(notice);
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet()) {
            if (e.getValue().uid == uid && e.getKey().isOpen()) {
                send(e.getKey(), DOWN, down);
            }
        }
    }

    private static void send(WebSocket conn, int type, JceStruct body) {
        Packet packet = new Packet();
        packet.type = type;
        packet.body = encode(body);
        ByteBuffer buffer = packet.serialize();
        buffer.flip();
        conn.send(buffer);
    }

    static byte[] encode(JceStruct struct) {
        JceOutputStream os = new JceOutputStream();
        struct.writeTo(os);
        return os.toByteArray();
    }

    static <T extends JceStruct> T decode(byte[] body, T into) {
        into.readFrom(new JceInputStream(body));
        return into;
    }
}
