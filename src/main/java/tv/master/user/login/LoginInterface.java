/*
 * Groups plain data classes and enums that are passed between login, user-info and profile-update
 * code. Each class holds public fields set by its constructor, and the only logic is the two
 * getters of the shared base. A failure is carried as a code, or a code plus a message, through
 * CodeEvent, CodeMessage or the private LoginEventBase, which LoginFailedEvent and
 * LoginResultEvent extend. The int constants at the top identify account types, ThirdloginEnum
 * lists third-party targets, and EResult classifies the outcome of a login or a query.
 */
package tv.master.user.login;

import com.duowan.ark.signal.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;

import tv.master.biz.LoginInfo;
import tv.master.udb.wup.OPENTYPE;
import tv.master.jce.YaoGuo.UserInfo;

public class LoginInterface {

    /**
     * These are static but not final, so they are not compile-time constants: callers read the
     * current field value at run time. ANONYMOUS is 99, apart from the run 1 to 9 used by the
     * named account types.
     */
    public static int ANONYMOUS = 99;
    public static int MOBILE = 1;
    public static int EMAIL = 2;
    public static int PASSPORT = 3;
    public static int WEIXIN = 4;
    public static int QQ = 5;
    public static int WEIBO = 6;
    public static int GOOGLE = 7;
    public static int FACEBOOK = 8;
    public static int TWITTER = 9;

    /**
     * Holds only a numeric code; unlike CodeEvent, no class here extends it.
     */
    public static class ResultCode {
        public int code;

        public ResultCode(int code) {
            this.code = code;
        }
    }

    /**
     * Exposes the failure code and message only through the getters inherited from LoginEventBase,
     * because the fields themselves are private.
     */
    @Subscribe
    public static class LoginFailedEvent extends LoginEventBase {
        public LoginFailedEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class CodeMessage {
        public int code;
        public String message;

        public CodeMessage(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Lists eight targets, with separate entries for qq and qzone and for weixin and
     * weixin_friend, so it is finer-grained than the int account types above.
     */
    public enum ThirdloginEnum {
        twitter,facebook,google,qq,qzone,weixin,weixin_friend,wiebo
    }

    public static class CodeEvent {
        public int code;

        public CodeEvent(int code) {
            this.code = code;
        }
    }

    public static class ErrorMessage {
        public String message;

        public ErrorMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Has the same shape as LoginFailedEvent; only the class type tells a receiver whether the
     * code and message describe a result or a failure.
     */
    public static class LoginResultEvent extends LoginEventBase {

        public LoginResultEvent(int code, String message) {
            super(code, message);
        }

    }

    /**
     * Private, yet extended by the two public event classes above; outside code reads code and
     * message only through these getters, and no setter exists to change them after construction.
     */
    private static class LoginEventBase{
        private int code;
        private String message;

        public LoginEventBase(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The false initializer of loggedIn is always overwritten by the only constructor; the other
     * three values are stored as given, with no null check on either info object.
     */
    static public class LoginState {
        public int code;
        public boolean loggedIn = false;
        public UserInfo userInfo;
        public LoginInfo loginInfo;

        public LoginState(int code, boolean loggedIn, LoginInfo loginInfo, UserInfo userInfo) {
            this.code = code;
            this.loggedIn = loggedIn;
            this.userInfo = userInfo;
            this.loginInfo = loginInfo;
        }
    }

    /**
     * Empty classes like this one carry no data; the type of the object is the whole signal.
     */
    static public class LoggedOutEvent {
    }

    /**
     * Mutable holder: flag starts false and stays that way until whoever holds the instance sets
     * it.
     */
    static public class LogoutFlag {
        public boolean flag = false;
    }

    /**
     * Keeps a reference to the given ticket array, not a copy, so later writes to that array show
     * up here.
     */
    static public class TicketData {
        public long uid;
        public byte[] ticket;

        public TicketData(long uid, byte[] ticket) {
            this.uid = uid;
            this.ticket = ticket;
        }
    }

    /**
     * platform has package access, so only code in tv.master.user.login can read it back.
     */
    static public class ThirdPartyLogin {
        SHARE_MEDIA platform;
        public ThirdPartyLogin(SHARE_MEDIA platform){
            this.platform = platform;
        }
    }

    public static class LoginResultFlag {

        public boolean enabled = false;

        public LoginResultFlag(boolean enabled) {
            this.enabled = enabled;
        }

    }

    public static class UserInfoEvent {
        public UserInfo userInfo;

        public UserInfoEvent(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    static public class UidEvent {
        public long uid;

        public UidEvent(long uid) {
            this.uid = uid;
        }
    }

    static public class Token {
        public String token;

        public Token(String token) {
            this.token = token;
        }
    }

    /**
     * Pairs an EResult outcome with user info and a numeric code; nothing here checks that the
     * three agree, for example SUCCESS together with a null userInfo.
     */
    public static class LoginResult {
        public EResult result;
        public UserInfo userInfo;
        public int code;

        public LoginResult(EResult result, UserInfo userInfo, int code) {
            this.result = result;
            this.userInfo = userInfo;
            this.code = code;
        }

    }

    static public class LoginCancelEvent {
    }

    public enum EResult {
        SUCCESS,NET_ERR,DECODE_ERR,ConnectionResult,SERVER_ERR
    }

    /**
     * Posted when a login attempt has finished.
     */
    public static class LoginComplete {
    }

    /**
     * Asks for the user's info to be loaded again.
     */
    public static class RefreshUserInfo {
        public int code;

        public RefreshUserInfo(int code) {
            this.code = code;
        }
    }

    /**
     * Asks for a login with the token that a third-party sign-in returned.
     */
    public static class LoginViaThirdToken {
        public OPENTYPE authType;
        public String openId;
        public String token;
        public String tokenSecret;

        public LoginViaThirdToken(OPENTYPE authType, String openId, String token, String tokenSecret) {
            this.authType = authType;
            this.openId = openId;
            this.token = token;
            this.tokenSecret = tokenSecret;
        }
    }

    /**
     * The user's id, nickname and avatar as the third-party sign-in gave them.
     */
    public static class On3rduserInfoGetEvent {
        public String uid;
        public String nick;
        public String avatar;

        public On3rduserInfoGetEvent(String uid, String nick, String avatar) {
            this.uid = uid;
            this.nick = nick;
            this.avatar = avatar;
        }
    }

    /*
     * The older login module's requests (phone login, credential login, logout, profile updates)
     * and the results it sends.
     */
    public static class LoginPhone {
        public String phoneNumber;
        public String password;

        public LoginPhone(String phoneNumber, String password) {
            this.phoneNumber = phoneNumber;
            this.password = password;
        }
    }

    /**
     * Like TicketData, it keeps the given token array by reference.
     */
    public static class Logintoken {
        public long uid;
        public byte[] token;

        public Logintoken(long uid, byte[] token) {
            this.uid = uid;
            this.token = token;
        }
    }

    public static class Logout {
    }

    public static class LogoutSuccessEvent {
    }

    public static class AnonymityLoginSuccessEvent {
        public long uid;
        public String token;

        public AnonymityLoginSuccessEvent(long uid, String token) {
            this.uid = uid;
            this.token = token;
        }
    }

    /**
     * Reuses the public code and message fields of CodeMessage, not the getters of LoginEventBase.
     */
    public static class AnonymityLoginFailureEvent extends CodeMessage {
        public AnonymityLoginFailureEvent(int code, String message) {
            super(code, message);
        }
    }

    public static class CheckLivePermissionEvent {
    }

    /**
     * The no-argument constructor leaves resule and userInfo null until they are assigned
     * directly.
     */
    public static class queryResultEvent {
        public EResult resule;
        public UserInfo userInfo;

        public queryResultEvent() {
        }

        public queryResultEvent(EResult resule, UserInfo userInfo) {
            this.resule = resule;
            this.userInfo = userInfo;
        }
    }

    public static class RegisterSuccessEvent {
        public UserInfo userInfo;

        public RegisterSuccessEvent(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static class UpdateUserinfoEvent {
        public UserInfo userInfo;

        public UpdateUserinfoEvent(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static class UpdateUserNickEvent {
        public String nick;

        public UpdateUserNickEvent(String nick) {
            this.nick = nick;
        }
    }

    public static class UpdateUserAvatarEvent {
        public String avatarPath;

        public UpdateUserAvatarEvent(String avatarPath) {
            this.avatarPath = avatarPath;
        }
    }

    public static class UpdateUserinfoSuccess {
    }

    /**
     * The three update-failure events share the single code field of CodeEvent, and each has a
     * matching empty success class.
     */
    public static class UpdateUserinfofailed extends CodeEvent {
        public UpdateUserinfofailed(int code) {
            super(code);
        }
    }

    public static class UpdateUserNickSuccessed {
    }

    public static class UpdateUserNickfailed extends CodeEvent {
        public UpdateUserNickfailed(int code) {
            super(code);
        }
    }

    public static class UpdateUserAvatarSuccessed {
    }

    public static class UpdateUserAvatarfailed extends CodeEvent {
        public UpdateUserAvatarfailed(int code) {
            super(code);
        }
    }
}
