/*
 * Turns each UploadLogNotice pushed over the WebSocket into an automatic feedback submission: once
 * the module starts, it subscribes to those messages and sends one formatted feedback string per
 * notice through UserHelper.sendFeedback.
 */
package tv.master.feedback;

import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.util.VersionUtil;

import io.reactivex.functions.Consumer;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.UploadLogNotice;
import com.duowan.ark.util.NetworkUtil;
import tv.master.websocket.WebSocketFacade;

public class DamoReportModule extends ArkModule {

    @Override
    public void onStart() {
        super.onStart();
        WebSocketFacade.observeMessages(UploadLogNotice.class).subscribe(new Consumer<UploadLogNotice>() {
            @Override
            public void accept(UploadLogNotice uploadLogNotice) throws Exception {
                onUploadLogNoticee(uploadLogNotice);
            }

            public void onUploadLogNoticee(UploadLogNotice uploadLogNotice) throws Exception {
                Logger.info((Object) "onUploadLogNoticee");
                // The text carries the notice's sContent (empty when null or blank), a fixed 1 in
                // the sid slot, the current network type and the app version name.
                UserHelper.sendFeedback(String.format("日志自动上报[%s][sid:%d|net:%s|v:%s]",
                        TextUtils.isEmpty(uploadLogNotice.sContent) ? "" : uploadLogNotice.sContent,
                        1, NetworkUtil.getNetworkType(BaseApp.app), VersionUtil.getVersionName(BaseApp.app)));
            }
        });
    }
}
