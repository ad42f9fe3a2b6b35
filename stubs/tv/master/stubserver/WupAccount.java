// Stand-in for the app's WUP API server, part: sign-in side calls of the WUP API, users, the
// personal area (mine), wallet and pay, and the mine area's pages on the app's web host. Handlers
// registered on WupApi, working on its state and StubData.
package tv.master.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.master.jce.YaoGuo.*;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupAccount {
    static final int FORBIDDEN = 403;
    static final int BAD_PHONE = 400;

    private WupAccount() {
    }

    static void register(WupApi api) {
        StubData data = api.data;
        SecureRandom random = new SecureRandom();
        // Who may not chat in a room ("room:uid" to the second the ban ends).
        Map<String, Long> bans = new ConcurrentHashMap<>();

        api.on("SetPushFlag", SetPushFlagReq.class, (r, uid) -> {
            long pid = api.pidOf(r.lPid, r.tTopicKey, 0);
            if (uid <= 0) {
                return new WupApi.Reply(WupApi.NOT_LOGGED_IN, null);
            }
            if (!api.isSubscribed(uid, pid)) {
                return new WupApi.Reply(WupApi.NOT_FOUND, null);
            }
            api.pushFlags.put(uid + ":" + pid, r.iPushFlag);
            return null;
        });
        // Opens an SMS session for binding the phone to the signed-in uid; the sign-in server
        // (UdbStandIn) checks its code when the phone is bound. A user who signs in with a phone
        // already binds without a password (op 1); others set one (op 0).
        api.on("appBindMobileSmscode", AppBindMobileSmscodeReq.class, (r, uid) -> {
            AppBindMobileSmscodeRsp rsp = new AppBindMobileSmscodeRsp();
            rsp.header = new UDBResponseHeader();
            if (r.mobile == null || !r.mobile.matches("1\\d{10}")) {
                rsp.header.returnCode = BAD_PHONE;
                rsp.header.description = "wrong phone number";
                return rsp;
            }
            JsonObject session = new JsonObject();
            session.addProperty("sessionData", Long.toHexString(random.nextLong()));
            session.addProperty("uid", r.uid);
            session.addProperty("mobile", r.mobile);
            session.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            data.put("smsSessions", "sessionData", session);
            rsp.sessionData = session.get("sessionData").getAsString();
            rsp.op = account(data, r.uid) != null ? 1 : 0;
            return rsp;
        });
        api.on("getRealNameStatus", GetRealNameStatusReq.class, (r, uid) -> {
            GetRealNameStatusRsp rsp = new GetRealNameStatusRsp();
            JsonObject user = user(data, uid);
            rsp.status = user != null && user.has("realNameStatus") ? user.get("realNameStatus").getAsInt() : 0;
            return rsp;
        });
        api.on("getAppInreviewVersion", GetAppConfReq.class, (r, uid) -> {
            GetAppConfRsp rsp = new GetAppConfRsp();
            rsp.mConf = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : data.raw("appConf").getAsJsonObject().entrySet()) {
                rsp.mConf.put(e.getKey(), e.getValue().getAsString());
            }
            return rsp;
        });
        api.on("upMsgBan", MsgBanReq.class, (r, uid) -> {
            MsgBanRsp rsp = new MsgBanRsp();
            PresenterBaseInfo room = api.anchorByRoom(r.lRoomId);
            if (room == null || room.lPid != uid) {
                rsp.iResult = FORBIDDEN;
                return rsp;
            }
            long now = System.currentTimeMillis() / 1000;
            for (MsgBan ban : r.vBanInfos == null ? new ArrayList<MsgBan>() : r.vBanInfos) {
                // A ban of 0 seconds lifts one.
                if (ban.iBanTime > 0) {
                    bans.put(r.lRoomId + ":" + ban.lUid, now + ban.iBanTime);
                } else {
                    bans.remove(r.lRoomId + ":" + ban.lUid);
                }
            }
            return rsp;
        });
        // iRetCode 1: the user may not chat in the room now.
        api.on("checkUserBan", CheckUserBanReq.class, (r, uid) -> {
            CommonRsp rsp = new CommonRsp();
            Long until = bans.get(r.roomId + ":" + r.uid);
            rsp.iRetCode = until != null && until > System.currentTimeMillis() / 1000 ? 1 : 0;
            return rsp;
        });
        // Text checks against the black words of data.json: 2 names the word found.
        api.on("textVerify", TextVerifyReq.class, (r, uid) -> {
            TextVerifyRsp rsp = new TextVerifyRsp();
            rsp.blackWord = blackWord(data, r.content);
            rsp.code = rsp.blackWord.isEmpty() ? 0 : 2;
            return rsp;
        });
        api.on("replaceBadWord", ReBadWordReq.class, (r, uid) -> {
            ReBadWordRsp rsp = new ReBadWordRsp();
            rsp.sIllWord = blackWord(data, r.sInMsgUtf8);
            rsp.iIllLv = rsp.sIllWord.isEmpty() ? 0 : 1;
            return rsp;
        });
        api.on("GetLanguageList", GetLanguageListReq.class, (r, uid) -> {
            GetLanguageListRsp rsp = new GetLanguageListRsp();
            rsp.vLanguageInfo = new ArrayList<>(data.list("languages", LanguageInfo.class));
            return rsp;
        });
        // The lesson's viewers: those counted by data.json and those in its room now.
        api.on("getDau", getDauReq.class, (r, uid) -> {
            LessonInfo l = api.lesson(r.iLessonId);
            getDauRsp rsp = new getDauRsp();
            if (l == null) {
                return new WupApi.Reply(WupApi.NOT_FOUND, rsp);
            }
            rsp.iDau = l.iAttendee + api.tube.roomSize(l.lRoomId);
            return rsp;
        });
    }

    /**
     * /api/activity/charmPresenter/invite: the signed-in user (the cookie's udb_uid and
     * udb_biztoken) enters an anchor's invite code of data.json, once; status 200 gives the
     * reward in fen, the other statuses are those the app names.
     */
    static String invite(WupApi api, UdbStandIn udb, String cookie, Map<String, String> form) {
        long uid = signedIn(udb, cookie);
        JsonObject rsp = new JsonObject();
        JsonObject code = null;
        for (JsonElement e : api.data.raw("inviteCodes").getAsJsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(form.get("invite_code"))) {
                code = e.getAsJsonObject();
            }
        }
        boolean entered = false;
        JsonElement invites = api.data.raw("invites");
        for (JsonElement e : invites == null ? new JsonArray() : invites.getAsJsonArray()) {
            entered |= e.getAsJsonObject().get("uid").getAsLong() == uid;
        }
        if (uid <= 0) {
            rsp.addProperty("status", WupApi.NOT_LOGGED_IN);
        } else if (code == null) {
            rsp.addProperty("status", 4003);
        } else if (code.get("pid").getAsLong() == uid) {
            rsp.addProperty("status", 4007);
        } else if (entered) {
            rsp.addProperty("status", 4008);
        } else {
            JsonObject invited = new JsonObject();
            invited.addProperty("uid", uid);
            api.data.put("invites", "uid", invited);
            rsp.addProperty("status", 200);
            rsp.addProperty("data", code.get("amountFen").getAsInt());
        }
        return rsp.toString();
    }

    /** The user whom the cookie's udb_uid and udb_biztoken sign in, or 0. */
    private static long signedIn(UdbStandIn udb, String cookie) {
        Map<String, String> cookies = new HashMap<>();
        for (String part : String.valueOf(cookie).split(";")) {
            if (part.indexOf('=') > 0) {
                cookies.put(part.substring(0, part.indexOf('=')).trim(), part.substring(part.indexOf('=') + 1));
            }
        }
        long uid = cookies.containsKey("udb_uid") ? Long.parseLong(cookies.get("udb_uid")) : 0;
        return uid > 0 && String.valueOf(udb.biztokenOf(uid)).equals(cookies.get("udb_biztoken")) ? uid : 0;
    }

    /**
     * The pages the app opens on its web host (ServerUrls.webHost), for the user of the cookie:
     * the anchor's income (the gifts the anchor's lessons received, in nuts; its history is the
     * same list), the wallet's details (the balance, the lessons and series bought) and the
     * training record (the trainings finished); null for other paths.
     */
    static byte[] page(WupApi api, UdbStandIn udb, String path, String cookie) {
        long uid = signedIn(udb, cookie);
        StringBuilder rows = new StringBuilder();
        long total = 0;
        String title;
        if (path.equals("/app/anchor-income-new")) {
            title = "收益";
            JsonElement received = api.data.raw("giftsReceived");
            for (LessonInfo l : api.lessons()) {
                long items = 0;
                for (JsonElement e : received == null || l.lPid != uid ? new JsonArray() : received.getAsJsonArray()) {
                    items += e.getAsJsonObject().get("lessonId").getAsInt() == l.iLessonId ? e.getAsJsonObject().get("itemCount").getAsLong() : 0;
                }
                rows.append(items > 0 ? "<li>" + l.sLessonName + " " + items + " 果仁</li>" : "");
                total += items;
            }
            rows.insert(0, "<p>总收益 " + total + " 果仁</p>");
        } else if (path.equals("/app/myConsumeDetailNew")) {
            title = "账户明细";
            JsonObject account = account(api.data, uid);
            rows.append("<p>余额 ").append(account == null ? 0 : account.get("nuts").getAsLong()).append(" 果仁</p>");
            for (LessonInfo l : api.lessons()) {
                rows.append(l.iDiscountItemCount > 0 && api.purchases.contains(uid + ":L" + l.iLessonId)
                        ? "<li>" + l.sLessonName + " -" + l.iDiscountItemCount + " 果仁</li>" : "");
            }
            for (SeriesInfo series : api.series()) {
                rows.append(series.iDiscountItemCount > 0 && api.purchases.contains(uid + ":S" + series.iSeriesID)
                        ? "<li>" + series.sSeriesName + " -" + series.iDiscountItemCount + " 果仁</li>" : "");
            }
        } else if (path.equals("/app/stat/")) {
            title = "训练记录";
            total = api.finished.getOrDefault(uid, new ArrayList<FinishTrainingReq>()).size();
            rows.append("<p>完成训练 ").append(total).append(" 次</p>");
        } else {
            return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + (uid > 0 ? rows : "<p>未登录</p>") + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static JsonObject account(StubData data, long uid) {
        for (JsonElement e : data.raw("accounts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject user(StubData data, long uid) {
        for (JsonElement e : data.raw("users").getAsJsonArray()) {
            if (e.getAsJsonObject().get("lUid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first black word of data.json that the text holds, or "". */
    private static String blackWord(StubData data, String text) {
        for (String word : data.list("blackWords", String.class)) {
            if (text != null && text.contains(word)) {
                return word;
            }
        }
        return "";
    }
}
