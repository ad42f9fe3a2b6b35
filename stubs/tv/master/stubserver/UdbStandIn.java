// Plain stand-in for the sign-in servers (udblgn, udb3lgn, udbreg): signs in a phone number, sent
// as the app sends it (country code "086" and number), with the code that data.json holds for it
// and refuses every other phone, code or third-party login; an anonymous login gets a new guest
// uid, as the app's guest session expects. It tells whether a user's phone can sign in, and binds
// a phone to a signed-in user with the SMS code of a session that appBindMobileSmscode opened.
package tv.master.stubserver;

import com.duowan.jce.wup.UniPacket;
import com.duowan.jce.wup.WupPacket;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppBindUnLoginMobileResp;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppHuyaCommonParam;
import tv.master.udb.wup.AppLoginData;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppQueryMobileResp;
import tv.master.udb.wup.AppThirdLoginResp;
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
        }
        AppThirdLoginResp rsp = new AppThirdLoginResp();
        if (path.startsWith("/open/passwordLogin")) {
            rsp = passwordLogin(in.getValue(KEY, new AppPasswordLoginReq()));
        } else if (path.startsWith("/open/anonymousLogin")) {
            long guest = nextGuest.getAndIncrement();
            rsp = signIn(guest, "guest" + guest, "");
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
        JsonObject sms = smsSession(session);
        if (sms == null || sms.get("uid").getAsLong() != uid || !sms.get("mobile").getAsString().equals(mobile)
                || !sms.get("code").getAsString().equals(smscode)) {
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
        data.remove("smsSessions", "uid", uid);
        return header(OK, "");
    }

    /**
     * /web/rname/checkStatus, a form whose wupData holds the user and credential: whether the
     * signed-in user has a phone bound, its mask, and a session for the real-name SMS step.
     */
    public String checkStatus(Map<String, String> form) {
        UniPacket in = new UniPacket();
        in.decode(decode(form.get("wupData")));
        AppHuyaCommonParam who = in.getValue(KEY, new AppHuyaCommonParam());
        JsonObject rsp = new JsonObject();
        if (who == null || !signedIn(who.uid, who.credential)) {
            rsp.addProperty("returnCode", NOT_SIGNED_IN);
            rsp.addProperty("message", "not signed in");
            return rsp.toString();
        }
        JsonObject account = WupAccount.account(data, who.uid);
        JsonObject status = new JsonObject();
        status.addProperty("isBind", account != null && account.has("phone") ? 1 : 0);
        status.addProperty("isSafe", 1);
        status.addProperty("mobileMask", status.get("isBind").getAsInt() == 1 ? mask(COUNTRY + account.get("phone").getAsString()) : "");
        status.addProperty("sessionData", Long.toHexString(random.nextLong()));
        rsp.addProperty("returnCode", OK);
        rsp.addProperty("message", "");
        rsp.add("data", status);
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
        return signIn(account.get("uid").getAsLong(), req.user, req.user);
    }

    private AppThirdLoginResp credentialLogin(AppCredentialLoginReq req) {
        byte[] issued = req == null ? null : credentials.get(req.uid);
        if (issued == null || !Arrays.equals(issued, req.credential)) {
            AppThirdLoginResp rsp = new AppThirdLoginResp();
            rsp.header = header(WRONG_CODE, "credential expired");
            return rsp;
        }
        String[] who = people.get(req.uid);
        return signIn(req.uid, who[0], who[1]);
    }

    private AppThirdLoginResp signIn(long uid, String passport, String phone) {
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
        Biztoken bt = new Biztoken();
        bt.bizAppid = "";
        bt.biztoken = token;
        login.biztoken_vec = new ArrayList<>();
        login.biztoken_vec.add(bt);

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
