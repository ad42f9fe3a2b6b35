/*
 * Keeps the current user's follow state and the follower count for the room in
 * TvProperties.roomId, and broadcasts each change as an event. Its inputs all arrive as @IASlot
 * events: login and joining a room start a status query, Subscribe and Unsubscribe from the view
 * start server requests, and count notices and room init data update the count. Values change
 * through setSubscribedState and setSubscribeCount, which send an event only when the value really
 * differs. The exit handler is the exception and writes the fields directly. Requests are skipped
 * when nobody is logged in, and events whose room id differs from the current room are logged and
 * dropped.
 */
package tv.master.module.room.subscribe;

import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.taf.jce.JceStruct;

import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.jce.GetSubscribeStatusReq;
import tv.master.jce.GetSubscribeStatusRsp;
import tv.master.jce.NewSubscriberNotice;
import tv.master.jce.SubscribeReq;
import tv.master.jce.SubscribeTopicKey;
import tv.master.jce.SubscribedCountNotice;
import tv.master.jce.UnsubscribeReq;
import tv.master.module.room.LiveRoomInterface;
import tv.master.user.login.LoginInterface;
import tv.master.wup.MasterUI;

public class SubscribeModule extends ArkModule {
    private static final String TAG = "SubscribeModule";
    private boolean mSubscribed = false;             // 是否已订阅
    private long mSubscribeCount = 0;                // 关注人数

    public SubscribeModule() {

    }

    public long getSubscribeCount() {
        return mSubscribeCount;
    }

    public boolean getSubscribeState() {
        return mSubscribed;
    }

    /**
     * Asks the server whether the user follows the current room and stores the answer through
     * setSubscribedState, so listeners hear about it only when the answer differs from the stored
     * state.
     */
    private void querySubscribeState() {
        if (!MasterTv.isLogined()) {
            Log.i(TAG, "querySubscribeState.Not yet logged in.");
            return;
        }
        final GetSubscribeStatusReq req = new GetSubscribeStatusReq();
        req.setTId(WupHelper.getUserId());
        req.setTTopicKey(getSubscribeTopicKey());
        new MasterUI.getSubscribeStatus(req) {

            // A status of 1 counts as followed, and any other value counts as not followed.
            @Override
            public void onResponse(int code, GetSubscribeStatusRsp response, boolean fromCache) {
                // 设置订阅状态
                setSubscribedState(response.getIStatus() == 1);
            }
        }.execute();
    }

    /**
     * 关注
     */
    private void doSubscribe() {
        // Without a login there is no user id to send, so the request is dropped and the state
        // stays as it is.
        if (!MasterTv.isLogined()) {
            Log.i(TAG, "doSubscribe.Not yet logged in.");
            return;
        }
        SubscribeReq req = new SubscribeReq();
        req.setTId(WupHelper.getUserId()); // User id
        // The presenter id comes from TvProperties and the topic key comes from the room id. Both
        // are read when the request is built, so they must already belong to the current room.
        req.setLPid(TvProperties.presenterId.get());
        req.setTTopicKey(getSubscribeTopicKey());
        req.setSSubscriberNick(MasterTv.getNick());

        L.info(TAG, req.toString());
        new MasterUI.subscribeRoom(req) {

            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                // The state is set only after the server accepts the request. This makes the
                // view's selected look follow the server rather than the tap.
                setSubscribedState(true);       // 设置为已订阅
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only logs. The state does not change and no event is sent, so
                // the view keeps showing its previous state.
                Log.i(TAG, "subscribe onError");
                error.printStackTrace();
            }
        }.execute();
    }

    /**
     * 取消关注
     */
    private void doUnsubscribe() {
        if (!MasterTv.isLogined()) {
            Log.i(TAG, "doUnsubscribe.Not yet logged in.");
            return;
        }
        UnsubscribeReq req = new UnsubscribeReq();
        req.setTId(WupHelper.getUserId()); // User id
        req.setTTopicKey(getSubscribeTopicKey());
        new MasterUI.unsubscribeRoom(req) {

            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                setSubscribedState(false);         // 设置为未订阅
            }

            @Override
            public void onError(VolleyError error) {
                Log.i(TAG, "unsubscribe onError");
                error.printStackTrace();
            }
        }.execute();
    }

    /**
     * 关注人数变化
     */
    @IASlot
    public void onSubscribedCountNotice(SubscribedCountNotice notice) {
        // A count notice for another room is ignored so that it cannot overwrite this room's
        // count.
        if (notice.getLRoomId() != TvProperties.roomId.get()) {
            L.error(TAG, "Local room id = %d, but server's room id = %d", TvProperties.roomId.get(), notice
                    .getLRoomId());
            return;
        }
        L.info(TAG, "onSubscribedCountNotice %d", notice.getISubscribedCount());
        setSubscribeCount(notice.getISubscribedCount());
    }

    /**
     * 有新人关注
     */
    @IASlot
    public void onNewSubscriberNotice(NewSubscriberNotice notice) {
        // After the room check this handler does nothing else. New-follower notices do not change
        // the stored count here.
        if (notice.getLRoomId() != TvProperties.roomId.get()) {
            L.error(TAG, "Local room id = %d, but server's room id = %d", TvProperties.roomId.get(), notice
                    .getLRoomId());
            return;
        }
    }

    /*************************************
     *  登录模块登录/登出成功的消息
     *************************************/
    @IASlot
    public void onLoginSuccessed(LoginInterface.LoginState evt) {
        // After a login the follow state is unknown, so it is fetched again for the current room.
        querySubscribeState();
    }

    @IASlot
    public void onLogoutSuccessed(LoginInterface.LogoutSuccessEvent evt) {
        // Going through the setter sends a state event only if the user was marked as following.
        setSubscribedState(false);
    }

    /*********************************************
     * 接下来是直播间界面状态的处理
     *********************************************/
    @IASlot
    public void onJoidLiveRoom(LiveRoomInterface.JoinLiveRoomChannel evt) {
        // Each room has its own follow state, so it is queried on every join. The query does
        // nothing if the user is not logged in.
        querySubscribeState();
    }

    @IASlot
    public void onExitLiveRoom(LiveRoomInterface.ExitLiveRoomChannel evt) {
        // These fields are reset directly without sending any events. Until the next join or
        // notice, listeners keep whatever values they last received.
        mSubscribed = false;
        mSubscribeCount = 0;
    }

    /*******************************************
     * 处理本直播间用户的关注/取消关注动作.
     *******************************************/
    @IASlot
    public void doSubscribe(SubscribeInterface.Subscribe sub) {
        // The room id was captured when the view sent the event. If the room changed before the
        // event arrived, the request is dropped instead of following the wrong room.
        if (sub.mRoomId != TvProperties.roomId.get()) {
            L.error(TAG, "doSubscribe.req room id = %d, but local room id = %d", sub.mRoomId, TvProperties
                    .roomId.get());
            return;
        }
        doSubscribe();
    }

    @IASlot
    public void doUnsubscribe(SubscribeInterface.Unsubscribe sub) {
        if (sub.mRoomId != TvProperties.roomId.get()) {
            L.error(TAG, "doUnsubscribe.req room id = %d, but local room id = %d", sub.mRoomId, TvProperties
                    .roomId.get());
            return;
        }
        doUnsubscribe();
    }

    /**
     * 本直播间初始化数据
     */
    @IASlot(mark = "liveRoomInfo")
    public void onGetLiveRoomInitInfo(PropertySet<GetRoomInitDataRsp> set) {
        // The count is read from the room init data property only when it is set. A null value,
        // such as a cleared property, leaves the count as it is.
        if (set.newValue != null)
            setSubscribeCount(set.newValue.getISubscribedCount());
    }

    /********************************************
     * 接下来的都是设置数据并发消息的通知
     ********************************************/
    /**
     * 设置是否已订阅状态
     */
    private void setSubscribedState(boolean newValue) {
        // Sending only on change keeps repeated server answers from firing duplicate events. For
        // example, two queries that both return followed produce one event at most.
        if (mSubscribed != newValue) {
            mSubscribed = newValue;
            sendSubscribedStateChangedEvent();
        }
    }

    /**
     * 设置订阅数
     */
    private void setSubscribeCount(long newValue) {
        // If the count is already 0 and a notice reports 0, no event is sent.
        if (mSubscribeCount != newValue) {
            mSubscribeCount = newValue;
            sendSubscribedCountChangedEvent();
        }
    }

    /****************************************
     * 封装发送的消息
     ***************************************/
    private void sendSubscribedStateChangedEvent() {
        // The event carries the room id read at sending time, so receivers can reject it if they
        // have already moved to another room.
        ArkUtils.send(new SubscribeInterface.SubscribeStateChangedEvent(TvProperties.roomId.get(), mSubscribed));
    }

    private void sendSubscribedCountChangedEvent() {
        ArkUtils.send(new SubscribeInterface.SubscribeCountChangedEvent(TvProperties.roomId.get(), mSubscribeCount));
    }

    /**
     * 由本直播间信息来获取TopicKey
     */
    private SubscribeTopicKey getSubscribeTopicKey() {
        // The topic key pairs a fixed type value with the room id as a decimal string. Status,
        // follow and unfollow requests all build it the same way, so they refer to the same topic.
        return new SubscribeTopicKey(3, String.valueOf(TvProperties
                .roomId.get()));
    }
}
