/*
 * Checks that services built by ApiFactory encode WUP requests, send them over HTTP and decode the
 * answers, by pointing ApiFactory.SERVER_PROPERTY at an HttpServer on this machine. The server's
 * one handler queues each request body in requests and answers with whatever bytes reply holds.
 * Each test therefore sets reply before it calls, then polls requests to decode what was sent.
 * setUp repeats the app's start-up initialisation and empties the queue, so a poll sees only the
 * current test's request.
 */
package tv.master.api;

import android.app.Application;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.jce.wup.WupPacket;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.master.api.service.LoginService;
import tv.master.api.service.YaoGuoService;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.UserId;
import tv.master.udb.wup.AppLoginData;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.udb.wup.ResponseHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Server calls as ApiFactory builds them, against a server on this machine that the setting
 * ApiFactory.SERVER_PROPERTY points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiFactoryTest {

    /**
     * Filled on the server's handler thread and read on the test thread; a blocking queue lets the
     * tests wait up to five seconds for a body to arrive.
     */
    private static final BlockingQueue<byte[]> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile because the test thread writes it and the handler thread reads it. It must be set
     * before any call, or the handler fails on reply.length before it sends a status.
     */
    private static volatile byte[] reply;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so whatever service path ApiFactory appends ends up
        // in this handler.
        server.createContext("/", exchange -> {
            requests.add(readAll(exchange.getRequestBody()));
            // The length is sent exactly, so the client reads a fixed-length body and needs no
            // chunking.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Set only after start, because only then is the chosen port known; it is in place before
        // any setUp calls ApiFactory.init.
        System.setProperty(ApiFactory.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that later test classes in the same JVM do not reach for the stopped server's
        // address.
        System.clearProperty(ApiFactory.SERVER_PROPERTY);
    }

    @Before
    public void setUp() {
        // What the application does at its start.
        ArkModuleLocator.init(RuntimeEnvironment.getApplication());
        ApiFactory.init(RuntimeEnvironment.getApplication());
        // Drops any body left over from an earlier test, such as one that failed before polling,
        // so poll returns this test's request.
        requests.clear();
    }

    @Test
    public void wupCallSendsItsRequestAndDecodesTheAnswer() throws Exception {
        GetPresenterInfoRsp answer = new GetPresenterInfoRsp();
        answer.iFollowerCount = 42;
        // The follower count is a marker: 42 goes into the encoded answer, and the decoded
        // response must give back 42.
        reply = wupReply(0, answer);
        UserId user = new UserId();
        user.lUid = 7;

        GetPresenterInfoRsp rsp = ApiFactory.create(YaoGuoService.class)
                .getPresenterInfo(new GetPresenterInfoReq(user, 99)).blockingFirst();

        assertEquals(42, rsp.iFollowerCount);
        WupPacket sent = new WupPacket();
        // poll gives up after five seconds and returns null, and decoding null then fails the
        // test.
        sent.decode(requests.poll(5, TimeUnit.SECONDS));
        assertEquals("yaoguoui", sent.getServantName());
        assertEquals("GetPresenterInfo", sent.getFuncName());
        // The yaoguoui request travels under the key "tReq"; the fresh instance passed in only
        // tells getValue what type to decode into.
        GetPresenterInfoReq req = sent.getValue("tReq", new GetPresenterInfoReq());
        assertEquals(99, req.lPid);
        assertEquals(7, req.tId.lUid);
    }

    @Test
    public void serverErrorCodeReachesTheCallerAsError() throws Exception {
        // Code -3 goes under the empty key, where a non-zero value must reach the subscriber as a
        // ResponseCodeException carrying -3.
        reply = wupReply(-3, new GetPresenterInfoRsp());

        ApiFactory.create(YaoGuoService.class)
                .getPresenterInfo(new GetPresenterInfoReq(new UserId(), 1)).test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ResponseCodeException && ((ResponseCodeException) e).getCode() == -3);
    }

    @Test
    public void signInRequestIsFilledAndHashedAndItsAnswerParsed() throws Exception {
        AppThirdLoginResp answer = new AppThirdLoginResp();
        answer.header = new ResponseHeader();
        answer.loginData = new AppLoginData();
        answer.loginData.uid = 1234;
        answer.loginData.passport = "pass1234";
        // Sign-in answers use a different layout from the yaoguoui calls: the whole response sits
        // under "_wup_data", with no code or "tRsp" entry.
        WupPacket packet = new WupPacket();
        packet.init();
        packet.put("_wup_data", answer);
        reply = packet.encode();
        AppPasswordLoginReq login = new AppPasswordLoginReq();
        login.user = "13800000000";
        login.password = "secret";

        AppThirdLoginResp rsp = ApiFactory.create(LoginService.class).passwordLogin(login).blockingFirst();

        assertEquals(1234, rsp.loginData.uid);
        assertEquals("pass1234", rsp.loginData.passport);
        WupPacket sent = new WupPacket();
        sent.decode(requests.poll(5, TimeUnit.SECONDS));
        AppPasswordLoginReq req = sent.getValue("_wup_data", new AppPasswordLoginReq());
        assertEquals("13800000000", req.user);
        // The password arrives as a 40-character hex string instead of the plain text that was
        // set, so the service transforms it before sending.
        assertEquals("e53e230f35ee1f058832fec639bce320e95a6ebf", req.password);
        // The header, app sign, device id and the single biz app id were never set by the test, so
        // the service must fill them in.
        assertNotNull(req.header);
        assertNotNull(req.protoInfo.appSign);
        assertNotNull(req.deviceInfo.deviceId);
        assertEquals(1, req.bizAppids.size());
    }

    /**
     * Builds the answer with the app's own WupUtil.buildRequest, then puts the result code under
     * the empty key and the response under "tRsp". For example, code 0 with a count of 42 decodes
     * as a success carrying 42.
     */
    private static byte[] wupReply(int code, GetPresenterInfoRsp rsp) {
        WupPacket packet = WupUtil.buildRequest("yaoguoui", "GetPresenterInfo", null);
        packet.put("", code);
        packet.put("tRsp", rsp);
        return packet.encode();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads in 4096-byte chunks until read signals the end of the stream with -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
