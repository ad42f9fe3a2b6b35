package tv.master.start;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.jni.nativeHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The push library's tunnel (yypushsvc behind com.yy.pushsvc.jni.nativeHelper) in the host: a
 * shadow of nativeHelper whose native calls do what PushService waits for, in the app's own message
 * forms (com.yy.pushsvc.message). Starting the service logs in (event 1 with a device token) and
 * brings the channel up (event 99), so the service becomes connected; a start or stop packet (301,
 * 302) logs in again; a ping (2) gets a pong (3); a bind or unbind of an account (19, 21) is
 * answered (20, 22). While an account is bound, the tunnel takes what the push server (the stand-in
 * at -Dtv.master.server, /push/take) holds for that user, tells the service that messages wait
 * (event 7), and hands them over when the service fetches them (request 8, event 9).
 */
@Implements(className = "com.yy.pushsvc.jni.nativeHelper")
public class PushTunnel {
    /** PushService.PUSH_MSG_TYPE_DEFAULT: a message for the app that the account is bound in. */
    private static final int APP_MSG = 300;

    @RealObject
    private nativeHelper self;

    /** The helper that the library calls back: the last one made. */
    private static nativeHelper helper;
    private static boolean connected;
    /** Counts the logins: a taker stops when a later login or helper replaces its own. */
    private static int logins;
    private static String token;
    private static int appId;
    private static String account;
    /** Taken from the server, not yet fetched by the service: {id, payload}. */
    private static final List<Object[]> held = new ArrayList<>();
    private static int batch;

    @Implementation
    protected void nativeInit() {
        synchronized (PushTunnel.class) {
            helper = self;
            logins++;
            connected = false;
            token = null;
            account = null;
            held.clear();
        }
    }

    @Implementation
    protected static void startService() {
        login();
    }

    @Implementation
    protected static void stopService() {
        synchronized (PushTunnel.class) {
            connected = false;
        }
    }

    @Implementation
    protected static void sendRequest(int cmd, byte[] request) {
        if (cmd == 2) {
            event(3, new Packet().int64(System.currentTimeMillis()).int64(0));
        } else if (cmd == 301 || cmd == 302) {
            login();
        } else if (cmd == 19 || cmd == 21) {
            // NotificationRequest, ShortNotificationRequest: header, app id, account, ...
            Marshallable in = new Marshallable();
            in.unmarshall(request);
            in.popBytes();
            int app = in.popInt();
            String acc = in.popString16();
            synchronized (PushTunnel.class) {
                if (cmd == 19) {
                    appId = app;
                    account = acc;
                } else if (acc.equals(account)) {
                    account = null;
                }
            }
            // RegPushAppResV2, UnRegPushAppResult: app id, account, result code
            event(cmd + 1, new Packet().int32(app).string16(acc).int32(200));
        } else if (cmd == 8) {
            event(9, fetched());
        }
    }

    private static void login() {
        final int me;
        synchronized (PushTunnel.class) {
            if (token == null) {
                token = UUID.randomUUID().toString();
            }
            connected = true;
            me = ++logins;
        }
        // ConnectReq: four keys (the token second), the result code, flags, data
        Packet res = new Packet().bytes(null).bytes(token.getBytes()).bytes(null).bytes(null).int32(200).int32(0).bytes(null);
        event(1, res);
        event(99, new Packet().int32(1));
        Thread taker = new Thread(new Runnable() {
            @Override
            public void run() {
                take(me);
            }
        }, "push-tunnel");
        taker.setDaemon(true);
        taker.start();
    }

    /** Takes what the server holds for the bound account while this login lasts. */
    private static void take(int me) {
        String server = System.getProperty("tv.master.server");
        while (server != null) {
            String uid;
            int count;
            synchronized (PushTunnel.class) {
                if (logins != me || !connected) {
                    return;
                }
                uid = account;
            }
            try {
                JSONArray notices = uid == null ? new JSONArray() : new JSONArray(get(server + "/push/take?uid=" + uid));
                if (notices.length() > 0) {
                    synchronized (PushTunnel.class) {
                        for (int i = 0; i < notices.length(); i++) {
                            JSONObject n = notices.getJSONObject(i);
                            held.add(new Object[] {n.getLong("id"), n.getString("payload")});
                        }
                        count = ++batch;
                    }
                    // IntsAndBytesMessage: the channel, the batch, the count, data
                    event(7, new Packet().int32(0).int32(count).int32(notices.length()).bytes(null));
                }
                Thread.sleep(250);
            } catch (Exception e) {
                // the server is gone: the tunnel stops taking
                return;
            }
        }
    }

    /** ItemListResponse of what is held: per message its type, id, user, app and body; then more, max id, count. */
    private static Packet fetched() {
        Packet out = new Packet();
        long max = 0;
        synchronized (PushTunnel.class) {
            if (account == null) {
                held.clear();
            }
            out.int32(held.size());
            for (Object[] m : held) {
                // the body is a NotificationSettingsMessage: a leading int, three texts, the payload
                Packet body = new Packet().int32(0).string16("").string16("").string16("")
                        .bytes(((String) m[1]).getBytes(StandardCharsets.UTF_8));
                out.int32(APP_MSG).int64((Long) m[0]).int64(Long.parseLong(account)).int32(appId).bytes(body.marshall());
                max = Math.max(max, (Long) m[0]);
            }
            held.clear();
        }
        return out.bool(false).int64(max).int32(0);
    }

    private static void event(int type, Packet msg) {
        nativeHelper to;
        synchronized (PushTunnel.class) {
            to = helper;
        }
        if (to != null) {
            to.onEvent(type, msg.marshall());
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** A message written with the app's own marshalling. */
    private static final class Packet extends Marshallable {
        Packet() {
            marshallInit();
        }

        Packet int32(int i) {
            pushInt(i);
            return this;
        }

        Packet int64(long l) {
            pushInt64(l);
            return this;
        }

        Packet bool(boolean b) {
            pushBool(b);
            return this;
        }

        Packet bytes(byte[] b) {
            pushBytes(b);
            return this;
        }

        Packet string16(String s) {
            pushString16(s);
            return this;
        }
    }
}
