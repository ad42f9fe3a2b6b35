/*
 * Configures the shared course form for a series and submits it as a NewSeriesReq. submitCourse
 * checks each field in turn and stops at the first failure, then sends the request. The submitting
 * flag blocks a second submit until a callback clears it. On success it opens the new series and
 * tells the listener it has finished; failures go through handleLiveError, which turns response
 * codes into messages.
 */
package tv.master.course.courseManage;

import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import org.javatuples.Pair;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.global.TextVerifier;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.NewSeriesReq;
import tv.master.jce.YaoGuo.NewSeriesRsp;
import tv.master.user.PresenterManager;
import tv.master.utils.report.StatisticsEvent;
import com.logging.core.Logger;

public class SeriesCreateFragment extends CourseCreateBaseFragment {

    public static SeriesCreateFragment newInstance() {
        return new SeriesCreateFragment();
    }

    @Override
    protected boolean readArguments() {
        return true;
    }

    @Override
    protected void loadSubclassData() {
        // The form starts with the first price view, an empty description counter and no layout
        // chosen. The model and start-time row and the detect-style row are hidden, and the
        // sub-lesson count row is shown. The together option appears only with the second
        // permission and defaults to no.
        vfDiscPrices.setDisplayedChild(0);
        tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format),
                0, MAX_DESC_LENGTH));

        tvLayoutH.setSelected(false);
        tvLayoutV.setSelected(false);
        lineDesc.setVisibility(View.VISIBLE);
        layoutCover.setVisibility(View.VISIBLE);
        findView(R.id.line_model_and_start_time).setVisibility(View.GONE);
        lineCount.setVisibility(View.VISIBLE);
        layoutDetectStyle.setVisibility(View.GONE);
        if (PresenterManager.getInstance().hasSecondPermission()) {
            layoutTogether.setVisibility(View.VISIBLE);
        } else {
            layoutTogether.setVisibility(View.GONE);
        }
        tvTogetherNo.setSelected(true);
        tvTogetherYes.setSelected(false);
    }

    /**
     * This page answers the base class queries with no default difficulty, no preselected tag ids
     * and an unpaid course.
     */
    @Override
    public ChildTag pickDefaultDifficulty(ArrayList<ChildTag> difficultyList) {
        return null;
    }

    @Override
    protected ArrayList<Integer> getSelectedTagIds() {
        return null;
    }

    @Override
    protected boolean isPaidCourse() {
        return false;
    }

    /**
     * Left empty, so the series page never changes the detect-style row, which loadSubclassData
     * hides.
     */
    @Override
    protected void updateDetectStyle(boolean isDetect, int detectStyle) {

    }

    @Override
    protected void submitCourse(final boolean open) {
        // A second tap while a request is outstanding only shows a toast.
        if (submitting) {
            ToastUtils.showResource(R.string.caa_course_err_lesson_creating);
            return;
        }
        final String title = getCourseTitle();
        if (TextUtils.isEmpty(title) || !checkDifficulty() || !checkCategories()) {
            return;
        }
        // Each getter or check here ends the submit on failure: a count of 0, empty text, null
        // prices or an empty cover URL all stop it before any request is built.
        int subCount = getCourseCount();
        if (subCount == 0) {  //子课程数目校验失败
            return;
        }
        final String desc = getCourseDesc();
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        // The price pair holds the original amount first and the discount amount second, and these
        // go to the two item-count fields.
        Pair<Integer, Integer> price = getPrices();
        if (price == null) {
            return;
        }
        String coverUrl = getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        NewSeriesReq req = new NewSeriesReq();
        req.setTId(LoginHelper.buildUserId());
        req.setSSeriesName(title);
        req.setIGameID(4);
        req.setISubLessonCount(subCount);
        req.setSIntroduction(desc);
        req.setIOriginalItemCount(price.getValue0());
        req.setIDiscountItemCount(price.getValue1());
        req.setSCoverUrl(coverUrl);
        req.setIItemType(7);
        req.setVTagIds(collectTagIds());
        req.setBMultiTraining(isTogether);
        // Title plus description is kept for handleLiveError, which passes it to the text check on
        // codes 114 and 7.
        sessionKey = title + desc;
        // The subscription is bound to the fragment view, so callbacks stop arriving once the view
        // is destroyed.
        ApiFactory.create(YaoGuoService.class).newSeries(req)
                .compose(RxUtil.<NewSeriesRsp>observable_io2main())
                .compose(this.<NewSeriesRsp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<NewSeriesRsp>() {
                    @Override
                    public void accept(NewSeriesRsp rsp) throws Exception {
                        // Only response code 0 counts as success. Any other code goes to
                        // handleLiveError with the generic create-failure message.
                        if (rsp.getIRspCode() == 0) {
                            ToastUtils.showResource(R.string.csca_course_succ_create_lesson);
                            ActivityNavigator.openCourseBySeries(activity, rsp.getISeriesID());
                            listener.onFinished();
                            submitting = false;
                            StatisticsEvent.MY_BROADCAST_SERIESLESSON.report();
                        } else {
                            handleLiveError(rsp.getIRspCode(), BaseApp.app.getString(R.string
                                    .csca_course_err_create_lesson));
                            submitting = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable);
                        // Errors that carry a response code get the same code mapping; any other
                        // error shows only the generic failure message.
                        if (throwable instanceof ResponseCodeException) {
                            ResponseCodeException ex = (ResponseCodeException) throwable;
                            handleLiveError(ex.getCode(),
                                    BaseApp.app.getString(R.string.csca_course_err_create_lesson));
                            submitting = false;
                        } else {
                            ToastUtils.showResource(R.string.csca_course_err_create_lesson);
                            submitting = false;
                        }
                    }
                });
        // The flag is set after subscribing and cleared by the callbacks, so those callbacks must
        // run after this line, as they do when results arrive later on the main thread.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {

    }

    @Override
    protected void onLessonUpdated() {

    }

    @Override
    protected void handleLiveError(int code, String message) {
        // Known codes each map to one message resource, and codes 114 and 7 look up extra text to
        // append. Any other code shows the given message followed by the number, so code 200 with
        // message "Failed" shows "Failed200".
        if (code == 117) {
            ToastUtils.showMessage("");
            ToastUtils.showResource(R.string.obs_setting_live_fail_117);
        } else if (code == 116) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_116);
        } else if (code == 121) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_121);
        } else if (code == 123) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_123);
        } else if (code == 125) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_125);
        } else if (code == 126) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_126);
        } else if (code == 127) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_127);
        } else if (code == 130) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_130);
        } else if (code == 140) {

            ToastUtils.showResource(R.string.caa_course_err_noupdate);
        } else if (code == 114 || code == 7) {
            // If the lookup fails, the plain 114 message is shown without the extra text.
            TextVerifier.verifyText(3, sessionKey).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    ToastUtils.showMessage(BaseApp.app.getString(R.string.obs_setting_live_fail_114)
                            + ":" + s);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.e(throwable);
                    ToastUtils.showResource(R.string.obs_setting_live_fail_114);
                }
            });
        } else {
            ToastUtils.showMessage(message + String.valueOf(code));
        }
    }
}
