// Plain stand-in for the sign-in servers (udblgn, udb3lgn, udbreg): signs in a phone number with
// the code that data.json holds for it and refuses every other phone, code or third-party login;
// an anonymous login gets a new guest uid, as the app's guest session expects.
package tv.master.stubserver;

import com.duowan.jce.wup.WupPacket;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppLoginData;
import tv.master.udb.wup.AppPasswordLoginReq;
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
        AppThirdLoginResp rsp = new AppThirdLoginResp();
        if (path.startsWith("/open/passwordLogin")) {
            rsp = passwordLogin(in.getValue(KEY, new AppPasswordLoginReq()));
        } else if (path.startsWith("/open/anonymousLogin")) {
            long guest = nextGuest.getAndIncrement();
            rsp = signIn(guest, "guest" + guest, "");
        } else if (path.startsWith("/open/credentialLogin")) {
            rsp = credentialLogin(in.getValue(KEY, new AppCredentialLoginReq()));
        } else {
            // Third-party and phone-binding calls are not served by this stand-in.
            rsp.header = header(NOT_SUPPORTED, "not supported by the sign-in stand-in");
        }
        WupPacket out = new WupPacket();
        out.init();
        out.put("", rsp.header.returnCode);
        out.put(KEY, rsp);
        return out.encode();
    }

    private AppThirdLoginResp passwordLogin(AppPasswordLoginReq req) {
        AppThirdLoginResp rsp = new AppThirdLoginResp();
        JsonObject account = account(req == null ? null : req.user);
        if (account == null) {
            rsp.header = header(UNKNOWN_USER, "unknown phone number");
            return rsp;
        }
        // The app sends the SHA-1 hex of what the user typed.
        String code = account.get("code").getAsString();
        if (!sha1Hex(code).equalsIgnoreCase(req.password)) {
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
        login.mobileMask = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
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

    private JsonObject account(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonElement e : data.raw("accounts").getAsJsonArray()) {
            if (phone.trim().equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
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
