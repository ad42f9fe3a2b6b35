/*
 * Decides how a question paid for with gifts is sent, and keeps the local free-gift count and
 * wallet balance in step with each send. It learns the gift list from GiftManager through a
 * listener registered in initialize and removed in destroy. sendGiftChecked chooses between
 * sending, a dialog or another view prompt, using two stored flags set by enableBalancePayment and
 * disableFreeGift. sendGift checks the balance, submits the question and lowers the local counts
 * right away, before the server's answer is known.
 */
package tv.master.live.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.AskQuestionReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.gift.GiftManager;
import tv.master.prefs.PrefsUtil;
import tv.master.utils.report.StatisticsEvent;

public class QuestionPresenter extends QuestionContract.Presenter {

    /**
     * The free gift's id differs between debuggable and release builds; every lookup and quantity
     * update in this class is keyed on it.
     */
    private final static int freeGiftId = ArkModuleLocator.isDebuggable() ? 1 : 11;

    /**
     * Filled only by onGiftListReady and null until then, so no gift can be found before the list
     * arrives.
     */
    private List<GiftItem> giftItems;

    private GiftManager.GiftUpdateListener giftListener = new GiftManager.GiftUpdateListener() {

        @Override
        public void onGiftLoading() {

        }

        @Override
        public void onGiftListReady(List<GiftItem> gifts) {
            QuestionPresenter.this.giftItems = gifts;
        }

        @Override
        public void onGiftQuantityChanged(int giftId, int quantity) {
            // Only the free gift's quantity is mirrored here; changes to other gifts are ignored.
            if (giftId == freeGiftId) {
                GiftItem giftItem = findGiftItem(giftId);
                if (giftItem != null) {
                    // Updates the list's own GiftItem in place, so the object that sendGiftChecked
                    // later passes to sendGift already carries the new quantity.
                    giftItem.quantity = quantity;
                }
            }
        }

        @Override
        public void onGiftError() {

        }
    };

    @Override
    public void sendGiftChecked(Context mContext, int aid, String question, int nSendCount) {
        // 业务逻辑:
        // 1. 检查剩余免费礼物数量
        // 2. 如果免费礼物数量=0且没有付费过, 则弹窗
        // 3. 如果免费礼物数量=0且付费, 购买礼物, 赠送(通过)
        // 4. 如果免费礼物数量>0
        // 4.1 比较当前送出的礼物数量和免费礼物数量
        // 4.1.1 如果小, 赠送(通过),
        // 4.1.2 如果大, 且付费购买, 赠送(通过), 不弹窗
        // 4.1.3 如果大, 且没有付费, 则弹窗(显示差价购买)

        // 4. 礼物赠送(通过). 如果有付费需求则计算本地的余额是否能支付该金额

        GiftItem giftItem = findGiftItem(freeGiftId);
        // A null item, from a list not yet loaded or lacking the free gift, ends the call with no
        // feedback to the view.
        if (giftItem != null) {

            if (giftItem.quantity > 0) {

                // For example, with 3 free gifts, sending 2 goes straight to sendGift. Sending 5
                // needs the balance-payment flag, or else the gift dialog is shown.
                if (nSendCount <= giftItem.quantity) {
                    // 直接赠送
                    sendGift(aid, question, giftItem, nSendCount);
                } else {

                    if (isPayWillCostBalance(mContext)) {

                        sendGift(aid, question, giftItem, nSendCount);

                    } else {
                        view.showGiftDialog(aid, question, giftItem, nSendCount);
                    }
                }
            } else {
                // With no free gifts left, the send goes ahead only once disableFreeGift has
                // stored its flag; otherwise the view gets showGiftSent.
                if (isNoMoreFreeGift(mContext)) {
                    sendGift(aid, question, giftItem, nSendCount);
                } else {
                    view.showGiftSent(aid, question, giftItem, nSendCount);
                }
            }

        }
    }

    @Override
    public void sendGift(int aid, String question, GiftItem gift, int nSendCount) {
        if (gift != null) {
            long balance = TvProperties.USER_WALLET_BALANCE.get();
            // With no free gifts the whole send is paid from the balance. For example, price 10
            // times 2 gifts costs 20.
            if (gift.quantity <= 0) {
                // 直接从余额中扣除送出的礼物的数量
                long cost = gift.price * nSendCount;
                if (cost > balance) {
                    view.showInsufficientBalance(gift.name, nSendCount);
                } else {
                    submitQuestion(aid, question, nSendCount, gift.name);
                    balance -= cost;
                    // Clamped at zero so the stored balance never goes negative.
                    balance = (balance < 0) ? 0 : balance;
                    TvProperties.USER_WALLET_BALANCE.set(balance);
                }
            } else {
                // Only the shortfall beyond the free gifts is charged. With 3 free, price 10 and 5
                // sent, give is 20: a balance of 15 stops at showInsufficientBalance, while a
                // balance of 50 submits and leaves 30.
                int give = 0;
                // 首先算免费礼物的数量, 然后扣除免费礼物的数量, 然后扣除余额中差价部分
                if (nSendCount > gift.quantity) {
                    // 扣除余额
                    give = gift.price * (nSendCount - gift.quantity);
                    if (give > balance) {
                        view.showInsufficientBalance(gift.name, nSendCount);
                        return;
                    }
                }
                submitQuestion(aid, question, nSendCount, gift.name);
                // The remaining free count floors at zero, so 3 minus 5 becomes 0, and the new
                // count is pushed to GiftManager.
                int c = gift.quantity - nSendCount;
                c = (c >= 0) ? c : 0;
                updateGiftCount(gift.id, c);

                // 更新用户的余额
                balance -= give;
                balance = (balance >= 0) ? balance : 0;

                TvProperties.USER_WALLET_BALANCE.set(balance);
            }
        }
    }

    private void updateGiftCount(int id, int c) {
        GiftManager.getInstance().updateGiftBalance(id, c);
    }

    /**
     * Linear search of the listener-supplied list, returning the first item with a matching id, or
     * null if none matches or the list is not loaded.
     */
    private GiftItem findGiftItem(int id) {

        if (giftItems != null) {
            Iterator iterator = giftItems.iterator();

            while (iterator.hasNext()) {
                GiftItem giftItem = (GiftItem) iterator.next();
                if (giftItem.id == id) {
                    return giftItem;
                }
            }

        }

        return null;
    }

    @SuppressLint("CheckResult")
    private void submitQuestion(int lessonId, String question, final int giftCount, final String giftName) {
        AskQuestionReq req = new AskQuestionReq();
        req.setGiftCnt(giftCount);
        req.setLessonId(lessonId);
        req.setQuestion(question);
        req.setTId(LoginHelper.buildUserId());

        // The request is bound to the view's DESTROY event, so the stream ends with the fragment
        // and later responses never reach the view.
        ApiFactory.create(YaoGuoService.class)
                .askQuestion(req)
                .compose(RxUtil.observable_io2main())
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> tResult) throws Exception {
                        Logger.info(tResult);
                        // 返回: 非零即错误
                        if (tResult.getData() == null) {
                            view.showMessage("提交失败, 请稍后再试");
                        } else if (tResult.getData().getIRetCode() != 0) {

                            // 503: 余额不足.
                            if (tResult.getData().getIRetCode() == 503) {
                                view.showInsufficientBalance(giftName, giftCount);
                            } else {
                                String err = tResult.getData().getSMsg();
                                if (TextUtils.isEmpty(err)) {
                                    err = "提交失败:" + tResult.getData().getIRetCode();
                                }
                                view.showMessage(err);
                            }
                        } else {
                            // Only a zero return code counts as success and fires the success
                            // statistic.
                            view.onQuestionSubmitted();
                            StatisticsEvent.LIVE_QUESTION_TAB_ASK_SUCCESS.report();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        view.showMessage("网络异常, 请稍后再试" + throwable.getMessage());
                    }
                });

    }

    @Override
    public void initialize() {
        // initialize must run before sendGiftChecked can find any gift, because giftItems is only
        // filled through this listener.
        GiftManager.getInstance().addGiftUpdateListener(giftListener);
    }

    @Override
    public void destroy() {
        GiftManager.getInstance().removeGiftUpdateListener(giftListener);
    }

    /**
     * Both flags default to false and are only ever set to true in this class; nothing here clears
     * them.
     */
    private boolean isPayWillCostBalance(Context mContext) {
        return PrefsUtil.getBoolean(mContext, "pay_will_cost_user_balance", false);
    }

    @Override
    public void enableBalancePayment(Context mContext) {
        PrefsUtil.putBoolean(mContext, "pay_will_cost_user_balance", true);
    }

    private boolean isNoMoreFreeGift(Context mContext) {
        return PrefsUtil.getBoolean(mContext, "no_more_free_gift_balance", false);
    }

    @Override
    public void disableFreeGift(Context mContext) {
        // Turning off the free gift also turns on balance payment, so both later flag checks in
        // sendGiftChecked pass.
        PrefsUtil.putBoolean(mContext, "no_more_free_gift_balance", true);
        enableBalancePayment(mContext);
    }
}
