/*
 * Starts one stub server for the whole class and drives it over real connections: WUP calls posted
 * as multipart forms to the root path, a WUP sign-in posted to its own path, JSON pay endpoints
 * reached by GET and by form POST, and binary frames on the tube socket. Every test shares that
 * one server, so subscriptions, ratings, paid orders and purchases that one test leaves behind
 * stay visible to tests that run later. The helpers turn each request into bytes, post or send
 * them, and decode the reply before the test asserts on it.
 */
package tv.master.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.duowan.jce.wup.WupPacket;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.master.jce.YaoGuo.*;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TubeId;
import tv.master.websocket.packet.Packet;

/** Drives the stand-in servers with the WUP packets, forms and frames that the app sends. */
public class StubServerTest {

    /**
     * Set once in startServer and stopped once in stopServer; tests read its URLs through
     * httpUrl() and tubeUrl() and never use a fixed port.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A call answered: the code under "" and the struct under "tRsp". */
    private static final class Answer<T> {
        /**
         * Read from the packet under the empty key, falling back to 0 when it is absent; tests
         * treat 0 as success.
         */
        int code;
        /**
         * Decoded into the proxy instance the caller passed, so its type must match what the
         * server put under "tRsp".
         */
        T rsp;
    }

    /**
     * Appends path after a slash, so an empty path posts to the server root; a status other than
     * 200 fails the test before any body is read.
     */
    private static byte[] post(String path, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.httpUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 at end of stream, so the whole body
            // is returned whatever its length.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** As MultipartJceRequestConverter builds it: servant, function, the request under "tReq". */
    private static <T> Answer<T> call(String func, JceStruct req, T rspProxy) throws Exception {
        WupPacket packet = new WupPacket();
        // init() comes before the servant and function are set and the request is put, so those
        // values go into an initialised packet.
        packet.init();
        packet.setServantName("yaoguotarsui");
        packet.setFuncName(func);
        packet.put("tReq", req);
        WupPacket back = new WupPacket();
        back.decode(post("", "multipart/form-data; charset=UTF-8", packet.encode()));
        Answer<T> a = new Answer<>();
        a.code = back.getOrDefault("", 0, 0);
        // The Subscribe and Unsubscribe tests pass a response type only to fill this parameter and
        // check just the code.
        a.rsp = back.getValue("tRsp", rspProxy);
        return a;
    }

    /**
     * Only lUid is set; every other UserId field keeps its default.
     */
    private static UserId user(long uid) {
        UserId id = new UserId();
        id.lUid = uid;
        return id;
    }

    /**
     * Keeps the server's order, so the assertions compare order as well as the set of ids.
     */
    private static List<Integer> ids(List<LiveInfo> list) {
        List<Integer> out = new ArrayList<>();
        for (LiveInfo info : list) {
            out.add(info.tLessonInfo.iLessonId);
        }
        return out;
    }

    /**
     * Always asks as user 10001.
     */
    private static GetAllLiveListReq liveList(int offset, int size) {
        GetAllLiveListReq req = new GetAllLiveListReq();
        req.tId = user(10001);
        req.iOffset = offset;
        req.iPageSize = size;
        return req;
    }

    @Test
    public void liveListIsPagedAndFiltered() throws Exception {
        // Offset 0 with page size 3 gives lessons 101 to 103, and iNextOffset 3 is where the next
        // page starts.
        Answer<GetAllLiveListByPageRsp> first = call("getAllLiveListByPage", liveList(0, 3), new GetAllLiveListByPageRsp());
        assertEquals(0, first.code);
        assertEquals(Arrays.asList(101, 102, 103), ids(first.rsp.vInfo));
        assertEquals(3, first.rsp.iNextOffset);

        // Offset 6 with size 3 leaves only lesson 107, and iNextOffset -1 marks that no page
        // follows.
        Answer<GetAllLiveListByPageRsp> last = call("getAllLiveListByPage", liveList(6, 3), new GetAllLiveListByPageRsp());
        assertEquals(Arrays.asList(107), ids(last.rsp.vInfo));
        assertEquals(-1, last.rsp.iNextOffset);

        // getAllLiveListFilter posts the filter request under the same function name.
        GetAllLiveListFilterReq filtered = new GetAllLiveListFilterReq();
        filtered.getAllLiveListReq = liveList(0, 10);
        filtered.itemFilter = new ItemFilter();
        filtered.itemFilter.tagIds = new ArrayList<>(Arrays.asList(1));
        filtered.itemFilter.freeFlag = 1;
        // Tag 1 together with freeFlag 1 narrows the unfiltered list to lessons 101 and 107.
        Answer<GetAllLiveListByPageRsp> free = call("getAllLiveListByPage", filtered, new GetAllLiveListByPageRsp());
        assertEquals(Arrays.asList(101, 107), ids(free.rsp.vInfo));
    }

    @Test
    public void searchFindsTheWordAndPages() throws Exception {
        CommonSearchReq req = new CommonSearchReq();
        req.tId = user(10001);
        req.sKeyword = "Yoga";
        // Pages count from 1 here (the second query uses page 1), so page 2 of size 2 holds the
        // third and fourth of the four "Yoga" matches, the first being lesson 103 of series 501.
        req.iPageNum = 2;
        req.iPageSize = 2;
        Answer<LessonSearchRsp> a = call("LessonSearch", req, new LessonSearchRsp());
        assertEquals(4, a.rsp.iAllCount);
        assertEquals(2, a.rsp.vLessons.size());
        assertEquals(103, a.rsp.vLessons.get(0).lessonInfo.iLessonId);
        assertEquals(501, a.rsp.vLessons.get(0).seriesInfo.iSeriesID);

        req.sKeyword = "rowing";
        req.iPageNum = 1;
        // A word with no match gives a count of 0 rather than an error code.
        assertEquals(0, call("LessonSearch", req, new LessonSearchRsp()).rsp.iAllCount);
    }

    @Test
    public void subscriptionIsReflectedByLaterLists() throws Exception {
        GetFollowedLessonsByPageReq followed = new GetFollowedLessonsByPageReq();
        followed.tId = user(10002);
        followed.size = 10;
        // User 10002 starts with nothing followed; later steps in this test depend on that.
        assertTrue(call("getFollowedLessonsByPage", followed, new GetAllLiveListByPageRsp()).rsp.vInfo.isEmpty());

        // As SubscribeManager sends it: the room as topic key (type 3), no anchor id.
        SubscribeReq sub = new SubscribeReq();
        sub.tId = user(10002);
        sub.tTopicKey = new SubscribeTopicKey(3, "30002");
        assertEquals(0, call("Subscribe", sub, new GetSubscribeStatusRsp()).code);

        // Subscribing to room 30002 makes its lessons 104 and 105 show as followed, and the room
        // list reports its presenter as pid 20002.
        assertEquals(Arrays.asList(104, 105), ids(call("getFollowedLessonsByPage", followed, new GetAllLiveListByPageRsp()).rsp.vInfo));
        GetMySubscribeRoomListReq rooms = new GetMySubscribeRoomListReq();
        rooms.tId = user(10002);
        rooms.iPageSize = 10;
        GetMySubscribeRoomListRsp roomList = call("GetMySubscribeRoomList", rooms, new GetMySubscribeRoomListRsp()).rsp;
        assertEquals(1, roomList.iTotalCount);
        assertEquals(20002, roomList.vInfo.get(0).lPid);

        UnsubscribeReq unsub = new UnsubscribeReq();
        unsub.tId = user(10002);
        unsub.lPid = 20002;
        // Unsubscribing is keyed by pid 20002, not by the room id used to subscribe.
        assertEquals(0, call("Unsubscribe", unsub, new GetSubscribeStatusRsp()).code);
        assertTrue(call("getFollowedLessonsByPage", followed, new GetAllLiveListByPageRsp()).rsp.vInfo.isEmpty());
        // A second unsubscribe for the same pid returns a non-zero code, so a duplicate is
        // refused.
        assertNotEquals(0, call("Unsubscribe", unsub, new GetSubscribeStatusRsp()).code);
    }

    @Test
    public void ratingIsStoredOncePerUser() throws Exception {
        AddLessonRatingReq rate = new AddLessonRatingReq();
        rate.tId = user(10001);
        rate.lessonId = 104;
        rate.score = 4;
        rate.content = "clear cues";
        Answer<AddLessonRatingRsp> first = call("addLessonRating", rate, new AddLessonRatingRsp());
        assertEquals(0, first.code);
        assertEquals(4f, first.rsp.score, 0.001f);
        rate.score = 1;
        // The same user rating lesson 104 again, even with another score, is refused with a
        // non-zero code.
        assertNotEquals(0, call("addLessonRating", rate, new AddLessonRatingRsp()).code);

        GetLessonRatingListReq list = new GetLessonRatingListReq();
        list.tId = user(10002);
        list.lessonId = 104;
        list.size = 10;
        // Listed as user 10002, so the list shows user 10001's rating to another user; it holds
        // one entry, the first rating's text, under the nick "Lin".
        ArrayList<LessonRating> ratings = call("getLessonRatingList", list, new GetLessonRatingListRsp()).rsp.ratings;
        assertEquals(1, ratings.size());
        assertEquals("clear cues", ratings.get(0).content);
        assertEquals("Lin", ratings.get(0).nick);
    }

    /**
     * Unlike call, the packet carries no servant or function name; both the request and the reply
     * travel under "_wup_data", posted to open/passwordLogin.
     */
    private static AppThirdLoginResp passwordLogin(String phone, String typed) throws Exception {
        AppPasswordLoginReq req = new AppPasswordLoginReq();
        req.user = phone;
        // WupRequestConverter sends the SHA-1 hex of what was typed, under "_wup_data".
        req.password = UdbStandIn.sha1Hex(typed);
        WupPacket packet = new WupPacket();
        packet.init();
        packet.put("_wup_data", req);
        WupPacket back = new WupPacket();
        back.decode(post("open/passwordLogin", "application/x-wup; charset=UTF-8", packet.encode()));
        return back.getValue("_wup_data", new AppThirdLoginResp());
    }

    @Test
    public void signInRefusesAWrongCodeOrPhone() throws Exception {
        // A known phone with the wrong code gets WRONG_CODE and no loginData, while an unknown
        // phone gets UNKNOWN_USER before any code is checked.
        AppThirdLoginResp wrongCode = passwordLogin("08613800000001", "000000");
        assertEquals(UdbStandIn.WRONG_CODE, wrongCode.header.returnCode);
        assertNull(wrongCode.loginData);
        assertEquals(UdbStandIn.UNKNOWN_USER, passwordLogin("08613900000009", "246810").header.returnCode);

        AppThirdLoginResp ok = passwordLogin("08613800000001", "246810");
        assertEquals(0, ok.header.returnCode);
        assertEquals(10001, ok.loginData.uid);
        // The cookie's biztoken must equal the one the server's sign-in side holds for uid 10001.
        assertEquals(server.udb().biztokenOf(10001), ok.loginData.cookie.biztoken);
    }

    private static JsonObject pay(String call, String query) throws Exception {
        // A GET with the query appended as given; HttpURLConnection makes getInputStream throw on
        // a 4xx or 5xx status, so the tests check the JSON "status" field.
        HttpURLConnection c = (HttpURLConnection) new URL(server.httpUrl() + "/apppay/v3/" + call + "?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void payAndPurchasesStayUnpaidUntilATestMarksThem() throws Exception {
        // getPaymentInfo supplies the orderId and sign that postPayMoney must receive back in the
        // form.
        JsonObject info = pay("getPaymentInfo", "udb_uid=10001").getAsJsonObject("data");
        String orderId = info.get("orderId").getAsString();
        byte[] form = ("udb_uid=10001&orderId=" + orderId + "&sign=" + info.get("sign").getAsString() + "&payType=1").getBytes(StandardCharsets.UTF_8);
        JsonObject order = JsonParser.parseString(new String(post("apppay/v3/postPayMoney",
                "application/x-www-form-urlencoded", form), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(200, order.get("status").getAsInt());
        // Posting the payment is accepted with status 200, but the order reads as unpaid until
        // server.pay().markPaid is called.
        assertNotEquals(200, pay("getPayResult", "orderId=" + orderId).get("status").getAsInt());
        server.pay().markPaid(orderId);
        assertEquals(200, pay("getPayResult", "orderId=" + orderId).get("status").getAsInt());

        PurchaseLessonReq buy = new PurchaseLessonReq();
        buy.tId = user(10001);
        buy.iLessonId = 106;
        // Buying lesson 106 fails with NOT_ENOUGH_NUTS, and iPayFlag stays 0 until markPurchased;
        // after that the flag is 1 and the same purchase returns 0.
        assertEquals(WupApi.NOT_ENOUGH_NUTS, call("PurchaseLesson", buy, new GetLivePageInfoRsp()).code);
        GetLivePageInfoReq page = new GetLivePageInfoReq();
        page.tId = user(10001);
        page.iLessonId = 106;
        assertEquals(0, call("GetLivePageInfo", page, new GetLivePageInfoRsp()).rsp.iPayFlag);
        server.api().markPurchased(10001, 106);
        assertEquals(1, call("GetLivePageInfo", page, new GetLivePageInfoRsp()).rsp.iPayFlag);
        assertEquals(0, call("PurchaseLesson", buy, new GetLivePageInfoRsp()).code);
    }

    /** A socket as WebSocketClient uses it: login, then subscribe to the room. */
    private static WebSocketClient joinRoom(long uid, String room, BlockingQueue<Packet> received) throws Exception {
        // Only binary messages are queued; text, close and error events are dropped, so a failure
        // shows up as a poll that times out.
        WebSocketClient ws = new WebSocketClient(new URI(server.tubeUrl())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                Packet p = new Packet();
                p.parse(bytes);
                received.add(p);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // connectBlocking returns false when the handshake fails, which fails the test here.
        assertTrue(ws.connectBlocking());
        TubeId id = new TubeId();
        id.lUserid = uid;
        ws.send(frame(TubeServer.LOGIN, new TLoginReq(id)));
        // Each ack's type is the request type plus 1; poll returns null after 5 seconds, and
        // reading its type then fails the test.
        assertEquals(TubeServer.LOGIN + 1, received.poll(5, TimeUnit.SECONDS).type);
        ws.send(frame(TubeServer.SUB, new TSubReq(id, new ArrayList<>(Arrays.asList(room)))));
        // Both acks are taken off the queue here, so the caller's queue starts with whatever the
        // room sends afterwards.
        assertEquals(TubeServer.SUB + 1, received.poll(5, TimeUnit.SECONDS).type);
        return ws;
    }

    /**
     * The JCE body is encoded by TubeServer.encode and wrapped in a Packet of the given type; the
     * serialized buffer's array is what goes out on the socket.
     */
    private static byte[] frame(int type, JceStruct body) {
        Packet p = new Packet();
        p.type = type;
        p.body = TubeServer.encode(body);
        return p.serialize().array();
    }

    @Test
    public void chatMessageReachesTheOthersInTheRoom() throws Exception {
        BlockingQueue<Packet> senderGot = new LinkedBlockingQueue<>();
        BlockingQueue<Packet> otherGot = new LinkedBlockingQueue<>();
        WebSocketClient sender = joinRoom(10001, "30001", senderGot);
        WebSocketClient other = joinRoom(10002, "30001", otherGot);
        try {
            SendMessageReq msg = new SendMessageReq();
            msg.tUserId = user(10001);
            msg.lRoomId = 30001;
            msg.sContent = "hello room";
            msg.sNickName = "Lin";
            // The message is posted over HTTP as a WUP call, not sent on the socket; the server
            // relays it to the room's sockets.
            assertEquals(0, call("sendMessage", msg, new SendMessageRsp()).code);

            Packet p = otherGot.poll(5, TimeUnit.SECONDS);
            assertNotNull(p);
            DOWN_PACKET down = TubeServer.decode(p.body, new DOWN_PACKET());
            assertEquals(TubeServer.MESSAGE_NOTICE, down.iUri);
            // The notice is encoded twice: a DOWN_PACKET whose iUri names the kind, and a
            // MessageNotice inside its sMsg.
            MessageNotice notice = TubeServer.decode(down.sMsg, new MessageNotice());
            assertEquals("hello room", notice.sContent);
            assertEquals(10001, notice.tUserInfo.lUid);
            // The sender must receive nothing within 300 ms, so the relay skips its own author.
            assertNull(senderGot.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            // Both sockets are closed even when an assertion fails, so no connection outlives the
            // test.
            sender.closeBlocking();
            other.closeBlocking();
        }
    }
}
