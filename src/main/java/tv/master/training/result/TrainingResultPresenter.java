/*
 * Drives the screen shown after a training session. It counts how many times the screen has been
 * shown today and stores that count in preferences. It then sends a check-in request, followed by
 * a finish-training request built from the intent extras. The server reply and the local totals
 * are passed to the view. The reply is kept in finishResult so that shareWith can later render a
 * share image from the same data and hand the saved file to the social share SDK. The view is cast
 * to both Context and Activity, so it must be both.
 */
package tv.master.training.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.ActionStat;
import tv.master.jce.YaoGuo.CheckinReq;
import tv.master.jce.YaoGuo.CheckinRsp;
import tv.master.jce.YaoGuo.FinishTrainingReq;
import tv.master.jce.YaoGuo.FinishTrainingRsp;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.main.practise.CheckinStateHolder;
import tv.master.prefs.PrefsUtil;
import tv.master.training.TrainingTimeUtils;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.DefaultShareContent;
import tv.master.user.share2.QqShareContent;
import tv.master.user.share2.QzoneShareContent;
import tv.master.user.share2.ShareContent;
import tv.master.user.share2.WeiboShareContent;
import tv.master.user.share2.WeixinCircleShareContent;
import tv.master.user.share2.WeixinShareInfo;
import tv.master.util.DateUtil2;
import tv.master.utils.report.StatisticsEvent;

public final class TrainingResultPresenter extends TrainingResultContract.Presenter {

    public static final int TRAINING_RESULT_CODE = 123;
    /**
     * Preference key whose value has the form lastTimestampMillis/countForThatDay; initialize both
     * reads and rewrites it.
     */
    private final String countKey = "everyday_training_count_key";
    private int calories; // 活动卡路里
    private long trainingTime; // 训练总时长
    private long startTime;
    private long endTime;
    private int trainingId;
    private String trainingName;
    private ArrayList<ActionStat> actionStats;
    /**
     * Server reply saved by loadResult. It stays null until that request succeeds, and
     * generateShareImage does nothing while it is null.
     */
    private FinishTrainingRsp finishResult;
    /**
     * Platform set by the latest shareWith call. The image-ready callback reads this field rather
     * than its own argument, so the share goes to whichever platform was set last by the time the
     * file is built.
     */
    private LoginInterface.ThirdloginEnum loginType;

    /**
     * Adds one to today's show count, or restarts it at 1 when nothing is stored or the stored
     * timestamp falls on another day, then writes now/count and reports the count. For example, a
     * record written earlier today with count 3 gives 4, while a record from yesterday gives 1. A
     * stored record must be a number, a slash and a number, or the parsing throws.
     */
    @Override
    public void initialize() {
        // 记录格式: 上次时间戳/当天次数
        String countRecord = PrefsUtil.getString((Context) view, countKey, null);
        int count = 1;
        if (TextUtils.isEmpty(countRecord)) {
            count = 1;
        } else {
            String[] record = countRecord.split("/");
            long lastTime = Long.parseLong(record[0]);
            count = Integer.parseInt(record[1]);
            boolean isThisDay = DateUtil2.isSameDay(lastTime);
            if (isThisDay) {
                ++count;
            } else {
                count = 1;
            }
        }
        // The timestamp is always replaced with the current time, so the next day check compares
        // against the latest show, not the first show of the day.
        PrefsUtil.putString((Context) view, countKey, System.currentTimeMillis() + "/" + count);
        StatisticsEvent.TRAINING_RESULT_SHOW.report("count", String.valueOf(count));
    }

    @Override
    public void destroy() {
    }

    /**
     * Copies the training figures from the intent into fields, then checks in and submits the
     * finished training. Numeric extras default to 0, while the stats list and the name may be
     * null. A failure in either request ends in showNetError, and finishResult stays unset.
     */
    @Override
    void loadResult(Intent intent) {
        view.showLoading();
        trainingId = intent.getIntExtra("EXTRA_TRAINING_ID", 0);
        calories = intent.getIntExtra("EXTRA_NUM_CALORIES", 0);
        trainingTime = intent.getLongExtra("EXTRA_TRAINING_TIME", 0);
        startTime = intent.getLongExtra("EXTRA_TRAINING_STARTTIME", 0);
        endTime = intent.getLongExtra("EXTRA_TRAINING_ENDTIME", 0);
        // Unchecked cast of the serialized extra. If the extra is missing, actionStats stays null;
        // the counts below treat that as zero, and the request receives it unchanged.
        actionStats = (ArrayList<ActionStat>) intent.getSerializableExtra("EXTRA_ACTION_STATS");
        trainingName = intent.getStringExtra("EXTRA_TRAINING_NAME");
        // concatMap keeps the two calls in order: the finish request is built only inside the
        // check-in callback, after CheckinStateHolder has been updated. The chain is bound to the
        // activity's DESTROY event, so a reply that arrives after the screen closes is dropped.
        ApiFactory.create(YaoGuoService.class)
                .checkin(new CheckinReq(LoginHelper.buildUserId()))
                .concatMap(new Function<CheckinRsp, ObservableSource<FinishTrainingRsp>>() {
                    @Override
                    public ObservableSource<FinishTrainingRsp> apply(CheckinRsp checkinRsp) throws Exception {
                        com.logging.core.Logger.info(checkinRsp);
                        CheckinStateHolder.updateCheckin(checkinRsp);
                        // The calorie argument is calories passed through
                        // TrainingTimeUtils.msToSecondsCeil and then multiplied by 1000.
                        // showCalorie later receives the same converted value without the
                        // multiplier.
                        return ApiFactory.create(YaoGuoService.class).finishTraining(
                                new FinishTrainingReq(LoginHelper.buildUserId(), trainingId, trainingTime, TrainingTimeUtils.msToSecondsCeil(calories) * 1000,
                                        actionStats, startTime, endTime));
                    }
                })
                .compose(RxUtil.observable_io2main())
                .compose(view.<FinishTrainingRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<FinishTrainingRsp>() {
                               @Override
                               public void accept(FinishTrainingRsp rep) throws Exception {
                                   com.logging.core.Logger.info(rep);

                                   // 展示课程标题;
                                   // 展示时长\消耗热量\涉及动作数量;
                                   finishResult = rep;
                                   // finishResult is assigned just before these view calls, so
                                   // from this point on a share can reuse the greeting, the day
                                   // count and the times values.
                                   view.showSlogan(finishResult.greeting);
                                   view.showDayCount(finishResult.days);

                                   view.showTimesAndTitle(finishResult.trainingTimes, trainingName);
                                   // The duration comes from the locally recorded training time,
                                   // not from the reply.
                                   view.showDuration(formatDuration(trainingTime));
                                   view.showCalorie(TrainingTimeUtils.msToSecondsCeil(calories));
                                   // A null stats list counts as zero actions, both here and in
                                   // the share image.
                                   view.showActionCount(actionStats == null ? 0 : actionStats.size());

                                   view.hideLoading();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                com.logging.core.Logger.error(throwable);
                                view.showNetError();
                            }
                        });
    }

    /**
     * Only records the platform and starts building the share image. The share itself runs
     * asynchronously once the image file exists, and nothing happens if the user info or the
     * result reply is missing.
     */
    @Override
    public void shareWith(LoginInterface.ThirdloginEnum platform) {
        loginType = platform;
        // 准备画报
        generateShareImage(platform);
    }

    /**
     * Formats milliseconds as [h:]mm'ss" from a fractional hour count. For 90,000 ms: hour =
     * 0.025, h = 0 so no hour part is written, m = (int)(0.025 * 60) = 1, and s = (int)(90 % 60) =
     * 30, giving 01'30". Hours are written without padding and only when they are above zero.
     */
    private String formatDuration(long millis) {
        double hour = millis / 3.6E06;
        int h = (int) hour;
        int m = (int) ((hour - h) * 60.0);
        // Seconds are the total seconds modulo 60, truncated toward zero, instead of being taken
        // from what is left of the minute fraction.
        int s = (int) (hour * 3600.0 % 60.0);
        StringBuilder b = new StringBuilder();
        if (h > 0) b.append(h).append(':');
        if (m < 10) b.append(0);
        b.append(m).append("'");
        if (s < 10) b.append(0);
        b.append(s).append("\"");
        return b.toString();
    }

    /**
     * Passes the user and result data to ShareBitmapBuilder, which produces an image file on the
     * computation scheduler; the file then reaches shareImage on the main thread. A server day
     * count of 0 is drawn as 1. On failure, a short toast shows the builder's error code, or -2
     * for any other throwable.
     */
    private void generateShareImage(LoginInterface.ThirdloginEnum platform) {
        UserInfo userInfo = TvProperties.USER_INFO.get();
        if (userInfo == null || finishResult == null) return;
        new ShareBitmapBuilder((Context) view)
                .setActionCount(actionStats == null ? 0 : actionStats.size())
                .setCoverUrl(userInfo.sAvatar)
                .setCalories(calories)
                .setTimeMillis(endTime)
                .setDayCount(finishResult.days == 0 ? 1 : finishResult.days)
                .setSlogan(finishResult.greeting)
                .setCompletedCount(finishResult.trainingTimes)
                .setDurationMillis(trainingTime)
                .setTrainingId(trainingId)
                .setTrainingName(trainingName)
                .setUserName(userInfo.sNick)
                .buildShareFile()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        com.logging.core.Logger.info(file.getAbsoluteFile());
                        shareImage(loginType, file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.info(throwable);
                        ToastUtils.showMessageShort(""
                                + (throwable instanceof ShareBitmapBuilder.BuilderException ? ((ShareBitmapBuilder.BuilderException) throwable).getCode() : -2) + ")");
                    }
                });
    }

    /**
     * Wraps the file as the shared image, with a thumbnail made from the same file, both scaled
     * and in PNG. It then picks a ShareContent for the platform, which supplies the target
     * platform and the success and install-hint texts, and starts the share with a listener that
     * shows those texts as toasts.
     */
    private void shareImage(LoginInterface.ThirdloginEnum platform, File localFile) {
        final UMImage image = new UMImage((Context) view, localFile);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage imageThumbnail = new UMImage((Context) view, localFile);
        imageThumbnail.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        imageThumbnail.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(imageThumbnail);
        ShareAction action = new ShareAction((Activity) view);
        final ShareContent content;

        // Any platform not listed falls back to DefaultShareContent. Only the Weibo branch also
        // attaches a text line built from the reply's times value and the training name.
        if (platform == LoginInterface.ThirdloginEnum.qq) {
            content = new QqShareContent();
        } else if (platform == LoginInterface.ThirdloginEnum.qzone) {
            content = new QzoneShareContent();
        } else if (platform == LoginInterface.ThirdloginEnum.weixin) {
            content = new WeixinShareInfo();
        } else if (platform == LoginInterface.ThirdloginEnum.weixin_friend) {
            content = new WeixinCircleShareContent();
        } else if (platform == LoginInterface.ThirdloginEnum.wiebo) {
            content = new WeiboShareContent();
            action.withText("我刚在青禾健身第" + finishResult.times + "" + trainingName + "");
        } else {
            content = new DefaultShareContent();
        }
        // Read once here so that the anonymous listener can still use them after this method
        // returns.
        final String successMessage = content.getSuccessMessage();
        final String installHint = content.getInstallHint();
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                com.logging.core.Logger.debug((Object) (share_media.toString() + ""));
                ToastUtils.showMessageShort(successMessage);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                com.logging.core.Logger.error(share_media.toString() + "");
                com.logging.core.Logger.error(throwable);
                // The install hint appears only when the error message contains 2008; all other
                // errors are only logged.
                if (throwable.getMessage() != null && throwable.getMessage().contains("2008")) {
                    ToastUtils.showMessageShort(installHint);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                com.logging.core.Logger.info((Object) (share_media.toString() + ""));
            }
        };

        // The SDK target comes from the content object, so the platform argument only decides
        // which content class is created.
        action.setPlatform(content.getSharePlatform());
        action.withMedia(image);
        action.setCallback(listener);
        action.share();
    }
}
