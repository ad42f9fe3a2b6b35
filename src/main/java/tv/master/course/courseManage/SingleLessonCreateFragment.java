/*
 * Configures the shared course form for one lesson and submits it as a SetLessonInfoReq. Unlike
 * the series page, it also requires a together style, a screen type of 0 or 1 and a start time. It
 * hands the request to the base class's createLessonAndMaybeOpen together with the open flag.
 */
package tv.master.course.courseManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import org.javatuples.Pair;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.course.datepicker.DateTimeDialog;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.SetLessonInfoReq;
import tv.master.user.PresenterManager;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class SingleLessonCreateFragment extends CourseCreateBaseFragment {

    public static SingleLessonCreateFragment newInstance() {
        return new SingleLessonCreateFragment();
    }

    @Override
    protected boolean readArguments() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadSubclassData() {
        vfDiscPrices.setDisplayedChild(0);
        tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format),
                0, MAX_DESC_LENGTH));

        tvLayoutH.setSelected(false);
        // The vertical layout is chosen by default, and the detect-style row is set from the
        // together state with 10 dp converted by DensityUtil.
        tvLayoutV.setSelected(true);
        lineDesc.setVisibility(View.VISIBLE);
        layoutCover.setVisibility(View.VISIBLE);
        if (PresenterManager.getInstance().hasSecondPermission()) {
            layoutTogether.setVisibility(View.VISIBLE);
        } else {
            layoutTogether.setVisibility(View.GONE);
        }
        updateDetectStyle(isTogether, DensityUtil.dip2px(getContext(), 10));
        tvTogetherNo.setSelected(true);
        tvTogetherYes.setSelected(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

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

    @Override
    protected Calendar getStartTime() {
        // A missing start time shows a toast and returns null, which makes submitCourse stop.
        Calendar startTime = getStartCalendar();
        if (startTime == null) {
            ToastUtils.showResource(R.string.caa_course_err_start_time_null);
            return null;
        }
        return startTime;
    }

    @Override
    protected void submitCourse(final boolean open) {
        if (submitting) {
            ToastUtils.showResource(R.string.caa_course_err_lesson_creating);
            return;
        }
        // Each check below returns before a request is built, so a failed field never reaches the
        // server.
        final String title = getCourseTitle();
        if (TextUtils.isEmpty(title) || !checkDifficulty() || !checkCategories() || !checkTogetherStyle()) {
            return;
        }
        final String desc = getCourseDesc();
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        final int screenType = getScreenType();
        if (screenType != 0 && screenType != 1) {
            return;
        }
        Calendar startTime = getStartTime();
        if (startTime == null) {
            return;
        }
        Pair<Integer, Integer> price = getPrices();
        if (price == null) {
            return;
        }
        String coverUrl = getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        SetLessonInfoReq req = new SetLessonInfoReq();
        req.setTId(LoginHelper.buildUserId());
        req.setSLessonName(title);
        req.setIGameId(4);
        req.setSIntroduction(desc);
        // The start time is sent in whole seconds, so 90,500 ms becomes 90.
        req.setLBeginTime(startTime.getTimeInMillis() / 1000);
        req.setIOriginalPrice(price.getValue0());
        req.setIDiscountPrice(price.getValue1());
        req.setSCoverUrl(coverUrl);
        req.setIScreenType(screenType);
        // Lesson type is the reverse of screen type: screen type 1 sends lesson type 0, and screen
        // type 0 sends 1.
        req.setILessonType(screenType == 1 ? 0 : 1);
        req.setIItemType(7);
        req.setVTagIds(collectTagIds());
        req.setBMultiTraining(isTogether);
        // Title plus description goes into the shared sessionKey field before sending, as on the
        // series page.
        sessionKey = title + desc;
        createLessonAndMaybeOpen(req, open);
        // The flag is set only after the request is handed off; the guard at the top then rejects
        // repeats while it stays set.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {
        // Reports the single-lesson statistic event when this save hook runs.
        StatisticsEvent.MY_BROADCAST_SINGLELESSON.report();
    }

    @Override
    protected void onLessonUpdated() {

    }

    @Override
    protected DateTimeDialog createStartTimeDialog(Activity activity) {
        return new DateTimeDialog(activity, true);
    }

}
