/*
 * Runs the app's account sign-in lifecycle over the event bus. On start it resumes a stored
 * session by credential or else signs in anonymously, and its slots accept phone,
 * credential-token, third-party and web-view login requests. Each UDB sign-in sends a packet
 * through UdbUtil and funnels the reply into onUdbLoginResponse. That handler builds a LoginInfo,
 * stores it in the shared TvProperties (anonymous and real sessions in separate slots), reports to
 * HiidoSDK and posts success or failure events. A real sign-in then fetches the profile and
 * presenter info, and failures schedule a delayed anonymous login; nick, avatar and profile
 * updates go through MasterUI requests.
 */
package tv.master.module.login;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;
import com.duowan.ark.util.http.AsyncHttpClient;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.tencent.bugly.crashreport.BuglyLog;
import com.yy.hiidostatis.api.HiidoSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tv.master.base.NetConstant;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.debug.DebugApplication;
import tv.master.jce.EAuthType;
import tv.master.jce.GetPresenterInfoReq;
import tv.master.jce.GetPresenterInfoRsp;
import tv.master.jce.PresenterBaseInfo;
import tv.master.jce.QueryMUserInfoReq;
import tv.master.jce.QueryMUserInfoRsp;
import tv.master.jce.UpdateMUserAvatarReq;
import tv.master.jce.UpdateMUserInfoReq;
import tv.master.jce.UpdateMUserNickReq;
import tv.master.jce.YaoGuo.LoginType;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.udb.UdbLoginPrefUtil;
import tv.master.udb.net.HttpUtil;
import tv.master.udb.udb.UdbDataUtil;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.webview.UdbWebViewHelper;
import tv.master.udb.wup.AppLoginDataResp;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.udb.wup.OPENTYPE;
import tv.master.user.clip.ClipUtil;
import tv.master.user.login.LoginInterface;
import tv.master.user.share.ThirdUtil.LoginUtil;
import tv.master.wup.MasterUI;

public class LoginModule extends ArkModule {
    private final static String TAG = "LoginModule";
    private static final String KEY_IDENTIFIER = "idf";
    private static final String KEY_PASSWORD = "pwd";
    private static final String KEY_AUTH_TYPE = "at";
    private static final String KEY_DEVICE_TYPE = "dt";
    private static final String KEY_TOKEN_SECRET = "tokensecret";
    private static final String KEY_TOKEN = "token";

    /**
     * Holds the timestamp from the last successful login reply (loginData.timestamp). Both
     * onUdbLoginResponse and udbWebRespone set it, including for anonymous logins, and it stays 0
     * until one succeeds.
     */
    private long mExpTime = 0;
    private EAuthType mAuthType = EAuthType.EAT_ANONYMITY;

    private final static Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Returns 0 until some login reply has succeeded.
     */
    public long getExpTime() {
        return mExpTime;
    }

    public void refreshThirdTokenAsync() {
        switch (mAuthType.value()) {

        }
    }

    public void refreshLoginToken() {

    }

    public void register(String account, String password) {

    }

    /**
     * Acts only when loginState is LoggedIn and a LoginInfo is stored. It flips the state to
     * NoLogin and posts LogoutSuccessEvent; clearing loginInfo and starting an anonymous login
     * happen in onLogoutSuccessEvent, not here.
     */
    private void logout() {
        if (this.isLogined()) {
            LoginInfo loginInfo = TvProperties.loginInfo.get();
            if (loginInfo != null) {
                TvProperties.loginState.set(TvProperties.LoginState.NoLogin);
                LoginInterface.LogoutSuccessEvent event = new LoginInterface.LogoutSuccessEvent();
                ArkUtils.send(event);
            }
        }
    }

    /**
     * Called once a real login succeeds, so the anonymous session stops being kept alongside the
     * real one in TvProperties.
     */
    private void logoutAnonymity() {
        LoginInfo loginInfo = TvProperties.loginInfoAnonymity.get();
        if (loginInfo != null) {
            TvProperties.loginInfoAnonymity.set(null);
        }
    }

    /**
     * True only in the LoggedIn state; Logining and NoLogin both count as signed out, so query and
     * logout do nothing while a login is still in flight.
     */
    private boolean isLogined() {
        return TvProperties.loginState.get() == TvProperties.LoginState.LoggedIn;
    }

    /**
     * Fetches the signed-in user's profile for the id from WupHelper.getUserId(). It requires the
     * LoggedIn state and a stored LoginInfo; otherwise it returns without posting any event.
     */
    private void query(int type) {
        L.info(TAG, "query.");
        if (!isLogined()) {
            L.warn(TAG, "query. isLogined = false.");
            return;
        }
        LoginInfo loginInfo = TvProperties.loginInfo.get();
        if (loginInfo == null) {
            L.warn(TAG, "query. loginInfo = null.");
            return;
        }
        L.debug(TAG, "query. info=" + new String(loginInfo.toString()));
        // The callbacks of this anonymous request subclass turn every outcome into exactly one
        // queryResultEvent: SUCCESS with the profile, SERVER_ERR for a null or incomplete reply,
        // or NET_ERR on a transport error.
        new MasterUI.queryMUserInfo(new QueryMUserInfoReq(WupHelper.getUserId())) {

            @Override
            public void onResponse(int code, QueryMUserInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                L.debug(TAG, "QueryMUserInfoReq onResponse = " + response);
                if (TvProperties.loginInfo.get() != null)
                    TvProperties.loginInfo.get().userType.value();

                if (response == null) {
                    ArkUtils.send(new LoginInterface.queryResultEvent(LoginInterface.EResult.SERVER_ERR, null));
                    return;
                }
                // A profile counts as valid only with a non-null struct, a non-zero uid, and at
                // least a nick or an avatar. For example, uid 42 with an empty nick but an avatar
                // passes, while uid 0 never does.
                if (response.tUserInfo != null
                        && response.tUserInfo.lUid != 0
                        && (!TextUtils.isEmpty(response.tUserInfo.sNick) || !TextUtils
                                .isEmpty(response.tUserInfo.sAvatar))) {//正确的回调
                    LoginInterface.queryResultEvent event = new LoginInterface.queryResultEvent();
                    // What gets cached in TvProperties.userInfo and attached to the event is the
                    // converted YaoGuo copy, not response.tUserInfo itself.
                    final UserInfo userinfo = reencode(response.tUserInfo, new UserInfo());

                    TvProperties.userInfo.set(userinfo);
                    event.userInfo = userinfo;

                    event.resule = LoginInterface.EResult.SUCCESS;
                    ArkUtils.send(event);
                } else {//默认都可以走这里
                    // An incomplete profile still calls LoginUtil.getUmUserinfo() before reporting
                    // SERVER_ERR.
                    LoginUtil.getUmUserinfo();
                    ArkUtils.send(new LoginInterface.queryResultEvent(LoginInterface.EResult.SERVER_ERR, null));
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.warn(TAG, "QueryMUserInfoReq onFailure.");
                ArkUtils.send(new LoginInterface.queryResultEvent(LoginInterface.EResult.NET_ERR, null));
            }
        }.execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-login is handed to ThreadUtils.runAsyncOnCurrentThread instead of being called
        // inline from onStart.
        ThreadUtils.runAsyncOnCurrentThread(new Runnable() {
            @Override
            public void run() {
                autoLoginIfNeed();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resumes a saved session by resending its uid and stored credential bytes as a credential
     * login; the reply is handled as EAT_SESSION.
     */
    private void loginSession(LoginInfo loginInfo) {
        udbCrLogin(loginInfo.userid, loginInfo.credential);
    }

    /**
     * The failure paths of onUdbLoginResponse and onLogoutSuccessEvent call this method. The
     * anonymous request runs on another thread after a 3000 ms delay, so callers return at once.
     */
    public void loginAnonymous() {
        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                udbAnymousLogin();
            }
        }, 3000);
    }

    public void loginViaPassword(String account, String password) {
    }

    /**
     * Maps the OPENTYPE onto the EAuthType used to handle the reply: WX to EAT_WEIXIN, WB to
     * EAT_WEIBO, QQ to EAT_QQ. Any other value keeps the EAT_WEIXIN default.
     */
    public void loginViaThirdToken(OPENTYPE authType, String openId, String token, String tokenSecret) {
        EAuthType thirdSource = EAuthType.EAT_WEIXIN;
        if (authType == OPENTYPE.WX) {
            thirdSource = EAuthType.EAT_WEIXIN;
        } else if (authType == OPENTYPE.WB) {
            thirdSource = EAuthType.EAT_WEIBO;
        } else if (authType == OPENTYPE.QQ) {
            thirdSource = EAuthType.EAT_QQ;
        }
        // The server receives the OPENTYPE's int value; thirdSource only decides how the reply is
        // stored, reported and announced.
        udbThirdLogin(token,
                openId,
                authType.value(), thirdSource);
    }

    private void logout(JSONObject params, EAuthType authType) {
        L.warn(TAG, "logout. params=" + new String(params.toString()));
    }

    /**
     * An anonymous success only posts AnonymityLoginSuccessEvent with the uid and the Base64
     * credential and leaves loginState alone. Any other type marks the user LoggedIn, drops the
     * anonymous session, requests the profile and asks for live permission.
     */
    private void onLoginSuccess(int at, long uid, String token, boolean isReg) {
        L.info(TAG, "onLoginSuccess " + at + ":" + uid);
        if (at == EAuthType.EAT_ANONYMITY.value()) {
            ArkUtils.send(new LoginInterface.AnonymityLoginSuccessEvent(uid, token));
        } else {
            DebugApplication.updateUserid(uid, BaseApp.gContext);
            logoutAnonymity();
            // The state must be LoggedIn before query() runs below, because query returns early in
            // any other state.
            TvProperties.loginState.set(TvProperties.LoginState.LoggedIn);
            // For auth values 11, 12 and 13, a stored LoginInfo with no phone number triggers
            // LoginUtil.getUmUserinfo(). loginInfo is read without a null check, so both response
            // handlers store it before calling in.
            if (at == 12 || at == 11 || at == 13) {
                if (TextUtils.isEmpty(TvProperties.loginInfo.get().phoneNumber)) {
                    L.info(TAG, "OnFirst3rdLogin");
                    LoginUtil.getUmUserinfo();
                }

            }
            query(at);

            // Registrations (isReg true, from the web-view path) skip the LoginState event. Other
            // logins post it with whatever userInfo is cached at this moment, since query()
            // answers asynchronously.
            if (!isReg) {
                ArkUtils.send(new LoginInterface.LoginState(at, false, TvProperties.loginInfo.get(), TvProperties.userInfo.get()));
            }
            // Handled by checkLivePermission below, which refreshes TvProperties.presenterInfo.
            ArkUtils.send(new LoginInterface.CheckLivePermissionEvent());
        }
    }

    /**
     * A non-anonymous failure resets the state to NoLogin and posts LoginFailedEvent. An anonymous
     * failure only posts AnonymityLoginFailureEvent, since an anonymous login never sets Logining.
     */
    private void onLoginFailure(int at, int respCode, String msg) {
        if (at == EAuthType.EAT_ANONYMITY.value()) {
            ArkUtils.send(new LoginInterface.AnonymityLoginFailureEvent(respCode, msg));
        } else {
            TvProperties.loginState.set(TvProperties.LoginState.NoLogin);
            ArkUtils.send(new LoginInterface.LoginFailedEvent(respCode, msg));
        }
    }

    @IASlot(executorID = 1, mark = "networkAvailable")
    public void onNetworkAvailable(PropertySet<Boolean> available) {
        if (available.newValue) {
        }
    }

    /**
     * Three overloads share this name, and the class of the posted event picks the login to run:
     * third-party token here, phone and password next, then uid plus credential token.
     */
    @IASlot
    public void onLoginReq(LoginInterface.LoginViaThirdToken event) {
        L.debug(TAG, "LoginViaThirdToken  : " + event.openId);
        loginViaThirdToken(event.authType, event.openId, event.token, event.tokenSecret);
    }

    @IASlot
    public void onLoginReq(LoginInterface.LoginPhone event) {
        L.debug(TAG, "LoginPhone  : " + event.phoneNumber);
        udbLogin(event.phoneNumber, event.password);
    }

    @IASlot
    public void onLoginReq(LoginInterface.Logintoken event) {
        L.debug(TAG, "Logintoken : " + event.uid);
        udbCrLogin(event.uid, event.token);
    }

    @IASlot
    public void onLogoutReq(LoginInterface.Logout event) {
        logout();
    }

    /**
     * Clears the real session. It then starts an anonymous login, with the usual 3000 ms delay,
     * only if no anonymous session is already kept.
     */
    @IASlot
    public void onLogoutSuccessEvent(LoginInterface.LogoutSuccessEvent event) {
        TvProperties.loginInfo.set(null);
        LoginInfo loginInfo = TvProperties.loginInfoAnonymity.get();
        if (loginInfo == null)
            loginAnonymous();
    }

    /**
     * Does nothing while offline. A stored session with a positive uid is resumed by credential;
     * with no info, or a uid of 0 or below, an anonymous login starts at once without
     * loginAnonymous's delay.
     */
    private void autoLoginIfNeed() {
        if (!ArkProperties.networkAvailable.get()) {
            return;
        }

        LoginInfo info = TvProperties.loginInfo.get();
        if (info != null && info.userid > 0) {
            L.debug(TAG, "auto loginSession " + info.userid);
            loginSession(info);
        } else {
            udbAnymousLogin();
        }
    }

    //--------------------------------------------------UDB-------------------------------------------------------------------------

    private boolean isEmailAddress(String email) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }

    /**
     * Classifies an account: all digits (for example "12345") gives EAT_PHONE; otherwise a match
     * of the email pattern gives EAT_EMAIL, and anything else gives EAT_USERNAME. An empty string
     * fails both checks and becomes EAT_USERNAME, and null would throw at matches().
     */
    private EAuthType getAuthTypeForAccount(String account) {
        if (account.matches("[0-9]+")) {
            return EAuthType.EAT_PHONE;
        } else {
            if (isEmailAddress(account)) {
                return EAuthType.EAT_EMAIL;
            } else {
                return EAuthType.EAT_USERNAME;
            }
        }
    }

    /**
     * Marks the state Logining, then builds and sends the third-party request through UdbUtil. The
     * callback passes the raw reply bytes to onUdbLoginResponse with the given authType, and
     * exceptions are printed, not rethrown.
     */
    private void udbThirdLogin(String token, String openId, int opentype, final EAuthType authType) {

        try {
            L.info(TAG, "udbLogin 3rd " + opentype + ":" + openId);
            TvProperties.loginState.set(TvProperties.LoginState.Logining);
            UniPacket packet = UdbUtil.taskThirdLogin(token, openId, opentype, new HttpUtil.HttpUtilCallBack() {
                @Override
                public void response(byte[] response) {
                    onUdbLoginResponse(response, authType);
                }
            });

            // The packet's string form is reported to HiidoSDK as ThirdLoginReq;
            // onUdbLoginResponse reports the outcome under the matching ThirdLoginRes name.
            HiidoSDK.instance().reportCustomContent(0, "ThirdLoginReq", packet.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Phone-and-password login with the same shape as udbThirdLogin. The reply is handled as
     * EAT_PHONE and reported under the PassportLogin names.
     */
    public void udbLogin(String strPhone, String strPassword) {

        try {
            L.info(TAG, "udbLogin phone " + EAuthType.EAT_PHONE + " : " + strPhone);
            TvProperties.loginState.set(TvProperties.LoginState.Logining);
            UniPacket packet = UdbUtil.taskLogin(strPhone, strPassword, new HttpUtil.HttpUtilCallBack() {
                @Override
                public void response(byte[] response) {
                    onUdbLoginResponse(response, EAuthType.EAT_PHONE);
                }
            });

            HiidoSDK.instance().reportCustomContent(0, "PassportLoginReq", packet.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Credential login used both by auto-login and by Logintoken events. bCref is the cred byte
     * array that an earlier successful reply stored in LoginInfo.credential.
     */
    public void udbCrLogin(long uid, byte[] bCref) {

        try {
            L.info(TAG, "udbLogin cref " + EAuthType.EAT_SESSION);
            TvProperties.loginState.set(TvProperties.LoginState.Logining);
            UniPacket packet = UdbUtil.taskLoginCref(uid, bCref, new HttpUtil.HttpUtilCallBack() {
                @Override
                public void response(byte[] response) {
                    onUdbLoginResponse(response, EAuthType.EAT_SESSION);
                }
            });

            HiidoSDK.instance().reportCustomContent(0, "CredLoginReq", packet.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other three login senders, this one leaves loginState untouched, so a background
     * anonymous login never shows as Logining.
     */
    public void udbAnymousLogin() {

        try {
            L.info(TAG, "udbLogin cref " + EAuthType.EAT_ANONYMITY);
            UniPacket packet = UdbUtil.taskloginAnonymous(new HttpUtil.HttpUtilCallBack() {
                @Override
                public void response(byte[] response) {
                    onUdbLoginResponse(response, EAuthType.EAT_ANONYMITY);
                }
            });

            HiidoSDK.instance().reportCustomContent(0, "AnonymousLoginReq", packet.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for all four UDB replies, with three outcomes: null bytes, a decoded reply
     * with returnCode 0 and loginData, or anything else. Each failure path ends by scheduling
     * loginAnonymous, even when the failed reply was itself anonymous, so a failing anonymous
     * login is retried every 3000 ms.
     */
    private void onUdbLoginResponse(byte[] response, final EAuthType authType) {
        if (response == null) {
            L.info(TAG, "udbLogin null respone");
            // Null bytes also post a NET_ERR queryResultEvent before the normal failure event,
            // with a fixed message and code 0.
            ArkUtils.send(new LoginInterface.queryResultEvent(LoginInterface.EResult.NET_ERR, null));
            onLoginFailure(authType.value(), 0, "登录失败");
            loginAnonymous();

            return;
        }
        // Every auth type is decoded as AppThirdLoginResp, not only the third-party ones.
        final UdbDataUtil<AppThirdLoginResp> udbWebRespone = new UdbDataUtil<AppThirdLoginResp>(new AppThirdLoginResp());
        final AppThirdLoginResp res = udbWebRespone.getData(response);

        if (res != null && res.header != null) {
            if (res.header.returnCode == 0 && null != res.loginData) {
                HiidoSDK.instance().reportLogin(res.loginData.uid);

                final LoginInfo info = new LoginInfo();
                // userType is derived from the EAuthType's name through LoginType.convert.
                info.userType = LoginType.convert(authType.toString());
                info.userid = res.loginData.uid;
                // logintoken is the cookie's biztoken, and credential keeps the cred bytes that a
                // later udbCrLogin resends.
                info.logintoken = res.loginData.cookie.biztoken;
                info.biztokens = res.loginData.biztoken_vec;
                info.exp = res.loginData.timestamp;
                info.cookie = res.loginData.cookie;
                info.credential = res.loginData.cred;
                info.phoneNumber = res.loginData.mobileMask;
                info.regOrigin = res.loginData.regOrigin;
                mExpTime = res.loginData.timestamp;

                // An anonymous success clears loginInfo and fills loginInfoAnonymity. Any other
                // type fills loginInfo and leaves the anonymous slot for onLoginSuccess to clear.
                if (authType == EAuthType.EAT_ANONYMITY) {
                    TvProperties.loginInfo.set(null);
                    TvProperties.loginInfoAnonymity.set(info);
                    L.info(TAG, "anonymity login success:" + info);
                } else {
                    TvProperties.loginInfo.set(info);
                    L.debug(TAG, "udbLogin success " + authType + ":" + res.toString());
                }
                if (authType == EAuthType.EAT_ANONYMITY) {
                    HiidoSDK.instance().reportCustomContent(0, "AnonymousLoginRes", "0");
                } else if (authType == EAuthType.EAT_PHONE) {
                    HiidoSDK.instance().reportCustomContent(0, "PassportLoginRes", "0");
                } else if (authType == EAuthType.EAT_SESSION) {
                    HiidoSDK.instance().reportCustomContent(0, "CredLoginRes", "0");
                } else if (authType == EAuthType.EAT_QQ || authType == EAuthType.EAT_WEIXIN || authType == EAuthType.EAT_WEIBO) {
                    HiidoSDK.instance().reportCustomContent(0, "ThirdLoginRes", "0");
                }
                // The credential is handed on Base64-encoded with Base64.DEFAULT, which appends a
                // line break. Because isReg is false, real logins also get a LoginState event.
                onLoginSuccess(authType.value(), res.loginData.uid, new String(Base64.encode(res.loginData.cred, Base64.DEFAULT)), false);
                BuglyLog.d(TAG, "onUdbLoginResponse Login success:" + EAuthType.EAT_SESSION);
            } else {
                L.warn(TAG, "udbLogin failed:" + authType + ":" + res.toString());
                // The server's description is preferred as the failure message; message is the
                // fallback when the description is empty.
                if (TextUtils.isEmpty(res.header.description)) {
                    onLoginFailure(authType.value(), res.header.returnCode, res.header.message);
                } else {
                    onLoginFailure(authType.value(), res.header.returnCode, res.header.description);
                }
                loginAnonymous();
                if (authType == EAuthType.EAT_ANONYMITY) {
                    HiidoSDK.instance().reportCustomContent(0, "AnonymousLoginRes", res.header.toString());
                } else if (authType == EAuthType.EAT_PHONE) {
                    HiidoSDK.instance().reportCustomContent(0, "PassportLoginRes", res.header.toString());
                } else if (authType == EAuthType.EAT_SESSION) {
                    HiidoSDK.instance().reportCustomContent(0, "CredLoginRes", res.header.toString());
                } else if (authType == EAuthType.EAT_QQ || authType == EAuthType.EAT_WEIXIN || authType == EAuthType.EAT_WEIBO) {
                    HiidoSDK.instance().reportCustomContent(0, "ThirdLoginRes", res.header.toString());
                }
                BuglyLog.d(TAG, "onUdbLoginResponse failed:" + authType + ":" + res.toString());
            }
        } else {
            // Bytes that fail to decode, or a reply with no header, reset the state to NoLogin for
            // every type, including anonymous. The failure event is then posted directly with a
            // fixed message instead of going through onLoginFailure.
            L.warn(TAG, "udbLogin null res");
            TvProperties.loginState.set(TvProperties.LoginState.NoLogin);
            if (authType != EAuthType.EAT_ANONYMITY) {
                ArkUtils.send(new LoginInterface.LoginFailedEvent(0, "登录失败"));
            } else {
                ArkUtils.send(new LoginInterface.AnonymityLoginFailureEvent(0, "登录失败"));
            }
            loginAnonymous();
            BuglyLog.d(TAG, "onUdbLoginResponse Login failed:" + EAuthType.EAT_SESSION + ": udbWebRespone null res");
        }

    }

    //--------------------------------------------------UPDATE-------------------------------------------------------------------------

    @IASlot(executorID = 2)
    public void onUpdateUserinfo(LoginInterface.UpdateUserinfoEvent event) {
        // A null event or a null userInfo is dropped silently: no success or failure event is
        // sent.
        if (event == null) {
            return;
        }
        if (event.userInfo != null)
            updateUserInfo(event.userInfo);
    }

    /**
     * Converts the cached YaoGuo UserInfo into the tv.master.jce.UserInfo the request carries, the
     * reverse of query's conversion. Code 0 posts success, any other code is forwarded in
     * UpdateUserinfofailed, and transport errors report 99; the local cache is not changed here.
     */
    private void updateUserInfo(UserInfo userInfo) {
        L.info(TAG, "updateUserInfo." + userInfo.toString());
        new MasterUI.updateMUserInfo(new UpdateMUserInfoReq(WupHelper.getUserId(), reencode(userInfo, new tv.master.jce.UserInfo()))) {

            @Override
            public void onResponse(int code, QueryMUserInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                L.warn(TAG, "updateUserInfo.onResponse: " + code);
                if (code != 0) {
                    ArkUtils.send(new LoginInterface.UpdateUserinfofailed(code));
                } else {
                    ArkUtils.send(new LoginInterface.UpdateUserinfoSuccess());
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.warn(TAG, "updateUserInfo.onError: " + error.toString());
                ArkUtils.send(new LoginInterface.UpdateUserinfofailed(99));
            }
        }.execute();
    }

    @IASlot(executorID = 2)
    public void onUpdateNick(LoginInterface.UpdateUserNickEvent event) {
        if (event == null) {
            return;
        }
        if (event.nick != null) {
            updateNick(event.nick);
        }
    }

    /**
     * On code 0 it posts success first and only then writes the nick into the cached UserInfo,
     * creating an empty one if none is cached. Other codes go into UpdateUserNickfailed, and
     * transport errors report 99.
     */
    private void updateNick(final String nick) {
        L.info(TAG, "updateNick." + nick.toString());
        new MasterUI.updateMUserNick(new UpdateMUserNickReq(WupHelper.getUserId(), nick)) {

            @Override
            public void onResponse(int code, QueryMUserInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                L.debug(TAG, "updateNick.onResponse: " + code);
                if (code != 0) {
                    ArkUtils.send(new LoginInterface.UpdateUserNickfailed(code));
                } else {
                    ArkUtils.send(new LoginInterface.UpdateUserNickSuccessed());

                    if (TvProperties.userInfo.get() == null) {//更新自己信息要做本地的数据设置
                        UserInfo mUserInfo = new UserInfo();
                        TvProperties.userInfo.set(mUserInfo);
                    }
                    UserInfo userinfo = TvProperties.userInfo.get();
                    userinfo.sNick = nick;
                    TvProperties.userInfo.set(userinfo);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.warn(TAG, "updateNick.onError: " + error.toString());
                ArkUtils.send(new LoginInterface.UpdateUserNickfailed(99));
            }
        }.execute();
    }

    @IASlot(executorID = 2)
    public void onUpdateAvatar(LoginInterface.UpdateUserAvatarEvent event) {
        // Changing the avatar takes two steps: the file at avatarPath is uploaded to
        // NetConstant.UPLOAD_AVATAR with the UDB token and uid, then updateAvatar saves the
        // returned path to the profile.
        if (event == null) {
            return;
        }
        if (event.avatarPath != null) {
            File file = new File(event.avatarPath);
            try {

                AsyncHttpClient.RequestParams params = new AsyncHttpClient.RequestParams();
                params.put("udb_biztoken", WupHelper.getUserId().getSToken());
                params.put("udb_uid", "" + WupHelper.getUserId().getLUid());
                params.put("fileName", file);
                // Width and height both send ClipUtil.sideLength, so the upload is declared
                // square.
                params.put("width", "" + ClipUtil.sideLength);
                params.put("height", "" + ClipUtil.sideLength);
                params.put("udb_version", UdbUtil.udb_version);
                final AsyncHttpClient conn = new AsyncHttpClient();
                conn.post(NetConstant.UPLOAD_AVATAR, params, new AsyncHttpClient.AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {
                        try {
                            String response = new String(responseBody, "UTF-8");

                            L.info("UPLOAD_AVATAR", "onSuccess : " + response);
                            if (TextUtils.isEmpty(response))
                                return;
                            // Only a JSON body whose status is "success" and that has a non-empty
                            // "path" continues to updateAvatar. Any other shape, or a parse error,
                            // posts UpdateUserAvatarfailed(1).
                            JSONObject json = new JSONObject(response);
                            String status = json.optString("status");
                            if (status.equals("success")) {
                                if (json.has("path")) {
                                    String avatarurl = json.getString("path");
                                    if (!TextUtils.isEmpty(avatarurl)) {
                                        updateAvatar(avatarurl);
                                        return;
                                    }
                                }
                            }
                            ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(1));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(1));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Throwable error) {
                        try {
                            L.info("UPLOAD_AVATAR", "onFailure: " + (responseBody != null ? new String(responseBody) : "responseBody null !"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // An HTTP failure forwards its status code as the failure reason.
                        ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(statusCode));
                    }
                }, 10000, 10000);

            } catch (FileNotFoundException e) {
                // A FileNotFoundException while building or posting the request is reported as
                // failure code 1.
                e.printStackTrace();
                ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(1));
            }

        }
    }

    /**
     * Saves the uploaded URL to the profile. On code 0 it writes sAvatar into the cached UserInfo,
     * creating one if absent, before posting success, so the cache is already current when
     * listeners hear of it.
     */
    private void updateAvatar(final String avatar) {
        L.info(TAG, "updateAvatar." + avatar.toString());
        new MasterUI.updateMUserAvatar(new UpdateMUserAvatarReq(WupHelper.getUserId(), avatar)) {

            @Override
            public void onResponse(int code, QueryMUserInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                L.debug(TAG, "updateAvatar.onResponse: " + code);
                if (code != 0) {
                    ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(code));
                } else {

                    if (TvProperties.userInfo.get() == null) {//更新自己信息要做本地的数据设置
                        UserInfo mUserInfo = new UserInfo();
                        TvProperties.userInfo.set(mUserInfo);
                    }
                    UserInfo userInfo = TvProperties.userInfo.get();
                    userInfo.sAvatar = avatar;
                    TvProperties.userInfo.set(userInfo);

                    ArkUtils.send(new LoginInterface.UpdateUserAvatarSuccessed());
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                L.warn(TAG, "updateAvatar.onError: " + error.toString());
                ArkUtils.send(new LoginInterface.UpdateUserAvatarfailed(99));
            }
        }.execute();
    }

    @IASlot(executorID = 2)
    public void On3rduserInfoGetEvent(LoginInterface.On3rduserInfoGetEvent event) {
        // Fills the cached UserInfo with the third-party nick and avatar and the uid of the stored
        // loginInfo. loginInfo is read without a check, so a real login must already be stored.
        L.info(TAG, "On3rduserInfoGetEvent--");
        if (event != null) {

            if (TvProperties.userInfo.get() == null) {//更新自己信息要做本地的数据设置
                UserInfo mUserInfo = new UserInfo();
                TvProperties.userInfo.set(mUserInfo);
            }
            UserInfo userInfo = TvProperties.userInfo.get();
            userInfo.sNick = event.nick;
            userInfo.sAvatar = event.avatar;
            userInfo.lUid = TvProperties.loginInfo.get().userid;
            TvProperties.userInfo.set(userInfo);
        }
    }

    @IASlot(executorID = 2)
    public void RegisterSuccessEvent(LoginInterface.RegisterSuccessEvent event) {
        L.info(TAG, "RegisterSuccessEvent--");
    }

    //--------------------------------------------------UDB WEB CALLBACK-------------------------------------------------------------------------

    @IASlot
    public void UdbWebCallback(UdbWebViewHelper.UdbWebCallbackEvent event) {
        System.out.print("LoginModule--UdbWebCallbackEvent ");
        if (event == null) {
            L.warn(TAG, "UdbWebCallbackEvent null");
        } else {
            if (event.resp == null) {
                L.warn(TAG, "UdbWebCallbackEvent resp null");
            }
            L.info(TAG, "UdbWebCallback--UdbWebCallbackEvent");
            // Each listed web-view type is handled by udbWebRespone, and unlisted types are
            // ignored. A null resp is only logged here, then reported as NET_ERR inside
            // udbWebRespone.
            int type = event.type;
            switch (type) {
                case UdbWebViewHelper.THIRD_LOGIN_BIND: {
                    udbWebRespone(event);
                    break;
                }
                case UdbWebViewHelper.THIRD_REG_CER: {
                    udbWebRespone(event);
                    break;
                }
                case UdbWebViewHelper.THIRD_REG_MAIL: {
                    udbWebRespone(event);
                    break;
                }
                case UdbWebViewHelper.THIRD_MODIFY_PWD: {
                    udbWebRespone(event);
                    break;
                }

                case UdbWebViewHelper.FIND_PASSWORD: {
                    udbWebRespone(event);
                    break;
                }
                case UdbWebViewHelper.THIRD_REG_PHONE: {
                    udbWebRespone(event);
                    // RegisterSuccessEvent is posted after udbWebRespone returns, whatever its
                    // outcome; its slot in this class only logs.
                    ArkUtils.send(new LoginInterface.RegisterSuccessEvent(new UserInfo()));
                    break;
                }
            }

        }

    }

    /**
     * Web-view replies arrive already decoded as AppLoginDataResp and are always treated as a
     * session login. Unlike onUdbLoginResponse, this handler does not set loginState on entry and
     * never schedules an anonymous login; a null reply only posts NET_ERR.
     */
    private void udbWebRespone(UdbWebViewHelper.UdbWebCallbackEvent event) {
        System.out.print("LoginModule--udbWebRespone ");
        final AppLoginDataResp res = event.resp;
        L.info(TAG, "udbWebRespone ");
        if (res != null && res.header != null) {
            if (res.header.returnCode == 0 && null != res.loginData) {
                System.out.print("LoginModule--udbWebRespone " + event.resp);
                final LoginInfo info = new LoginInfo();
                info.userType = LoginType.SESSION;
                info.userid = res.loginData.uid;
                info.logintoken = res.loginData.cookie.biztoken;
                info.exp = res.loginData.timestamp;
                info.cookie = res.loginData.cookie;
                info.credential = res.loginData.cred;
                info.phoneNumber = res.loginData.mobileMask;
                info.regOrigin = res.loginData.regOrigin;
                // Only a phone registration whose regOrigin is 1 saves the uid and credential as
                // the last account, with an empty account string.
                if (event.type == UdbWebViewHelper.THIRD_REG_PHONE && res.loginData.regOrigin == 1) {
                    L.debug(TAG, "udbWebRespone reg save phone number " + EAuthType.EAT_SESSION + ":" + res.loginData.mobileMask);
                    UdbLoginPrefUtil.setLastAccount("", res.loginData.uid, res.loginData.cred);
                }
                TvProperties.loginInfo.set(info);
                mExpTime = res.loginData.timestamp;
                L.debug(TAG, "udbWebRespone success " + EAuthType.EAT_SESSION + ":" + res.toString());
                // onLoginSuccess runs on another thread with zero delay and isReg true, so this
                // handler returns first and no LoginState event is posted for the registration.
                ThreadUtils.runOnOtherThread(new Runnable() {

                    @Override
                    public void run() {
                        onLoginSuccess(EAuthType.EAT_SESSION.value(), res.loginData.uid, new String(Base64.encode(res.loginData.cred, Base64.DEFAULT)), true);
                    }
                }, 0);
                HiidoSDK.instance().reportCustomContent(0, "h5", "0");
                BuglyLog.d(TAG, "udbWebRespone success " + EAuthType.EAT_SESSION + ":" + res.loginData.uid);

            } else {
                L.warn(TAG, "udbWebRespone failed:" + EAuthType.EAT_SESSION + ":" + res.toString());
                if (TextUtils.isEmpty(res.header.description)) {
                    onLoginFailure(EAuthType.EAT_SESSION.value(), res.header.returnCode, res.header.message);
                } else {
                    onLoginFailure(EAuthType.EAT_SESSION.value(), res.header.returnCode, res.header.description);
                }
                HiidoSDK.instance().reportCustomContent(0, "h5", res.header.toString());
                BuglyLog.d(TAG, "udbWebRespone failed:" + EAuthType.EAT_SESSION + ":" + res.toString());

            }
        } else {
            L.warn(TAG, "udbWebRespone null res");
            ArkUtils.send(new LoginInterface.queryResultEvent(LoginInterface.EResult.NET_ERR, null));
            BuglyLog.d(TAG, "udbWebRespone failed:" + EAuthType.EAT_SESSION + ": udbWebRespone null res");
        }

    }

    @IASlot(executorID = 2)
    public void checkLivePermission(LoginInterface.CheckLivePermissionEvent event) {
        // Requests the presenter record for the current uid. Only a code-0 reply carrying a
        // non-null PresenterBaseInfo updates TvProperties.presenterInfo; errors and empty replies
        // keep the previous value.
        if (event == null) {
            return;
        }
        new MasterUI.GetPresenterInfo(new GetPresenterInfoReq(WupHelper.getUserId(), WupHelper.getUserId().getLUid())) {

            @Override
            public void onResponse(int code, GetPresenterInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                if (code == 0 && response != null) {
                    L.debug(TAG, "GetPresenterInfo -- " + response);
                    PresenterBaseInfo tPresenterBaseInfo = response.getTPresenterBaseInfo();
                    if (tPresenterBaseInfo != null) {
                        TvProperties.presenterInfo.set(tPresenterBaseInfo);
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
            }
        }.execute();

    }

    /**
     * The server's user info comes as the older JCE struct and the app keeps the YaoGuo one; both
     * have the same encoding, so one is read from the other's bytes.
     */
    private static <T extends JceStruct> T reencode(JceStruct from, T to) {
        JceOutputStream os = new JceOutputStream(0);
        from.writeTo(os);
        // The target is filled in place and returned, which is why both callers pass in a fresh
        // instance.
        to.readFrom(new JceInputStream(os.toByteArray()));
        return to;
    }
}
