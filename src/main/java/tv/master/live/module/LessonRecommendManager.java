/*
 * Shows recommended-lesson prompts that arrive either as websocket broadcasts or from a server
 * request, at most once per sequence id. Both sources go through subscribeRecommend, which drops
 * lessons whose seqId is not above the last shown one, loads the cover image, then hands the
 * lesson to the activity found on the activity stack. An activity implementing RecommendHandler
 * handles the lesson itself, any other gets a dialog, and finishing or RecommendExcluded
 * activities get nothing. The last shown seqId is kept in memory and in preferences, and init must
 * run first so that value is loaded and the websocket listener is set up.
 */
package tv.master.live.module;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.dialog.DialogBuilder;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.CommonBroadcastData;
import tv.master.jce.YaoGuo.CommonReq;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.live.lesson.LessonPurchaseHelper;
import tv.master.prefs.PrefsUtil;
import tv.master.util.DensityUtil;
import tv.master.util.GsonUtil;
import tv.master.utils.report.StatisticsEvent;
import tv.master.websocket.WebSocketFacade;

public class LessonRecommendManager {

    /**
     * Lazily created singleton; getInstance builds it under a class lock after a second null check
     * so concurrent first calls share one object.
     */
    private static LessonRecommendManager instance;
    /**
     * Preferences key for the highest seqId that was actually shown, read in init and written by
     * saveLastSeqId.
     */
    private static final String lastRecommendIdKey = "last_recommend_id";

    public static LessonRecommendManager getInstance() {
        if (instance == null) {
            synchronized (LessonRecommendManager.class) {
                if (instance == null) {
                    instance = new LessonRecommendManager();
                }
            }
        }
        return instance;
    }

    /**
     * 拒绝出现推荐课程对话框的页面
     */
    public interface RecommendExcluded {
    }

    /**
     * 支持处理课程推荐交互逻辑的页面，
     */
    public interface RecommendHandler {
        /**
         * Called instead of showing the dialog when the chosen activity implements this interface;
         * cover is null when the lesson has no image URL or the load failed, and the call counts
         * as shown, so the seqId is saved.
         */
        void onRecommend(GlobalRecommendLesson globalRecommendLesson, Bitmap cover);
    }

    /**
     * Dialog currently on screen, or null; each showDialog dismisses and replaces it, and its own
     * dismiss listener clears it.
     */
    private Dialog dialog;
    /**
     * In-flight recommendation chain; each subscribeRecommend call disposes the previous one so
     * only the latest source can show a prompt.
     */
    private Disposable pendingRequest;
    private CompositeDisposable disposables;
    /**
     * Highest seqId already shown; lessons at or below it are ignored, so with the start value 0
     * the first lesson needs a seqId of 1 or more.
     */
    private int lastSeqId = 0;

    public void init(Application application) {
        // Restores the value saved in an earlier run so a lesson already shown is not shown again
        // after a restart.
        lastSeqId = PrefsUtil.getInt(application, lastRecommendIdKey, 0);
        disposables = new CompositeDisposable();
        {
            Disposable disposable = WebSocketFacade.observeMessages(CommonBroadcastData.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonBroadcastData>() {
                        @Override
                        public void accept(CommonBroadcastData commonBroadcastData) throws Exception {
                            Logger.info("commonBroadcastData %d %s", commonBroadcastData.type, commonBroadcastData.jsonData);
                            // Only broadcast type 1 carries a recommended lesson; other types are
                            // just logged.
                            if (commonBroadcastData.type == 1) {
                                GlobalRecommendLesson data = (GlobalRecommendLesson) GsonUtil
                                        .parseElement(commonBroadcastData.jsonData, GlobalRecommendLesson.class);
                                if (data != null) {
                                    // A broadcast lesson follows the same filtering and display
                                    // path as a requested one and replaces any request still
                                    // pending.
                                    subscribeRecommend(Observable.just(data));
                                }
                            }
                        }
                    });
            disposables.add(disposable);
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // When the destroyed activity was finishing or excluded, a fresh recommendation is
                // requested for whatever activity remains; a destroy without finishing, as in a
                // configuration change, requests nothing.
                if (!isActivityAvailable(activity)) {
                    requestRecommend();
                }
            }
        });
    }

    /**
     * Asks the server for this user's current recommendation and feeds the response into
     * subscribeRecommend.
     */
    public void requestRecommend() {
        Observable<GlobalRecommendLesson> observable = ApiFactory.create(YaoGuoService.class)
                .getGlobalRecommendLesson(new CommonReq(LoginHelper.buildUserId()));
        subscribeRecommend(observable);
    }

    private void subscribeRecommend(Observable<GlobalRecommendLesson> observable) {
        // Disposing the older chain means a slow cover load for an earlier lesson can't show after
        // a newer lesson has arrived.
        if (pendingRequest != null)
            pendingRequest.dispose();
        pendingRequest = observable
                .flatMap(new Function<GlobalRecommendLesson, ObservableSource<Pair<GlobalRecommendLesson, Boolean>>>() {
                    @Override
                    public ObservableSource<Pair<GlobalRecommendLesson, Boolean>> apply(GlobalRecommendLesson globalRecommendLesson) throws Exception {
                        // Pairs the lesson with a false flag that ends up as the triplet's middle
                        // value; the subscriber never reads it.
                        return io.reactivex.Observable.just(Pair.create(globalRecommendLesson, false));
                    }
                })
                .map(new Function<Pair<GlobalRecommendLesson, Boolean>, Triplet<GlobalRecommendLesson, Boolean, Bitmap>>() {
                    @Override
                    public Triplet<GlobalRecommendLesson, Boolean, Bitmap> apply(Pair<GlobalRecommendLesson, Boolean> pair) throws Exception {
                        Triplet<GlobalRecommendLesson, Boolean, Bitmap> triplet;
                        GlobalRecommendLesson data = pair.first;
                        // Checking here avoids downloading a cover for a lesson that would be
                        // dropped anyway. Example: with lastSeqId 5, seqId 5 yields an empty
                        // triplet and seqId 6 goes on to load its image.
                        if (data != null && data.seqId > lastSeqId) {
                            if (!TextUtils.isEmpty(data.imgUrl)) {
                                Bitmap bitmap = null;
                                try {
                                    // Glide's blocking get() waits for the download on the thread
                                    // the chain runs on, and Integer.MIN_VALUE asks for the
                                    // original size; a failed load leaves bitmap null and the
                                    // lesson is still shown without a cover.
                                    bitmap = com.bumptech.glide.Glide.with(BaseApp.app)
                                            .load(data.imgUrl)
                                            .asBitmap()
                                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                triplet = Triplet.with(data, pair.second, bitmap);
                            } else {
                                triplet = Triplet.with(data, pair.second, (Bitmap) null);
                            }
                        } else {
                            // An empty triplet rather than an error, so the subscriber simply
                            // shows nothing.
                            triplet = Triplet.with(null, pair.second, (Bitmap) null);
                        }
                        return triplet;
                    }
                })
                .compose(RxUtil.<Triplet<GlobalRecommendLesson, Boolean, Bitmap>>observable_io2main())
                .subscribe(new Consumer<Triplet<GlobalRecommendLesson, Boolean, Bitmap>>() {
                    @Override
                    public void accept(Triplet<GlobalRecommendLesson, Boolean, Bitmap> result) throws Exception {
                        Logger.info(result);
                        GlobalRecommendLesson lesson = result.getValue0();
                        // Checked again because another lesson may have been shown and raised
                        // lastSeqId while this one's image was loading.
                        if (lesson != null && lesson.seqId > lastSeqId) {
                            // The seqId is saved only when something was shown, so a lesson that
                            // found no usable activity stays eligible for the next attempt.
                            if (showRecommend(lesson, result.getValue2())) {
                                saveLastSeqId(lesson.seqId);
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

    /**
     * Updates memory and preferences together so the filter survives restarts.
     */
    private void saveLastSeqId(int lastSeqId) {
        this.lastSeqId = lastSeqId;
        PrefsUtil.putInt(BaseApp.app, lastRecommendIdKey, this.lastSeqId);
    }

    /**
     * An activity can host a prompt only if it exists, isn't finishing and doesn't implement
     * RecommendExcluded.
     */
    private boolean isActivityAvailable(Activity activity) {
        return activity != null &&
                !activity.isFinishing() &&
                !(activity instanceof RecommendExcluded);
    }

    private boolean showRecommend(GlobalRecommendLesson globalRecommendLesson, Bitmap bitmap) {
        // The matcher accepts every activity, so this takes whichever one ActivityStack.find
        // returns first.
        Activity activity = BaseApp.activityStack.find(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return true;
            }
        });

        if (!isActivityAvailable(activity)) {
            return false;
        }

        if (activity instanceof RecommendHandler) {
            ((RecommendHandler) activity).onRecommend(globalRecommendLesson, bitmap);
        } else {
            showDialog(activity, globalRecommendLesson, bitmap);
        }

        // True tells the caller the lesson counts as shown, whether a handler or the dialog took
        // it.
        return true;
    }

    private void showDialog(Activity activity, GlobalRecommendLesson globalRecommendLesson, Bitmap bitmap) {
        if (!activity.isFinishing()) {
            int layoutId;
            // showType 2 and 3 get their own layouts; any other value falls back to the type-1
            // layout.
            if (globalRecommendLesson.showType == 2) {
                layoutId = R.layout.dialog_lesson_recommend_2;
            } else if(globalRecommendLesson.showType == 3){
                layoutId = R.layout.dialog_lesson_recommend_mix;
            } else{
                layoutId = R.layout.dialog_lesson_recommend_1;
            }
            final View view = LayoutInflater.from(activity).inflate(layoutId, null);
            TextView txtMessage = (TextView) view.findViewById(R.id.txt_message);
            // The layouts differ in which views they contain, so message and cover are optional; a
            // null bitmap leaves the cover empty.
            if (txtMessage != null) {
                txtMessage.setText(globalRecommendLesson.text);
            }
            ImageView imgCover = (ImageView) view.findViewById(R.id.img_cover);
            if (imgCover != null) {
                imgCover.setImageBitmap(bitmap);
            }
            // Only one recommendation dialog is kept: an older one is dismissed before the new one
            // takes its place in the field.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Width is the smaller of screen width minus 44dp on each side and 272dp: on a 360dp
            // screen both give 272dp, on a 320dp screen it is 232dp.
            final Dialog dialog = new DialogBuilder(activity)
                    .setContentView(view)
                    .setDimBackground(true)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER)
                    .setWidth(Math.min(DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 44.0F) * 2, DensityUtil.dp2px(activity, 272.0F)))
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setNoTitle(true)
                    .setNoFrame(true)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    // Passes the dismissed dialog so clearDialog forgets it only while it is still
                    // the current one.
                    clearDialog(dialog);
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    // A cancel, which the close button triggers, reports the close event for the
                    // lesson's showType; other types report nothing.
                    if(globalRecommendLesson.showType == 1){
                        StatisticsEvent.AD_LETTER_CLOSE.report();
                    }else if(globalRecommendLesson.showType == 2){
                        StatisticsEvent.AD_PICTURE_CLOSE.report();
                    }else if(globalRecommendLesson.showType == 3){
                        StatisticsEvent.AD_COLLIGATION_CLOSE.report();
                    }
                }
            });
            // btn_close is looked up without a null check, so every one of the three layouts must
            // contain it.
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            View btnOk = view.findViewById(R.id.btn_ok);
            if (btnOk != null) {
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login the user is sent to log in and the dialog stays open;
                        // when logged in, the lesson is opened and the dialog dismissed, which
                        // bypasses the cancel listener.
                        if (!UserHelper.isLoggedIn()) {
                            ActivityNavigator.openLogin(activity);
                        } else {
                            if(globalRecommendLesson.showType == 1){
                                StatisticsEvent.AD_LETTER_CLOSE.report();
                            }else if(globalRecommendLesson.showType == 2){
                                StatisticsEvent.AD_PICTURE_CLOSE.report();
                            }else if(globalRecommendLesson.showType == 3){
                                StatisticsEvent.AD_COLLIGATION_CLOSE.report();
                            }
                            LessonPurchaseHelper.openRecommendedLesson(activity, globalRecommendLesson);
                            dialog.dismiss();
                        }
                    }
                });
            }
            // In the type-2 layout the cover image acts like the OK button, with the same login
            // check and event report.
            if (globalRecommendLesson.showType == 2) {
                view.findViewById(R.id.img_cover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserHelper.isLoggedIn()) {
                            ActivityNavigator.openLogin(activity);
                        } else {
                            if(globalRecommendLesson.showType == 1){
                                StatisticsEvent.AD_LETTER_CLOSE.report();
                            }else if(globalRecommendLesson.showType == 2){
                                StatisticsEvent.AD_PICTURE_CLOSE.report();
                            }else if(globalRecommendLesson.showType == 3){
                                StatisticsEvent.AD_COLLIGATION_CLOSE.report();
                            }
                            LessonPurchaseHelper.openRecommendedLesson(activity, globalRecommendLesson);
                            dialog.dismiss();
                        }
                    }
                });
            }
            // Touches outside the dialog don't close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Stored only after show, so the next showDialog or a dismiss callback can find it.
            this.dialog = dialog;
        }
    }

    private void clearDialog(DialogInterface dialog) {
        // The identity check keeps a newer dialog's reference when a replaced dialog's dismiss
        // callback arrives later.
        if (this.dialog == dialog) {
            this.dialog = null;
        }
    }

}
