/*
 * Tracks whether the current user is subscribed to the bound live room and how many subscribers
 * that room has. Both values are published through BehaviorSubjects, so late observers get the
 * latest value. startLive binds a room: it resets state, listens for websocket count notices and
 * presenter info for that room, and asks the server for the subscription status. endLive tears
 * this down only when the room id matches. Subscription changes also arrive through the
 * SubscribeEvent bus handler, which ignores events for other rooms.
 */
package tv.master.global.subscribe;

import com.logging.core.Logger;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.property.Property2;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.SubscribeManager;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetSubscribeStatusReq;
import tv.master.jce.YaoGuo.GetSubscribeStatusRsp;
import tv.master.jce.YaoGuo.SubscribeTopicKey;
import tv.master.jce.YaoGuo.SubscribedCountNotice;
import tv.master.live.module.LiveRoomModule;
import com.duowan.ark.ArkModuleLocator;
import tv.master.websocket.WebSocketFacade;

public class SubscribeModule extends ArkModule {
    private static final String TAG = "SubscribeModule";

    private long mRoomId;
    private long mPid;

    private boolean mSubscribed = false;
    private int mSubscribeCount = 0;

    /**
     * Default values let observers receive false and 0 at once, before any room is bound.
     */
    private BehaviorSubject<Boolean> mSubscribeStateSubject = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Integer> mSubscribeCountSubject = BehaviorSubject.createDefault(0);
    private CompositeDisposable mDisposable;

    public static SubscribeModule getInstance() {
        return ArkModuleLocator.getModule(SubscribeModule.class);
    }

    public BehaviorSubject<Boolean> subscribeStateSubject() {
        return mSubscribeStateSubject;
    }

    public BehaviorSubject<Integer> subscribeCountSubject() {
        return mSubscribeCountSubject;
    }


    public void startLive(long roomId, long pid) {
        // Switching rooms ends the previous room first; on the first call mRoomId is 0, so
        // endLive(0) only resets.
        if (mRoomId != roomId) {
            endLive(mRoomId);
        }

        mRoomId = roomId;
        mPid = pid;

        // Disposing the old composite here also covers a repeat call for the same room, which
        // skips endLive.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();

        mDisposable.add(WebSocketFacade.observeMessages(SubscribedCountNotice.class)
                .subscribe(new Consumer<SubscribedCountNotice>() {
                    @Override
                    public void accept(SubscribedCountNotice countNotice) throws Exception {
                        // Notices whose room id differs from the currently bound room are dropped.
                        if (countNotice.getLRoomId() == mRoomId) {
                            setSubscribeCount(countNotice.getISubscribedCount());
                        }
                    }
                }));

        mDisposable.add(LiveRoomModule.getInstance().presenterInfoSubject()
                .subscribe(new Consumer<Property2<GetPresenterInfoRsp>>() {
                    @Override
                    public void accept(Property2<GetPresenterInfoRsp> property) throws Exception {
                        GetPresenterInfoRsp rsp;
                        // Presenter info updates the count only when it belongs to the bound room,
                        // and its fans count is used as the subscriber count.
                        if ((rsp = property.getValue()) != null && rsp.tPresenterBaseInfo != null &&
                                rsp.tPresenterBaseInfo.getLRoomId() == mRoomId) {
                            setSubscribeCount(rsp.tPresenterBaseInfo.iFansCount);
                        }
                    }
                }));

        // State is reset before the query, so observers see false and 0 until the server reply or
        // a count notice arrives.
        mSubscribed = false;
        mSubscribeStateSubject.onNext(false);
        mSubscribeCount = 0;
        mSubscribeCountSubject.onNext(0);
        // Must run after the new composite is created, because the query adds its subscription to
        // it and is disposed along with the room.
        querySubscribeState();
    }

    public void endLive(long roomId) {
        if (mRoomId == roomId) {
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }

            reset();
        }
    }


    public long getSubscribeCount() {
        return mSubscribeCount;
    }

    public boolean getSubscribeState() {
        return mSubscribed;
    }

    private void querySubscribeState() {
        // The request is skipped when logged out or when no pid is known, so the state stays
        // false.
        if (UserHelper.isLoggedIn() && mPid > 0) {
            GetSubscribeStatusReq req = new GetSubscribeStatusReq();
            req.tId = LoginHelper.buildUserId();
            req.lPid = mPid;
            req.tTopicKey = getSubscribeTopicKey();
            mDisposable.add(ApiFactory.create(YaoGuoService.class)
                    .getSubscribeStatus(req)
                    .compose(RxUtil.observable_io2main())
                    .subscribe(new Consumer<Result<GetSubscribeStatusRsp>>() {
                        @Override
                        public void accept(Result<GetSubscribeStatusRsp> rsp) throws Exception {
                            if (rsp != null) {
                                // Only a status of 1 counts as subscribed.
                                mSubscribed = rsp.getData().getIStatus() == 1;
                                mSubscribeStateSubject.onNext(mSubscribed);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(throwable);
                        }
                    }));
        } else {
            Logger.info((Object) "querySubscribeState.Not yet logged in.");
        }
    }

    private void reset() {
        mRoomId = 0;
        mPid = 0;
        mSubscribed = false;
        mSubscribeStateSubject.onNext(false);
        mSubscribeCount = 0;
        mSubscribeCountSubject.onNext(0);
    }

    @Subscribe(executorId = 1)
    public void onUpdateSubscribeState(SubscribeManager.SubscribeEvent evt) {
        // The event's aid is compared with the bound room id, and events for other rooms change
        // nothing.
        if (evt.aid == mRoomId) {
            mSubscribed = evt.subscribed;
            mSubscribeStateSubject.onNext(mSubscribed);
        }
    }

    private void setSubscribeCount(int count) {
        // Emits only on change, so repeated equal counts from notices and presenter info don't
        // notify observers again.
        if (mSubscribeCount != count) {
            mSubscribeCount = count;
            mSubscribeCountSubject.onNext(count);
        }
    }

    private SubscribeTopicKey getSubscribeTopicKey() {
        return new SubscribeTopicKey(3, String.valueOf(mRoomId));
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

}
