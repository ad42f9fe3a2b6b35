/*
 * Connects the shared websocket channel to the tube server with the user's tube id. It connects
 * once at module start if the user is already logged in, and again each time a normal or anonymous
 * login succeeds.
 */
package tv.master.module.tube;

import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import tv.master.base.NetConstant;
import tv.master.biz.TubeHelper;
import tv.master.user.login.LoginInterface;
import tv.master.websocket.WebSocketChannel;

public class TubeModule extends ArkModule {
    private static final String TAG = "TubeModule";

    @Override
    public void onStart() {
        super.onStart();
        if (TubeHelper.isLogin()) {
            connectTube();
        }
    }

    @IASlot
    public void onLoginSeccess(LoginInterface.LoginState arg) {
        connectTube();
    }

    /**
     * This overload is chosen by event type, so anonymous logins also trigger a connect, just as
     * the state-based handler above does.
     */
    @IASlot
    public void onLoginSeccess(LoginInterface.AnonymityLoginSuccessEvent arg) {
        connectTube();
    }

    private void connectTube() {
        L.info(TAG, "connectTube");
        WebSocketChannel.getInstance().connect(NetConstant.WEBSOCKET_SERVER, TubeHelper.getTubeId());
    }
}
