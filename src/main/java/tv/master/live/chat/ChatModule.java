/*
 * Connects a live room's chat to the rest of the app. startLive subscribes to WebSocket chat
 * notices and gift broadcasts for one room and republishes them as ChatEvents, and endLive drops
 * those subscriptions. sendMessage posts a chat request for the current room and reports the
 * outcome as events. The room id, lesson id and pid stored by startLive are shared by the socket
 * handlers and by sendMessage, so startLive must run before sending.
 */
package tv.master.live.chat;

import com.logging.core.Logger;
import com.duowan.ark.EventDispatcher;
import com.duowan.ark.module.ArkModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Set;

import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.BulletFormat;
import tv.master.jce.YaoGuo.ContentFormat;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SendMessageReq;
import tv.master.jce.YaoGuo.SendMessageRsp;
import tv.master.live.gift.GiftManager;
import com.duowan.ark.ArkModuleLocator;
import tv.master.websocket.WebSocketFacade;

public class ChatModule extends ArkModule {
    ContentFormat contentFormat = new ContentFormat();
    BulletFormat bulletFormat = new BulletFormat();

    private long mRoomId;
    private int mLessonId;
    private long mPid;

    private CompositeDisposable mDisposables;
    /**
     * Ids of super gifts already forwarded, used to drop repeated broadcasts of the same gift.
     */
    private Set<Integer> mSetGiftBroadcast = new HashSet<>();

    public static ChatModule getInstance() {
        return ArkModuleLocator.getModule(ChatModule.class);
    }

    public void startLive(final long roomId, final int lessonId, final long pid) {
        // Switching to another room or pid first tears down the old session; endLive acts here
        // because its arguments match the stored ones.
        if (mRoomId != roomId || mPid != pid) {
            endLive(mRoomId, mPid);
        }

        mRoomId = roomId;
        mPid = pid;
        mLessonId = lessonId;

        // Disposed even when the room is unchanged, so calling startLive twice for one room does
        // not leave two subscriptions delivering each message twice.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        mDisposables = new CompositeDisposable();


        // 同屏信息
        mDisposables.add(WebSocketFacade.observeMessages(MessageNotice.class)
                        .subscribe((MessageNotice messageNotice) -> {
                            // mRoomId is read when each notice arrives, so notices for any room
                            // other than the current one are ignored.
                            if (messageNotice.getLRoomId() == mRoomId) {
                                if (messageNotice.tUserInfo == null) {
                                    return;
                                }

                                // 未登录或非自己发送的消息才转发
                                if (UserHelper.getUserId() <= 0L || messageNotice.tUserInfo.lUid != UserHelper.getUserId()) {
                                    EventDispatcher.post(new ChatEvents.MessageNoticeEvent(messageNotice));
                                }
                            }
                        })
        );

        // 直播间礼物
        mDisposables.add(WebSocketFacade.observeMessages(SendGiftBroadcastPacket.class)
                        .subscribe((SendGiftBroadcastPacket packet) -> {
                            Logger.debug(packet);
                            // 去重
                            if (GiftManager.isSuperGift(packet.iCategory)
                                    && (packet.iDisplayPosition & 1) != 0) {
                                // Only super gifts whose iDisplayPosition has bit 0 set are
                                // deduplicated by iId; every other packet is forwarded, even if
                                // repeated.
                                if (mSetGiftBroadcast.contains(packet.iId)) {
                                    return;
                                }
                                mSetGiftBroadcast.add(packet.iId);
                            }
                            EventDispatcher.post(new ChatEvents.GiftBroadcastEvent(packet));
                        })
        );
    }

    public void endLive(final long roomId, final long pid) {
        // A call for a stale room or pid is ignored, so a late endLive for an earlier session
        // cannot stop the current one.
        if (mRoomId == roomId && mPid == pid) {
            if (mDisposables != null) {
                mDisposables.dispose();
            }
            mRoomId = 0;
            mPid = 0;
        }
    }

    public void sendMessage(final String content) {
        SendMessageReq req = new SendMessageReq();
        req.setTUserId(LoginHelper.buildUserId());
        req.setSContent(content);
        req.setIShowMode(0);
        req.setTFormat(contentFormat);
        req.setTBulletFormat(bulletFormat);
        req.setVAtSomeone(null);
        req.setLRoomId(mRoomId);
        req.setILessonId(mLessonId);
        req.setLPid(mPid);
        req.setSNickName(UserHelper.getNick());
        req.setIGender(UserHelper.getGender());

        ApiFactory.create(YaoGuoService.class)
                .sendMessage(req)
                .compose(RxUtil.observable_io2main())
                .subscribe((Result<SendMessageRsp> result) -> {
                    // A result event is posted for every reply, even when its data is null or its
                    // status is non-zero.
                    EventDispatcher.post(new ChatEvents.SendResultEvent(result.getData()));
                    // The socket handler drops the user's own messages, so a successful send that
                    // carries a notice is echoed locally as a MessageNoticeEvent and the sender
                    // still sees it.
                    if (result.getData() != null && result.getData().getIStatus() == 0) {
                        if(result.getData().getTNotice() != null) {
                            EventDispatcher.post(new ChatEvents.MessageNoticeEvent(result.getData().getTNotice()));
                        }
                    }
                }, (Throwable throwable) -> {
                    Logger.error(throwable);
                    // Failures post a result with a null response, the same shape listeners see
                    // for a reply with no data.
                    EventDispatcher.post(new ChatEvents.SendResultEvent(null));
                });
    }
}
