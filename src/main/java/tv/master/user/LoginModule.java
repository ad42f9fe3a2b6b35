/*
 * Handles sign-in by phone password, third-party account, saved credential, web flow or
 * anonymously, then loads the profile, publishes login state and updates nickname and avatar. Each
 * udbLogin* method turns a server call into an Observable<AppLoginData>, reports every failure
 * through onLoginError and rethrows it as LoginException. For user logins queryUserInfo derives
 * LoginInfo and UserId, fetches the profile and hands both to onLoginSuccess, while
 * udbAnonymousLogin passes its data there directly. State is shared through several TvProperties
 * values, mLoginStatusSubject and two disposables for pending anonymous work. onStart triggers the
 * first login and watches for kick-outs, and failed or ended user sessions can fall back to
 * anonymous login.
 */
package tv.master.user;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.Config2;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.StringUtils;
import com.duowan.ark.util.VersionUtil;
import com.dallevex.statistics.LiveStatistics;
import com.tencent.bugly.crashreport.BuglyLog;
import com.yy.hiidostatis.api.HiidoSDK;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.NoNetworkException;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.LoginService;
import tv.master.api.service.ThirdLoginService;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.common.SubscribeManager;
import tv.master.common.base.BaseRecords;
import tv.master.debug.BuglyHelper;
import tv.master.global.TubeIdHelper;
import tv.master.jce.YaoGuo.KickOutEventReq;
import tv.master.jce.YaoGuo.LoginType;
import tv.master.jce.YaoGuo.QueryMUserInfoReq;
import tv.master.jce.YaoGuo.QueryMUserInfoRsp;
import tv.master.jce.YaoGuo.UpdateMUserAvatarReq;
import tv.master.jce.YaoGuo.UpdateMUserNickReq;
import tv.master.jce.YaoGuo.UserId;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.main.home.LoginStateHolder;
import tv.master.prefs.ServerUrls;
import tv.master.udb.UdbLoginPrefUtil;
import tv.master.udb.webview.UdbWebViewHelper;
import tv.master.udb.wup.AppCredentialLoginReq;
import tv.master.udb.wup.AppLoginData;
import tv.master.udb.wup.AppLoginDataResp;
import tv.master.udb.wup.AppPasswordLoginReq;
import tv.master.udb.wup.AppThirdLoginReq;
import tv.master.udb.wup.AppThirdLoginResp;
import tv.master.udb.wup.OPENTYPE;
import tv.master.user.clip.ClipUtil;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.ThirdLogin;
import tv.master.user.userinfo.UploadHelper;
import tv.master.user.userinfo.Uploader;
import tv.master.util.ChannelUtils;
import tv.master.utils.FileLogger;
import tv.master.websocket.WebSocketClient;
import tv.master.websocket.WebSocketFacade;

/**
 * Anonymous logins are kept apart from user logins: anonymous LoginInfo lives only in
 * LOGIN_INFO_MEMORY and never sets LOGIN_STATE to LoggedIn, while user logins store LOGIN_INFO and
 * set LoggedIn, so isLogined is true only for a real account.
 */
public class LoginModule extends ArkModule {

    private static final String TAG = "LoginModule";

    /**
     * Starts at false so a new subscriber gets a value at once; it emits true after both user and
     * anonymous logins and false on logout, so true means a session of either kind exists rather
     * than a signed-in account.
     */
    private BehaviorSubject<Boolean> mLoginStatusSubject = BehaviorSubject.createDefault(false);

    /**
     * Holds the 5-second delayed anonymous login set by loginAnonymous(true);
     * cancelPendingLoginFlow disposes it so the timer cannot start an anonymous login after a user
     * login has begun.
     */
    private Disposable mDisposableAnonymousLogin;
    /**
     * Holds the in-flight anonymous login request from udbAnonymousLogin; disposing it drops a
     * reply that would otherwise arrive after another login starts, and udbAnonymousLogin disposes
     * the previous request before issuing a new one.
     */
    private Disposable mDisposableRetryAnonymousLogin;

    /**
     * Looks the module up in ArkModuleLocator, so callers share the registered instance instead of
     * constructing one.
     */
    public static LoginModule getInstance(){
        return ArkModuleLocator.getModule(LoginModule.class);
    }

    public Subject<Boolean> loginStatusSubject(){
        return mLoginStatusSubject;
    }

    /**
     * User-initiated sign-out: passes isShutUp false, so the posted LogoutFlag carries false,
     * whereas the kick-out handler in onStart passes true.
     */
    public void logout(){
        logout(false);
    }

    /**
     * Does nothing once LoggedIn. Otherwise it maps the platform type to a LoginType, marks the
     * state Logining and feeds the third-party UDB call into queryUserInfo; the raw type.value()
     * goes to the server as openType, while userType picks the regOrigin and the error-report key.
     * The returned Disposable is not kept, so the outcome is only visible through the events and
     * state this class publishes.
     */
    public  void loginThird(OPENTYPE type, String openId, String token, String openPlatform){
        if(TvProperties.LOGIN_STATE.get() ==  TvProperties.LoginState.LoggedIn){
            return;
        }
        // Any OPENTYPE other than WX, WB or QQ keeps this default, so it is reported under WEIXIN
        // and gets regOrigin 4 in getLoginInfo.
        LoginType userType = LoginType.WEIXIN;
        if (type == OPENTYPE.WX){
            userType = LoginType.WEIXIN;
        }else if (type == OPENTYPE.WB){
            userType = LoginType.WEIBO;
        }else if (type == OPENTYPE.QQ){
            userType = LoginType.QQ;
        }
        // isLogined only checks LoggedIn, so setting Logining would not stop a pending anonymous
        // timer or request from completing; disposing them first keeps an anonymous result from
        // racing this login.
        cancelPendingLoginFlow();
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.Logining);
        queryUserInfo(udbLoginThird(token, openId, type.value(), userType), userType);

    }

    public void loginPhone(final String user, final String pass){
        loginPhone(user,pass,null, null);
    }

    /**
     * Unlike loginThird and loginToken this does not return early when already LoggedIn.
     * successRunnable runs after onLoginSuccess and the LoginComplete event; faileRunnable runs
     * when the profile has no uid or when any step of the chain errors, including failures already
     * reported inside udbLoginPhone.
     */
    public void loginPhone(final String user, final String pass, Action successRunnable, Action faileRunnable){
        cancelPendingLoginFlow();
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.Logining);
        queryUserInfo(udbLoginPhone(user, pass), LoginType.PHONE, false, successRunnable, faileRunnable);
    }

    /**
     * Validates the password-login reply in a fixed order and reports the first problem found: a
     * transport failure gives -62 for NoNetworkException and -63 otherwise, then a missing header
     * -61, a non-zero returnCode its own value, missing loginData -64, missing cookie -65 and an
     * empty biztoken -66. For example a reply with returnCode 0 and loginData null is reported as
     * -64 with the header's description, or its message when the description is empty. Only data
     * with a non-empty biztoken reaches the caller.
     */
    private Observable<AppLoginData> udbLoginPhone(final String user, final String pass) {
        final AppPasswordLoginReq request = new AppPasswordLoginReq();
        request.user = user;
        request.password = pass;

        // observeOn(mainThread) comes before both operators, so the error handler and the map
        // below, with their onLoginError calls that write TvProperties and post events, run on the
        // main thread.
        return ApiFactory.create(LoginService.class).passwordLogin(request).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(
                new Function<Throwable, ObservableSource<? extends AppThirdLoginResp>>() {
                    @Override
                    public ObservableSource<? extends AppThirdLoginResp> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            onLoginError(LoginType.PHONE,-62);
                        } else  {
                            onLoginError(LoginType.PHONE,-63, "", "", throwable.toString());
                        }
                        // Wrapping the cause in LoginException marks it as already reported: the
                        // error consumer in queryUserInfo skips LoginException, so onLoginError is
                        // not called a second time for the same failure.
                        return Observable.error(new LoginException(1, throwable));
                    }
                }).map(new Function<AppThirdLoginResp, AppLoginData>() {
            @Override
            public AppLoginData apply(AppThirdLoginResp resp) throws Exception {
                if (resp.header == null) {
                    onLoginError(LoginType.PHONE,-61, "", "", resp.toString());
                    throw new LoginException(1);
                }
                if (resp.header.returnCode != 0) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.PHONE,resp.header.returnCode, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(1);
                }
                if (resp.loginData == null) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.PHONE,-64, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(1);
                }

                if (resp.loginData.cookie == null) {
                    onLoginError(LoginType.PHONE,-65);
                    throw new LoginException(1);
                }
                if (TextUtils.isEmpty(resp.loginData.cookie.biztoken)) {
                    onLoginError(LoginType.PHONE,-66);
                    throw new LoginException(1);
                }
                return resp.loginData;
            }
        });
    }

    /**
     * Same validation order as udbLoginPhone with its own codes: -52 no network, -53 other
     * transport failure, -51 missing header, -54 missing loginData, -55 missing cookie, -56 empty
     * biztoken. Every report uses the caller's userType, so onLoginError files report text under
     * ThirdLoginRes for QQ, WEIXIN and WEIBO.
     */
    private Observable<AppLoginData> udbLoginThird(String token, String openId, int openType, final LoginType userType) {
        final AppThirdLoginReq request = new AppThirdLoginReq();
        request.openId = openId;
        request.accessToken = token;
        request.openType = openType;
        return ApiFactory.create(ThirdLoginService.class).thirdLogin(request).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AppThirdLoginResp>>() {
            @Override
            public ObservableSource<? extends AppThirdLoginResp> apply(Throwable throwable) throws Exception {
                if (throwable instanceof NoNetworkException) {
                    onLoginError(userType,-52);
                } else {
                    onLoginError(userType,-53, "", "", throwable.toString());
                }
                return Observable.error(new LoginException(2, throwable));
            }
        }).map(new Function<AppThirdLoginResp, AppLoginData>() {
            @Override
            public AppLoginData apply(AppThirdLoginResp resp) throws Exception {
                if (resp.header == null) {
                    onLoginError(userType,-51, "", "", resp.toString());
                    throw new LoginException(2);
                }
                if (resp.header.returnCode != 0) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(userType,resp.header.returnCode, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }
                if (resp.loginData == null) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(userType,-54, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }

                if (resp.loginData.cookie == null) {
                    onLoginError(userType,-55);
                    throw new LoginException(2);
                }
                if (TextUtils.isEmpty(resp.loginData.cookie.biztoken)) {
                    onLoginError(userType,-56);
                    throw new LoginException(2);
                }
                return resp.loginData;
            }
        });
    }


    /**
     * Requests an anonymous account with an empty AppPasswordLoginReq and checks the reply like
     * the other udbLogin methods, using -72 and -73 for transport failures and -71, -74, -75 and
     * -76 for the reply. Reporting under ANONYMITY means onLoginError posts no LoginResultEvent
     * and, while LOGIN_INFO_MEMORY is null, schedules a retry after 5 seconds.
     */
    private Observable<AppLoginData> udbLoginAnonymous() {
        final AppPasswordLoginReq request = new AppPasswordLoginReq();
        return ApiFactory.create(LoginService.class).anonymousLogin(request).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AppThirdLoginResp>>() {
            @Override
            public ObservableSource<? extends AppThirdLoginResp> apply(Throwable throwable) throws Exception {
                if (throwable instanceof NoNetworkException) {
                    onLoginError(LoginType.ANONYMITY,-72);
                } else {
                    onLoginError(LoginType.ANONYMITY, -73,"", "", throwable.toString());
                }
                return Observable.error(new LoginException(3, throwable));
            }
        }).map(new Function<AppThirdLoginResp, AppLoginData>() {
            @Override
            public AppLoginData apply(AppThirdLoginResp resp) throws Exception {
                if (resp.header == null) {
                    onLoginError(LoginType.ANONYMITY,-71, "", "", resp.toString());
                    throw new LoginException(2);
                }
                if (resp.header.returnCode != 0) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.ANONYMITY,resp.header.returnCode, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }
                if (resp.loginData == null) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.ANONYMITY,-74, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }

                if (resp.loginData.cookie == null) {
                    onLoginError(LoginType.ANONYMITY,-75);
                    throw new LoginException(2);
                }
                if (TextUtils.isEmpty(resp.loginData.cookie.biztoken)) {
                    onLoginError(LoginType.ANONYMITY,-76);
                    throw new LoginException(2);
                }
                return resp.loginData;
            }
        });
    }

    /**
     * Logs in again with a saved uid and credential bytes, reached through udbCrLogin from
     * autoLoginIfNeed and loginToken. Failures are reported under SESSION with -82 and -83 for
     * transport errors and -81, -84, -85 and -86 for the reply, so report text goes to
     * CredLoginRes.
     */
    private Observable<AppLoginData> udbLoginSession(long uid, byte[] credential) {
        final AppCredentialLoginReq request = new AppCredentialLoginReq();
        request.uid = uid;
        request.credential = credential;
        // Instance-initializer subclass of ArrayList holding the single entry Config2.timeout.
        request.bizAppids = new ArrayList<String>() {{
            add(Config2.timeout);
        }};

        return ApiFactory.create(LoginService.class).credentialLogin(request).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AppThirdLoginResp>>() {
            @Override
            public ObservableSource<? extends AppThirdLoginResp> apply(Throwable throwable) throws Exception {
                if (throwable instanceof NoNetworkException) {
                    onLoginError(LoginType.SESSION,-82);
                } else {
                    onLoginError(LoginType.SESSION,-83, "", "", throwable.toString());
                }
                return Observable.error(new LoginException(4, throwable));
            }
        }).map(new Function<AppThirdLoginResp, AppLoginData>() {
            @Override
            public AppLoginData apply(AppThirdLoginResp resp) throws Exception {
                if (resp.header == null) {
                    onLoginError(LoginType.SESSION,-81, "", "", resp.toString());
                    throw new LoginException(2);
                }
                if (resp.header.returnCode != 0) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.SESSION,resp.header.returnCode, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }
                if (resp.loginData == null) {
                    String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                    onLoginError(LoginType.SESSION,-84, errMessage, resp.header.toString(), resp.toString());
                    throw new LoginException(2);
                }

                if (resp.loginData.cookie == null) {
                    onLoginError(LoginType.SESSION,-85);
                    throw new LoginException(2);
                }
                if (TextUtils.isEmpty(resp.loginData.cookie.biztoken)) {
                    onLoginError(LoginType.SESSION,-86);
                    throw new LoginException(2);
                }
                return resp.loginData;
            }
        });
    }

    /**
     * Overload for flows without a web origin or callbacks: isFromWeb false and both actions null.
     */
    private Disposable queryUserInfo(Observable<AppLoginData> loginData, final LoginType userType) {
        return queryUserInfo(loginData,userType,false);
    }

    /**
     * Drives a login to its end: the AppLoginData becomes a (UserId, LoginInfo) pair,
     * non-anonymous types then fetch the profile with that UserId, and the (UserInfo, LoginInfo)
     * result is consumed on the main thread. Success calls onLoginSuccess, posts LoginComplete and
     * runs successRunnable; a profile without a uid or any error runs faileRunnable. Callers in
     * this class discard the returned Disposable.
     */
    private Disposable queryUserInfo(Observable<AppLoginData> loginData, final LoginType userType, final boolean isFromWeb,
                                     final Action successRunnable, final Action faileRunnable) {
        return loginData.map(new Function<AppLoginData, Pair<UserId, LoginInfo>>() {
            @Override
            public Pair<UserId, LoginInfo> apply(AppLoginData loginData) {
                // getLoginInfo must run first because the UserId is built from the LoginInfo's
                // uid, token and regOrigin.
                LoginInfo info = getLoginInfo(loginData, userType);
                UserId userId = getUserId(info);
                return new Pair<>(userId, info);
            }
        }).flatMap(new Function<Pair<UserId, LoginInfo>, ObservableSource<? extends Pair<UserInfo, LoginInfo>>>() {
            @Override
            public ObservableSource<? extends Pair<UserInfo, LoginInfo>> apply(final Pair<UserId, LoginInfo> pair) {
                if (pair.second.userType.getValue() == LoginType.ANONYMITY.getValue())
                    return Observable.just(Pair.create(new UserInfo(), pair.second)); //如果游客登录，则不获取UserInfo
                else
                    return queryUserInfo(pair.first, pair.second).flatMap(
                            new Function<QueryMUserInfoRsp, ObservableSource<? extends Pair<UserInfo, LoginInfo>>>() {
                                @Override
                                public ObservableSource<? extends Pair<UserInfo, LoginInfo>> apply(QueryMUserInfoRsp queryMUserInfoRsp)
                                        throws Exception {
                                    // Only tUserInfo is kept from the reply; the LoginInfo built
                                    // earlier travels alongside it so the consumer has both.
                                    return Observable.just(new Pair<UserInfo, LoginInfo>(queryMUserInfoRsp.tUserInfo,pair.second));
                                }

                            });
            }
        }).compose(RxUtil.observable_io2main()).subscribe(new Consumer<Pair<UserInfo, LoginInfo>>() {
            @Override
            public void accept(Pair<UserInfo, LoginInfo> loginInfoPair) throws Exception {
                // A missing profile or lUid 0 counts as failure -41; e.g. a PHONE login whose
                // tUserInfo.lUid is 0 sets NoLogin and, with no anonymous session in
                // LOGIN_INFO_MEMORY, starts an immediate anonymous login.
                if(loginInfoPair.first == null ||loginInfoPair.first.lUid == 0){
                    onLoginError(loginInfoPair.second.userType, -41);
                    if (faileRunnable != null){
                        faileRunnable.run();
                    }
                }else{
                    com.logging.core.Logger.verbose(loginInfoPair.first.sAvatar);
                    onLoginSuccess(isFromWeb, loginInfoPair.second, loginInfoPair.first);
                    // Posted after onLoginSuccess has stored LoginInfo and UserInfo and, for user
                    // types, set LoggedIn, so LoginComplete listeners can read them.
                    EventBus.post(new LoginInterface.LoginComplete());
                    if (successRunnable != null){
                        successRunnable.run();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
                if (faileRunnable != null){
                    faileRunnable.run();
                }
                // A ResponseCodeException is reported with its own code and any error other than
                // LoginException as -100, both also written to the file log.
                if(throwable instanceof ResponseCodeException){
                    onLoginError(userType, ((ResponseCodeException)throwable).getCode());
                    FileLogger.error(TAG, throwable.toString());
                }else if(throwable instanceof LoginException){
                    // already reported where the LoginException was thrown
                }else{
                    onLoginError(userType, -100);
                    FileLogger.error(TAG, throwable.toString());
                }

            }
        });
    }

    private Disposable queryUserInfo(Observable<AppLoginData> loginData, final LoginType userType, final boolean isFromWeb) {
        return queryUserInfo(loginData,userType,isFromWeb,null ,null);
    }

    /**
     * Copies the UDB reply into a LoginInfo and fixes regOrigin by type: PHONE 1, WEIXIN 4, QQ 5,
     * WEIBO 6, ANONYMITY 99, while SESSION keeps the value the server returned; any other type
     * leaves the field at LoginInfo's default. regOrigin later goes into UserId.iRegOrigin.
     * data.cookie is read without a check; the udbLogin* methods reject a null cookie before this
     * runs.
     */
    private LoginInfo getLoginInfo(AppLoginData data, final LoginType userType) {
        LoginInfo info = new LoginInfo();
        info.userType = userType;
        info.userid = data.uid;
        info.logintoken = data.cookie.biztoken;
        info.biztokens = data.biztoken_vec;
        info.exp = data.timestamp;
        info.cookie = data.cookie;
        info.credential = data.cred;
        info.phoneNumber = data.mobileMask;
        info.passport = data.passport;
        if (userType == LoginType.PHONE){
            info.regOrigin	= 1;
        }else if (userType == LoginType.WEIXIN){
            info.regOrigin  = 4;
        }else if (userType == LoginType.QQ){
            info.regOrigin  = 5;
        }else if (userType == LoginType.WEIBO){
            info.regOrigin = 6;
        }else if (userType == LoginType.ANONYMITY){
            info.regOrigin = 99;
        }else if (userType == LoginType.SESSION){
            info.regOrigin = data.regOrigin;
        }
        return info;
    }

    /**
     * Public credential login: ignored when LoggedIn, otherwise the same path autoLoginIfNeed
     * takes for a stored account.
     */
    public void loginToken(long uid, byte[] credential){
        if(TvProperties.LOGIN_STATE.get() ==  TvProperties.LoginState.LoggedIn){
            return;
        }
        udbCrLogin(uid,credential);
    }

    /**
     * Only acts when LoggedIn and LOGIN_INFO is set. It clears the stored login, which through
     * setLoginInfo also empties USER_INFO, sets NoLogin and emits false, posts a LogoutFlag
     * carrying isShutUp, cancels pending anonymous work and then logs in anonymously at once.
     * NoLogin must be set before loginAnonymous, since udbAnonymousLogin does nothing while
     * isLogined is true.
     */
    private void logout(boolean isShutUp) {
        if (!isLogined()) {
            return;
        }
        LoginInfo loginInfo = TvProperties.LOGIN_INFO.get();
        if (loginInfo != null) {
            setLoginInfo(null);
            TvProperties.LOGIN_STATE.set(TvProperties.LoginState.NoLogin);
            mLoginStatusSubject.onNext(false);
            new LoginStateHolder().postLoginState(false);
            LoginInterface.LogoutFlag flag = new LoginInterface.LogoutFlag();
            flag.flag = isShutUp;
            EventBus.post(flag);
            cancelPendingLoginFlow();
            loginAnonymous(false);
        }

    }

    /**
     * True only for LoggedIn; a login in progress (Logining) or an anonymous session counts as not
     * logged in.
     */
    public boolean isLogined(){
        return TvProperties.LOGIN_STATE.get() ==  TvProperties.LoginState.LoggedIn;
    }

    /**
     * Fetches the profile for a UserId and reports failures under the LoginInfo's type: -43 for no
     * network, a ResponseCodeException's own code, -44 for a socket timeout and -42 for anything
     * else, the last also written to the file log with the message or, if that is empty, the
     * exception text. The error is rethrown as LoginException so the caller does not report it
     * again.
     */
    private Observable<QueryMUserInfoRsp> queryUserInfo(final UserId userId, final LoginInfo loginInfo) {
        return ApiFactory.create(YaoGuoService.class).queryMUserInfo(
                new QueryMUserInfoReq(userId)).compose(RxUtil.observable_io2main()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends QueryMUserInfoRsp>>() {
            @Override
            public ObservableSource<? extends QueryMUserInfoRsp> apply(Throwable throwable) throws Exception {
                com.logging.core.Logger.warn(throwable);
                if( throwable instanceof NoNetworkException){
                    onLoginError(loginInfo.userType, -43);
                }else if(throwable instanceof ResponseCodeException){
                    onLoginError(loginInfo.userType, ((ResponseCodeException)throwable).getCode());
                }else if(throwable instanceof SocketTimeoutException){
                    onLoginError(loginInfo.userType , -44);
                }else{
                    onLoginError(loginInfo.userType, -42);
                    FileLogger.error(TAG, TextUtils.isEmpty(throwable.getMessage())?throwable.toString():throwable.getMessage());
                }
                return Observable.error(new LoginException(6, throwable));
            }
        });
    }

    /**
     * Builds the request identity from a LoginInfo: uid, login token, UDB version "1", regOrigin
     * and a UA string "ard_yaoguo&<version>&<channel>". For version name 2.4.0 and channel abc the
     * UA is ard_yaoguo&2.4.0&abc; an empty version name or an exception while reading it gives
     * version 0.0.0.
     */
    public static UserId getUserId(@NonNull LoginInfo loginInfo) {
        UserId userId = new UserId();
        userId.setLUid(loginInfo.userid);
        userId.setSToken(loginInfo.logintoken);
        userId.setSUDBVer("1");
        userId.setIRegOrigin(loginInfo.regOrigin);
        try {
            String version = VersionUtil.getVersionName(ArkModuleLocator.context);
            if (StringUtils.isNullOrEmpty(version))
                version = "0.0.0";
            userId.setSUA(String.format("ard_yaoguo&%s&%s", version,ChannelUtils.channel));
        } catch (Exception e) {
            com.logging.core.Logger.error(e);
            String version = "0.0.0";
            if (StringUtils.isNullOrEmpty(version))
                version = "0.0.0";
            userId.setSUA(String.format("ard_yaoguo&%s&%s", version,ChannelUtils.channel));
        }
        return userId;
    }

    /**
     * Auto-login is scheduled as a separate task on the main-thread scheduler instead of running
     * inside onStart. The kick-out subscription's Disposable is not kept.
     */
    @Override
    public void onStart() {
        super.onStart();
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                autoLoginIfNeed();
            }
        });
        WebSocketFacade.observeMessages(KickOutEventReq.class).subscribe(new Consumer<KickOutEventReq>() {
            @Override
            public void accept(KickOutEventReq request) throws Exception {
                // A kick-out applies only when the message names a uid above 1 equal to the uid
                // from LoginHelper.buildUserId(); e.g. current uid 5000 and message uid 5000 logs
                // out with isShutUp true, while message uid 1 is ignored. The TimedRecord with the
                // uid and iLoginTime is posted even when logout returns early because the state is
                // not LoggedIn.
                if (request.tUsrId != null && request.tUsrId.lUid > 1 && request.tUsrId.lUid == LoginHelper.buildUserId().lUid) {
                    logout(true);
                    EventBus.post(new BaseRecords.TimedRecord(request.tUsrId.lUid, request.iLoginTime));
                }

            }
        });
    }

    /**
     * With delay true the anonymous login starts after a 5000 ms timer on the main thread, kept in
     * mDisposableAnonymousLogin for cancelling; with delay false it starts at once.
     * udbAnonymousLogin still returns early if a user is LoggedIn by then.
     */
    private void loginAnonymous(boolean delay){
        if(delay){
            mDisposableAnonymousLogin = Completable.timer(
                    5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            udbAnonymousLogin();
                        }
                    });
        }else{
            udbAnonymousLogin();
        }
    }

    /**
     * Disposes the delayed anonymous timer and the in-flight anonymous request; the fields keep
     * the disposed objects, and disposing an already disposed RxJava Disposable has no effect, so
     * repeated calls are harmless.
     */
    private void cancelPendingLoginFlow(){
        if(mDisposableAnonymousLogin != null){
            mDisposableAnonymousLogin.dispose();
        }
        if(mDisposableRetryAnonymousLogin!=null){
            mDisposableRetryAnonymousLogin.dispose();
        }

    }

    /**
     * Dispatches on the numeric LoginType value. ANONYMITY goes to onLoginSuccessAnonymity, where
     * userinfo may be null as udbAnonymousLogin passes it; PHONE and SESSION go straight to
     * onLoginSuccessUser; QQ, WEIBO and WEIXIN do too, after filling nick, avatar and uid from
     * ThirdLogin when the profile has neither nick nor avatar. Any other type does nothing,
     * leaving LOGIN_STATE unchanged.
     */
    private void onLoginSuccess(boolean isFromWeb,LoginInfo info, UserInfo userinfo) {
        if(info.userType.getValue() == LoginType.ANONYMITY.getValue() ){
            onLoginSuccessAnonymity(info);
        }else if(info.userType.getValue() == LoginType.PHONE.getValue()|| info.userType.getValue() == LoginType.SESSION.getValue()){
            onLoginSuccessUser(isFromWeb,info,userinfo);
        }else if(info.userType.getValue() == LoginType.QQ.getValue()
                ||  info.userType.getValue() == LoginType.WEIBO.getValue()
                ||  info.userType.getValue() == LoginType.WEIXIN.getValue()){
            // Both fields must be empty for the fill-in; a profile with a nick but no avatar is
            // passed on unchanged.
            if(TextUtils.isEmpty(userinfo.sNick) && TextUtils.isEmpty(userinfo.sAvatar)){
                String name  = ThirdLogin.getName();
                String avatar = ThirdLogin.getIconUrl();
                userinfo.sNick = name;
                userinfo.sAvatar = avatar;
                userinfo.lUid  = info.userid;
                onLoginSuccessUser(isFromWeb,info,userinfo);
            }else{
                onLoginSuccessUser(isFromWeb,info,userinfo);
            }
        }
    }

    /**
     * Commits a user login. LOGIN_INFO_MEMORY is cleared so the anonymous session is dropped and a
     * later onLoginError starts a new anonymous login; LOGIN_STATE becomes LoggedIn before the
     * LoginState event, so listeners that call isLogined see true. The websocket is then connected
     * with the tube id and statistics get the user id.
     */
    private void onLoginSuccessUser(boolean isFromWeb,LoginInfo info, UserInfo userInfo){
        BuglyHelper.setUserId(info.userid,BaseApp.app);
        TvProperties.LOGIN_INFO_MEMORY.set(null);
        setLoginInfo(info);
        setUserInfo(userInfo);
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.LoggedIn);
        EventBus.post(new LoginInterface.LoginState(info.userType.getValue(),isFromWeb, info, userInfo));
        SubscribeManager.loadSubscribeList();
        mLoginStatusSubject.onNext(true);
        new LoginStateHolder().postLoginState(true);
        WebSocketClient.getInstance().connect(TubeIdHelper.getTubeId());
        LiveStatistics.setUserId(String.valueOf(TubeIdHelper.getUserId()));
    }

    /**
     * Stores an anonymous session only while no user is LoggedIn, so an anonymous reply arriving
     * after a user login is ignored. The info is kept in LOGIN_INFO_MEMORY, not LOGIN_INFO, and
     * LOGIN_STATE is left as it was; a non-null LOGIN_INFO_MEMORY also stops onLoginError and
     * onWebLoginError from starting another anonymous login. Statistics get the user id "0".
     */
    private void onLoginSuccessAnonymity(LoginInfo loginInfo){
        if(!isLogined()){
            setLoginInfo(null);
            TvProperties.LOGIN_INFO_MEMORY.set(loginInfo);
            EventBus.post(new LoginInterface.UidEvent(loginInfo.userid));
            mLoginStatusSubject.onNext(true);
            new LoginStateHolder().postLoginState(true);
            WebSocketClient.getInstance().connect(TubeIdHelper.getTubeId());
            LiveStatistics.setUserId("0");
        }
    }

    /**
     * A stored LoginInfo with a positive uid triggers a credential login with its saved
     * credential; a missing one or a uid of 0 or below falls back to anonymous login. Example:
     * after logout LOGIN_INFO is null, so the next start logs in anonymously.
     */
    private void autoLoginIfNeed() {
        LoginInfo info = TvProperties.LOGIN_INFO.get();
        if (info == null || info.userid <= 0) {
            udbAnonymousLogin();
        } else {
            udbCrLogin(info.userid, info.credential);
        }
    }

    /**
     * Shared by autoLoginIfNeed and loginToken: cancels pending anonymous work, marks Logining and
     * runs the credential chain through queryUserInfo as a SESSION login.
     */
    private void udbCrLogin(long uid, byte[] cred) {
        cancelPendingLoginFlow();
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.Logining);
        queryUserInfo(udbLoginSession(uid, cred), LoginType.SESSION);
    }

    /**
     * Skips the profile query: the reply goes straight to onLoginSuccess with a null UserInfo. A
     * LoginException was already reported by udbLoginAnonymous, whose onLoginError call schedules
     * the delayed retry when LOGIN_INFO_MEMORY is null; any other error schedules the 5-second
     * retry here.
     */
    private void udbAnonymousLogin(){
        if(!isLogined()){
            cancelPendingLoginFlow();
            mDisposableRetryAnonymousLogin = udbLoginAnonymous().compose(
                    RxUtil.observable_io2main()).subscribe(
                    new Consumer<AppLoginData>() {
                        @Override
                        public void accept(AppLoginData loginData) throws Exception {
                            LoginInfo info = getLoginInfo(loginData, LoginType.ANONYMITY);
                            onLoginSuccess(false,
                                    info,
                                    null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(!(throwable instanceof LoginException)){
                                loginAnonymous(true);
                            }
                        }
                    });
        }
    }

    /**
     * Report without message text: empty errMessage, reportMsg and detailMsg mean nothing is
     * logged or sent to HiidoSDK.
     */
    private void onLoginError(LoginType userType, int err){
        onLoginError(userType,err, "", "", "");
    }

    /**
     * Sets NoLogin, tells listeners about non-anonymous failures through LoginResultEvent, and
     * starts an anonymous login when no anonymous session is held: after 5 seconds when the failed
     * login was itself anonymous, so retries are spaced apart, and immediately otherwise.
     * detailMsg goes to the logs and reportMsg to HiidoSDK under a key per type; e.g. a PHONE
     * reply with a non-zero returnCode sends the header text as PassportLoginRes.
     */
    private void onLoginError(LoginType userType, int err, String errMessage, String reportMsg, String detailMsg){
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.NoLogin);
        if (userType != LoginType.ANONYMITY) {
            EventBus.post(new LoginInterface.LoginResultEvent(err,errMessage));
        }
        if (TvProperties.LOGIN_INFO_MEMORY.get() == null){
            loginAnonymous(userType == LoginType.ANONYMITY);
        }
        if(!TextUtils.isEmpty(detailMsg)) {
            BuglyLog.d(TAG,"onUdbLoginResponse failed:"+userType+":" + detailMsg);
            com.logging.core.Logger.error("onUdbLoginResponse failed:"+userType+":" + detailMsg);
            FileLogger.info(TAG, detailMsg);
        }
        if(!TextUtils.isEmpty(reportMsg)){
            if (userType == LoginType.ANONYMITY) {
                HiidoSDK.instance().reportCustomContent(0L, "AnonymousLoginRes", reportMsg);
            } else if (userType == LoginType.PHONE) {
                HiidoSDK.instance().reportCustomContent(0L, "PassportLoginRes", reportMsg);
            } else if (userType == LoginType.SESSION) {
                HiidoSDK.instance().reportCustomContent(0L, "CredLoginRes", reportMsg);
            } else if (userType == LoginType.QQ
                    || userType == LoginType.WEIXIN
                    || userType == LoginType.WEIBO) {
                HiidoSDK.instance().reportCustomContent(0L, "ThirdLoginRes", reportMsg);
            }
        }
    }

    /**
     * Sends the new nick for the current UserId. On success it posts ErrorMessage carrying the
     * nick and writes the nick into the cached USER_INFO; NoNetworkException posts CodeMessage 99
     * and a ResponseCodeException its code, while other errors are only logged. USER_INFO is
     * dereferenced directly; setUserInfo never writes null.
     */
    @SuppressLint("CheckResult")
    public void updateNick(final String nick){
        ApiFactory.create(YaoGuoService.class).updateMUserNick(
                new UpdateMUserNickReq(LoginHelper.buildUserId(),nick)).compose(
                        RxUtil.observable_io2main()).subscribe(new Consumer<QueryMUserInfoRsp>() {
            @Override
            public void accept(QueryMUserInfoRsp resp) throws Exception {
                com.logging.core.Logger.info(resp);
                EventBus.post(new LoginInterface.ErrorMessage(nick));
                UserInfo info = TvProperties.USER_INFO.get();
                info.sNick = nick;
                setUserInfo(info);
            }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    com.logging.core.Logger.error(throwable);
                    if(throwable instanceof NoNetworkException){
                        EventBus.post(new LoginInterface.CodeMessage(99, nick));
                    }else if(throwable instanceof ResponseCodeException){
                        EventBus.post(new LoginInterface.CodeMessage(((ResponseCodeException)throwable).getCode(), nick));
                    }
                }
            });

    }

    public void updateUserAvatar(final String filePath) {
        // An empty path does nothing. The form sends a square size of ClipUtil.sideLength and the
        // current biztoken and uid.
        if (!TextUtils.isEmpty(filePath)) {
            LinkedHashMap<String, String> uploadMap = new LinkedHashMap<>();
            uploadMap.put("udb_biztoken", LoginHelper.buildUserId().getSToken());
            uploadMap.put("udb_uid", "" + LoginHelper.buildUserId().getLUid());
            uploadMap.put("width", "" + ClipUtil.sideLength);
            uploadMap.put("height", "" + ClipUtil.sideLength);
            uploadMap.put("udb_version", "1");
            uploadMap.put("Key-Content-Name", "fileName");
            uploadMap.put("Content-Type", "image/jpeg");
            // Upload results become events: a non-empty URL starts updateAvatar, an empty URL
            // posts ResultCode 10001, a failure posts its retCode and completion posts 10002;
            // onStart does nothing.
            UploadHelper uploadHelper = new UploadHelper();
            uploadHelper.setCallback( new Uploader.UploadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onUploaded(int retCode, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        updateAvatar(url);
                    } else {
                        EventBus.post(new LoginInterface.ResultCode(10001));
                    }

                }

                @Override
                public void onFailure(int retCode) {
                    EventBus.post(new LoginInterface.ResultCode(retCode));
                }

                @Override
                public void onComplete() {
                    EventBus.post(new LoginInterface.ResultCode(10002));
                }
            });
            uploadHelper.upload(ServerUrls.uploadImageUrl, uploadMap, filePath);
        }
    }

    /**
     * Second step after a successful upload: saves the uploaded URL as the avatar for the current
     * UserId, then writes it into the cached USER_INFO and posts Token with the URL.
     * NoNetworkException posts ResultCode 99, a ResponseCodeException its code, and other errors
     * are only logged.
     */
    @SuppressLint("CheckResult")
    private void updateAvatar(final String avatar){
        ApiFactory.create(YaoGuoService.class).updateMUserAvatar(
                new UpdateMUserAvatarReq(LoginHelper.buildUserId(),avatar)).compose(
                RxUtil.observable_io2main()).subscribe(new Consumer<QueryMUserInfoRsp>() {
            @Override
            public void accept(QueryMUserInfoRsp resp) throws Exception {
                com.logging.core.Logger.info(resp);
                UserInfo info = TvProperties.USER_INFO.get();
                info.sAvatar = avatar;
                setUserInfo(info);
                EventBus.post(new LoginInterface.Token(avatar));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
                if(throwable instanceof NoNetworkException){
                    EventBus.post(new LoginInterface.ResultCode(99));
                }else if(throwable instanceof ResponseCodeException){
                    EventBus.post(new LoginInterface.ResultCode(((ResponseCodeException)throwable).getCode()));
                }
            }
        });
    }

    /**
     * Handles results of web-view UDB flows delivered on executor 1; only the six listed flow
     * types are passed on, any other type is ignored.
     */
    @Subscribe(executorId = 1)
    public void UdbWebCallback(UdbWebViewHelper.UdbWebCallbackEvent event){
        switch (event.type) {
            case UdbWebViewHelper.THIRD_LOGIN_BIND: case UdbWebViewHelper.THIRD_REG_PHONE: case UdbWebViewHelper.THIRD_REG_CER:
            case UdbWebViewHelper.THIRD_REG_MAIL: case UdbWebViewHelper.THIRD_MODIFY_PWD: case UdbWebViewHelper.FIND_PASSWORD:
                udbWebResponse(event);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a web-flow reply into a login: a null reply is -30, a missing header -31, a non-zero
     * returnCode its own value, and missing loginData -32 except for THIRD_MODIFY_PWD and
     * FIND_PASSWORD, where it ends without login or error. With loginData, a phone registration
     * whose regOrigin is 1 is saved as the last account, an h5 "0" report is sent and the data
     * enters queryUserInfo as a SESSION login with isFromWeb true.
     */
    private void udbWebResponse(UdbWebViewHelper.UdbWebCallbackEvent event){
        AppLoginDataResp resp = event.resp;
        if (resp != null) {
            if (resp.header == null) {
                onWebLoginError(-31, "", "", resp.toString());
            } else if (resp.header.returnCode != 0) {
                String errMessage = TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description;
                onWebLoginError(resp.header.returnCode, errMessage , resp.header.toString(), resp.toString());
            } else {
                if (resp.loginData == null) {
                    if (!(event.type == UdbWebViewHelper.THIRD_MODIFY_PWD || event.type == UdbWebViewHelper.FIND_PASSWORD)){
                        onWebLoginError(-32, TextUtils.isEmpty(resp.header.description) ? resp.header.message : resp.header.description, resp.header.toString(), resp.toString());
                    }
                } else {
                    if (event.type == UdbWebViewHelper.THIRD_REG_PHONE && resp.loginData.regOrigin == 1){
                        UdbLoginPrefUtil.setLastAccount("",resp.loginData.uid,resp.loginData.cred);
                    }
                    HiidoSDK.instance().reportCustomContent(0L, "h5", "0");
                    BuglyLog.d(TAG,"udbWebResponse success " + LoginType.SESSION + ":" + resp.header.toString());
                    // isFromWeb true ends up in the LoginState event posted by onLoginSuccessUser,
                    // and SESSION makes getLoginInfo keep the server's regOrigin.
                    queryUserInfo(Observable.just(resp.loginData), LoginType.SESSION, true);
                }
            }
        } else {
            onWebLoginError(-30);
        }
    }

    private void onWebLoginError(int err){
        onWebLoginError(err, "", "", "");
    }

    /**
     * Web counterpart of onLoginError: always posts LoginResultEvent, starts an immediate
     * anonymous login when no anonymous session is held, and sends reportMsg to HiidoSDK under h5.
     */
    private void onWebLoginError(int err, String errMessage,  String reportMsg, String detailMsg){
        TvProperties.LOGIN_STATE.set(TvProperties.LoginState.NoLogin);
        EventBus.post(new LoginInterface.LoginResultEvent(err,errMessage));
        if (TvProperties.LOGIN_INFO_MEMORY.get() == null){
            loginAnonymous(false);
        }
        if(!TextUtils.isEmpty(detailMsg)){
            BuglyLog.d(TAG,"udbWebResponse failed:"+LoginType.SESSION+":" + detailMsg);
        }
        if (!TextUtils.isEmpty(reportMsg)) {
            HiidoSDK.instance().reportCustomContent(0L, "h5", reportMsg);
        }
    }


    /**
     * Clearing the login also resets USER_INFO to an empty UserInfo, so no profile outlives the
     * login that loaded it.
     */
    private void setLoginInfo(LoginInfo loginInfo){
        TvProperties.LOGIN_INFO.set(loginInfo);
        if(loginInfo == null){
            setUserInfo(new UserInfo());
        }
    }

    /**
     * Null becomes a fresh UserInfo, so every write here leaves USER_INFO non-null, which
     * updateNick and updateAvatar rely on when they modify it.
     */
    private void setUserInfo(UserInfo userInfo) {
        UserInfo info = userInfo;
        if(userInfo == null){
            info = new UserInfo();
        }
        TvProperties.USER_INFO.set(info);
    }
}
