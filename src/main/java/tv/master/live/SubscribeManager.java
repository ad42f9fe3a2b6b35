/*
 * Holds the follow state and follower count for one room and presenter, and publishes both through
 * BehaviorSubjects. The constructor listens for count notices for this room, publishes false and
 * zero, then queries the server for the current state. subscribe and unsubscribe flip the state
 * before sending their request and restore it on error. subscribeResultSubject carries the first
 * state the query returns, or completes empty if the user acts before the query answers. release
 * stops the notice listener and the query and resets ids and values.
 */
package tv.master.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.BehaviorSubject;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.jce.YaoGuo.GetSubscribeStatusReq;
import tv.master.jce.YaoGuo.GetSubscribeStatusRsp;
import tv.master.jce.YaoGuo.SubscribeTopicKey;
import tv.master.jce.YaoGuo.SubscribedCountNotice;
import com.duowan.ark.ArkModuleLocator;
import tv.master.utils.NoticeSettings;
import tv.master.websocket.WebSocketFacade;

public class SubscribeManager {

    /**
     * Looks the module up through ArkModuleLocator on every call; nothing is cached here.
     */
    public static SubscribeModule getSubscribeModule() {
        return ArkModuleLocator.getModule(SubscribeModule.class);
    }

    public SubscribeManager(long roomId, long presenterId) {
        this.roomId = roomId;
        this.presenterId = presenterId;

        compositeDisposable = new CompositeDisposable();
        // Notices for any room arrive on this stream; only those whose room id equals this
        // instance's roomId update the count.
        compositeDisposable.add(WebSocketFacade.observeMessages(SubscribedCountNotice.class)
                .subscribe(new Consumer<SubscribedCountNotice>() {
                    @Override
                    public void accept(SubscribedCountNotice notice) throws Exception {
                        if (notice.getLRoomId() == SubscribeManager.this.roomId) {
                            SubscribeManager.this.setCount(notice.getISubscribedCount());
                        }
                    }
                }));


        // These values are published directly instead of through setSubscribed and setCount,
        // because those emit only when the value changes.
        subscribed = false;
        subscribedSubject.onNext(subscribed);
        subscribedCount = 0;
        countSubject.onNext(subscribedCount);

        // Must run after compositeDisposable is created, since the query adds its subscription to
        // it.
        querySubscribeState();
    }

    public BehaviorSubject<Boolean> getSubscribedState() {
        return subscribedSubject;
    }

    public BehaviorSubject<Integer> getCountSubject() {
        return countSubject;
    }

    /**
     * Emits at most one value: the state from the first successful query, delivered on completion.
     * If subscribe or unsubscribe runs first, it completes with no value.
     */
    public AsyncSubject<Boolean> getSubscribeResult() {
        return subscribeResultSubject;
    }

    public void updateSubscribedCount(int count) {
        setCount(count);
    }

    /**
     * Disposes the notice listener and any pending status query, then clears the ids and publishes
     * false and zero. The subjects are not completed, so observers stay subscribed.
     */
    public void release() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        resetState();
    }

    public long getSubscribedCount() {
        return subscribedCount;
    }

    /**
     * Does nothing for a null activity. A user who already follows gets a confirmation dialog
     * rather than an immediate unsubscribe.
     */
    public void toggleSubscribe(Activity activity) {
        if (activity != null) {
            if (subscribed) {
                confirmUnsubscribe(activity);
            } else {
                subscribe(activity);
            }
        }
    }

    public void subscribe(final Activity activity) {
        if (!subscribed) {
            // Completing the result subject here means a status query that answers later no longer
            // emits through it, so the user's own action is not followed by a late query result.
            if (!subscribeResultSubject.hasComplete()) {
                subscribeResultSubject.onComplete();
            }
            // The state flips before the request so observers update at once; the error handler
            // flips it back.
            setSubscribed(true);
            tv.master.common.SubscribeManager.subscribe(roomId, presenterId)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) throws Exception {
                            // The success dialog is skipped when the activity is finishing or
                            // NoticeSettings reports the notice as already shown. The positive
                            // button only dismisses; the negative one dismisses and opens the
                            // notification settings screen.
                            if (!activity.isFinishing() && !NoticeSettings.isNoticeShown()) {
                                final MessageDialog.MessageDialogBuilder dialogBuilder = new MessageDialog.MessageDialogBuilder(activity);
                                dialogBuilder
                                        .setMessage(activity.getString(R.string.subscribe_success))
                                        .setPositiveText(activity.getString(R.string.timed_out_cancel))
                                        .setPositiveListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialogBuilder.getDialog().dismiss();
                                            }
                                        })
                                        .setNegativeText(activity.getString(R.string.personal_setting))
                                        .setNegativeListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialogBuilder.getDialog().dismiss();
                                                ActivityNavigator.openNewsPromptSetting(activity);
                                            }
                                        });
                                dialogBuilder.create().show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Shows a short failure toast and reverts the optimistic state.
                            // setSubscribed(false) emits here because the state was set to true
                            // before the request.
                            ToastUtils.showMessageShort("关注失败");
                            setSubscribed(false);
                        }
                    });
        }
    }

    /**
     * Only the positive button unsubscribes; the negative one just dismisses.
     */
    public void confirmUnsubscribe(final Activity activity) {
        final MessageDialog.MessageDialogBuilder dialogBuilder = new MessageDialog.MessageDialogBuilder(activity);
        dialogBuilder
                .setMessage(activity.getString(R.string.subscribe_cancel))
                .setNegativeText(activity.getString(R.string.btn_no))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.getDialog().dismiss();
                    }
                })
                .setPositiveText(activity.getString(R.string.btn_yes))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.getDialog().dismiss();
                        unsubscribe();
                    }
                });
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialogBuilder.setImmersive(true);
        }
        dialogBuilder.create().show();
    }

    /**
     * Optimistic like subscribe. The state flips to false first and returns to true if the
     * request fails.
     */
    private void unsubscribe() {
        // Reached only through the dialog's positive button. If the state has already turned false
        // by then, no request is sent.
        if (subscribed) {
            if (!subscribeResultSubject.hasComplete()) {
                subscribeResultSubject.onComplete();
            }
            setSubscribed(false);
            tv.master.common.SubscribeManager.unsubscribe(roomId, presenterId)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // The success result is ignored; only a failure needs handling, and it
                            // reverts the state to true.
                            ToastUtils.showMessageShort("取消关注失败");
                            setSubscribed(true);
                        }
                    });
        }
    }

    private void querySubscribeState() {
        // Skips the query when the user is logged out or the presenter id is not positive, leaving
        // the state false and the result subject open.
        if (!UserHelper.isLoggedIn() || presenterId <= 0) {
            com.logging.core.Logger.info((Object) "querySubscribeState.Not yet logged in.");
            return;
        }

        final GetSubscribeStatusReq req = new GetSubscribeStatusReq();
        req.tId = LoginHelper.buildUserId();
        req.lPid = presenterId;
        req.tTopicKey = new SubscribeTopicKey(3, String.valueOf(roomId));

        compositeDisposable.add(ApiFactory.create(YaoGuoService.class)
                .getSubscribeStatus(req)
                .compose(RxUtil.<Result<GetSubscribeStatusRsp>>observable_io2main())
                .subscribe(new Consumer<Result<GetSubscribeStatusRsp>>() {
                    @Override
                    public void accept(Result<GetSubscribeStatusRsp> response) throws Exception {
                        // Only status 1 counts as following; any other value sets false. The
                        // result subject receives this value only if no subscribe or unsubscribe
                        // has completed it first.
                        setSubscribed(response.getData().getIStatus() == 1);
                        if (!subscribeResultSubject.hasComplete()) {
                            subscribeResultSubject.onNext(subscribed);
                            subscribeResultSubject.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only logged; the state and the result subject stay unchanged.
                        com.logging.core.Logger.error(e);
                    }
                }));
    }

    /**
     * Emits only on a real change, so repeated calls with the same value do not notify observers
     * twice.
     */
    private void setSubscribed(boolean isSubscribed) {
        if (subscribed != isSubscribed) {
            subscribed = isSubscribed;
            subscribedSubject.onNext(subscribed);
        }
    }

    /**
     * Unlike the setters, this emits unconditionally, so observers receive false and 0 even when
     * those values are already current.
     */
    private void resetState() {
        roomId = 0L;
        presenterId = 0L;

        subscribed = false;
        subscribedSubject.onNext(subscribed);
        subscribedCount = 0;
        countSubject.onNext(subscribedCount);
    }

    /**
     * Called for websocket notices and for updateSubscribedCount; a count equal to the current one
     * is not emitted again.
     */
    private void setCount(int count) {
        if (subscribedCount != count) {
            subscribedCount = count;
            countSubject.onNext(subscribedCount);
        }
    }

    public boolean isSubscribed() {
        return this.subscribed;
    }

    private long roomId;
    private long presenterId;
    private boolean subscribed = false;
    private int subscribedCount = 0;

    private AsyncSubject<Boolean> subscribeResultSubject = AsyncSubject.create();
    /**
     * Both BehaviorSubjects replay their latest value to new observers, so views that subscribe
     * late still see the current state and count.
     */
    private BehaviorSubject<Boolean> subscribedSubject = BehaviorSubject.createDefault(subscribed);
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.createDefault(0);

    /**
     * Holds the notice listener and the status query; set in the constructor and nulled by
     * release.
     */
    private CompositeDisposable compositeDisposable;
}
