/*
 * Loads system messages when the module starts and sorts them by msgType into three shared
 * TvProperties values: a notification list for type 1, a scroll list for type 2 and a dialog queue
 * for type 3. Null messages, messages without bannerData and other types are dropped. The static
 * helpers record shown banner ids in one preference string such as "/12/34", and isShowByMessage
 * checks it to skip those ids.
 */
package tv.master.global;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GetSysMessagesReq;
import tv.master.jce.YaoGuo.GetSysMessagesRsp;
import tv.master.jce.YaoGuo.SysMessage;
import tv.master.prefs.PrefsUtil;

public class SysMessagesModule extends ArkModule
{
    @Override
    public void onStart()
    {
        super.onStart();

        ApiFactory.create(YaoGuoService.class)
                .getSysMessages(new GetSysMessagesReq(LoginHelper.buildUserId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetSysMessagesRsp>()
                {
                    @Override
                    public void accept(GetSysMessagesRsp getSysMessagesRsp) throws Exception
                    {
                        ArrayList<SysMessage> srcMsgList = getSysMessagesRsp.messages;
                        ArrayList<SysMessage> targetMsgListNotification = new ArrayList<>();
                        ArrayList<SysMessage> targetMsgListScroll = new ArrayList<>();
                        LinkedBlockingQueue<SysMessage> targetMsgListDialog = new LinkedBlockingQueue<>();

                        if (srcMsgList != null)
                        {
                            for (SysMessage msg : srcMsgList)
                            {
                                // Skipped here, so later readers of these lists can rely on
                                // bannerData being non-null.
                                if (msg == null || msg.bannerData == null) continue;

                                if (msg.msgType == 1)
                                {
                                    targetMsgListNotification.add(msg);
                                } else if (msg.msgType == 2)
                                {
                                    targetMsgListScroll.add(msg);
                                } else if (msg.msgType == 3)
                                {
                                    targetMsgListDialog.add(msg);
                                }
                            }
                        }

                        // All three values are replaced on each successful response, even with
                        // empty collections; after an error the previous values stay.
                        TvProperties.SYS_MSG_NOTIFICATIONS.set(targetMsgListNotification);
                        TvProperties.SYS_MSG_SCROLL.set(targetMsgListScroll);
                        TvProperties.SYS_MSG_DIALOG_QUEUE.set(targetMsgListDialog);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Logger.error(throwable);
                    }
                });

    }

    public static boolean isShowByMessage(SysMessage msg){
        if(msg == null) return false;
        if(msg.bannerData == null) return false;
        // Ids of zero or less are never shown and are not looked up in the stored string.
        if(msg.bannerData.bannerId <= 0) return false;

        if(isShowedSysMessageById(msg.bannerData.bannerId)){
            return false;
        }

        return true;
    }

    public static void setShowedSysMessageById(int id){
        String now = PrefsUtil.getString(BaseApp.app, getSpKey(), "");
        // Keeps only the last 1000 characters, so the oldest ids drop off once the string grows
        // past that. The trimmed value is saved only when a new id is appended.
        if(now.length() > 1000){
            now = now.substring(now.length() - 1000);
        }

        // The added trailing slash lets the last id match, and the slashes on both sides stop
        // partial matches, e.g. id 2 is not found in "/12/34".
        if((now + "/").contains("/" + id + "/")) return;

        now += "/" + id;
        PrefsUtil.putString(BaseApp.app, getSpKey(), now);

    }

    private static boolean isShowedSysMessageById(int id){
        String now = PrefsUtil.getString(BaseApp.app, getSpKey(), "");
        // Reads the whole stored string, untrimmed, and uses the same slash-delimited match as
        // setShowedSysMessageById.
        return (now + "/").contains("/" + id + "/");
    }

    private static String getSpKey(){
        return "showed_msg";
    }
}
