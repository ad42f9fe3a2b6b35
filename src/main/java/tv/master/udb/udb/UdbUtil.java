/*
 * Builds the UDB login requests and posts them as UniPackets. Each request type is filled from
 * three shared parts, a request header, protocol info and device info, that are created on first
 * use and cached in static fields. The same cached objects then go into every later request, so
 * changing a field on one changes it everywhere. Logins go through post, which wraps the request
 * under "_wup_data", picks the server and hands the encoded bytes to HttpUtil with the caller's
 * callback. getCommonData and getWebThhridUrl build a web sign-in URL whose mobile parameter
 * carries such an encoded request.
 */
package tv.master.udb.udb;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ArkConfig;
import com.duowan.ark.Config2;
import com.duowan.ark.util.VersionUtil;
import com.duowan.jce.wup.UniPacket;
import com.yy.secure.deviceidentifiertest.VirtualDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import tv.master.api.ApiFactory;
import tv.master.api.ServerUrl;
import tv.master.api.service.LoginService;
import tv.master.api.service.ThirdLoginService;
import tv.master.udb.net.HttpUtil;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppThirdLoginReq;
import tv.master.udb.wup.DeviceInfo;
import tv.master.udb.wup.ProtoInfo;
import tv.master.udb.wup.RequestHeader;
import tv.master.util.ChannelUtils;
import tv.master.util.Md5Util;
import tv.master.util.Sha1Util;

public class UdbUtil {

    /** The UDB protocol version that user ids and upload forms carry. */
    public static final String udb_version = "1";

    private static RequestHeader requestHeader = null;
    private static ProtoInfo protoInfo = null;
    private static DeviceInfo deviceInfo = null;

    /**
     * init is called before the servant and function names are set; every caller in this code
     * passes empty names.
     */
    public static UniPacket createUniPacket(String servantName, String funcName) {
        UniPacket packet = new UniPacket();
        packet.init();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        return packet;
    }

    /**
     * RequestHeader requestHeader第一次需赋值，之后各次请求可以通过调用此方法直接获取
     */
    public static RequestHeader createRequestHeader() {
        // The first call fixes the values; later calls return the same object.
        if (null == requestHeader) {
            requestHeader = new RequestHeader();
            requestHeader.uri = 0;
            requestHeader.appId = "1000";
            requestHeader.version = "1";
            requestHeader.context = "1";
        }
        return requestHeader;
    }

    /**
     * ProtoInfo protoInfo第一次需赋值，之后各次请求可以通过调用此方法直接获取
     */
    public static ProtoInfo createProtoInfo() {
        if (null == protoInfo) {
            protoInfo = new ProtoInfo();
            protoInfo.appVer = VersionUtil.getVersionName(BaseApp.app);
            protoInfo.sdkVer = "1.0";
            protoInfo.lcid = Locale.getDefault().toString();
            protoInfo.clientIp = "1";
            protoInfo.channel = ChannelUtils.channel;
            // The signature is the MD5 helper applied to the app id, the app version and
            // ArkConfig.SIGN_KEY, joined with underscores.
            protoInfo.appSign = Md5Util.md5HexPadded("1000" + "_" + protoInfo.appVer + "_" + ArkConfig.SIGN_KEY);
        }
        return protoInfo;
    }

    /**
     * DeviceInfo deviceInfo第一次需赋值，之后各次请求可以通过调用此方法直接获取
     */
    public static DeviceInfo createDeviceInfo() {
        // Device id, model, OS version and screen size are read once. A later rotation or display
        // change is not reflected, because the cached values are reused.
        if (null == deviceInfo) {
            deviceInfo = new DeviceInfo();
            String strDeviceID = (new VirtualDevice()).getDeviceID(BaseApp.app);
            deviceInfo.deviceId = strDeviceID;
            deviceInfo.deviceName = Build.MODEL;
            deviceInfo.systemInfo = "android";
            deviceInfo.systemVer = Build.VERSION.RELEASE;
            WindowManager wm = (WindowManager) BaseApp.app.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // The pixel counts are stored as strings.
            deviceInfo.heightPixels = displayMetrics.heightPixels + "";
            deviceInfo.widthPixels = displayMetrics.widthPixels + "";
        }
        return deviceInfo;
    }

    public static String getFaceBookUrl() {
        return getWebThhridUrl("fb");
    }

    public static String getGoogleUrl() {
        return getWebThhridUrl("gg");
    }

    /**
     * The parameter order in the URL follows HashMap iteration, so it is not fixed. Values other
     * than mobile are appended without URL encoding. Every pair ends with "&", which leaves mobile
     * as the last parameter.
     */
    public static String getWebThhridUrl(String str) {
        Map<String, String> gets = new HashMap<String, String>();
        gets.put("appid", "1000");
        gets.put("action", "1");
        gets.put("domain", "portal.example");
        gets.put("busiurl", "http://www.portal.example/");
        gets.put("type", str);
        gets.put("reqDomainList", "partner.example");
        gets.put("style", "3");

        StringBuilder ret = new StringBuilder("https://login.portal.example/thridlogin/signin?");

        for (Map.Entry<String, String> entry : gets.entrySet()) {
            ret.append(entry.getKey() + "=" + entry.getValue() + "&");
        }

        // Uri.encode escapes the Base64 text, including the line breaks that Base64.DEFAULT
        // inserts.
        ret.append("mobile=" + Uri.encode(getCommonData()));
        return ret.toString();
    }

    /**
     * Builds a third-party login request that carries the shared header, protocol and device info
     * and fixed openId, accessToken and openType values. It returns the encoded packet as Base64.
     */
    public static String getCommonData() {
        UniPacket packet = UdbUtil.createUniPacket("", "");
        AppThirdLoginReq req = new AppThirdLoginReq();
        req.header = UdbUtil.createRequestHeader();
        req.protoInfo = UdbUtil.createProtoInfo();
        req.deviceInfo = UdbUtil.createDeviceInfo();
        req.openId = "1";
        req.accessToken = "1";
        req.openType = 1;
        packet.put("_wup_data", req);
        return Base64.encodeToString(packet.encode(), Base64.DEFAULT);
    }

    /**
     * The digit table is upper case, and printHexBinary lowercases the result at the end.
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two hex digits, the high nibble first. For example, the byte -1 gives (b
     * >> 4) & 0xF = 15 and b & 0xF = 15, so "FF", which becomes "ff". Data must not be null, since
     * its length is read first.
     */
    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString().toLowerCase();
    }

    /*
     * The older login module's UDB logins: each posts its request in a UniPacket under "_wup_data"
     * to the login server and hands the answer's bytes to the callback.
     */
    public static UniPacket taskLogin(String phone, String password, HttpUtil.HttpUtilCallBack callBack) {
        // Returns the packet that was sent, so callers can inspect it.
        AppPasswordLoginReq req = new AppPasswordLoginReq();
        req.header = createRequestHeader();
        req.protoInfo = createProtoInfo();
        req.deviceInfo = createDeviceInfo();
        req.user = phone;
        // A null or empty password is sent as an empty string; anything else is sent as its SHA-1
        // hex digest, never as plain text.
        req.password = TextUtils.isEmpty(password) ? "" : Sha1Util.sha1Hex(password);
        req.bizAppids = bizAppids();
        return post(req, LoginService.class, "/open/passwordLogin", callBack);
    }

    /**
     * Same request type as the password login, but user and password are left unset.
     */
    public static UniPacket taskloginAnonymous(HttpUtil.HttpUtilCallBack callBack) {
        AppPasswordLoginReq req = new AppPasswordLoginReq();
        req.header = createRequestHeader();
        req.protoInfo = createProtoInfo();
        req.deviceInfo = createDeviceInfo();
        req.bizAppids = bizAppids();
        return post(req, LoginService.class, "/open/anonymousLogin", callBack);
    }

    /**
     * Logs in with a saved uid and credential, such as those that UdbLoginPrefUtil.setLastAccount
     * stores.
     */
    public static UniPacket taskLoginCref(long uid, byte[] credential, HttpUtil.HttpUtilCallBack callBack) {
        AppCredentialLoginReq req = new AppCredentialLoginReq();
        req.header = createRequestHeader();
        req.protoInfo = createProtoInfo();
        req.deviceInfo = createDeviceInfo();
        req.uid = uid;
        req.credential = credential;
        req.bizAppids = bizAppids();
        return post(req, LoginService.class, "/open/credentialLogin", callBack);
    }

    /**
     * The only login that goes to ThirdLoginService's server; the others use LoginService's.
     */
    public static UniPacket taskThirdLogin(String token, String openId, int openType, HttpUtil.HttpUtilCallBack callBack) {
        AppThirdLoginReq req = new AppThirdLoginReq();
        req.header = createRequestHeader();
        req.protoInfo = createProtoInfo();
        req.deviceInfo = createDeviceInfo();
        req.accessToken = token;
        req.openId = openId;
        req.openType = openType;
        req.bizAppids = bizAppids();
        return post(req, ThirdLoginService.class, "/open/thirdLogin", callBack);
    }

    /**
     * A new one-element list is built on each call, holding Config2.timeout.
     */
    private static ArrayList<String> bizAppids() {
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(Config2.timeout);
        return ids;
    }

    /**
     * The server is the one the app's addresses read from the tv.master.server setting, else the
     * service's own.
     */
    private static UniPacket post(Object req, Class<?> service, String path, HttpUtil.HttpUtilCallBack callBack) {
        UniPacket packet = createUniPacket("", "");
        packet.put("_wup_data", req);
        // The annotation lookup runs even when the system property is set, so every service class
        // passed here must carry ServerUrl.
        String server = System.getProperty(ApiFactory.SERVER_PROPERTY, service.getAnnotation(ServerUrl.class).releaseUrl());
        HttpUtil.post(server + path, packet.encode(), callBack);
        return packet;
    }
}
