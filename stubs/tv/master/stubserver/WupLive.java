// Stand-in for the app's WUP API server, part: live room, gifts, questions, link mic,
// multi-training and broadcasting. Handlers registered on WupApi, working on its state and
// StubData; what a room is told goes out through the live-room websocket (TubeServer).
package tv.master.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.master.jce.YaoGuo.*;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupLive {
    // Notice ids of tv.master.websocket.MessageTypes.
    static final int BEGIN_LIVE = 8020;
    static final int END_LIVE = 8021;
    static final int LESSON_STATUS = 8025;
    static final int LINK_SWITCH = 8300;
    static final int LINK_APPLY = 8301;
    static final int LINK_DEALT = 8302;
    static final int LINK_REPLY = 8303;
    static final int LINK_END = 8304;
    static final int GIFT = 9000;
    static final int QUESTION = 8500;
    static final int TRAINING_START = 8711;
    static final int TRAINING_END = 8712;
    static final int TRAINING_CONNECTED = 8714;
    static final int TRAINING_DISCONNECTED = 8715;
    static final int TRAINING_VIDEOS = 8716;
    static final int TRAINING_USERS = 8718;
    static final int TRAINING_PAUSE = 8720;
    static final int TRAINING_ACTION = 8721;
    static final int TRAINING_GRID = 8722;
    /** No sender: every connection in the room is told. */
    static final long NOBODY = -1;
    static final int NOT_ALLOWED = 403;
    /** askQuestion's code for a balance too low for its gifts (QuestionPresenter reads it). */
    static final int NO_BALANCE = 503;

    /** A running multi-training of a room: its timeline (paused time left out) and who joined. */
    static final class Training {
        final long roomId;
        final GetMultTrainingConfigRsp config;
        final long start = System.currentTimeMillis();
        long pausedAt;
        long pausedTotal;
        int noticedAction = -1;
        final Map<Long, MultTrainingJoinUser> joined = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<MultTrainingVideo> videos = Collections.synchronizedList(new ArrayList<>());

        Training(long roomId, GetMultTrainingConfigRsp config) {
            this.roomId = roomId;
            this.config = config;
        }

        /** {stage, ms to the next stage, action index}: 1 wait, 2 detect, 3 doing, 4 rest, 5 paused, 6 finished. */
        synchronized int[] now() {
            long t = System.currentTimeMillis();
            long e = t - start - pausedTotal - (pausedAt > 0 ? t - pausedAt : 0);
            if (e < config.waitJoinDuration) {
                return new int[]{1, (int) (config.waitJoinDuration - e), -1};
            }
            e -= config.waitJoinDuration;
            if (e < config.detectionDuration) {
                return new int[]{2, (int) (config.detectionDuration - e), -1};
            }
            e -= config.detectionDuration;
            for (int i = 0; i < config.actions.size(); i++) {
                MultTrainingAction a = config.actions.get(i);
                if (e < a.duration) {
                    return new int[]{3, (int) (a.duration - e), i};
                }
                e -= a.duration;
                if (i == config.actions.size() - 1) {
                    break;
                }
                if (e < a.restDuration) {
                    return new int[]{pausedAt > 0 ? 5 : 4, (int) (a.restDuration - e), i};
                }
                e -= a.restDuration;
            }
            return new int[]{6, 0, -1};
        }
    }

    private final WupApi api;
    private final Map<Long, Training> trainings = new ConcurrentHashMap<>();
    /** Link mic of each lesson: the switch, and each applicant's state (1 applied, 2 accepted, 3 linking). */
    private final Map<Integer, Integer> linkSwitches = new ConcurrentHashMap<>();
    private final Map<Integer, Map<Long, Integer>> linkUsers = new ConcurrentHashMap<>();
    /** The last gift of each sender in a room ("room:uid" to gift id and combo), for combos. */
    private final Map<String, int[]> combos = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-live");
        t.setDaemon(true);
        return t;
    });

    private WupLive(WupApi api) {
        this.api = api;
    }

    static void register(WupApi api) {
        WupLive live = new WupLive(api);
        live.registerBroadcasting();
        live.registerGifts();
        live.registerQuestions();
        live.registerLinkMic();
        live.registerMultiTraining();
        live.clock.scheduleAtFixedRate(live::tick, 100, 100, TimeUnit.MILLISECONDS);
    }

    // ---- helpers

    private static CommonRsp common(int code, String msg) {
        CommonRsp rsp = new CommonRsp();
        rsp.iRetCode = code;
        rsp.sMsg = msg;
        return rsp;
    }

    private static WupApi.Reply refuse(int code, String msg) {
        return new WupApi.Reply(code, common(code, msg));
    }

    /** Whether the user is the anchor of the room. */
    private boolean ownsRoom(long uid, long roomId) {
        PresenterBaseInfo a = api.anchor(uid);
        return a != null && a.lRoomId == roomId;
    }

    private boolean ownsLesson(long uid, int lessonId) {
        LessonInfo l = api.lesson(lessonId);
        return l != null && l.lPid == uid;
    }

    private long roomOf(int lessonId) {
        LessonInfo l = api.lesson(lessonId);
        return l == null ? 0 : l.lRoomId;
    }

    private String nick(long uid) {
        UserInfo u = api.user(uid);
        return u == null ? String.valueOf(uid) : u.sNick;
    }

    private String avatar(long uid) {
        UserInfo u = api.user(uid);
        return u == null || u.sAvatar == null ? "" : u.sAvatar;
    }

    /** The live stream of the lesson (the "lives" section), or null when it never began. */
    static YGLiveBaseInfo live(WupApi api, int lessonId) {
        for (YGLiveBaseInfo live : api.data.list("lives", YGLiveBaseInfo.class)) {
            if (live.iLessonId == lessonId) {
                return live;
            }
        }
        return null;
    }

    static String streamName(LessonInfo l) {
        return l.lRoomId + "_" + l.iLessonId;
    }

    /** Streams go to and come from this machine: pushed by rtmp, played as flv or hls. */
    static String host(WupApi api) {
        return api.tube.getAddress().getAddress().getHostAddress();
    }

    /**
     * The lesson's CDN lines, keyed by line type as GetYGLiveInfoRsp carries them: one line while
     * it is living and its anchor pushes, none otherwise.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> lines(WupApi api, LessonInfo l) {
        Map<Integer, ArrayList<CdnLineInfo>> map = new HashMap<>();
        YGLiveBaseInfo live = live(api, l.iLessonId);
        if (l.iLessonStatus == WupApi.LIVING && live != null && live.iState == WupApi.LIVING) {
            CdnLineInfo line = new CdnLineInfo();
            line.iCdnType = 1;
            line.sDisplayName = "Line 1";
            line.iBitRate = live.iBitRate;
            line.sFlvUrl = "http://" + host(api) + "/live/" + streamName(l) + ".flv";
            line.sHlsUrl = "http://" + host(api) + "/live/" + streamName(l) + ".m3u8";
            ArrayList<CdnLineInfo> list = new ArrayList<>();
            list.add(line);
            map.put(line.iCdnType, list);
        }
        return map;
    }

    /** A lesson of its own for a live that names none (a trial, an older broadcast), of the game. */
    static LessonInfo ownLesson(WupApi api, PresenterBaseInfo anchor, int gameId, String name) {
        LessonInfo l = new LessonInfo();
        l.iLessonId = (int) api.data.nextId("lessons", "iLessonId");
        l.sLessonName = name;
        l.lPid = anchor.lPid;
        l.lRoomId = anchor.lRoomId;
        l.sNick = anchor.sNick;
        l.iGameId = gameId;
        l.sGameName = WupCourses.gameName(api, gameId);
        l.lLiveTime = System.currentTimeMillis() / 1000;
        return l;
    }

    /** The lesson lives and its anchor's stream runs: the live is stored and the room is told. */
    static YGLiveBaseInfo beginStream(WupApi api, LessonInfo l, int liveType, int bitRate, int fps) {
        l.iLessonStatus = WupApi.LIVING;
        api.data.put("lessons", "iLessonId", l);
        YGLiveBaseInfo live = new YGLiveBaseInfo();
        live.lLiveId = api.data.nextId("lives", "lLiveId");
        live.lAUid = l.lPid;
        live.iLessonId = l.iLessonId;
        live.lRoomId = l.lRoomId;
        live.iGameId = l.iGameId;
        live.iLiveType = liveType;
        live.iState = WupApi.LIVING;
        live.iStartTime = (int) (System.currentTimeMillis() / 1000);
        live.iBitRate = bitRate;
        live.iFPS = fps;
        api.data.remove("lives", "iLessonId", l.iLessonId);
        api.data.put("lives", "lLiveId", live);
        // The room is told: the lesson is living and where it plays.
        BeginYGLiveNotice begin = new BeginYGLiveNotice();
        begin.lessonInfo = l;
        begin.mLineInfo = lines(api, l);
        begin.tYGLiveBaseInfo = live;
        api.tube.broadcast(l.lRoomId, BEGIN_LIVE, begin, l.lPid);
        tellStatus(api, l);
        return live;
    }

    /** The room is told the lesson's status. */
    static void tellStatus(WupApi api, LessonInfo l) {
        LessonStatusChangeNotice status = new LessonStatusChangeNotice();
        status.iLessonId = l.iLessonId;
        status.iStatus = l.iLessonStatus;
        status.lessonInfo = l;
        api.tube.broadcast(l.lRoomId, LESSON_STATUS, status, l.lPid);
    }

    /** The live's stream stops: it is stored so and the room is told. */
    static void endStream(WupApi api, YGLiveBaseInfo live, int reason) {
        live.iState = 0;
        live.iEndTime = (int) (System.currentTimeMillis() / 1000);
        api.data.put("lives", "lLiveId", live);
        EndYGLiveNotice end = new EndYGLiveNotice();
        end.lLiveId = live.lLiveId;
        end.lAUid = live.lAUid;
        end.iReason = reason;
        api.tube.broadcast(live.lRoomId, END_LIVE, end, live.lAUid);
    }

    // ---- broadcasting (the anchor's side) and the room's lines

    void registerBroadcasting() {
        api.on("getYGLinesTokenInfo", GetYGLinesTokenInfoReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.iLessonId);
            GetYGLinesTokenInfoRsp rsp = new GetYGLinesTokenInfoRsp();
            if (l == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, rsp);
            }
            rsp.lAUid = l.lPid;
            rsp.lRoomId = l.lRoomId;
            rsp.iLessonId = l.iLessonId;
            YGLiveBaseInfo live = live(api, l.iLessonId);
            rsp.lLiveId = live == null ? 0 : live.lLiveId;
            rsp.mLineInfo = lines(api, l);
            return rsp;
        });
        api.on("getYGLiveStreamCode", GetYGLiveStreamCodeReq.class, (r, uid) -> {
            GetYGLiveStreamCodeRsp rsp = new GetYGLiveStreamCodeRsp();
            LessonInfo l = api.lesson(r.iLessonId);
            if (!ownsRoom(uid, r.lRoomId) || (l == null && r.iTrialLive == 0)) {
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            rsp.sUpStreamUrl = "rtmp://" + host(api) + "/live/";
            rsp.sStreamName = l == null ? r.lRoomId + "_trial" : streamName(l);
            return rsp;
        });
        api.on("beginYGLive", BeginYGLiveReq.class, (r, uid) -> {
            BeginYGLiveRsp rsp = new BeginYGLiveRsp();
            LessonInfo l = api.lesson(r.iLessonId);
            PresenterBaseInfo anchor = api.anchor(uid);
            if (!ownsRoom(uid, r.lRoomId) || (l == null && r.iTrialLive == 0) || (l != null && l.lPid != uid)) {
                rsp.iRspCode = NOT_ALLOWED;
                rsp.sFailedNotice = "not the anchor of this room";
                return rsp;
            }
            if (l == null) {
                // A trial live gets a lesson of its own, of the trial game.
                l = ownLesson(api, anchor, 5, anchor.sNick);
                l.iScreenType = r.iTrialScreenType;
            }
            YGLiveBaseInfo live = beginStream(api, l, r.iLiveType, r.iBitRate, r.iFPS);
            rsp.iLessonId = l.iLessonId;
            rsp.lLiveId = live.lLiveId;
            rsp.sUpStreamUrl = "rtmp://" + host(api) + "/live/";
            rsp.sStreamName = streamName(l);
            return rsp;
        });
        api.on("endYGLive", EndYGLiveReq.class, (r, uid) -> {
            EndYGLiveRsp rsp = new EndYGLiveRsp();
            YGLiveBaseInfo live = live(api, r.iLessonId);
            if (live == null || live.lAUid != uid) {
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            // The stream stops; the lesson stays living (its room pauses) until the anchor ends it.
            endStream(api, live, r.iReason);
            rsp.iTopAttendee = api.tube.roomSize(live.lRoomId);
            rsp.iSubscribedCount = api.followerCount(uid);
            return rsp;
        });
        api.on("anchorYGHeartBeat", AnchorYGHeartBeatReq.class, (r, uid) -> {
            YGLiveBaseInfo live = live(api, r.iLessonId);
            if (live == null || live.lAUid != uid) {
                return new WupApi.Reply(NOT_ALLOWED, null);
            }
            live.iBeatTime = (int) (System.currentTimeMillis() / 1000);
            api.data.put("lives", "lLiveId", live);
            return null;
        });
    }

    // ---- gifts

    /** The user's backpack: gift id to quantity ("giftBags" items are keyed "uid:giftId"). */
    private Map<Integer, Integer> bag(long uid) {
        Map<Integer, Integer> bag = new LinkedHashMap<>();
        JsonElement all = api.data.raw("giftBags");
        if (all != null) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsLong() == uid) {
                    bag.put(o.get("id").getAsInt(), o.get("quantity").getAsInt());
                }
            }
        }
        return bag;
    }

    private void putBag(long uid, int giftId, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("key", uid + ":" + giftId);
        o.addProperty("uid", uid);
        o.addProperty("id", giftId);
        o.addProperty("quantity", quantity);
        api.data.put("giftBags", "key", o);
    }

    /** The item of the section whose field holds the value, or null. */
    private JsonObject item(String section, String field, Object value) {
        JsonElement all = api.data.raw(section);
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Spends count of the gift: the backpack first, the wallet's nuts for the rest. False, and
     * nothing spent, when they do not reach.
     */
    private boolean spend(long uid, JsonObject gift, int count) {
        int id = gift.get("id").getAsInt();
        int held = bag(uid).getOrDefault(id, 0);
        int fromBag = Math.min(held, count);
        long price = (long) gift.get("price").getAsInt() * (count - fromBag);
        JsonObject account = WupAccount.account(api.data, uid);
        long nuts = account == null ? 0 : account.get("nuts").getAsLong();
        if (price > nuts) {
            return false;
        }
        if (price > 0) {
            account.addProperty("nuts", nuts - price);
            api.data.put("accounts", "uid", account);
        }
        if (fromBag > 0) {
            putBag(uid, id, held - fromBag);
        }
        return true;
    }

    private JsonObject gift(int id) {
        return item("gifts", "id", id);
    }

    /** Gifts a lesson received: "giftsReceived" items keyed "lessonId:giftId". */
    private void receive(int lessonId, JsonObject gift, int count) {
        String key = lessonId + ":" + gift.get("id").getAsInt();
        JsonObject o = item("giftsReceived", "key", key);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("lessonId", lessonId);
            o.addProperty("id", gift.get("id").getAsInt());
            o.addProperty("count", 0);
            o.addProperty("itemCount", 0);
        }
        o.addProperty("count", o.get("count").getAsInt() + count);
        o.addProperty("itemCount", o.get("itemCount").getAsLong() + (long) gift.get("price").getAsInt() * count);
        api.data.put("giftsReceived", "key", o);
    }

    void registerGifts() {
        api.on("getGiftList", GetGiftListReq.class, (r, uid) -> {
            GetGiftListRsp rsp = new GetGiftListRsp();
            rsp.giftList = new ArrayList<>(api.data.list("gifts", GiftItem.class));
            Map<Integer, Integer> bag = bag(uid);
            for (GiftItem g : rsp.giftList) {
                g.quantity = bag.getOrDefault(g.id, 0);
            }
            rsp.numbers = new ArrayList<>(api.data.list("giftNumbers", GiftShortcutNum.class));
            return rsp;
        });
        api.on("getGiftQuantity", GetGiftQuantityReq.class, (r, uid) -> {
            GetGiftQuantityRsp rsp = new GetGiftQuantityRsp();
            rsp.giftList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : bag(uid).entrySet()) {
                GiftQuantity q = new GiftQuantity();
                q.id = e.getKey();
                q.quantity = e.getValue();
                rsp.giftList.add(q);
            }
            return rsp;
        });
        api.on("consumeGift", ConsumeGiftReq.class, (r, uid) -> {
            ConsumeGiftRsp rsp = new ConsumeGiftRsp();
            rsp.context = r.context;
            rsp.itemType = r.itemType;
            rsp.giftId = r.giftId;
            JsonObject gift = gift(r.giftId);
            if (uid <= 0) {
                return new WupApi.Reply(WupApi.NOT_LOGGED_IN, rsp);
            }
            if (gift == null || r.giftCount <= 0) {
                rsp.payRetCode = WupApi.NOT_FOUND;
                return rsp;
            }
            if (!spend(uid, gift, r.giftCount)) {
                rsp.payRetCode = WupApi.NOT_ENOUGH_NUTS;
                rsp.giftBalance = bag(uid).getOrDefault(r.giftId, 0);
                return rsp;
            }
            rsp.giftConsumeCount = r.giftCount;
            rsp.itemConsumeCount = gift.get("price").getAsInt() * r.giftCount;
            rsp.giftBalance = bag(uid).getOrDefault(r.giftId, 0);
            receive(r.lessonId, gift, r.giftCount);
            // The room sees the gift; a run of the same gift from one sender counts up its combo.
            String key = r.roomId + ":" + uid;
            int[] last = combos.get(key);
            int combo = last != null && last[0] == r.giftId ? last[1] + 1 : 1;
            combos.put(key, new int[]{r.giftId, combo});
            PresenterBaseInfo anchor = api.anchor(r.pid);
            SendGiftBroadcastPacket packet = new SendGiftBroadcastPacket();
            packet.iId = (int) api.data.nextId("giftPackets", "iId");
            api.data.put("giftPackets", "iId", packet);
            packet.iGiftId = r.giftId;
            packet.sGiftName = gift.get("name").getAsString();
            packet.iGitCount = r.giftCount;
            packet.iCombo = combo;
            packet.iCategory = gift.get("category").getAsInt();
            packet.iDisplayPosition = 1;
            packet.lPresenterUid = r.pid;
            packet.sPresenterNick = anchor == null ? "" : anchor.sNick;
            packet.lSenderUid = uid;
            packet.sSenderNick = nick(uid);
            packet.iSenderIcon = avatar(uid);
            packet.lRoomId = r.roomId;
            api.tube.broadcast(r.roomId, GIFT, packet, NOBODY);
            return rsp;
        });
        api.on("queryLessonReceivedGift", QueryLessonReceivedGiftReq.class, (r, uid) -> {
            QueryLessonReceivedGiftRsp rsp = new QueryLessonReceivedGiftRsp();
            rsp.giftList = new ArrayList<>();
            long items = 0;
            JsonElement all = api.data.raw("giftsReceived");
            for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject gift = gift(o.get("id").getAsInt());
                if (o.get("lessonId").getAsInt() == r.lessonId && gift != null) {
                    GiftReceivedItem item = StubData.as(o, GiftReceivedItem.class);
                    item.name = gift.get("name").getAsString();
                    item.icon = gift.get("icon").getAsString();
                    rsp.giftList.add(item);
                    items += item.itemCount;
                }
            }
            rsp.totalItemCount = String.valueOf(items);
            return rsp;
        });
        // The free gift ("freeGift"): each user gains it series.size() times, series[n] minutes
        // after the n-th gain; a gain needs the captcha's token and fills the backpack.
        api.on("getFreeGiftInfo", GetFreeGiftInfoReq.class, (r, uid) -> freeGift(uid));
        api.on("gainFreeGift", GainFreeGiftReq.class, (r, uid) -> {
            GainFreeGiftRsp rsp = new GainFreeGiftRsp();
            GetFreeGiftInfoRsp info = freeGift(uid);
            rsp.giftId = info.id;
            if (r.token == null || r.token.isEmpty()) {
                rsp.retCode = NOT_ALLOWED;
                rsp.message = "captcha not passed";
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            JsonObject account = WupAccount.account(api.data, uid);
            long gained = account == null || !account.has("freeGiftAt") ? 0 : account.get("freeGiftAt").getAsLong();
            long due = gained + (info.gainedCount < info.series.size() ? info.series.get(info.gainedCount) : 0) * 60000L;
            if (account == null || info.remainCount <= 0 || System.currentTimeMillis() < due) {
                rsp.retCode = NOT_ALLOWED;
                rsp.message = "not yet";
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            account.addProperty("freeGifts", info.gainedCount + 1);
            account.addProperty("freeGiftAt", System.currentTimeMillis());
            api.data.put("accounts", "uid", account);
            putBag(uid, info.id, bag(uid).getOrDefault(info.id, 0) + 1);
            rsp.giftCount = 1;
            rsp.gainedCount = info.gainedCount + 1;
            rsp.remainCount = info.remainCount - 1;
            rsp.message = "+1 " + info.name;
            return rsp;
        });
    }

    private GetFreeGiftInfoRsp freeGift(long uid) {
        GetFreeGiftInfoRsp rsp = api.data.object("freeGift", GetFreeGiftInfoRsp.class);
        JsonObject account = WupAccount.account(api.data, uid);
        rsp.gainedCount = account == null || !account.has("freeGifts") ? 0 : account.get("freeGifts").getAsInt();
        rsp.remainCount = account == null ? 0 : Math.max(0, rsp.series.size() - rsp.gainedCount);
        return rsp;
    }

    // ---- questions

    void registerQuestions() {
        api.on("askQuestion", AskQuestionReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            if (uid <= 0) {
                return refuse(WupApi.NOT_LOGGED_IN, "not logged in");
            }
            if (l == null || r.question == null || r.question.trim().isEmpty()) {
                return common(WupApi.NOT_FOUND, "no such lesson");
            }
            // A question is paid for with the free gift (the flower), as many as it offers.
            JsonObject flower = gift(api.data.object("freeGift", GetFreeGiftInfoRsp.class).id);
            if (r.giftCnt > 0 && !spend(uid, flower, r.giftCnt)) {
                return common(NO_BALANCE, "");
            }
            if (r.giftCnt > 0) {
                receive(r.lessonId, flower, r.giftCnt);
            }
            LessonQuestion q = new LessonQuestion();
            q.id = (int) api.data.nextId("questions", "id");
            q.uid = uid;
            q.nick = nick(uid);
            q.avatar = avatar(uid);
            q.lessonId = r.lessonId;
            q.question = r.question;
            q.giftCnt = r.giftCnt;
            api.data.put("questions", "id", q);
            api.tube.broadcast(l.lRoomId, QUESTION, q, NOBODY);
            return common(0, "");
        });
        api.on("questionList", QuestionListReq.class, (r, uid) -> {
            List<LessonQuestion> list = new ArrayList<>();
            for (LessonQuestion q : api.data.list("questions", LessonQuestion.class)) {
                if (q.lessonId == r.lessonId) {
                    list.add(0, q);
                }
            }
            QuestionListRsp rsp = new QuestionListRsp();
            rsp.data = WupApi.slice(list, r.offset, r.size);
            return rsp;
        });
        api.on("answerQuestion", AnswerQuestionReq.class, (r, uid) -> {
            if (!ownsLesson(uid, r.lessonId)) {
                return refuse(NOT_ALLOWED, "only the lesson's anchor answers");
            }
            for (LessonQuestion q : api.data.list("questions", LessonQuestion.class)) {
                if (q.id == r.questionId && q.lessonId == r.lessonId) {
                    q.status = 1;
                    api.data.put("questions", "id", q);
                    return common(0, "");
                }
            }
            return refuse(WupApi.NOT_FOUND, "no such question");
        });
    }

    // ---- link mic: viewers apply, the anchor deals, the accepted one pushes to the room

    private Map<Long, Integer> linkUsers(int lessonId) {
        return linkUsers.computeIfAbsent(lessonId, k -> new ConcurrentHashMap<>());
    }

    private String linkUrl(String scheme, int lessonId, long uid) {
        return scheme + "://" + host(api) + "/live/link_" + lessonId + "_" + uid + ("rtmp".equals(scheme) ? "" : ".flv");
    }

    void registerLinkMic() {
        api.on("getJoinPusherSwitch", GetJoinPusherSwitchReq.class, (r, uid) -> {
            GetJoinPusherSwitchRsp rsp = new GetJoinPusherSwitchRsp();
            rsp.lessonId = r.lessonId;
            rsp.type = linkSwitches.getOrDefault(r.lessonId, 0);
            return rsp;
        });
        api.on("setJoinPusherSwitch", SetJoinPusherSwitchReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            if (l == null || l.lPid != uid) {
                return refuse(NOT_ALLOWED, "only the lesson's anchor switches link mic");
            }
            linkSwitches.put(r.lessonId, r.type);
            if (r.type != 1) {
                linkUsers(r.lessonId).clear();
            }
            GetJoinPusherSwitchRsp notice = new GetJoinPusherSwitchRsp();
            notice.lessonId = r.lessonId;
            notice.type = r.type;
            api.tube.broadcast(l.lRoomId, LINK_SWITCH, notice, uid);
            return common(0, "");
        });
        api.on("applyJoinPusher", ApplyJoinPusherReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            if (l == null || linkSwitches.getOrDefault(r.lessonId, 0) != 1) {
                return common(NOT_ALLOWED, "link mic is off");
            }
            // Type 1 applies, any other withdraws the application.
            JoinPusher applicant = new JoinPusher();
            applicant.userInfo = api.user(uid);
            if (r.type == 1) {
                linkUsers(r.lessonId).put(uid, 1);
                applicant.status = 1;
            } else {
                linkUsers(r.lessonId).remove(uid);
            }
            api.tube.sendTo(l.lPid, LINK_APPLY, applicant);
            return common(0, "");
        });
        api.on("joinPusherList", JoinPusherListReq.class, (r, uid) -> {
            JoinPusherListRsp rsp = new JoinPusherListRsp();
            rsp.data = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : linkUsers(r.lessonId).entrySet()) {
                JoinPusher p = new JoinPusher();
                p.userInfo = api.user(e.getKey());
                p.status = e.getValue();
                rsp.data.add(p);
            }
            return rsp;
        });
        api.on("dealJoinPushApply", DealJoinPushApplyReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            if (l == null || l.lPid != uid || !linkUsers(r.lessonId).containsKey(r.uid)) {
                return refuse(NOT_ALLOWED, "no such application");
            }
            if (r.type == 1) {
                linkUsers(r.lessonId).put(r.uid, 2);
            } else {
                linkUsers(r.lessonId).remove(r.uid);
            }
            PresenterDealResult dealt = new PresenterDealResult();
            dealt.accepted = r.type == 1 ? 1 : 0;
            api.tube.sendTo(r.uid, LINK_DEALT, dealt);
            return common(0, "");
        });
        api.on("acceptJoinPusher", AcceptJoinPusherReq.class, (r, uid) -> {
            AcceptJoinPusherRsp rsp = new AcceptJoinPusherRsp();
            if (linkUsers(r.lessonId).getOrDefault(uid, 0) != 2) {
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            rsp.pushUrl = linkUrl("rtmp", r.lessonId, uid);
            rsp.accPullUrl = "rtmp://" + host(api) + "/live/" + streamName(api.lesson(r.lessonId));
            return rsp;
        });
        api.on("refuseJoinPusher", RefuseJoinPusherReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            CommonRsp rsp = common(0, "");
            if (l == null || linkUsers(r.lessonId).remove(uid) == null) {
                return new WupApi.Reply(NOT_ALLOWED, rsp);
            }
            PusherLastReplyData reply = new PusherLastReplyData();
            reply.uid = uid;
            api.tube.sendTo(l.lPid, LINK_REPLY, reply);
            return rsp;
        });
        api.on("beginJoinPushStream", BeginJoinPushStreamReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            if (l == null || linkUsers(r.lessonId).getOrDefault(uid, 0) != 2) {
                return refuse(NOT_ALLOWED, "not accepted");
            }
            linkUsers(r.lessonId).put(uid, 3);
            PusherLastReplyData reply = new PusherLastReplyData();
            reply.accepted = 1;
            reply.uid = uid;
            reply.pullUrl = linkUrl("http", r.lessonId, uid);
            api.tube.sendTo(l.lPid, LINK_REPLY, reply);
            return common(0, "");
        });
        api.on("joinPusherHeartbeat", JoinPusherHeartbeatReq.class, (r, uid) -> {
            if (!linkUsers(r.lessonId).containsKey(uid)) {
                return refuse(WupApi.NOT_FOUND, "not linking");
            }
            return common(0, "");
        });
        api.on("endJoinPusher", EndJoinPusherReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.lessonId);
            // The anchor ends anyone's link, a viewer only their own.
            long who = l != null && l.lPid == uid ? r.uid : uid;
            if (l == null || linkUsers(r.lessonId).remove(who) == null) {
                return refuse(WupApi.NOT_FOUND, "not linking");
            }
            EndJoinPusherNotice end = new EndJoinPusherNotice();
            end.lessonId = r.lessonId;
            end.uid = who;
            api.tube.broadcast(l.lRoomId, LINK_END, end, NOBODY);
            return common(0, "");
        });
        api.on("mergeStream", MergeStreamReq.class, (r, uid) -> {
            return ownsLesson(uid, r.lessonId) ? common(0, "") : refuse(NOT_ALLOWED, "only the lesson's anchor merges");
        });
    }

    // ---- multi-training: the anchor starts it in the room, viewers join and train along

    /** The lesson's multi-training ("multTrainings": waits and action ids of "multTrainingActions"). */
    private GetMultTrainingConfigRsp config(int lessonId) {
        GetMultTrainingConfigRsp rsp = new GetMultTrainingConfigRsp();
        rsp.lessonId = lessonId;
        rsp.actions = new ArrayList<>();
        JsonElement all = api.data.raw("multTrainings");
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("lessonId").getAsInt() == lessonId) {
                rsp.waitJoinDuration = o.get("waitJoinDuration").getAsInt();
                rsp.detectionDuration = o.get("detectionDuration").getAsInt();
                for (JsonElement id : o.getAsJsonArray("actionIds")) {
                    for (MultTrainingAction a : api.data.list("multTrainingActions", MultTrainingAction.class)) {
                        if (a.actionId == id.getAsInt()) {
                            rsp.actions.add(a);
                            rsp.duration += a.duration + a.restDuration;
                        }
                    }
                }
            }
        }
        return rsp;
    }

    private void joinUpdate(Training t, long uid, boolean join) {
        MultTrainingJoinUserUpdateNotice notice = new MultTrainingJoinUserUpdateNotice();
        notice.roomId = t.roomId;
        notice.uid = uid;
        notice.nick = nick(uid);
        notice.avatar = avatar(uid);
        notice.op = (short) (join ? 1 : 2);
        notice.show = 1;
        notice.joinCount = t.joined.size();
        api.tube.broadcast(t.roomId, TRAINING_USERS, notice, NOBODY);
    }

    private ArrayList<MultTrainingGrid> grids(Training t) {
        ArrayList<MultTrainingGrid> grids = new ArrayList<>();
        synchronized (t.joined) {
            for (long uid : t.joined.keySet()) {
                MultTrainingGrid g = new MultTrainingGrid();
                g.num = grids.size();
                g.uid = uid;
                grids.add(g);
            }
        }
        return grids;
    }

    /** Tells a room whose training reached a new action that the action starts. */
    private void tick() {
        for (Training t : trainings.values()) {
            int[] now = t.now();
            if (now[0] == 3 && now[2] != t.noticedAction) {
                t.noticedAction = now[2];
                api.tube.broadcast(t.roomId, TRAINING_ACTION,
                        new MultTrainingActionStartNotice(t.roomId, t.config.lessonId, now[2], now[1]), NOBODY);
            }
        }
    }

    void registerMultiTraining() {
        api.on("getMultTrainingConfig", GetMultTrainingConfigReq.class, (r, uid) -> config(r.lessonId));
        api.on("getMulTrainingActionList", GetMulTrainingActionListReq.class, (r, uid) -> {
            GetMulTrainingActionListRsp rsp = new GetMulTrainingActionListRsp();
            rsp.actions = config(r.lessonId).actions;
            return rsp;
        });
        api.on("setMulTrainingActionList", SetMulTrainingActionListReq.class, (r, uid) -> {
            if (!ownsLesson(uid, r.lessonId)) {
                return refuse(NOT_ALLOWED, "only the lesson's anchor sets its actions");
            }
            // A lesson new to multi-training takes the waits of the first one the server holds.
            JsonObject o = api.data.raw("multTrainings").getAsJsonArray().get(0).getAsJsonObject();
            GetMultTrainingConfigRsp current = config(r.lessonId);
            if (!current.actions.isEmpty()) {
                o.addProperty("waitJoinDuration", current.waitJoinDuration);
                o.addProperty("detectionDuration", current.detectionDuration);
            }
            JsonArray ids = new JsonArray();
            for (MultTrainingActionConfig a : r.actions == null ? new ArrayList<MultTrainingActionConfig>() : r.actions) {
                ids.add(a.actionId);
            }
            o.addProperty("lessonId", r.lessonId);
            o.add("actionIds", ids);
            api.data.put("multTrainings", "lessonId", o);
            return common(0, "");
        });
        api.on("getPresetActions", GetPresetActionsReq.class, (r, uid) -> {
            GetPresetActionsRsp rsp = new GetPresetActionsRsp();
            rsp.actions = new ArrayList<>();
            JsonElement all = api.data.raw("presetActions");
            for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
                if (e.getAsJsonObject().get("lessonId").getAsInt() != r.lessonId) {
                    continue;
                }
                for (JsonElement key : e.getAsJsonObject().getAsJsonArray("keys")) {
                    for (TrainingAction a : api.data.list("actions", TrainingAction.class)) {
                        if (key.getAsString().equals(a.actionKey)) {
                            rsp.actions.add(new LivingTrainingAction(a.actionKey, a.name, a.cover));
                        }
                    }
                }
            }
            return rsp;
        });
        api.on("setPresetActions", SetPresetActionsReq.class, (r, uid) -> {
            if (!ownsLesson(uid, r.lessonId)) {
                return refuse(NOT_ALLOWED, "only the lesson's anchor sets its actions");
            }
            JsonObject o = new JsonObject();
            o.addProperty("lessonId", r.lessonId);
            JsonArray keys = new JsonArray();
            for (String key : r.keys == null ? new ArrayList<String>() : r.keys) {
                keys.add(key);
            }
            o.add("keys", keys);
            api.data.put("presetActions", "lessonId", o);
            return common(0, "");
        });
        api.on("startMultTraining", StartMultTrainingReq.class, (r, uid) -> {
            GetMultTrainingConfigRsp config = config(r.lessonId);
            if (!ownsRoom(uid, r.roomId) || roomOf(r.lessonId) != r.roomId) {
                return refuse(NOT_ALLOWED, "only the room's anchor starts a training");
            }
            Training running = trainings.get(r.roomId);
            if (config.actions.isEmpty() || (running != null && running.now()[0] != 6)) {
                return refuse(NOT_ALLOWED, config.actions.isEmpty() ? "the lesson has no training" : "a training runs");
            }
            trainings.put(r.roomId, new Training(r.roomId, config));
            StartMultTrainingNotice notice = new StartMultTrainingNotice();
            notice.roomId = r.roomId;
            notice.presenterNick = nick(uid);
            api.tube.broadcast(r.roomId, TRAINING_START, notice, uid);
            return common(0, "");
        });
        api.on("pauseMultTraining", PauseMultTrainingReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null || !ownsRoom(uid, r.roomId)) {
                return refuse(NOT_ALLOWED, "no training of yours");
            }
            synchronized (t) {
                long now = System.currentTimeMillis();
                if (r.pause && t.pausedAt == 0 && t.now()[0] == 4) {
                    t.pausedAt = now;
                } else if (!r.pause && t.pausedAt > 0) {
                    t.pausedTotal += now - t.pausedAt;
                    t.pausedAt = 0;
                } else {
                    return refuse(NOT_ALLOWED, r.pause ? "not resting" : "not paused");
                }
            }
            api.tube.broadcast(r.roomId, TRAINING_PAUSE, new MultTrainingPauseNotice(r.roomId, t.config.lessonId, r.pause), uid);
            return common(0, "");
        });
        api.on("endMultTraining", EndMultTrainingReq.class, (r, uid) -> {
            if (!ownsRoom(uid, r.roomId) || trainings.remove(r.roomId) == null) {
                return refuse(NOT_ALLOWED, "no training of yours");
            }
            api.tube.broadcast(r.roomId, TRAINING_END, new EndMultTrainingNotice(r.roomId), uid);
            return common(0, "");
        });
        api.on("getMultTrainingStatusV2", GetMultTrainingStatusReq.class, (r, uid) -> {
            GetMultTrainingStatusV2Rsp rsp = new GetMultTrainingStatusV2Rsp();
            Training t = trainings.get(r.roomId);
            if (t != null) {
                int[] now = t.now();
                rsp.roomStatus = 1;
                rsp.joinStatus = t.joined.containsKey(uid) ? 1 : 0;
                rsp.stage = now[0];
                rsp.nextStageTime = now[1];
                rsp.actionIdx = now[2];
                rsp.nextActionIdx = now[0] == 6 ? -1 : now[2] + 1;
            }
            return rsp;
        });
        api.on("joinMultTraining", JoinMultTrainingReq.class, (r, uid) -> {
            JoinMultTrainingRsp rsp = new JoinMultTrainingRsp();
            Training t = trainings.get(r.roomId);
            if (t == null || uid <= 0) {
                rsp.iRetCode = WupApi.NOT_FOUND;
                rsp.sMsg = "no training";
                return rsp;
            }
            MultTrainingJoinUser user = new MultTrainingJoinUser();
            user.uid = uid;
            user.avatar = avatar(uid);
            t.joined.put(uid, user);
            joinUpdate(t, uid, true);
            return rsp;
        });
        api.on("cancelMultTraining", CancelMultTrainingReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null || t.joined.remove(uid) == null) {
                return refuse(WupApi.NOT_FOUND, "not in the training");
            }
            joinUpdate(t, uid, false);
            return common(0, "");
        });
        api.on("getMultTrainingJoinUserList", GetMultTrainingJoinUserListReq.class, (r, uid) -> {
            GetMultTrainingJoinUserListRsp rsp = new GetMultTrainingJoinUserListRsp();
            Training t = trainings.get(r.roomId);
            synchronized (t == null ? trainings : t.joined) {
                rsp.joinUsers = t == null ? new ArrayList<>() : new ArrayList<>(t.joined.values());
            }
            return rsp;
        });
        api.on("getMultTrainingGrid", GetMultTrainingGridReq.class, (r, uid) -> {
            GetMultTrainingGridRsp rsp = new GetMultTrainingGridRsp();
            Training t = trainings.get(r.roomId);
            rsp.grids = t == null ? new ArrayList<>() : grids(t);
            return rsp;
        });
        api.on("multTrainingRefreshGrid", MultTrainingRefreshGridReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, common(WupApi.NOT_FOUND, "no training"));
            }
            MultTrainingGridUpdateNotice notice = new MultTrainingGridUpdateNotice();
            notice.roomId = r.roomId;
            notice.grids = grids(t);
            api.tube.broadcast(r.roomId, TRAINING_GRID, notice, NOBODY);
            return common(0, "");
        });
        api.on("submitMultTrainingVideo", SubmitMultTrainingVideoReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null || !t.joined.containsKey(uid)) {
                return refuse(WupApi.NOT_FOUND, "not in the training");
            }
            MultTrainingVideo video = new MultTrainingVideo();
            video.uid = uid;
            video.nick = nick(uid);
            video.avatar = avatar(uid);
            video.submitTime = System.currentTimeMillis() / 1000;
            video.expiredTime = 60;
            video.videoUrl = r.videoUrl;
            t.videos.removeIf(v -> v.uid == uid);
            t.videos.add(video);
            MultTrainingVideoUpdate update = new MultTrainingVideoUpdate();
            update.videoUrl = video.videoUrl;
            update.op = 1;
            update.submitTime = video.submitTime;
            update.expiredTime = video.expiredTime;
            update.uid = uid;
            update.nick = video.nick;
            update.avatar = video.avatar;
            MultTrainingVideoUpdateNotice notice = new MultTrainingVideoUpdateNotice();
            notice.roomId = r.roomId;
            notice.videos = new ArrayList<>();
            notice.videos.add(update);
            api.tube.broadcast(r.roomId, TRAINING_VIDEOS, notice, NOBODY);
            return common(0, "");
        });
        api.on("getMultTrainingVideoList", GetMultTrainingVideoListReq.class, (r, uid) -> {
            GetMultTrainingVideoListRsp rsp = new GetMultTrainingVideoListRsp();
            Training t = trainings.get(r.roomId);
            synchronized (t == null ? trainings : t.videos) {
                rsp.videos = t == null ? new ArrayList<>() : new ArrayList<>(t.videos);
            }
            return rsp;
        });
        api.on("multTrainingHeartBeat", MultTrainingHeartBeatReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null || !t.joined.containsKey(uid)) {
                return refuse(WupApi.NOT_FOUND, "not in the training");
            }
            return common(0, "");
        });
        // A joined viewer's camera linked to the room: its stream begins, ends, and is laid out.
        api.on("beginMultTrainingPushStream", BeginMultTrainingPushStreamReq.class, (r, uid) -> {
            Training t = trainings.get(r.roomId);
            if (t == null || !t.joined.containsKey(uid)) {
                return refuse(WupApi.NOT_FOUND, "not in the training");
            }
            MultTrainingConnectionSuccessNotice notice = new MultTrainingConnectionSuccessNotice();
            notice.roomId = r.roomId;
            notice.uid = uid;
            notice.connectorPullUrl = "http://" + host(api) + "/live/training_" + r.roomId + "_" + uid + ".flv";
            api.tube.broadcast(r.roomId, TRAINING_CONNECTED, notice, NOBODY);
            return common(0, "");
        });
        api.on("cancelMultTrainingConnection", CancelMultTrainingConnectionReq.class, (r, uid) -> {
            if (!trainings.containsKey(r.roomId)) {
                return refuse(WupApi.NOT_FOUND, "no training");
            }
            MultTrainingConnectionFinishNotice notice = new MultTrainingConnectionFinishNotice();
            notice.roomId = r.roomId;
            api.tube.broadcast(r.roomId, TRAINING_DISCONNECTED, notice, uid);
            return common(0, "");
        });
        api.on("multTrainingMergeStream", MultTrainingMergeStreamReq.class, (r, uid) -> {
            return trainings.containsKey(roomOf(r.lessonId)) ? common(0, "") : refuse(WupApi.NOT_FOUND, "no training");
        });
    }
}
