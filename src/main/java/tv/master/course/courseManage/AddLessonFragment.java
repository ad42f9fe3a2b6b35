/*
 * Builds the screen for adding a lesson to an existing series, which arrives as a Serializable
 * argument. readArguments stores the series and takes its cover as the lesson cover.
 * loadSubclassData then hides the tag, cover, price, difficulty and detail blocks and starts
 * fetching the series' sub-lessons into the inherited lessons field. It also uses TagFilter to
 * decide whether together mode applies. submitCourse checks the inputs, builds a SetLessonInfoReq
 * and hands it to createLesson, using the inherited isTogether, screenType, coverUrl, sessionKey
 * and submitting fields. After a save, onLessonSaved posts the series id so count listeners can
 * refresh.
 */
package tv.master.course.courseManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.EventBus;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.course.data.CoursePageModels.CountInfo;
import tv.master.course.message.CourseListItem;
import tv.master.global.TagFilter;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.jce.YaoGuo.SetLessonInfoReq;
import tv.master.user.PresenterManager;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 创建课节
 */
public class AddLessonFragment extends CourseCreateBaseFragment {
    /**
     * Bundle key for the series argument; newInstance writes it and readArguments reads it
     * back with the same key.
     */
    public static final String extraKey = "EXTRA_SERIES_INFO";

    /**
     * Set only by readArguments, which returns false when it is null. submitCourse returns early
     * without it. loadSubLessons dereferences it with no check, so it must be set before
     * loadSubclassData runs.
     */
    private SeriesInfo series;

    /**
     * The series travels as a Serializable argument and is read back in readArguments, not
     * here.
     */
    public static AddLessonFragment newInstance(SeriesInfo series) {
        AddLessonFragment fragment = new AddLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(extraKey, series);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean readArguments() {
        series = (SeriesInfo) getArguments().getSerializable(extraKey);
        if (series == null) {
            return false;
        }
        // The cover block is hidden on this screen, so the series cover becomes the lesson cover
        // and is later sent unchanged in the request.
        coverUrl = series.getSCoverUrl();

        return true;
    }

    @Override
    protected void loadSubclassData() {
        // Vertical layout is preselected. The together branch below selects it again after pinning
        // screenType to 0.
        tvLayoutH.setSelected(false);
        tvLayoutV.setSelected(true);

        //隐藏定价，降价时间
        vfDiscPrices.setDisplayedChild(0);
        // The counter starts at 0 out of MAX_DESC_LENGTH because no description text is filled in
        // on this screen.
        tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format), 0, MAX_DESC_LENGTH));

        //隐藏标签列表
        layoutCourseTag.setVisibility(View.GONE);
        //隐藏封面
        layoutCover.setVisibility(View.GONE);
        //隐藏定价
        layoutPrices.setVisibility(View.GONE);

        //隐藏难度选项
        layoutPaiXi.setVisibility(View.GONE);
        layoutDifficulty.setVisibility(View.GONE);

        //隐藏课程详情
        lineDesc.setVisibility(View.GONE);

        // This fetch is asynchronous, so lessons is filled only later and nothing in this method
        // can rely on it.
        loadSubLessons();

        layoutTogether.setVisibility(View.GONE);

        // There are three outcomes. A tagged series forces together mode, hides the mode row and
        // pins screenType to 0 (vertical). An untagged series still shows the detect-style block
        // when the presenter has first permission. Otherwise the block is hidden. Both visible
        // cases use a 10 dp top margin.
        isTogether = isPaidCourse();
        if (isTogether) {
            lineModel.setVisibility(View.GONE); //模式
            screenType = 0;
            tvLayoutH.setSelected(false);
            tvLayoutV.setSelected(true);

            layoutDetectStyle.setVisibility(View.VISIBLE);
            updateDetectStyle(isTogether, DensityUtil.dpToPx(getContext(), 10));

        } else if (PresenterManager.getInstance().hasFirstPermission()) {
            layoutDetectStyle.setVisibility(View.VISIBLE);
            updateDetectStyle(isTogether, DensityUtil.dpToPx(getContext(), 10));
        }else{
            layoutDetectStyle.setVisibility(View.GONE);
        }

    }

    @Override
    public ChildTag pickDefaultDifficulty(ArrayList<ChildTag> tags) {
        // No difficulty is preselected because the difficulty block stays hidden on this screen.
        return null;
    }

    @Override
    protected ArrayList<Integer> getSelectedTagIds() {
        // No tags are chosen here, and the request built in submitCourse carries no tag ids.
        return null;
    }

    @Override
    protected boolean isPaidCourse() {
        // The result decides together mode in loadSubclassData.
        return TagFilter.isSeriesTagged(series);
    }

    @Override
    protected void submitCourse(boolean isImmediateLive) {
        // The guards run in this order: series, in-progress flag, title, together style, screen
        // type, start time. Only the in-progress check shows a toast here, and no request is built
        // unless every check passes.
        if (series == null) {
            return;
        }
        if (submitting) {
            ToastUtils.showResource(R.string.caa_course_err_lesson_creating);
            return;
        }
        String title = getCourseTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (!checkTogetherStyle()) {
            return;
        }
        int screenType = getScreenType();
        // Only 0 and 1 are accepted. Any other value from getScreenType stops the submission.
        if (screenType != 0 && screenType != 1) {
            return;
        }

        Calendar calendar = getStartTime();
        if (calendar == null) {
            return;
        }

        SetLessonInfoReq req = new SetLessonInfoReq();
        req.setTId(LoginHelper.buildUserId());
        req.setSLessonName(title);
        req.setIGameId(4);
        req.setSIntroduction("");
        // Milliseconds become whole seconds by integer division. For example, 1700000000999 ms
        // becomes 1700000000.
        req.setLBeginTime(calendar.getTimeInMillis() / 1000);
        req.setSCoverUrl(coverUrl);
        req.setIScreenType(screenType);
        // Screen type 1 maps to lesson type 0, and screen type 0 maps to lesson type 1.
        req.setILessonType(screenType == 1 ? 0 : 1);
        req.setIItemType(7);
        req.setISeriesID(series.getISeriesID());
        // The introduction is sent empty because the description line is hidden on this screen.
        req.setBMultiTraining(isTogether);

        sessionKey = title;
        createLesson(req);
        // The flag is raised right after the request starts, so further taps hit the in-progress
        // toast above until it is cleared.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {
        //创建课节成功后刷新下课程列表的课节数
        EventBus.post(new CountInfo(series == null ? 0 : series.getISeriesID()));
        StatisticsEvent.MY_BROADCAST_SERIESLESSON_SUB.report();
    }

    @Override
    protected void onLessonUpdated() {
        EventBus.post(new CountInfo(lesson == null ? 0 : lesson.getISeriesID()));
    }

    protected void loadSubLessons() {
        // Requests the series' sub-lessons for the logged-in user. On success the response list
        // replaces lessons. A failure is only logged and leaves lessons as it was. Binding to
        // DESTROY stops delivery once the fragment is destroyed.
        GetSubLessonsBySeriesReq req = new GetSubLessonsBySeriesReq(LoginHelper.buildUserId(), series.getISeriesID());

        ApiFactory.create(YaoGuoService.class).getSubLessonsBySeries(req)
                .compose(RxUtil.<GetSubLessonsBySeriesRsp>observable_io2main())
                .compose(this.<GetSubLessonsBySeriesRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<GetSubLessonsBySeriesRsp>() {
                    @Override
                    public void accept(GetSubLessonsBySeriesRsp getSubLessonsBySeriesRsp) throws Exception {
                        lessons = getSubLessonsBySeriesRsp.getVSubLesson();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable);
                    }
                });
    }

    @Override
    protected void onTagsLoaded(ArrayList<ParentTag> allCategories, ArrayList<ParentTag> selectedCategories) {
        // Whatever tag data arrives, the tag block is kept hidden instead of rendered.
        layoutCourseTag.setVisibility(View.GONE);
    }

    @Override
    protected void renderCategories(ArrayList<CourseListItem> tags) {
        // The category block stays hidden even when categories are delivered.
        layoutPaiXi.setVisibility(View.GONE);
    }

    @Override
    protected void updateDifficultyButtons(ParentTag parentTag, ChildTag currentSelectedTag) {
        // Difficulty updates only re-hide the difficulty block.
        layoutDifficulty.setVisibility(View.GONE);
    }
}
