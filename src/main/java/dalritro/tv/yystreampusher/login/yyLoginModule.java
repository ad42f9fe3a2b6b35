package dalritro.tv.yystreampusher.login;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.yyproto.base.ProtoReq;

import dalritro.tv.yystreampusher.other.OtherInterface;
import dalritro.tv.yystreampusher.yyStreamPusher;

/**
 * YY login of the pusher: turns the login requests into protocol requests for the proto SDK
 * (sent through {@link OtherInterface.LoginRequest}). The login state in {@link yyStreamPusher}
 * turns true only on the protocol server's answer, and false on log out.
 */
public class yyLoginModule extends ArkModule {
    private static final String TAG = "yyLoginModule";

    @IASlot(executorID = 1)
    public void onThirdPartyLogin(yyLoginInterface.ThirdPartyLogin login) {
        L.info(TAG, "third party login " + login.thirdParty + " bizId " + login.bizId);
        ArkUtils.send(new OtherInterface.LoginRequest(new ThirdPartyLoginReq(login)));
    }

    @IASlot(executorID = 1)
    public void onLogOut(yyLoginInterface.LogOut logOut) {
        L.info(TAG, "log out");
        yyStreamPusher.State.setLogin(false);
        ArkUtils.send(new OtherInterface.LoginRequest(new LogoutReq()));
    }

    /** Protocol request: third party (token) login. */
    public static class ThirdPartyLoginReq extends ProtoReq {
        public final yyLoginInterface.ThirdPartyLogin login;

        public ThirdPartyLoginReq(yyLoginInterface.ThirdPartyLogin login) {
            this.login = login;
        }

        @Override
        public String toString() {
            return "ThirdPartyLoginReq{" + login.thirdParty + "/" + login.appId + "/" + login.type + ", bizId=" + login.bizId + "}";
        }
    }

    /** Protocol request: log out. */
    public static class LogoutReq extends ProtoReq {
        @Override
        public String toString() {
            return "LogoutReq{}";
        }
    }
}
