// Working replacement for the app's servers, run on loopback: one HTTP server for the WUP API
// (path "/"), sign-in (/open/..., /web/rname/...), pay (/apppay/...), server time, invites,
// uploads, reports and feedback, push notices (/push/take), the pages of the app's web host
// (/app/...), and the live-room websocket server.
package tv.master.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start it with {@link #start(int, int)} (0 picks free ports), or in the app's own process with
 * {@link #startForApp()}, which also sets the system properties the app reads its server
 * addresses from ({@link #SERVER_URL_PROPERTY}, {@link #TUBE_URL_PROPERTY}). From a shell:
 * {@code java tv.master.stubserver.StubServer [httpPort [wsPort]]}.
 */
public final class StubServer {

    /** The base address of every HTTP service of the app (WUP, sign-in, pay, uploads), with no
     * trailing slash, so that both Retrofit base urls and "host + /path" strings take it. */
    public static final String SERVER_URL_PROPERTY = "tv.master.server";
    /** The live-room websocket address. */
    public static final String TUBE_URL_PROPERTY = "tv.master.tube";

    private static final String JSON = "application/json; charset=UTF-8";

    private final HttpServer http;
    private final TubeServer tube;
    private final WupApi api;
    private final UdbStandIn udb;
    private final PayStandIn pay;
    private final UploadStandIn uploads = new UploadStandIn();
    private final PushStandIn push;

    private StubServer(StubData data, int httpPort, int wsPort) throws Exception {
        tube = new TubeServer(wsPort);
        api = new WupApi(data, tube);
        udb = new UdbStandIn(data);
        pay = new PayStandIn(data, api);
        push = new PushStandIn(api);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        api.baseUrl = httpUrl();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        }));
    }

    public static StubServer start(int httpPort, int wsPort) throws Exception {
        StubServer server = new StubServer(StubData.load(), httpPort, wsPort);
        server.tube.startAndWait();
        server.http.start();
        return server;
    }

    /** Starts on free ports and points the app's server settings at this server. */
    public static StubServer startForApp() throws Exception {
        StubServer server = start(0, 0);
        System.setProperty(SERVER_URL_PROPERTY, server.httpUrl());
        System.setProperty(TUBE_URL_PROPERTY, server.tubeUrl());
        return server;
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String tubeUrl() {
        // The server offers plain ws on loopback, while the app's own tube server is reached over
        // wss.
        return "ws://127.0.0.1:" + tube.getPort();
    }

    public WupApi api() {
        return api;
    }

    public UdbStandIn udb() {
        return udb;
    }

    public PayStandIn pay() {
        return pay;
    }

    public UploadStandIn uploads() {
        return uploads;
    }

    public PushStandIn push() {
        return push;
    }

    public TubeServer tube() {
        return tube;
    }

    public void stop() {
        http.stop(0);
        try {
            tube.stop(1000);
        } catch (Exception e) {
            // Stopping is best effort: the socket closes with the process anyway.
            e.printStackTrace();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "host/" + "/path" joins give a doubled slash.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/apppay/")) {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                reply(ex, 200, JSON,
                        pay.answer(httpUrl(), path, params).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/rname/")) {
                reply(ex, 200, JSON, udb.realName(path, form(new String(body, StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/activity/charmPresenter/invite")) {
                reply(ex, 200, JSON, WupAccount.invite(api, udb, ex.getRequestHeaders().getFirst("Cookie"),
                        form(new String(body, StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/")) {
                byte[] page = WupAccount.page(api, udb, path, ex.getRequestHeaders().getFirst("Cookie"));
                reply(ex, page == null ? 404 : 200, "text/html; charset=UTF-8", page == null ? new byte[0] : page);
            } else if (path.startsWith("/api/upload/file")) {
                reply(ex, 200, JSON, uploads.albumUpload(httpUrl(), type, body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/open/")) {
                reply(ex, 200, "application/x-wup", udb.answer(path, body));
            } else if ("/".equals(path) && "POST".equals(ex.getRequestMethod())) {
                reply(ex, 200, "application/x-wup", api.answer(body));
            } else if (path.startsWith("/api/common/servertime")) {
                long now = System.currentTimeMillis();
                reply(ex, 200, JSON, ("{\"status\":200,\"data\":{\"server_s\":" + now / 1000
                        + ",\"server_ms\":" + now + "}}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                reply(ex, 200, JSON, uploads.upload(httpUrl(), type, body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/") && uploads.file(path) != null) {
                reply(ex, 200, "application/octet-stream", uploads.file(path));
            } else if (path.equals("/push/take")) {
                reply(ex, 200, JSON, push.take(Long.parseLong(form(ex.getRequestURI().getRawQuery()).get("uid")))
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") || path.startsWith("/pages/")) {
                byte[] file = WupTraining.file(api, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Cookie"));
                reply(ex, file == null ? 404 : 200, WupTraining.type(path), file == null ? new byte[0] : file);
            } else if (path.startsWith("/api/report") || path.startsWith("/api/app-log-upload/") || path.startsWith("/userFeedback")) {
                reply(ex, 200, JSON, uploads.report(body).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer server = start(httpPort, wsPort);
        System.out.println("-D" + SERVER_URL_PROPERTY + "=" + server.httpUrl());
        System.out.println("-D" + TUBE_URL_PROPERTY + "=" + server.tubeUrl());
        Thread.currentThread().join();
    }
}
