package dalritro.tv.yystreampusher.channel;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;

import dalritro.tv.yystreampusher.login.yyLoginInterface;
import dalritro.tv.yystreampusher.yyStreamPusher;

/**
 * The pusher's live channel. Logging out of YY leaves the channel: the state in
 * {@link yyStreamPusher} is cleared and {@link ChannelCallback.JoinChannelFailed} tells the media
 * module to stop its uplink reports.
 */
public class yyChannelModule extends ArkModule {

    @IASlot(executorID = 1)
    public void onLogOut(yyLoginInterface.LogOut logOut) {
        yyStreamPusher.State.setChannelJoined(false);
        ArkUtils.send(new ChannelCallback.JoinChannelFailed());
    }
}
