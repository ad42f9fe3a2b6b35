/*
 * Connects the module event system to the native protocol SDK's login service. On start it
 * initializes the SDK with a token read from app metadata and a log path on external storage, then
 * registers itself as a watcher so each protocol event is re-sent as an app event. On stop it
 * unregisters and de-initializes the SDK. Login-request events and foreground notices become
 * requests sent through the login service, and SDK log output is passed to the app logger,
 * filtered by that logger's level.
 */
package dalritro.tv.yystreampusher.other;

import android.os.Environment;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.LogToES;
import com.duowan.ark.util.ResourceUtils;
import com.duowan.mobile.utils.YLog;
import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoEvent;
import com.yyproto.base.ProtoReq;
import com.yyproto.base.YYSdkService;
import com.yyproto.outlet.ILogin;
import com.yyproto.outlet.IProtoMgr;
import com.yyproto.outlet.LoginRequest;
import com.yyproto.outlet.SDKParam;
import com.yyproto.report.ILog;

/**
 * 负责管理SDK流程
 *
 */
public class YYProtoSdkModule extends ArkModule implements IWatcher {
    /**
     * Starts as foreground, so the first notice sends a status request only if the app is actually
     * in the background at that point.
     */
    private boolean mIsForeGround = true;

    @IASlot
    public void onLoginRequest(OtherInterface.LoginRequest loginRequest) {
        sendRequest(loginRequest.req);
    }

    @IASlot
    public void noticeForeGround(OtherInterface.NoticeForeGround notice) {
        boolean newForeGround = YYSdkService.isForeGround(ArkValue.gContext);
        // A request goes out only when the state changes: two background notices in a row yield
        // one request, and a foreground notice after them yields a second.
        if (mIsForeGround != newForeGround) {
            mIsForeGround = newForeGround;
            sendRequest(new LoginRequest.AppStatusReq(mIsForeGround));
        }
    }

    @Override // IWatcher
    public void onEvent(ProtoEvent protoEvent) {
        ArkUtils.send(protoEvent);
    }

    @Override
    public void onStart() {
        String fromToken = ResourceUtils.getMetaValue(ArkValue.gContext, "YY_TOKEN");
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + LogToES.sLogPath;
        initIProtoMgr(fromToken.getBytes(), logPath);

        // Registered only after initIProtoMgr has run; onStop revokes the watcher before calling
        // deInit.
        login().watch(this);

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        login().revoke(this);

        IProtoMgr.instance().deInit();
    }

    public boolean isForeGround() {
        return mIsForeGround;
    }

    /**
     * Any Throwable, including native load errors, is logged and swallowed, so onStart still goes
     * on to register the watcher after a failed init.
     */
    private void initIProtoMgr(final byte[] fromToken, final String logPath) {
        try {
            L.info("dev:", "initIProtoMgr");
            YLog.registerLogger(new MyLog());
            SDKParam.AppInfo appInfo = new SDKParam.AppInfo();
            appInfo.appname = fromToken;
            appInfo.logPath = logPath.getBytes();
            IProtoMgr.instance().init(ArkValue.gContext, appInfo);

        } catch (Throwable e){
            L.error(this, "IProtoMgr init fail: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Only UnsatisfiedLinkError is caught; the returned code is logged but not checked.
     */
    private void sendRequest(ProtoReq req) {
        try {
            int rtn = login().sendRequest(req);
            L.info("dev:", "rtn="+rtn+ "req="+req.toString());
        } catch(UnsatisfiedLinkError e) {
            L.error(this, "native method miss: %s", req.getClass().getSimpleName());
        }
    }

    private ILogin login() {
        return IProtoMgr.instance().getLogin();
    }

    /**
     * Ignores the SDK's tag and forwards the message only when logging is enabled and the call's
     * level is at or above L.LOG_LEVEL. For example, a LOG_LEVEL of Log.INFO drops verbose and
     * debug calls.
     */
    public static class MyLog implements ILog {

        @Override
        public void verbose(String tag, String msg) {
            if (L.LOG_LEVEL <= Log.VERBOSE && L.isLogEnable())
                L.verbose(msg);
        }

        @Override
        public void debug(String tag, String msg) {
            if (L.LOG_LEVEL <= Log.DEBUG && L.isLogEnable())
                L.debug(msg);
        }

        @Override
        public void info(String tag, String msg) {
            if (L.LOG_LEVEL <= Log.INFO && L.isLogEnable())
                L.info(msg);
        }

        @Override
        public void warn(String tag, String msg) {
            if (L.LOG_LEVEL <= Log.WARN && L.isLogEnable())
                L.warn(msg);
        }

        @Override
        public void error(String tag, String msg) {
            if (L.LOG_LEVEL <= Log.ERROR && L.isLogEnable())
                L.error(msg);
        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            if (L.LOG_LEVEL <= Log.ERROR && L.isLogEnable())
                L.error(msg, throwable);
        }
    };
}
