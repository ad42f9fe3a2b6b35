/*
 * Shows the free-gift button and drives claiming it. The constructor subscribes on the main thread
 * to four streams from FreeGiftData: timer state sets ready, countdown sets the label,
 * availability creates the view lazily and sets its state, and gain results re-enable the view,
 * notify the callback and report statistics. A click while available and ready opens the captcha.
 * A successful captcha result with a token calls repository.gain, and its outcome comes back
 * through the gain-result stream. release drops the shared data reference, cancels the captcha and
 * nulls the container, which the subscribers check before touching views.
 */
package tv.master.live.gift.free;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.functions.Consumer;

import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.GetFreeGiftInfoRsp;
import tv.master.utils.CaptchaHelper;
import tv.master.utils.report.StatisticsEvent;

public class FreeGiftController {
    /**
     * Receives the outcome of a claim; both methods run on the main thread from the gain-result
     * subscriber.
     */
    public interface GainCallback {
        void onGainSucceeded(GainFreeGiftRsp rsp);

        void onGainFailed();
    }

    private FreeGiftView giftView;
    private ViewGroup container;
    private final FreeGiftData repository;
    private final GT3GeetestUtilsBind captchaUtils;
    private GainCallback callback;
    /**
     * Used only to pick the statistics type: "2" when set, otherwise "1".
     */
    private boolean doubled = false;

    private JsonParser jsonParser;

    /**
     * Checks availability first, then readiness. The view stays disabled while the captcha is open
     * and is re-enabled by the captcha listener or the gain result.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (giftView != null) {
                if (!giftView.isAvailable()) {
                    ToastUtils.showMessageShort("今日免费礼物已领取完，请明日再来！");
                    return;
                }
                if (giftView.isReady()) {
                    try {
                        CaptchaHelper.startCaptcha(container.getContext(), captchaUtils, captchaListener);
                        // Disabled only after startCaptcha returns, so an exception leaves the
                        // button usable and shows a retry toast.
                        giftView.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.info(e);
                        ToastUtils.showMessageShort("出现异常，请重试");
                        giftView.setEnabled(true);
                    }
                } else {
                    ToastUtils.showMessageShort("未到时间获取！");
                }
            }
        }
    };

    private final GT3GeetestBindListener captchaListener = new GT3GeetestBindListener() {
        @Override
        public void gt3CloseDialog(int i) {
            giftView.setEnabled(true);
        }

        @Override
        public void gt3DialogSuccessResult(String s) {
            Logger.info((Object) s);
            giftView.setEnabled(true);
            if (!TextUtils.isEmpty(s)) {
                try {
                    if (jsonParser == null)
                        jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(s).getAsJsonObject();
                    String status = jsonObject.get("status").getAsString();
                    if ("success".equals(status)) {
                        String token = jsonObject.get("token").getAsString();
                        // Marks the captcha as finished before the claim request goes out with the
                        // token.
                        captchaUtils.gt3TestFinish();
                        repository.gain(token);
                    } else {
                        captchaUtils.gt3TestClose();
                        ToastUtils.showMessageShort("验证失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    captchaUtils.gt3TestClose();
                    ToastUtils.showMessageShort("验证失败");
                }
            } else {
                captchaUtils.gt3TestClose();
                ToastUtils.showMessageShort("验证失败");
            }
        }

        @Override
        public void gt3DialogOnError(String s) {
            giftView.setEnabled(true);
            Logger.error(s);
            ToastUtils.showMessageShort("验证失败！" + s);
        }
    };

    @SuppressLint("CheckResult")
    public FreeGiftController(ViewGroup container, long activityId) {
        this.container = container;
        this.repository = new FreeGiftData(activityId);
        this.captchaUtils = CaptchaHelper.createCaptchaUtils(container.getContext());

        // Timer active means the countdown is running, so ready is its negation; events are
        // ignored until the view exists.
        repository.getTimerActiveObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (giftView != null && FreeGiftController.this.container != null) {
                    giftView.setReady(!aBoolean);
                }
            }
        });

        repository.getCountdown().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (giftView != null && FreeGiftController.this.container != null) {
                    giftView.setCountDown(aLong);
                }
            }
        });

        // Availability is what creates the view: showGiftView runs before setAvailable. The info
        // response is always stored before any availability value is published, so getInfoRsp is
        // non-null here.
        repository.getAvailableObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (FreeGiftController.this.container != null) {
                    showGiftView(repository.getInfoRsp());
                    giftView.setAvailable(aBoolean);
                }
            }
        });

        // Re-enables the button and passes the stored gain response, or a failure, to the callback
        // when one is set.
        repository.getGainResultObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (FreeGiftController.this.container != null) {
                    giftView.setEnabled(true);
                    if (aBoolean) {
                        if (callback != null) {
                            callback.onGainSucceeded(repository.getGainRsp());
                        }
                    } else {
                        if (callback != null) {
                            callback.onGainFailed();
                        }
                    }
                }
                // Reported even after release: gainedCount 1, 2 or 3 selects the event, and any
                // other count reports nothing.
                if (aBoolean) {
                    GainFreeGiftRsp gainRsp = repository.getGainRsp();
                    final String type = doubled ? String.valueOf(2) : String.valueOf(1);
                    if (gainRsp.gainedCount == 1) {
                        StatisticsEvent.LIVE_FREEGIFT_RECEIVE_1.report("type", type);
                    }
                    if (gainRsp.gainedCount == 2) {
                        StatisticsEvent.LIVE_FREEGIFT_RECEIVE_2.report("type", type);
                    }
                    if (gainRsp.gainedCount == 3) {
                        StatisticsEvent.LIVE_FREEGIFT_RECEIVE_3.report("type", type);
                    }
                }
            }
        });
    }

    public void setCallback(GainCallback callback) {
        this.callback = callback;
    }

    public void setDoubled(boolean doubled) {
        this.doubled = doubled;
    }

    /**
     * Only re-lays out the captcha dialog; exceptions from the captcha SDK are printed and
     * ignored.
     */
    public void onConfigurationChanged(Configuration configuration) {
        try {
            captchaUtils.changeDialogLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the data reference first, so the shared subjects complete if this was the last
     * holder. Afterwards container is null and the subscribers skip view updates.
     */
    public void release() {
        repository.close();
        try {
            captchaUtils.cancelUtils();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }

    /**
     * Builds the view only once. It empties the container first so the container holds only this
     * view, then loads the icon named in the info response.
     */
    private void showGiftView(GetFreeGiftInfoRsp rsp) {
        if (giftView == null) {
            container.removeAllViews();
            giftView = new FreeGiftView(container.getContext());
            giftView.setOnClickListener(clickListener);
            container.addView(giftView);
            giftView.loadIcon(rsp.id, rsp.icon);
        }
    }
}
