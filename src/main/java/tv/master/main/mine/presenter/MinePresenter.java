/*
 * Fetches a presenter's profile data (lesson list, topic count, subscriber count and subscription
 * status) and subscribes or unsubscribes, passing each result to the view. Each request carries
 * the logged-in user's id from LoginHelper, most run through RxUtil's io-to-main composition, and
 * all are bound to the view's DESTROY_VIEW event so they are disposed when the fragment's view is
 * torn down. The uid set in the constructor is used as the topic id for counts and status and as
 * the id passed to SubscribeManager. Every chain calls view.bindUntilEvent, so none of the load or
 * subscribe methods may run after destroy clears the view.
 */
package tv.master.main.mine.presenter;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.SubscribeManager;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.GetSubscribeStatusReq;
import tv.master.jce.YaoGuo.GetSubscribeStatusRsp;
import tv.master.jce.YaoGuo.GetTopicCountByUserReq;
import tv.master.jce.YaoGuo.GetTopicCountByUserRsp;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountReq;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountRsp;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.View<FragmentEvent> view;
    /**
     * Passed as the topic id in loadUserInfo and as the first argument to
     * SubscribeManager.subscribe and unsubscribe.
     */
    private long uid;


    public MinePresenter(MineContract.View<FragmentEvent> view, long uid) {
        this.view = view;
        this.uid = uid;
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Callbacks still pending are expected to have been disposed by the DESTROY_VIEW binding;
        // after this, any new request dereferences a null view.
        this.view = null;
    }

    @Override
    public void loadUserInfo(long presenterId) {
        // Fires up to three independent requests whose results may reach the view in any order.
        loadTopicCount(presenterId);
        loadSubscribedCount(presenterId, uid);
        // Status is requested only when the shown presenter is not the logged-in user, so on one's
        // own page showSubscribeStatus is never called.
        if (presenterId != LoginHelper.buildUserId().lUid) {
            loadSubscribeStatus(presenterId, uid);
        }
    }

    @Override
    public void loadLessons(long presenterId) {
        // Only this load reports failure to the view through showLoadFailed; the other loads just
        // log their errors.
        ApiFactory.create(YaoGuoService.class)
                .getLessonInfoListV2(new GetLessonInfoListReq(LoginHelper.buildUserId(), presenterId))
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetLessonInfoListRsp>() {
                    @Override
                    public void accept(GetLessonInfoListRsp response) throws Exception {
                        view.showLessons(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        view.showLoadFailed();
                    }
                });
    }

    @Override
    public void loadTopicCount(long userId) {
        GetTopicCountByUserReq req = new GetTopicCountByUserReq();
        req.setTId(LoginHelper.buildUserId());
        // lUid selects the user whose topics are counted, while the id set through setTId
        // identifies the caller.
        req.lUid = userId;
        ApiFactory.create(YaoGuoService.class)
                .getTopicCountByUser(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetTopicCountByUserRsp>() {
                    @Override
                    public void accept(GetTopicCountByUserRsp response) throws Exception {
                        Logger.info(response);
                        // A null response is logged but does not reach the view, so the count
                        // shown earlier stays as it was.
                        if (response != null) {
                            view.showTopicCount(response.iCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void loadSubscribedCount(long presenterId, long topicId) {
        GetTopicSubscribedCountReq req = new GetTopicSubscribedCountReq();
        req.setTId(LoginHelper.buildUserId());
        req.lPid = presenterId;
        req.setLTopicId(topicId);
        ApiFactory.create(YaoGuoService.class)
                .getTopicSubscribedCount(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<GetTopicSubscribedCountRsp>() {
                    @Override
                    public void accept(GetTopicSubscribedCountRsp response) throws Exception {
                        Logger.info(response);
                        if (response != null) {
                            view.showSubscriberCount(response.iSubscriberCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed to the stack trace only; nothing reaches the Logger
                        // or the view.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void loadSubscribeStatus(final long presenterId, long topicId) {
        GetSubscribeStatusReq req = new GetSubscribeStatusReq();
        req.tId = LoginHelper.buildUserId();
        req.lPid = presenterId;
        // The server takes a topic key rather than the raw id; SubscribeManager builds it from
        // topicId.
        req.tTopicKey = SubscribeManager.buildTopicKey(topicId);
        ApiFactory.create(YaoGuoService.class)
                .getSubscribeStatus(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Result<GetSubscribeStatusRsp>>() {
                    @Override
                    public void accept(Result<GetSubscribeStatusRsp> response) throws Exception {
                        Logger.info(response);
                        // An iStatus of 1 counts as subscribed and any other value as not
                        // subscribed; the payload is unwrapped from the Result wrapper through
                        // getData.
                        view.showSubscribeStatus(response.getData().iStatus == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void subscribe(long topicId) {
        // Unlike the loads, this chain adds no io-to-main composition here, so the callbacks run
        // on whatever thread SubscribeManager's observable emits on.
        SubscribeManager.subscribe(uid, topicId)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean subscribed) throws Exception {
                        // The emitted Boolean is not checked, so onSubscribed runs for any emitted
                        // value, including false.
                        view.onSubscribed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    @Override
    public void unsubscribe(long topicId) {
        SubscribeManager.unsubscribe(uid, topicId)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean unsubscribed) throws Exception {
                        // As in subscribe, onUnsubscribed runs for any emitted value, whatever the
                        // Boolean holds.
                        view.onUnsubscribed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }
}
