/*
 * Handles gift sending in a live room by charging each gift against a local wallet balance or
 * backpack stock before the server answers, then asking for fresh values through background jobs.
 * A private Handler runs two jobs, a wallet query and a gift-stock fetch. initialize posts both,
 * failed or stale send responses post them again, and each successful send pushes the wallet query
 * back by five seconds. Events on the userWalletBalanceSlot tag reload the balance from
 * TvProperties. setRoomInfo should come before sendGift, because every request copies the room
 * fields it stores.
 */
package tv.master.live.giftpresenter;

import android.os.Handler;
import android.os.Message;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.ConsumeGiftReq;
import tv.master.jce.YaoGuo.ConsumeGiftRsp;
import tv.master.jce.YaoGuo.GetGiftQuantityReq;
import tv.master.jce.YaoGuo.GetGiftQuantityRsp;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.jce.YaoGuo.GiftQuantity;
import tv.master.live.gift.GiftManager;
import tv.master.live.giftview.GiftContract;
import tv.master.live.lesson.UniqueTimestamp;
import tv.master.main.mine.pay.PayApi;

public class GiftPresenterImpl extends GiftContract.GiftPresenter {

    private static final int MSG_TIMER_START = 100;
    private static final int MSG_TIMER_RESTART = 101;
    private static final int MSG_QUANTITY_FETCH = 200;
    private static final int MSG_QUANTITY_REFRESH = 201;
    /**
     * Delay before the wallet query after a successful send. Each send removes the pending query
     * and re-posts it, so a burst of successful sends produces one query, 5 s after the last send.
     */
    private static final int DELAY_MS = 5000;
    /**
     * Null before initialize and after destroy. sendGift and the schedule helpers check it, so in
     * those states they do nothing and sendGift returns false.
     */
    private GiftHandler handler;

    /**
     * Local wallet balance. It is lowered before the server confirms a send and reloaded from
     * TvProperties on wallet events.
     */
    private long balance;
    private long roomId;
    private long pid;
    private int lessonId;
    private Disposable timerDisposable;
    /**
     * Context of the most recent backpack send. Responses that carry an older context are treated
     * as stale.
     */
    private long requestTime;

    @Override
    public void initialize() {
        EventBus.register(this);
        handler = new GiftHandler(this);
        balance = TvProperties.USER_WALLET_BALANCE.get();
        if (view != null) {
            view.showCoinBalance(balance);
        }
        // 查询钱包余额和礼物数量
        scheduleSync();
        scheduleQuantityRefresh();
    }

    @Override
    public void destroy() {
        EventBus.unregister(this);
        stopTimer();
        // Drops the queued wallet and stock jobs. Requires initialize to have run, because handler
        // is dereferenced here.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void setRoomInfo(long roomId, long pid, int lessonId) {
        this.roomId = roomId;
        this.pid = pid;
        this.lessonId = lessonId;
    }

    @Override
    public boolean sendGift(GiftItem gift, int giftCount) {
        boolean success = false;

        if (handler != null) {
            // 重置定时器
            if (handler.hasMessages(MSG_TIMER_START)) {
                // Cancels the pending wallet query; it is re-posted with DELAY_MS at the end of a
                // successful send.
                handler.removeMessages(MSG_TIMER_START);
            }

            // A quantity of zero or less means no backpack stock, so the whole price is charged in
            // coins. For example, price 10 × count 3 = 30, which fails with showGiftError when
            // balance is 25.
            if (gift.quantity <= 0) {
                // 非背包礼物
                int price = gift.price * giftCount;
                if (price > balance) {
                    if (view != null) {
                        view.showGiftError(gift.id, gift.name, giftCount);
                    }
                    return false;
                } else {
                    ConsumeGiftReq req = buildConsumeRequest();
                    req.context = UniqueTimestamp.next();
                    req.giftId = gift.id;
                    req.giftCount = giftCount;
                    consumeGift(req);

                    // 乐观更新本地值
                    balance -= price;
                    if (balance < 0) {
                        balance = 0;
                    }
                    saveBalance(balance);

                    success = true;
                }
            } else {
                // 背包礼物
                int price;
                // Backpack stock is used first and only the excess is charged. With quantity 2,
                // count 5 and price 10, fee is 3 and price is 30, which is then compared against
                // balance.
                if (giftCount > gift.quantity) {
                    int fee = giftCount - gift.quantity;
                    price = gift.price * fee;
                    if (price > balance) {
                        if (view != null) {
                            view.showGiftError(gift.id, gift.name, giftCount);
                        }
                        return false;
                    }
                } else {
                    price = 0;
                }

                ConsumeGiftReq req = buildConsumeRequest();
                // Recorded so that consumeGiftChecked can ignore answers to earlier backpack sends
                // that arrive after this one was issued.
                requestTime = UniqueTimestamp.next();
                req.context = requestTime;
                req.giftId = gift.id;
                req.giftCount = giftCount;
                consumeGiftChecked(req);

                // 乐观更新本地值
                int remain = gift.quantity - giftCount;
                updateGiftBalance(gift.id, remain >= 0 ? remain : 0);
                balance -= price;
                if (balance < 0) {
                    balance = 0;
                }
                saveBalance(balance);

                success = true;
            }
            handler.sendEmptyMessageDelayed(MSG_TIMER_START, DELAY_MS);
        }
        return success;
    }

    private void saveBalance(long balance) {
        TvProperties.USER_WALLET_BALANCE.set(balance);
    }

    // 非背包礼物的消费请求
    private void consumeGift(ConsumeGiftReq req) {
        ApiFactory.create(YaoGuoService.class).consumeGift(req).compose(RxUtil.observable_io2main()).subscribe(new Consumer<ConsumeGiftRsp>() {
            @Override
            public void accept(ConsumeGiftRsp rsp) throws Exception {
                // payRetCode 0 counts as success. Any other code is passed to showGiftCount and
                // causes the wallet to be queried again.
                if (rsp.payRetCode == 0) {
                    if (view != null) {
                        view.showBalance(rsp.giftId);
                    }
                } else {
                    if (view != null) {
                        view.showGiftCount(rsp.giftId, rsp.payRetCode);
                    }

                    scheduleSync();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or server errors also trigger a wallet query. The toast shows a
                // ResponseCodeException's numeric code; any other error shows an empty string.
                Logger.debug(throwable);
                scheduleSync();
                if (view != null) {
                    if(throwable!=null&&throwable instanceof ResponseCodeException){
                        ResponseCodeException re=(ResponseCodeException)throwable;
                        view.showToast(String.valueOf(re.getCode()));
                    }else{
                        view.showToast("");
                    }
                }
            }
        });
    }

    /**
     * Posts the wallet query for immediate handling unless a MSG_TIMER_RESTART is already queued.
     * A pending delayed MSG_TIMER_START does not block it.
     */
    private void scheduleSync() {
        if (handler != null && !handler.hasMessages(MSG_TIMER_RESTART)) {
            handler.sendEmptyMessage(MSG_TIMER_START);
        }
    }

    /**
     * Posts a stock fetch unless one is already queued, so several failures within one Handler
     * turn lead to a single fetch.
     */
    private void scheduleQuantityRefresh() {
        if (handler != null && !handler.hasMessages(MSG_QUANTITY_REFRESH)) {
            handler.sendEmptyMessage(MSG_QUANTITY_REFRESH);
        }
    }

    // 用更新时间戳来验证
    private void consumeGiftChecked(ConsumeGiftReq req) {
        ApiFactory.create(YaoGuoService.class).consumeGift(req).compose(RxUtil.observable_io2main()).subscribe(new Consumer<ConsumeGiftRsp>() {
            @Override
            public void accept(ConsumeGiftRsp rsp) throws Exception {
                if (rsp.payRetCode == 0) {
                    // Example: two backpack sends get contexts 1000 and 1001. The reply to 1000
                    // arrives after requestTime has become 1001, so its giftBalance is ignored and
                    // both the wallet and the stock are reloaded instead.
                    if (rsp.context >= requestTime) {
                        if (view != null) {
                            view.showBalance(rsp.giftId);
                        }

                        // 更新背包余额
                        updateGiftBalance(rsp.giftId, rsp.giftBalance);
                    } else {
                        scheduleSync();
                        scheduleQuantityRefresh();
                    }
                } else {
                    if (view != null) {
                        view.showGiftCount(rsp.giftId, rsp.payRetCode);
                    }

                    scheduleSync();
                    scheduleQuantityRefresh();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.debug(throwable);
                scheduleSync();
                scheduleQuantityRefresh();
                if (view != null) {
                    if(throwable!=null&&throwable instanceof ResponseCodeException){
                        ResponseCodeException re=(ResponseCodeException)throwable;
                        view.showToast(String.valueOf(re.getCode()));
                    }else{
                        view.showToast("");
                    }
                }
            }
        });
    }

    private void updateGiftBalance(int giftId, int quantity) {
        GiftManager.getInstance().updateGiftBalance(giftId, quantity);
    }

    private ConsumeGiftReq buildConsumeRequest() {
        ConsumeGiftReq req = new ConsumeGiftReq();
        req.tId = LoginHelper.buildUserId();
        req.pid = pid;
        req.roomId = roomId;
        req.lessonId = lessonId;
        req.payType = 3;
        req.itemType = 7;
        req.terminalType = 1;
        return req;
    }

    /**
     * Keeps only the latest query's Disposable, so stopTimer can cancel at most that one query.
     */
    private void startTimer() {
        timerDisposable = PayApi.queryWallet();
    }

    private void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Reads the value from TvProperties instead of the change object, then shows it if a view is
     * attached.
     */
    @Subscribe(tags = "userWalletBalanceSlot", executorId = 1)
    public void onWalletBalanceChanged(ValueChange<Long> longValueChange) {
        balance = TvProperties.USER_WALLET_BALANCE.get();
        if (view != null) {
            view.showCoinBalance(balance);
        }
    }


    /**
     * Holds the presenter weakly so that queued messages don't keep it alive. Messages that arrive
     * after the presenter has been collected are ignored.
     */
    private static class GiftHandler extends Handler {
        private WeakReference<GiftPresenterImpl> presenterRef;

        GiftHandler(GiftPresenterImpl presenter) {
            presenterRef = new WeakReference<GiftPresenterImpl>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            GiftPresenterImpl presenter = presenterRef.get();
            if (presenter != null) {
                switch (msg.what) {
                    case MSG_TIMER_START:
                    case MSG_TIMER_RESTART:
                        presenter.startTimer();
                        break;
                    case MSG_QUANTITY_FETCH:
                    case MSG_QUANTITY_REFRESH:
                        presenter.fetchGiftQuantities();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces each listed gift's local stock with the server count. A null or empty list leaves
     * stock unchanged, nothing is written while no view is attached, and errors are only logged.
     */
    private void fetchGiftQuantities() {
        GetGiftQuantityReq req = new GetGiftQuantityReq();
        req.tId = LoginHelper.buildUserId();
        ApiFactory.create(YaoGuoService.class).getGiftQuantity(req).compose(RxUtil.observable_io2main()).subscribe(new Consumer<GetGiftQuantityRsp>() {
            @Override
            public void accept(GetGiftQuantityRsp result) throws Exception {
                if (result == null || result.giftList == null || result.giftList.isEmpty()) {
                    return;
                }

                if (view != null) {
                    for (GiftQuantity item : result.giftList) {
                        updateGiftBalance(item.id, item.quantity);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);
            }
        });
    }
}
