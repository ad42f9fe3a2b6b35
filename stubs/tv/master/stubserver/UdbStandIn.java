// Plain stand-in for the sign-in servers (udblgn, udb3lgn, udbreg): signs in a phone number, sent
// as the app sends it (country code "086" and number), with the code that data.json holds for it
// and refuses every other phone, code or third-party login; an anonymous login gets a new guest
// uid, as the app's guest session expects. It tells whether a user's phone can sign in, binds a
// phone to a signed-in user with the SMS code of a session that appBindMobileSmscode opened,
// changes a bound phone (a code to the old phone, then one to the new) and takes the real-name
// check (/web/rname/...: a code to the bound phone, the name and id number, the application).
package tv.master.stubserver;

import com.duowan.jce.wup.UniPacket;
import com.duowan.jce.wup.WupPacket;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import tv.master.udb.wup.AppBindLoginMobileReq;
import tv.master.udb.wup.AppBindLoginMobileResp;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswReq;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswResp;
import tv.master.udb.wup.AppBindNewMobileReq;
import tv.master.udb.wup.AppBindNewMobileResp;
import tv.master.udb.wup.AppBindNewMobileSmscodeReq;
import tv.master.udb.wup.AppBindNewMobileSmscodeResp;
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppBindUnLoginMobileResp;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppHuyaCommonParam;
import tv.master.udb.wup.AppLoginData;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppQueryMobileResp;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeResp;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyResp;
import tv.master.udb.wup.Biztoken;
import tv.master.udb.wup.Cookie;
import tv.master.udb.wup.ResponseHeader;

/**
 * Requests and answers travel as WUP packets holding one struct under "_wup_data", the key the
 * app's udb converters use.
 */
public final class UdbStandIn {

    public static final int OK = 0;
    public static final int WRONG_CODE = 1001;
    public static final int UNKNOWN_USER = 1002;
    public static final int NOT_SUPPORTED = 1099;
    public static final int NOT_SIGNED_IN = 1003;
    public static final int WRONG_SMS_CODE = 1004;
    /** A step's session that is not the user's, or not of the step before. */
    public static final int WRONG_SESSION = 1005;
    public static final int NO_PHONE = 1006;

    /** The country code the app puts in front of a phone number. */
    static final String COUNTRY = "086";

    private static final String KEY = "_wup_data";

    private final StubData data;
    private final SecureRandom random = new SecureRandom();
    /** Guest uids, far from the ids that data.json gives users. */
    private final AtomicLong nextGuest = new AtomicLong(900000001L);
    /** The credential issued to each uid at its last sign-in, for credentialLogin. */
    private final Map<Long, byte[]> credentials = new ConcurrentHashMap<>();
    /** The biztoken issued to each uid. */
    private final Map<Long, String> biztokens = new ConcurrentHashMap<>();
    /** The passport and phone of each uid signed in. */
    private final Map<Long, String[]> people = new ConcurrentHashMap<>();
    /** The session of each step that a verified SMS code opens, to "uid:step". */
    private final Map<String, String> steps = new ConcurrentHashMap<>();

    UdbStandIn(StubData data) {
        this.data = data;
    }

    /** The biztoken the last sign-in of the uid got, or null. */
    public String biztokenOf(long uid) {
        return biztokens.get(uid);
    }

    public byte[] answer(String path, byte[] frame) {
        WupPacket in = new WupPacket();
        in.decode(frame);
        WupPacket out = new WupPacket();
        out.init();
        if (path.startsWith("/open/query/mobile")) {
            AppQueryMobileResp query = queryMobile(in.getValue(KEY, new AppQueryMobileReq()));
            return reply(out, query.header, query);
        } else if (path.startsWith("/open/bindUnLoginMobile")) {
            AppBindUnLoginMobileReq req = in.getValue(KEY, new AppBindUnLoginMobileReq());
            AppBindUnLoginMobileResp bound = new AppBindUnLoginMobileResp();
            bound.header = bind(req.uid, req.otp, req.mobile, req.smscode, req.sessionData, null);
            return reply(out, bound.header, bound);
        } else if (path.startsWith("/open/bindLoginMobile")) {
            AppBindLoginMobileReq req = in.getValue(KEY, new AppBindLoginMobileReq());
            AppBindLoginMobileResp bound = new AppBindLoginMobileResp();
            bound.header = bind(req.uid, req.otp, req.mobile, req.smscode, req.sessionData, req.sha1Psw);
            bound.mobileMask = bound.header.returnCode == OK ? mask(COUNTRY + req.mobile) : "";
            return reply(out, bound.header, bound);
        } else if (path.startsWith("/open/code/unbind")) {
            // A code to the phone the signed-in user has bound, before changing it.
            AppUnbindMobileSmscodeReq req = in.getValue(KEY, new AppUnbindMobileSmscodeReq());
            AppUnbindMobileSmscodeResp sent = new AppUnbindMobileSmscodeResp();
            JsonObject account = WupAccount.account(data, req.uid);
            sent.header = !signedIn(req.uid, decode(req.otp)) ? header(NOT_SIGNED_IN, "not signed in")
                    : account == null ? header(NO_PHONE, "no phone bound") : header(OK, "");
            sent.sessionData = sent.header.returnCode == OK ? sendCode(req.uid, account.get("phone").getAsString()) : "";
            return reply(out, sent.header, sent);
        } else if (path.startsWith("/open/unbind/verify")) {
            AppUnbindMobileSmscodeVerifyReq req = in.getValue(KEY, new AppUnbindMobileSmscodeVerifyReq());
            AppUnbindMobileSmscodeVerifyResp verified = new AppUnbindMobileSmscodeVerifyResp();
            JsonObject account = WupAccount.account(data, req.uid);
            verified.sessionData = account != null && codeTaken(req.sessionData, req.uid, account.get("phone").getAsString(), req.smscode)
                    ? step(req.uid, "unbind") : "";
            verified.header = verified.sessionData.isEmpty() ? header(WRONG_SMS_CODE, "wrong SMS code") : header(OK, "");
            return reply(out, verified.header, verified);
        } else if (path.startsWith("/open/code/bindnew")) {
            // A code to the new phone, in the session of the old phone's verified code.
            AppBindNewMobileSmscodeReq req = in.getValue(KEY, new AppBindNewMobileSmscodeReq());
            AppBindNewMobileSmscodeResp sent = new AppBindNewMobileSmscodeResp();
            sent.header = !(req.uid + ":unbind").equals(steps.get(req.sessionData)) ? header(WRONG_SESSION, "old phone not verified")
                    : !req.mobile.matches("1\\d{10}") ? header(WupAccount.BAD_PHONE, "wrong phone number") : header(OK, "");
            sent.sessionData = sent.header.returnCode == OK ? sendCode(req.uid, req.mobile) : "";
            return reply(out, sent.header, sent);
        } else if (path.startsWith("/open/bindnew/loginmobile/setpsw")) {
            AppBindNewLgnMobileSetPswReq req = in.getValue(KEY, new AppBindNewLgnMobileSetPswReq());
            AppBindNewLgnMobileSetPswResp bound = new AppBindNewLgnMobileSetPswResp();
            bound.header = bindNew(req.uid, req.newmobile, req.smscode, req.sessionData, req.sha1Psw);
            return reply(out, bound.header, bound);
        } else if (path.startsWith("/open/bindnew")) {
            AppBindNewMobileReq req = in.getValue(KEY, new AppBindNewMobileReq());
            AppBindNewMobileResp bound = new AppBindNewMobileResp();
            bound.header = bindNew(req.uid, req.newmobile, req.smscode, req.sessionData, null);
            return reply(out, bound.header, bound);
        }
        AppThirdLoginResp rsp = new AppThirdLoginResp();
        if (path.startsWith("/open/passwordLogin")) {
            rsp = passwordLogin(in.getValue(KEY, new AppPasswordLoginReq()));
        } else if (path.startsWith("/open/anonymousLogin")) {
            long guest = nextGuest.getAndIncrement();
            rsp = signIn(guest, "guest" + guest, "", in.getValue(KEY, new AppPasswordLoginReq()).bizAppids);
        } else if (path.startsWith("/open/credentialLogin")) {
            rsp = credentialLogin(in.getValue(KEY, new AppCredentialLoginReq()));
        } else {
            // Third-party calls and the other phone-binding calls are not served by this stand-in.
            rsp.header = header(NOT_SUPPORTED, "not supported by the sign-in stand-in");
        }
        return reply(out, rsp.header, rsp);
    }

    private static byte[] reply(WupPacket out, ResponseHeader header, Object rsp) {
        out.put("", header.returnCode);
        out.put(KEY, rsp);
        return out.encode();
    }

    /** Whether the signed-in user (uid and its credential as Base64) has a phone to sign in with. */
    private AppQueryMobileResp queryMobile(AppQueryMobileReq req) {
        AppQueryMobileResp rsp = new AppQueryMobileResp();
        if (!signedIn(req.uid, decode(req.otp))) {
            rsp.header = header(NOT_SIGNED_IN, "not signed in");
            return rsp;
        }
        rsp.header = header(OK, "");
        rsp.asLogin = WupAccount.account(data, req.uid) != null;
        return rsp;
    }

    /**
     * Binds the phone to the signed-in uid when the SMS session is the uid's, for that phone, and
     * the code is the one it sent; with a password (SHA-1 hex) the phone then signs in with it.
     */
    private ResponseHeader bind(long uid, byte[] otp, String mobile, String smscode, String session, String sha1Psw) {
        if (!signedIn(uid, otp)) {
            return header(NOT_SIGNED_IN, "not signed in");
        }
        return rebind(uid, mobile, smscode, session, sha1Psw);
    }

    /** Changes the phone of a user whose old phone's code was verified (/open/bindnew...). */
    private ResponseHeader bindNew(long uid, String mobile, String smscode, String session, String sha1Psw) {
        if (!steps.containsValue(uid + ":unbind")) {
            return header(WRONG_SESSION, "old phone not verified");
        }
        ResponseHeader h = rebind(uid, mobile, smscode, session, sha1Psw);
        if (h.returnCode == OK) {
            steps.values().remove(uid + ":unbind");
        }
        return h;
    }

    private ResponseHeader rebind(long uid, String mobile, String smscode, String session, String sha1Psw) {
        if (!codeTaken(session, uid, mobile, smscode)) {
            return header(WRONG_SMS_CODE, "wrong SMS code");
        }
        JsonObject account = WupAccount.account(data, uid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("uid", uid);
            account.addProperty("nuts", 0);
        }
        account.addProperty("phone", mobile);
        if (sha1Psw != null) {
            account.addProperty("sha1", sha1Psw);
        }
        data.put("accounts", "uid", account);
        return header(OK, "");
    }

    /** Sends a code to the phone ("sent": kept in its session for smsCode); the session. */
    private String sendCode(long uid, String mobile) {
        JsonObject session = new JsonObject();
        session.addProperty("sessionData", Long.toHexString(random.nextLong()));
        session.addProperty("uid", uid);
        session.addProperty("mobile", mobile);
        session.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        data.put("smsSessions", "sessionData", session);
        return session.get("sessionData").getAsString();
    }

    /**
     * Whether the SMS session is the uid's, for that phone, and the code is the one it sent; the
     * uid's sessions then end.
     */
    private boolean codeTaken(String session, long uid, String mobile, String smscode) {
        JsonObject sms = smsSession(session);
        if (sms == null || sms.get("uid").getAsLong() != uid || !sms.get("mobile").getAsString().equals(mobile)
                || !sms.get("code").getAsString().equals(smscode)) {
            return false;
        }
        data.remove("smsSessions", "uid", uid);
        return true;
    }

    /** A new session for the uid's next step. */
    private String step(long uid, String name) {
        String session = Long.toHexString(random.nextLong());
        steps.put(session, uid + ":" + name);
        return session;
    }

    /**
     * The real-name check (/web/rname/...), forms whose wupData holds the user and credential and
     * whose data the call's JSON: checkStatus tells whether a phone is bound, its mask, and opens a
     * session; sendSmsCode sends a code to the bound phone; verifySmsCode checks it; addRealName
     * takes the name and id number and answers the way of certification the app asked for; apply
     * gives the certification's order, and the user's real-name status (getRealNameStatus) becomes
     * 1, being checked. Each step takes the session of the one before.
     */
    public String realName(String path, Map<String, String> form) {
        UniPacket in = new UniPacket();
        in.decode(decode(form.get("wupData")));
        AppHuyaCommonParam who = in.getValue(KEY, new AppHuyaCommonParam());
        if (who == null || !signedIn(who.uid, who.credential)) {
            return json(NOT_SIGNED_IN, "not signed in", null);
        }
        JsonObject req = JsonParser.parseString(String.valueOf(form.get("data"))).getAsJsonObject();
        String session = req.has("sessionData") ? req.get("sessionData").getAsString() : "";
        JsonObject account = WupAccount.account(data, who.uid);
        String phone = account == null ? null : account.get("phone").getAsString();
        JsonObject out = new JsonObject();
        if (path.startsWith("/web/rname/checkStatus")) {
            out.addProperty("isBind", phone != null ? 1 : 0);
            out.addProperty("isSafe", 1);
            out.addProperty("mobileMask", phone != null ? mask(COUNTRY + phone) : "");
            out.addProperty("sessionData", step(who.uid, "check"));
        } else if (path.startsWith("/web/rname/sendSmsCode")) {
            if (phone == null || !(who.uid + ":check").equals(steps.get(session))) {
                return json(WRONG_SESSION, "no real-name check under way", null);
            }
            out.addProperty("sessionData", sendCode(who.uid, phone));
        } else if (path.startsWith("/web/rname/verifySmsCode")) {
            if (phone == null || !codeTaken(session, who.uid, phone, req.get("smsCode").getAsString())) {
                return json(WRONG_SMS_CODE, "wrong SMS code", null);
            }
            out.addProperty("sessionData", step(who.uid, "verified"));
        } else if (path.startsWith("/web/rname/addRealName")) {
            if (!(who.uid + ":verified").equals(steps.get(session))) {
                return json(WRONG_SESSION, "phone not verified", null);
            }
            out.addProperty("realNameType", req.get("authType").getAsInt());
            out.addProperty("sessionData", step(who.uid, "added"));
        } else if (path.startsWith("/web/rname/apply")) {
            if (!(who.uid + ":added").equals(steps.remove(session))) {
                return json(WRONG_SESSION, "no name given", null);
            }
            JsonObject user = WupAccount.user(data, who.uid);
            user = user == null ? new JsonObject() : user;
            user.addProperty("lUid", who.uid);
            user.addProperty("realNameStatus", 1);
            data.put("users", "lUid", user);
            JsonObject param = new JsonObject();
            param.addProperty("appId", form.get("appId"));
            param.addProperty("zmxyAppId", "1000");
            param.addProperty("appOrderId", session);
            param.addProperty("zmxyBizNo", session);
            out.add("param", param);
            out.addProperty("sessionData", session);
        } else {
            return json(NOT_SUPPORTED, "not supported by the sign-in stand-in", null);
        }
        return json(OK, "", out);
    }

    private static String json(int code, String message, JsonObject data) {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("returnCode", code);
        rsp.addProperty("message", message);
        rsp.addProperty("description", message);
        rsp.add("data", data);
        return rsp.toString();
    }

    /** The SMS code last sent to the phone, as the phone would show it (SMS is not sent here). */
    public String smsCode(String mobile) {
        JsonElement sessions = data.raw("smsSessions");
        String code = null;
        for (JsonElement e : sessions == null ? new JsonArray() : sessions.getAsJsonArray()) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    private JsonObject smsSession(String session) {
        JsonElement sessions = data.raw("smsSessions");
        for (JsonElement e : sessions == null ? new JsonArray() : sessions.getAsJsonArray()) {
            if (e.getAsJsonObject().get("sessionData").getAsString().equals(session)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean signedIn(long uid, byte[] credential) {
        byte[] issued = credentials.get(uid);
        return issued != null && Arrays.equals(issued, credential);
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private AppThirdLoginResp passwordLogin(AppPasswordLoginReq req) {
        AppThirdLoginResp rsp = new AppThirdLoginResp();
        JsonObject account = account(req == null ? null : req.user);
        if (account == null) {
            rsp.header = header(UNKNOWN_USER, "unknown phone number");
            return rsp;
        }
        // The app sends the SHA-1 hex of what the user typed; a phone bound with a password keeps
        // only its SHA-1 hex.
        String sha1 = account.has("sha1") ? account.get("sha1").getAsString() : sha1Hex(account.get("code").getAsString());
        if (!sha1.equalsIgnoreCase(req.password)) {
            rsp.header = header(WRONG_CODE, "wrong code");
            return rsp;
        }
        return signIn(account.get("uid").getAsLong(), req.user, req.user, req.bizAppids);
    }

    private AppThirdLoginResp credentialLogin(AppCredentialLoginReq req) {
        byte[] issued = req == null ? null : credentials.get(req.uid);
        if (issued == null || !Arrays.equals(issued, req.credential)) {
            AppThirdLoginResp rsp = new AppThirdLoginResp();
            rsp.header = header(WRONG_CODE, "credential expired");
            return rsp;
        }
        String[] who = people.get(req.uid);
        return signIn(req.uid, who[0], who[1], req.bizAppids);
    }

    /** Signs the uid in, with a biztoken of its own for each appid that the request asks. */
    private AppThirdLoginResp signIn(long uid, String passport, String phone, ArrayList<String> bizAppids) {
        byte[] cred = new byte[16];
        random.nextBytes(cred);
        byte[] token = new byte[16];
        random.nextBytes(token);
        String biztoken = hex(token);
        credentials.put(uid, cred);
        biztokens.put(uid, biztoken);
        people.put(uid, new String[]{passport, phone});

        AppLoginData login = new AppLoginData();
        login.uid = uid;
        login.passport = passport;
        login.cred = cred;
        login.timestamp = System.currentTimeMillis() / 1000;
        login.mobileMask = mask(phone);
        Cookie cookie = new Cookie();
        cookie.uid = String.valueOf(uid);
        cookie.passport = passport;
        cookie.version = "1";
        cookie.biztoken = biztoken;
        login.cookie = cookie;
        login.biztoken_vec = new ArrayList<>();
        for (String appid : bizAppids == null ? new ArrayList<String>() : bizAppids) {
            Biztoken bt = new Biztoken();
            bt.bizAppid = appid;
            bt.biztoken = new byte[16];
            random.nextBytes(bt.biztoken);
            login.biztoken_vec.add(bt);
        }

        AppThirdLoginResp rsp = new AppThirdLoginResp();
        rsp.header = header(OK, "");
        rsp.loginData = login;
        rsp.refreshToken = hex(cred);
        rsp.openId = "";
        return rsp;
    }

    /** The account of the phone as the app sends it: the country code, then the number. */
    private JsonObject account(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonElement e : data.raw("accounts").getAsJsonArray()) {
            if (phone.trim().equals(COUNTRY + e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "086138****0001" for "08613800000001": the last four digits and what comes before eight. */
    private static String mask(String phone) {
        return phone.length() > 8 ? phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    private static ResponseHeader header(int code, String message) {
        ResponseHeader h = new ResponseHeader();
        h.returnCode = code;
        h.message = message;
        h.description = message;
        h.version = "1";
        h.context = "";
        return h;
    }

    static String sha1Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
