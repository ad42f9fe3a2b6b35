/*
 * Wraps the YaoGuoService subscription calls and keeps TvProperties.FOLLOW_BROADCASTERS in line
 * with them. subscribe and unsubscribe fail at once when not logged in. Otherwise each sends a
 * request keyed by buildTopicKey(aid), turns a non-zero result code into an error, and on
 * successful completion posts a SubscribeEvent. After that, subscribe reloads the whole list
 * through loadSubscribeList, while unsubscribe drops the entry locally with removeSubscription.
 * isSubscribed answers only from that cached list.
 */
package tv.master.common;

import android.util.Log;

import com.duowan.ark.EventBus;
import com.duowan.taf.jce.JceStruct;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.LoginStatus;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListReq;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.jce.YaoGuo.SubscribeReq;
import tv.master.jce.YaoGuo.SubscribeTopicKey;
import tv.master.jce.YaoGuo.UnsubscribeReq;

/**
 * 订阅主播管理器
 */
public class SubscribeManager {

    private static final String TAG = "Subscribe";

    public static void loadSubscribeList() {
        // Page index and size are both 0 in the request; the response's vInfo replaces the cached
        // list as a whole.
        GetMySubscribeRoomListReq req = new GetMySubscribeRoomListReq();
        req.tId = LoginHelper.buildUserId();
        req.iPageIdx = 0;
        req.iPageSize = 0;

        ApiFactory.create(YaoGuoService.class).getMySubscribeRoomList(req).compose(RxUtil.<GetMySubscribeRoomListRsp>observable_io2main()).subscribe(new Consumer<GetMySubscribeRoomListRsp>() {
            @Override
            public void accept(GetMySubscribeRoomListRsp rsp) throws Exception {
                // A null response or null vInfo leaves the cached list as it was; request errors
                // are only logged.
                if (rsp != null && rsp.vInfo != null) {
                    TvProperties.FOLLOW_BROADCASTERS.setValue(rsp.vInfo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
            }
        });

    }

    /**
     * 订阅接口
     */
    public static Observable<Boolean> subscribe(long aid, long lPid) {
        // No request is sent when logged out; subscribers get an error Observable instead.
        if (!LoginStatus.isLoggedIn()) {
            Log.i(TAG, "doSubscribe.Not yet logged in.");
            return Observable.error(new RuntimeException("Login info is missing"));
        }
        SubscribeReq req = new SubscribeReq();
        req.tId = LoginHelper.buildUserId();
        req.tTopicKey = buildTopicKey(aid);
        req.lPid = lPid;
        // The subscriber's nickname comes from the cached USER_INFO value at call time.
        req.sSubscriberNick = TvProperties.USER_INFO.getValue().getSNick();

        return ApiFactory.create(YaoGuoService.class).subscribe(req).compose(RxUtil.<Result<JceStruct>>observable_io2main()).doOnNext(new Consumer<Result<JceStruct>>() {
            @Override
            public void accept(Result<JceStruct> result)
                    throws Exception {
                // A non-zero code becomes an error, so doOnComplete never runs and map is skipped;
                // the subscriber's onError gets "doSubscribe failed".
                if (result.getCode() != 0) {
                    throw new RuntimeException("doSubscribe failed");
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                EventBus.post(new SubscribeEvent(aid, true));
                loadSubscribeList();
            }
        }).map(new Function<Result<JceStruct>, Boolean>() {
            @Override
            public Boolean apply(Result<JceStruct> result) throws Exception {
                // TRUE means "now subscribed"; unsubscribe maps to FALSE, so both streams emit the
                // new state.
                return Boolean.TRUE;
            }
        });
    }

    /**
     * Mirrors subscribe, but on completion it removes the room from the local list instead of
     * reloading it from the server.
     */
    public static Observable<Boolean> unsubscribe(long aid, long lPid) {
        if (!LoginStatus.isLoggedIn()) {
            Log.i(TAG, "doUnsubscribe.Not yet logged in.");
            return Observable.error(new RuntimeException("Login info is missing"));
        }
        UnsubscribeReq req = new UnsubscribeReq();
        req.tId = LoginHelper.buildUserId();
        req.tTopicKey = buildTopicKey(aid);
        req.lPid = lPid;

        return ApiFactory.create(YaoGuoService.class).unsubscribe(req).compose(RxUtil.<Result<JceStruct>>observable_io2main()).doOnNext(new Consumer<Result<JceStruct>>() {
            @Override
            public void accept(Result<JceStruct> result)
                    throws Exception {
                if (result.getCode() != 0) {
                    throw new RuntimeException("doUnsubscribe failed");
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                EventBus.post(new SubscribeEvent(aid, false));
                removeSubscription(aid);
            }
        }).map(new Function<Result<JceStruct>, Boolean>() {
            @Override
            public Boolean apply(Result<JceStruct> result)
                    throws Exception {
                return Boolean.FALSE;
            }
        });
    }

    /**
     * 判断是否已订阅
     */
    public static boolean isSubscribed(long aid) {
        // Linear scan by room id over the cached list; a null list, or a list not yet loaded,
        // gives false.
        if (null != TvProperties.FOLLOW_BROADCASTERS.getValue()) {
            for (NewSubscribeInfo info : TvProperties.FOLLOW_BROADCASTERS.getValue()) {
                if (info.getLRoomId() == aid) {
                    return true;
                }
            }
        }
        return false;
    }

    public static SubscribeTopicKey buildTopicKey(long aid) {
        // Topic type 3 with the id as a decimal string, e.g. aid 1024 gives (3, "1024").
        return new SubscribeTopicKey(3, String.valueOf(aid));
    }

    /**
     * 删除订阅
     */
    public static void removeSubscription(long aid) {
        // Ids below 1 and a missing list are ignored.
        if (null == TvProperties.FOLLOW_BROADCASTERS.getValue() || aid < 1) {
            return;
        }
        ArrayList<NewSubscribeInfo> infos = TvProperties.FOLLOW_BROADCASTERS.getValue();
        // Only the first matching entry is removed; the break stops the for-each loop, which would
        // otherwise throw ConcurrentModificationException on its next step after the removal.
        for (NewSubscribeInfo info : infos) {
            if (aid == info.getLRoomId()) {
                infos.remove(info);
                break;
            }
        }

        // Writes the same list instance back after removing the entry in place.
        TvProperties.FOLLOW_BROADCASTERS.setValue(infos);

    }

    public static class SubscribeEvent {
        /**
         * Room id of the subscribe or unsubscribe call that completed.
         */
        public long   aid;
        /**
         * State after the call: true after subscribe, false after unsubscribe.
         */
        public boolean subscribed;

        public SubscribeEvent(long aid, boolean subscribed) {
            this.aid = aid;
            this.subscribed = subscribed;
        }
    }

}
