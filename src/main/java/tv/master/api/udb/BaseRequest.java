/*
 * Builds the common envelope sent with a request. The constructor stamps the app version, a random
 * per-request context, the locale, the current time and an MD5-based app signature, turns the
 * payload into JSON, and packs uid, user and credential into a Base64-encoded WUP packet. That
 * packet reuses device and protocol descriptions that are built once per process and cached in
 * volatile static fields behind double-checked locking, while the request header is built fresh on
 * each call. Setters let callers change any field after construction.
 */
package tv.master.api.udb;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.Config2;
import com.duowan.ark.util.Base64Util;
import com.duowan.ark.util.VersionUtil;
import com.duowan.jce.wup.UniPacket;
import com.google.gson.Gson;
import com.yy.secure.deviceidentifiertest.VirtualDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import tv.master.udb.wup.AppHuyaCommonParam;
import tv.master.udb.wup.DeviceInfo;
import tv.master.udb.wup.ProtoInfo;
import tv.master.udb.wup.RequestHeader;
import tv.master.util.GsonUtil;
import tv.master.util.Md5Util;

public class BaseRequest<T> implements Serializable {

    public String version;
    public String context;
    public String appId;
    public String lcid;
    public int byPass;
    public long timestamp;
    public String appSign;
    public String data;
    public String wupData;
    public String client_ua;
    public byte[] credential = null;
    public int uri;
    private static final String CLIENT_UA = "adr_yaoguo";
    private static volatile DeviceInfo sDeviceInfo;
    private static volatile ProtoInfo sProtoInfo;

    /**
     * appSign reads version, so version must be set before it. Each construction draws a new UUID
     * and the current time, so two requests built from the same data still differ in context and
     * timestamp.
     */
    public BaseRequest(T data, long uid, byte[] credential, String user) {
        this.credential = credential;
        this.uri = 0; //指明获取哪个业务，即是哪个方法
        this.version = VersionUtil.getVersionName(ArkModuleLocator.app);
        this.context = UUID.randomUUID().toString();
        this.appId = "1000";
        this.lcid = Locale.getDefault().toString();
        this.byPass = 0;
        this.timestamp = System.currentTimeMillis();
        // The signature input is appId, version and Config2.SIGN_KEY joined by underscores, so the
        // signature changes whenever the app version changes.
        this.appSign = Md5Util.md5HexPadded(appId + "_" + version + "_" + Config2.SIGN_KEY);
        this.client_ua = CLIENT_UA;
        this.data = getData(data);
        this.wupData = getWupData(uid, user, credential);
    }


    /**
     * Static and public, so callers can build the packet without a BaseRequest. Every packet holds
     * references to the same cached DeviceInfo and ProtoInfo objects, so changing one of them
     * changes every later packet.
     */
    public static String getWupData(long uid, String user, byte[] credential) {
        AppHuyaCommonParam request = new AppHuyaCommonParam();
        request.header = getRequestHeader();
        request.protoInfo = getProtoInfo();
        request.deviceInfo = getDeviceInfo();
        request.credential = credential;
        request.uid = uid;
        request.user = user;
        request.needCookie = true;
        // This double-brace initializer creates an anonymous ArrayList subclass holding exactly
        // one entry, Config2.timeout.
        request.bizAppids = new ArrayList<String>()
        {{
            add(Config2.timeout);
        }};

        // prepare is called before put. The request is stored under the key "_wup_data", and the
        // encoded bytes are Base64 text so they fit in a String field.
        UniPacket wup = new UniPacket();
        wup.prepare();
        wup.put("_wup_data", request);
        return Base64Util.encode(wup.encode());
    }

    private String getData(T data) {
        return GsonUtil.toJson(data);
    }

    /**
     * The volatile field and the second null check inside the lock mean the object is built at
     * most once. It is filled in a local variable and published only when complete, so another
     * thread never sees a half-filled DeviceInfo.
     */
    private static DeviceInfo getDeviceInfo() {
        if (sDeviceInfo == null) {
            synchronized (BaseRequest.class) {
                if (sDeviceInfo == null) {
                    DeviceInfo info = new DeviceInfo();
                    VirtualDevice mVirtualDevice = new VirtualDevice();
                    String mDeviceId = mVirtualDevice.getDeviceID(ArkModuleLocator.app);
                    info.deviceId = mDeviceId;
                    info.deviceName = Build.MODEL;
                    info.systemInfo = "android";
                    info.systemVer = Build.VERSION.RELEASE;
                    WindowManager windowManager = (WindowManager) ArkModuleLocator.app.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    // Screen sizes are captured once, on the first call, so a later rotation or
                    // display change is not reflected in later packets.
                    info.heightPixels = "" + dm.heightPixels;
                    info.widthPixels = "" + dm.widthPixels;
                    sDeviceInfo = info;
                }
            }
        }
        return sDeviceInfo;
    }

    /**
     * Same once-only pattern as getDeviceInfo. appSign is computed the same way as the
     * constructor's, but with the app id written as a literal.
     */
    private static ProtoInfo getProtoInfo() {
        if (sProtoInfo == null) {
            synchronized (BaseRequest.class) {
                if (sProtoInfo == null) {
                    ProtoInfo info = new ProtoInfo();
                    info.appVer = VersionUtil.getVersionName(ArkModuleLocator.app);
                    info.sdkVer = "1.0";
                    info.lcid = Locale.getDefault().toString();
                    info.clientIp = "1";
                    info.channel = ArkModuleLocator.getChannel();
                    info.appSign = Md5Util.md5HexPadded("1000" + "_" + info.appVer + "_" + Config2.SIGN_KEY);
                    sProtoInfo = info;
                }
            }
        }
        return sProtoInfo;
    }

    /**
     * A fresh header with fixed values on each call; its uri is always 0, independent of the
     * instance's uri field.
     */
    public static RequestHeader getRequestHeader() {
        RequestHeader header = new RequestHeader();
        header.uri = 0;
        header.appId = "1000";
        header.version = "1";
        header.context = "1";
        return header;
    }

    public int getUri() {
        return uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public int getByPass() {
        return byPass;
    }

    public void setByPass(int byPass) {
        this.byPass = byPass;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getWupData() {
        return wupData;
    }

    public void setWupData(String wupData) {
        this.wupData = wupData;
    }


    public String getClient_ua() {
        return client_ua;
    }

    public void setClient_ua(String client_ua) {
        this.client_ua = client_ua;
    }

    public String getData() {
        return data;
    }

    /**
     * Takes a typed payload and serializes it again with a new Gson, while getData returns the
     * stored JSON string, not the object.
     */
    public void setData(T data) {
        this.data = new Gson().toJson(data);
    }
}
