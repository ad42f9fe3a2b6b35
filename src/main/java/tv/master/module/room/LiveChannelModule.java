/*
 * Subscribes the websocket connection to the current live room's topic and unsubscribes when the
 * room is left, reporting the outcome as Ark events. Join and exit slots set or clear the room and
 * presenter ids. The socket state listener tracks whether the channel is ready and joins a pending
 * room when it becomes ready. Subscription replies arrive on EventBus only between onStart and
 * onStop and are matched against the stored room ids.
 */
package tv.master.module.room;

import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.module.IAModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.master.biz.TubeHelper;
import tv.master.websocket.WebSocketChannel;
import tv.master.websocket.WebSocketHelper;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TSubRsp;
import tv.master.websocket.jce.TUnSubReq;
import tv.master.websocket.jce.TUnsubRsp;

/**
 * 频道处理
 */

@IAModule(depend = LiveRoomModule.class)
public class LiveChannelModule extends ArkModule {
    private static final String TAG = "LiveChannelModule";
    private long mRoomId;
    private long mPresenterUid;
    /**
     * Set only once socket initialisation completes, not on the bare connect callback.
     */
    private boolean mHasWSConnected = false;
    /**
     * The leaving room is copied here because mRoomId is zeroed right after the unsubscribe is
     * sent, and the reply must still be matched.
     */
    private long mQuitRoomId;
    private long mQuitPresenterUid;


    public LiveChannelModule() {
        // 监听ws连接状态
        WebSocketChannel.getInstance().addWebSocketStateListener(new WebSocketChannel.WebSocketStateListener() {
            @Override
            public void onWebSocketConnected() {

            }

            @Override
            public void onWebSecketInitCompleted() {
                mHasWSConnected = true;

                // A room joined while the socket was down is subscribed here; after a reconnect
                // the current room is subscribed again.
                if (mRoomId > 0) {
                    joinChannel();
                }

            }

            @Override
            public void onWebSocketDisconnected() {
                mHasWSConnected = false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies to subscribe and unsubscribe requests are delivered through EventBus, so none
        // are seen while the module is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @IASlot
    public void onJoinLiveRoom(LiveRoomInterface.JoinLiveRoomChannel event) {
        mRoomId = event.roomId;
        mPresenterUid = event.pid;

        if (mHasWSConnected)
            joinChannel();
    }


    @IASlot
    public void onExitLiveRoom(LiveRoomInterface.ExitLiveRoomChannel event) {
        // With no ready socket no unsubscribe is sent, the quit ids stay as they were, and no quit
        // event follows.
        if (mHasWSConnected) {
            mQuitRoomId = mRoomId;
            mQuitPresenterUid = mPresenterUid;
            quitChannel();
        }

        mRoomId = 0;
        mPresenterUid = 0;
    }

    public void joinChannel() {
        L.info(TAG, "joinChannel");
        // Zero means no room, as set on exit; nothing is sent then.
        if (mRoomId <= 0) {
            L.error(TAG, String.format("roomid=%d", mRoomId));
            return;
        }

        TSubReq req = new TSubReq();
        req.setTId(TubeHelper.getTubeId());

        // The topic is the room id as decimal text, so room 12345 becomes "12345".
        ArrayList<String> topicIdList = new ArrayList<>();
        topicIdList.add(String.valueOf(mRoomId));
        req.setVTopicIds(topicIdList);
        WebSocketHelper.subscribeMessageServer(req);
    }

    public void quitChannel() {
        L.info(TAG, "quitChannel");
        TUnSubReq req = new TUnSubReq();
        req.setTId(TubeHelper.getTubeId());

        ArrayList<String> topicIdList = new ArrayList<>();
        topicIdList.add(String.valueOf(mRoomId));
        req.setVTopicIds(topicIdList);

        WebSocketHelper.subscribeMessageServer(req);
    }

    @Subscribe
    public void onJoinChannelRsp(TSubRsp rsp) {

        // Replies for any other room, or arriving after exit zeroed mRoomId, are ignored; result
        // code 0 means success.
        if (mRoomId > 0 && rsp.vTopicIds != null && rsp.vTopicIds.contains(String.valueOf(mRoomId))) {
            L.info(TAG, "onRegisterChannelRsp");
            int resCode = rsp.getIResCode();
            if (resCode == 0) {
                ArkUtils.send(new LiveRoomInterface.JoinChannelSuccessEvent(mRoomId, mPresenterUid));
            } else {
                Log.w(TAG, "joinChannel failed, resCode is " + resCode);
                ArkUtils.send(new LiveRoomInterface.JoinChannelFailedEvent(mRoomId, mPresenterUid));
            }
        }

    }


    @Subscribe
    public void onQuitChannelRsp(TUnsubRsp rsp) {
        // The quit event is sent whatever the result code, and the ids are reset so a repeated
        // reply is ignored.
        if (mQuitRoomId > 0 && rsp.vTopicIds != null && rsp.vTopicIds.contains(String.valueOf(mQuitRoomId))) {
            L.info(TAG, "quitChannel resCode: " + rsp.getIResCode());
            ArkUtils.send(new LiveRoomInterface.QuitChannelSuccessEvent(mQuitRoomId, mQuitPresenterUid));
            mQuitRoomId = 0;
            mQuitPresenterUid = 0;

        }
    }

}
