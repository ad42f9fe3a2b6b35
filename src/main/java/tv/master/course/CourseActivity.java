/*
 * Decides how to open a lesson or series: as a detail fragment inside this screen, or by skipping
 * straight to a live room. The ids and flags come from three places that share the same fields and
 * keys: the launching intent, the saved-state bundle on recreation, or a later intent in
 * onNewIntent. Sometimes the lesson must first be fetched from the server, and handleLessonInfo
 * then chooses where to go. That happens when the ask flag is set, or when only a lesson id
 * arrives with the banner flag on. Otherwise the request goes straight to loadFragmentForLesson,
 * which picks the lesson or series fragment, and replaceFragment swaps it into content_ll.
 */
package tv.master.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.banner.ActivityMeta;
import tv.master.banner.BannerManager;
import tv.master.banner.IntentExtra;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseActivity;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.jce.YaoGuo.SignUpLessonReq;

@ActivityMeta({3, 5})
public class CourseActivity extends BaseActivity {

    // Each key names both an intent extra and the matching entry written by onSaveInstanceState,
    // so renaming one changes both.
    public static final String LESSON_ID_KEY = "lessonId";
    public static final String SERIES_ID_KEY = "seriesId";
    public static final String FROM_BANNER_KEY = "from_banner";
    public static final String SHOW_QUESTION_DIALOG_KEY = "show_question_dialog";
    public static final String FROM_ASK_KEY = "from_ask";
    public static final String SHOW_PAY_DIALOG_KEY = "show_pay_dialog";
    // Zero means no lesson was given; with seriesId also zero and no ask path, onCreate closes the
    // activity.
    @IntentExtra(LESSON_ID_KEY)
    private int lessonId;

    @IntentExtra(SERIES_ID_KEY)
    private int seriesId;

    private boolean fromBanner;
    private boolean showQuestionDialog;
    private boolean fromAsk;
    private boolean showPayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh launch, so values come from the intent; on recreation they
        // come from onSaveInstanceState and the inject call is not repeated.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            lessonId = intent.getIntExtra(LESSON_ID_KEY, 0);
            seriesId = intent.getIntExtra(SERIES_ID_KEY, 0);
            // A missing banner flag counts as true here, so a caller sending only a lesson id gets
            // the server lookup; the restore branch below defaults to false but always finds the
            // saved value.
            fromBanner = intent.getBooleanExtra(FROM_BANNER_KEY, true);
            fromAsk = intent.getBooleanExtra(FROM_ASK_KEY, false);
            showQuestionDialog = intent.getBooleanExtra(SHOW_QUESTION_DIALOG_KEY, false);
            showPayDialog = intent.getBooleanExtra(SHOW_PAY_DIALOG_KEY, false);
            BannerManager.getInstance().inject(this);
        } else {
            lessonId = savedInstanceState.getInt(LESSON_ID_KEY);
            seriesId = savedInstanceState.getInt(SERIES_ID_KEY);
            fromBanner = savedInstanceState.getBoolean(FROM_BANNER_KEY);
            fromAsk = savedInstanceState.getBoolean(FROM_ASK_KEY, false);
            showQuestionDialog = savedInstanceState.getBoolean(SHOW_QUESTION_DIALOG_KEY, false);
            showPayDialog = savedInstanceState.getBoolean(SHOW_PAY_DIALOG_KEY, false);
        }
        setContentView(R.layout.activity_sourse);

        // Order matters: the ask path wins even when a series id is present. For example, lessonId
        // 12 with fromAsk fetches from the server, and seriesId 7 without ask opens the series
        // fragment at once. Likewise, lessonId 12 with seriesId 0 and fromBanner false opens the
        // lesson fragment directly.
        if (fromAsk && lessonId > 0) {
            loadLivePageInfo(lessonId);
        } else if (seriesId > 0) {
            loadFragmentForLesson(seriesId, lessonId);
        } else {
            if (lessonId == 0) {
                finish();
                return;
            }
            if (fromBanner) {
                loadLivePageInfo(lessonId);
            } else {
                loadFragmentForLesson(seriesId, lessonId);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LESSON_ID_KEY, lessonId);
        outState.putInt(SERIES_ID_KEY, seriesId);
        outState.putBoolean(FROM_BANNER_KEY, fromBanner);
        outState.putBoolean(FROM_ASK_KEY, fromAsk);
        outState.putBoolean(SHOW_QUESTION_DIALOG_KEY, showQuestionDialog);
        outState.putBoolean(SHOW_PAY_DIALOG_KEY, showPayDialog);
    }

    // Routing mirrors onCreate for a reused activity. The series path and the plain lesson path
    // reload only when their id differs from the current one. An intent that matches no branch
    // leaves all fields and the screen unchanged.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int newLessonId = intent.getIntExtra(LESSON_ID_KEY, 0);
            int newSeriesId = intent.getIntExtra(SERIES_ID_KEY, 0);
            boolean newFromBanner = intent.getBooleanExtra(FROM_BANNER_KEY, true);
            boolean newFromAsk = intent.getBooleanExtra(FROM_ASK_KEY, false);
            boolean newShowQuestionDialog = intent.getBooleanExtra(SHOW_QUESTION_DIALOG_KEY, false);
            boolean newShowPayDialog = intent.getBooleanExtra(SHOW_PAY_DIALOG_KEY, false);

            // The ask path reloads even when the lesson id equals the current one.
            if (newFromAsk && newLessonId > 0) {
                seriesId = newSeriesId;
                lessonId = newLessonId;
                fromAsk = true;
                fromBanner = newFromBanner;
                showQuestionDialog = newShowQuestionDialog;
                showPayDialog = newShowPayDialog;
                loadLivePageInfo(lessonId);
            } else if (newSeriesId > 0) {
                // Only a different series reloads; the same series with another lesson id changes
                // nothing, and the other fields keep their old values.
                if (newSeriesId != seriesId) {
                    seriesId = newSeriesId;
                    lessonId = newLessonId;
                    fromAsk = false;
                    fromBanner = newFromBanner;
                    showQuestionDialog = newShowQuestionDialog;
                    showPayDialog = newShowPayDialog;
                    loadFragmentForLesson(seriesId, lessonId);
                }
            } else if (newLessonId != 0 && newLessonId != lessonId) {
                seriesId = newSeriesId;
                lessonId = newLessonId;
                fromAsk = false;
                fromBanner = newFromBanner;
                showQuestionDialog = newShowQuestionDialog;
                showPayDialog = newShowPayDialog;
                if (fromBanner) {
                    loadLivePageInfo(lessonId);
                } else {
                    loadFragmentForLesson(seriesId, lessonId);
                }
            }
        }
    }

    /**
     * 根据lessonId来获取直播间信息
     */
    private void loadLivePageInfo(int lessonId) {
        showLoadingState();

        GetLivePageInfoReq req = new GetLivePageInfoReq();
        // Anonymous users still get the lookup, just without tId.
        if (UserHelper.isLoggedIn()) {
            req.tId = LoginHelper.buildUserId();
        }
        req.iLessonId = lessonId;
        // Binding to DESTROY disposes the subscription when the activity is destroyed, so neither
        // callback runs on a destroyed activity.
        ApiFactory.create(YaoGuoService.class)
                .getLivePageInfo(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLivePageInfoRsp>() {
                    @Override
                    public void accept(GetLivePageInfoRsp livePageInfoRsp) throws Exception {
                        // Only a pay flag of exactly 1 counts as paid; any other value is passed
                        // down as unpaid.
                        handleLessonInfo(livePageInfoRsp.tInfo, livePageInfoRsp.iPayFlag == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // On failure the activity stays open in the network error state instead of
                        // finishing.
                        showNetErrorState();
                    }
                });
    }

    // A null lesson closes the screen. The detail fragment opens without the ask flag, or when the
    // lesson's lPid matches the current user id. Otherwise the status decides. For example,
    // fromAsk with status 5, iDiscountPrice 0 and a logged-in user goes to enterLesson and skips
    // the detail page.
    private void handleLessonInfo(LessonInfo lessonInfo, boolean isPaid) {
        if (lessonInfo == null) {
            finish();
        } else if (!fromAsk) {
            loadFragmentForLesson(lessonInfo.iSeriesID, lessonInfo.iLessonId);
        } else if (lessonInfo.lPid == UserHelper.getUserId()) {
            loadFragmentForLesson(lessonInfo.iSeriesID, lessonInfo.iLessonId);
        } else {

            // These four status values always show the detail fragment.
            if (lessonInfo.iLessonStatus == 0 || lessonInfo.iLessonStatus == 4
                    || lessonInfo.iLessonStatus == 6 || lessonInfo.iLessonStatus == 2) {
                loadFragmentForLesson(lessonInfo.iSeriesID, lessonInfo.iLessonId);
            } else if (lessonInfo.iLessonStatus == 1 || lessonInfo.iLessonStatus == 5) {
                // A priced lesson still goes to the detail fragment; only a price of zero or less
                // skips it.
                if (lessonInfo.iDiscountPrice > 0) {
                    loadFragmentForLesson(lessonInfo.iSeriesID, lessonInfo.iLessonId);
                } else {
                    if (!UserHelper.isLoggedIn()) {
                        // Login opens and this activity closes, so finishing login does not come
                        // back to this routing.
                        ActivityNavigator.openLogin(this);
                        finish();
                    } else {
                        enterLesson(lessonInfo, isPaid);
                    }
                }
            } else if (ArkModuleLocator.isDebuggable()) {
                throw new RuntimeException("state:" + lessonInfo.iLessonStatus);
            } else {
                finish();
            }
        }
    }

    /**
     * 用户跳过课程详情页，直接进入直播间
     */
    private void enterLesson(LessonInfo lessonInfo, boolean isPaid) {
        // 用户跳过课程详情页，直接进入直播间, 表示报名
        if (!isPaid) {
            // When unpaid, a series lesson is registered through purchaseSeries and a standalone
            // one through signUpLesson; neither response is awaited before the live room opens.
            if (lessonInfo.iSeriesID > 0) {
                purchaseSeries(lessonInfo.iSeriesID);
            } else {
                signUpLesson(lessonInfo.iLessonId);
            }
        }

        // Screen type 0 picks the presenter variant, which takes lPid before lRoomId. The other
        // variant takes lRoomId before lPid and also passes iSaleNumber, so keep the argument
        // order when editing.
        if (lessonInfo.iScreenType == 0) {
            ActivityNavigator.openLiveRoomByPresenterDetailed(
                    this,
                    lessonInfo.iLessonId,
                    lessonInfo.lPid,
                    lessonInfo.lRoomId,
                    false,
                    showQuestionDialog);
        } else {
            ActivityNavigator.openLiveRoomDetailed(
                    this,
                    lessonInfo.iLessonId,
                    lessonInfo.lRoomId,
                    lessonInfo.lPid,
                    lessonInfo.iSaleNumber,
                    false,
                    showQuestionDialog);
        }

        // Closing here means going back from the live room skips this routing screen.
        finish();
    }

    // Sends a sign-up for one lesson with the logged-in user's id; it is reached only from the
    // logged-in branch, and its result or error is only logged.
    private void signUpLesson(int lessonId) {
        SignUpLessonReq req = new SignUpLessonReq();
        req.tId = LoginHelper.buildUserId();
        req.iLessonId = lessonId;
        req.setITerminalType(1);
        ApiFactory.create(YaoGuoService.class)
                .signUpLesson(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> result) throws Exception {
                        Logger.info(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    // Purchases a whole series with fixed pay and terminal type values; like signUpLesson, it only
    // logs the response or error.
    private void purchaseSeries(int seriesId) {
        PurchaseSeriesReq req = new PurchaseSeriesReq();
        req.tId = LoginHelper.buildUserId();
        req.iPayType = 3;
        req.iSeriesID = seriesId;
        req.iTerminalType = 1;
        ApiFactory.create(YaoGuoService.class)
                .purchaseSeries(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<PurchaseSeriesRsp>() {
                    @Override
                    public void accept(PurchaseSeriesRsp purchaseSeriesRsp) throws Exception {
                        Logger.info(purchaseSeriesRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    // A zero series id selects the single-lesson fragment, and any other value selects the series
    // fragment; both get the banner id and the two dialog flags.
    private void loadFragmentForLesson(int seriesId, int lessonId) {
        replaceFragment(seriesId == 0 ?
                LessonDetailFragment.newInstance(lessonId, BannerManager.getBannerId(getIntent()), showQuestionDialog, showPayDialog) :
                SeriesDetailFragment.newInstance(seriesId, lessonId, BannerManager.getBannerId(getIntent()), showQuestionDialog, showPayDialog));
    }

    private void replaceFragment(Fragment fragment) {
        // Switches from the loading or error state to content before the fragment is shown.
        showContentState();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_ll, fragment);
        // Allowing state loss lets the network callback commit even after state has been saved;
        // such a change can be lost if the activity is then recreated.
        ft.commitAllowingStateLoss();
    }
}
