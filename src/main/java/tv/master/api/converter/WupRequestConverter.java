/*
 * Turns the account request classes into a WUP body. Each call creates a packet and fills the
 * request's header, protoInfo and deviceInfo, adding extra fields for the three login requests. It
 * stores the request under "_wup_data" and encodes it as application/x-wup. The three shared
 * objects are built once and held in static fields, so every instance and request reuses them. The
 * Context of whichever converter builds them first decides their values, and requests of any other
 * class are logged and sent with no data.
 */
package tv.master.api.converter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.VersionUtil;
import com.duowan.jce.wup.WupPacket;
import com.yy.secure.deviceidentifiertest.VirtualDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import tv.master.udb.wup.AppBindLoginMobileReq;
import tv.master.udb.wup.AppBindLoginMobileSmscodeReq;
import tv.master.udb.wup.AppBindNewLgnMobileSetPswReq;
import tv.master.udb.wup.AppBindNewMobileReq;
import tv.master.udb.wup.AppBindNewMobileSmscodeReq;
import tv.master.udb.wup.AppBindUnLoginMobileReq;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppQueryMobileReq;
import tv.master.udb.wup.AppThirdLoginReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeReq;
import tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq;
import tv.master.udb.wup.DeviceInfo;
import tv.master.udb.wup.ProtoInfo;
import tv.master.udb.wup.RequestHeader;
import tv.master.util.Md5Util;
import tv.master.util.Sha1Util;

/**
 * wup请求参数转换器
 * 
 */
final class WupRequestConverter<T> implements Converter<T, RequestBody> {

    /**
     * Content type for every body this class produces.
     */
    private static final MediaType wupMediaType = MediaType.parse("application/x-wup; charset=UTF-8");
    /**
     * Used only when protocol or device info is built for the first time; the contexts of later
     * instances do not change the cached values.
     */
    private Context context;

    public WupRequestConverter(Context context) {
        this.context = context;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }
    
    /**
     * Lazily created caches that are shared across all converter instances and never reset while
     * the class is loaded.
     */
    private static RequestHeader requestHeader;
    private static ProtoInfo protoInfo;
    private static DeviceInfo deviceInfo;
    
    public RequestBody toRequestBody(T value) throws IOException {
        // A fresh packet is made per call with empty servant and function names, so nothing from
        // an earlier request carries over.
        WupPacket request = newWupRequest("", "");
        
        // The order of the instanceof checks decides the branch. Each branch writes the shared
        // header, protocol and device objects into the request itself, so conversion changes the
        // caller's object.
        if (value instanceof AppPasswordLoginReq) {
            AppPasswordLoginReq appPasswordLoginReq = (AppPasswordLoginReq) value;
            appPasswordLoginReq.header = getRequestHeader();
            appPasswordLoginReq.protoInfo = getProtoInfo();
            appPasswordLoginReq.deviceInfo = getDeviceInfo(); 

            // The password is sent as its SHA-1 hex, and null or empty becomes "". The plain one is
            // put back once the request is encoded, so converting the same object twice sends the same hash.
            String password = appPasswordLoginReq.password;
            appPasswordLoginReq.password = TextUtils.isEmpty(password) ? "" : Sha1Util.sha1Hex(password);
            // bizAppids is replaced on every call with a new single-entry list holding
            // Config2.timeout, discarding any list the caller set. The credential and third-party
            // login branches do the same.
            appPasswordLoginReq.bizAppids = new ArrayList<String>() {
                {
                    add(com.duowan.ark.Config2.timeout);
                }
            };

            request.put("_wup_data", appPasswordLoginReq);
            appPasswordLoginReq.password = password;
        } else if (value instanceof AppCredentialLoginReq) {
            AppCredentialLoginReq appCredentialLoginReq = (AppCredentialLoginReq) value;
            appCredentialLoginReq.header = getRequestHeader();
            appCredentialLoginReq.protoInfo = getProtoInfo();
            appCredentialLoginReq.deviceInfo = getDeviceInfo(); 

            appCredentialLoginReq.bizAppids = new ArrayList<String>() {
                {
                    add(com.duowan.ark.Config2.timeout);
                }
            };

            request.put("_wup_data", appCredentialLoginReq);
        } else if (value instanceof AppThirdLoginReq) {
            AppThirdLoginReq appThirdLoginReq = (AppThirdLoginReq) value;
            appThirdLoginReq.header = getRequestHeader();
            appThirdLoginReq.protoInfo = getProtoInfo();
            appThirdLoginReq.deviceInfo = getDeviceInfo();

            appThirdLoginReq.bizAppids = new ArrayList<String>() {
                {
                    add(com.duowan.ark.Config2.timeout);
                }
            };

            request.put("_wup_data", appThirdLoginReq);
        } else if (value instanceof AppBindLoginMobileSmscodeReq) {
            AppBindLoginMobileSmscodeReq appBindLoginMobileSmscodeReq = (AppBindLoginMobileSmscodeReq) value;
            appBindLoginMobileSmscodeReq.header = getRequestHeader();
            appBindLoginMobileSmscodeReq.protoInfo = getProtoInfo();
            appBindLoginMobileSmscodeReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindLoginMobileSmscodeReq);
        } else if (value instanceof AppBindLoginMobileReq) {
            AppBindLoginMobileReq appBindLoginMobileReq = (AppBindLoginMobileReq) value;
            appBindLoginMobileReq.header = getRequestHeader();
            appBindLoginMobileReq.protoInfo = getProtoInfo();
            appBindLoginMobileReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindLoginMobileReq);
        } else if (value instanceof AppUnbindMobileSmscodeReq) {
            AppUnbindMobileSmscodeReq appUnbindMobileSmscodeReq = (AppUnbindMobileSmscodeReq) value;
            appUnbindMobileSmscodeReq.header = getRequestHeader();
            appUnbindMobileSmscodeReq.protoInfo = getProtoInfo();
            appUnbindMobileSmscodeReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appUnbindMobileSmscodeReq);
        } else if (value instanceof AppUnbindMobileSmscodeVerifyReq) {
            AppUnbindMobileSmscodeVerifyReq appUnbindMobileSmscodeVerifyReq = (AppUnbindMobileSmscodeVerifyReq) value;
            appUnbindMobileSmscodeVerifyReq.header = getRequestHeader();
            appUnbindMobileSmscodeVerifyReq.protoInfo = getProtoInfo();
            appUnbindMobileSmscodeVerifyReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appUnbindMobileSmscodeVerifyReq);
        } else if (value instanceof AppBindNewMobileSmscodeReq) {
            AppBindNewMobileSmscodeReq appBindNewMobileSmscodeReq = (AppBindNewMobileSmscodeReq) value;
            appBindNewMobileSmscodeReq.header = getRequestHeader();
            appBindNewMobileSmscodeReq.protoInfo = getProtoInfo();
            appBindNewMobileSmscodeReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindNewMobileSmscodeReq);
        } else if (value instanceof AppBindNewMobileReq) {
            AppBindNewMobileReq appBindNewMobileReq = (AppBindNewMobileReq) value;
            appBindNewMobileReq.header = getRequestHeader();
            appBindNewMobileReq.protoInfo = getProtoInfo();
            appBindNewMobileReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindNewMobileReq);
        } else if (value instanceof AppQueryMobileReq) {
            AppQueryMobileReq appQueryMobileReq = (AppQueryMobileReq) value;
            appQueryMobileReq.header = getRequestHeader();
            appQueryMobileReq.protoInfo = getProtoInfo();
            appQueryMobileReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appQueryMobileReq);
        } else if (value instanceof AppBindNewLgnMobileSetPswReq) {
            AppBindNewLgnMobileSetPswReq appBindNewLgnMobileSetPswReq = (AppBindNewLgnMobileSetPswReq) value;
            appBindNewLgnMobileSetPswReq.header = getRequestHeader();
            appBindNewLgnMobileSetPswReq.protoInfo = getProtoInfo();
            appBindNewLgnMobileSetPswReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindNewLgnMobileSetPswReq);
        } else if (value instanceof AppBindUnLoginMobileReq) {
            AppBindUnLoginMobileReq appBindUnLoginMobileReq = (AppBindUnLoginMobileReq) value;
            appBindUnLoginMobileReq.header = getRequestHeader();
            appBindUnLoginMobileReq.protoInfo = getProtoInfo();
            appBindUnLoginMobileReq.deviceInfo = getDeviceInfo();
            request.put("_wup_data", appBindUnLoginMobileReq);
        } else {
            // An unmatched request is only logged; the packet is still encoded and sent without a
            // "_wup_data" entry.
            com.logging.core.Logger.error(value);
        }
        return RequestBody.create(wupMediaType, request.encode());
    }

    /**
     * Builds and initializes a packet with the given servant and function names; toRequestBody
     * passes empty strings for both.
     */
    private static WupPacket newWupRequest(String servantName, String funcName) {
        WupPacket wupRequest = new WupPacket();
        wupRequest.init();
        wupRequest.setServantName(servantName);
        wupRequest.setFuncName(funcName);
        return wupRequest;
    }

    /**
     * Builds the header on first use with uri 0, the fixed app id, version "1" and context "1".
     * Every later call returns that same object, so changing a field on one request's header
     * changes it for all.
     */
    private static RequestHeader getRequestHeader() {
        if (requestHeader == null) {
            requestHeader = new RequestHeader();
            requestHeader.uri = 0;
            requestHeader.appId = "YOUR_APP_ID";
            requestHeader.version = "1";
            requestHeader.context = "1";
        }

        return requestHeader;
    }

    /**
     * Built on first use and then cached; the app version, locale and channel captured at that
     * moment stay fixed for later requests.
     */
    public ProtoInfo getProtoInfo() {
        if (protoInfo == null) {
            protoInfo = new ProtoInfo();
            protoInfo.appVer = VersionUtil.getVersionName(context);
            protoInfo.sdkVer = "1.0";
            protoInfo.lcid = Locale.getDefault().toString();
            protoInfo.clientIp = "1";
            protoInfo.channel = ArkValue.channelName();
            // The signature is the MD5 of the fixed app id prefix, the version name, an underscore
            // and Config2.SIGN_KEY. With version "2.3.1", the hashed text is that prefix, then
            // "2.3.1_", then the key. appVer must be set before this line, which the order above
            // ensures.
            protoInfo.appSign = Md5Util.md5HexPadded("YOUR_APP_ID_" + protoInfo.appVer
                    + "_" + com.duowan.ark.Config2.SIGN_KEY);
        }
        return protoInfo;
    }

    /**
     * Built on first use from VirtualDevice's id for the Context, the build model and release, and
     * the default display's size; every later call returns the cached object.
     */
    public DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();

            VirtualDevice virtualDevice = new VirtualDevice();
            String deviceId = virtualDevice.getDeviceID(context);

            deviceInfo.deviceId = deviceId;
            deviceInfo.deviceName = Build.MODEL;
            deviceInfo.systemInfo = "android";
            deviceInfo.systemVer = Build.VERSION.RELEASE;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Pixel sizes are kept as strings, e.g. a height of 1920 becomes "1920". The size seen
            // at first use is kept even if the orientation later changes.
            deviceInfo.heightPixels = "" + dm.heightPixels;
            deviceInfo.widthPixels = "" + dm.widthPixels;
        }
        return deviceInfo;
    }

}
