/*
 * Sends chat messages for the current room and passes incoming ones on to the chat list. A
 * SendMessage event becomes a SendMessageReq built from the user, room and presenter properties.
 * Its reply is broadcast as a SendMessageResultEvent, followed by a MessagePushEvent when the
 * reply carries a notice. Pushed MessageNotices from the server are passed on as
 * MessagePushEvents, except those whose sender is the logged-in user. The user's own lines
 * therefore come from the send reply.
 */
package tv.master.module.room.tab.chat;

import android.os.Handler;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.jce.BulletFormat;
import tv.master.jce.ContentFormat;
import tv.master.jce.YaoGuo.EMessageShowMode;
import tv.master.jce.MessageNotice;
import tv.master.jce.SendMessageReq;
import tv.master.jce.SendMessageRsp;
import tv.master.jce.SenderInfo;
import tv.master.wup.MasterUI;

public class ChatModule extends ArkModule {
    public static final String TAG = "ChatModule";

    /**
     * One pair of format objects is shared by every request, so each message is sent with the same
     * content and bullet formats.
     */
    ContentFormat contentFormat = new ContentFormat();
    BulletFormat bulletFormat = new BulletFormat();
    Handler mTestHandler = new Handler();


    @Override
    public void onStart() {
        super.onStart();
    }

    private void testMsg() {
        MessageNotice mn = new MessageNotice();
        mn.tUserInfo = new SenderInfo();
        mn.tUserInfo.lUid = 666;
        mn.tUserInfo.sNickName = "test";
        mn.sContent = "test" + String.valueOf((int)(Math.random() * 100000000 + 100000)) + String.valueOf((int)(Math.random() * 100000000));
        ArkUtils.send(new ChatInterface.MessagePushEvent(mn));
        mTestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                testMsg();
            }
        }, 100);
    }

    /**
     * The room id, presenter id, nick and gender are read when the request is built, so a message
     * goes to whatever room is current at that moment.
     */
    public void sendMessage(String message) {
        final SendMessageReq req = new SendMessageReq();
        req.setTUserId(WupHelper.getUserId());
        req.setSContent(message);
        req.setIShowMode(EMessageShowMode._kMessageShowModeDefault);
        req.setTFormat(contentFormat);
        req.setTBulletFormat(bulletFormat);
        req.setVAtSomeone(null);
        req.setLRoomId(TvProperties.roomId.get());
        req.setLPid(TvProperties.presenterId.get());
        req.setSNickName(MasterTv.getNick());
        req.setIGender(MasterTv.getGender());

        L.info(TAG, req.toString());

        new MasterUI.sendMessage(req) {

            @Override
            public void onResponse(SendMessageRsp response, boolean fromCache) {
                L.info(TAG, response.toString());

                ArkUtils.send(new ChatInterface.SendMessageResultEvent(response));
                // The reply can carry the server's version of the sent message. It is pushed to
                // the chat list here because onMessage drops pushes from the user's own uid.
                if (response.getTNotice() != null){
                    ArkUtils.send(new ChatInterface.MessagePushEvent(response.getTNotice()));
                }
            }
        }.execute();
    }

    @IASlot
    public void sendMessage(ChatInterface.SendMessage evt) {
        sendMessage(evt.getMessage());
    }

    /**
     * A notice is passed on only if it has sender info. When someone is logged in (uid > 0), a
     * notice whose sender uid equals that uid is dropped. When nobody is logged in, every notice
     * with sender info is passed on.
     */
    @IASlot
    public void onMessage(MessageNotice messageNotice) {
        if (messageNotice != null) {
            L.info(TAG, messageNotice.toString());
            if (messageNotice != null && messageNotice.tUserInfo != null &&
                    (MasterTv.getMyUid() <= 0 ||
                            (messageNotice.tUserInfo.lUid != MasterTv.getMyUid()))) {
                ArkUtils.send(new ChatInterface.MessagePushEvent(messageNotice));
            }
        }
    }

}
