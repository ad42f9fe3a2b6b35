/*
 * Edits a lesson on a reduced form: the title, start time, screen type, a description value and
 * together style are what the code works with. The tag, cover, price, difficulty and detail blocks
 * stay hidden. loadSubclassData fills the fields from the LessonInfo argument and starts fetching
 * sibling lessons of the same series into lessons. When TagFilter reports the lesson tagged, it
 * forces vertical together mode and loads multi-training actions; otherwise it loads preset
 * actions. submitCourse sends a ChangeLessonInfoReq through updateLesson with the stored prices
 * and cover. onLessonUpdated posts the lesson's series id so counts can refresh.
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
import java.util.Date;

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
import tv.master.jce.YaoGuo.ChangeLessonInfoReq;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;

/**
 * 课程修改页
 */
public class EditSimpleLessonFragment extends CourseCreateBaseFragment {
    public static final String extraKey = "EXTRA_LESSON_EDIT";

    public static EditSimpleLessonFragment newInstance(LessonInfo lesson) {
        EditSimpleLessonFragment fragment = new EditSimpleLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(extraKey, lesson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean readArguments() {
        lesson = (LessonInfo) getArguments().getSerializable(extraKey);
        return lesson != null;
    }

    @Override
    protected void loadSubclassData() {

        //隐藏课程标签块
        layoutCourseTag.setVisibility(View.GONE);

        //隐藏课程封面
        layoutCover.setVisibility(View.GONE);

        //隐藏价格
        layoutPrices.setVisibility(View.GONE);

        layoutPaiXi.setVisibility(View.GONE);
        //隐藏课程难度选项
        layoutDifficulty.setVisibility(View.GONE);
        //隐藏课程详情
        lineDesc.setVisibility(View.GONE);

        //显示课程描述隐藏定价和降价时间
        vfDiscPrices.setDisplayedChild(0);
        tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format), 0, MAX_DESC_LENGTH));

        etTitle.setText(lesson.getSLessonName());
        etDesc.setText(lesson.getSIntroduction());

        Calendar calendar = Calendar.getInstance();
        // Seconds are scaled to milliseconds. For example, 1700000000 becomes 1700000000000 ms.
        calendar.setTime(new Date(lesson.getLLiveTime() * 1000));
        setStartTimeText(calendar);

        tvChangeCoverTip.setVisibility(View.VISIBLE);

        GlideImageLoader.displayImageCropped(lesson.getSLessonPicUrl(), ivCover);
        coverUploaded = true;
        // The cover block is hidden, but the lesson's picture URL is kept so submitCourse can send
        // it back unchanged.
        coverUrl = lesson.getSLessonPicUrl();

        btnSubmit.setText(R.string.caa_course_change);

        screenType = lesson.getIScreenType();
        tvLayoutH.setSelected(screenType == 1);
        // The selection reflects the stored screen type: 1 is horizontal, 0 is vertical, and
        // anything else selects neither.
        tvLayoutV.setSelected(screenType == 0);

        // This fetch is asynchronous; lessons is filled only when the response arrives.
        initContent();

        layoutTogether.setVisibility(View.GONE); //隐藏

        isTogether = isPaidCourse();
        // A tagged lesson overrides the stored screen type: it pins screenType to 0, reselects
        // vertical, hides the mode row and loads multi-training actions. Otherwise the stored
        // selection stays and preset actions are loaded. Both branches use a 10 dp margin.
        if (isTogether) {
            lineModel.setVisibility(View.GONE); //模式
            screenType = 0;
            tvLayoutH.setSelected(false);
            tvLayoutV.setSelected(true);

            layoutDetectStyle.setVisibility(View.VISIBLE);
            updateDetectStyle(isTogether, DensityUtil.dpToPx(getContext(), 10));

            loadMultActions(lesson.getILessonId());
        } else {
            updateDetectStyle(isTogether, DensityUtil.dpToPx(getContext(), 10));
            loadPresetActions(lesson.getILessonId());

        }

    }

    @Override
    public ChildTag pickDefaultDifficulty(ArrayList<ChildTag> tags) {
        // Returns no default difficulty because the difficulty block is hidden.
        return null;
    }

    @Override
    protected boolean isPaidCourse() {
        return TagFilter.isLessonTagged(lesson);
    }

    @Override
    protected boolean isEditMode() {
        return true;
    }

    @Override
    protected ArrayList<Integer> getSelectedTagIds() {
        // Returns null tag ids, and the request built below sets no tag ids.
        return null;
    }

    @Override
    protected void submitCourse(boolean isImmediateLive) {
        // Unlike the full lesson editor, there are no difficulty, category, description or cover
        // checks, so the description may be empty.
        if (lesson == null) {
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
        if (screenType != 0 && screenType != 1) {
            return;
        }

        Calendar calendar = getStartTime();
        if (calendar == null) {
            return;
        }

        ChangeLessonInfoReq req = new ChangeLessonInfoReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(lesson.getILessonId());
        req.setSLessonName(title);
        req.setIGameId(4);
        // The introduction is sent from the description field of this screen.
        req.setSIntroduction(etDesc.getText().toString());
        req.setLBeginTime(calendar.getTimeInMillis() / 1000);
        // The stored prices are sent back as they are, since the price block is hidden.
        req.setIOriginalPrice(lesson.getIOriginalPrice());
        req.setIDiscountPrice(lesson.getIDiscountPrice());
        req.setSCoverUrl(coverUrl);
        req.setIScreenType(screenType);
        // Screen type 1 maps to lesson type 0, and screen type 0 maps to lesson type 1.
        req.setILessonType(screenType == 1 ? 0 : 1);
        req.setIItemType(7);

        // The session key is the title followed by the raw description text, which may be empty.
        sessionKey = title + etDesc.getText().toString();
        updateLesson(req);
        // The flag is raised after updateLesson starts, so repeat taps only show the in-progress
        // toast.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {
    }

    @Override
    protected void onLessonUpdated() {
        // Falls back to id 0 when lesson is null, so the event is always posted.
        EventBus.post(new CountInfo(lesson == null ? 0 : lesson.getISeriesID()));
    }

    @Override
    protected void onTagsLoaded(ArrayList<ParentTag> allCategories, ArrayList<ParentTag> selectedCategories){
        // Any loaded tag data only re-hides the tag block.
        layoutCourseTag.setVisibility(View.GONE);
    }

    @Override
    protected void renderCategories(ArrayList<CourseListItem> tags){
        // Delivered categories keep the category block hidden.
        layoutPaiXi.setVisibility(View.GONE);
    }

    @Override
    protected void updateDifficultyButtons(ParentTag parentTag, ChildTag currentSelectedTag){
        // Difficulty updates only keep the difficulty block hidden.
        layoutDifficulty.setVisibility(View.GONE);
    }

    protected void initContent() {
        // Fetches the sub-lessons of this lesson's series. On success the list replaces lessons,
        // while a failure is only logged. The subscription ends with the fragment's DESTROY event.
        GetSubLessonsBySeriesReq req = new GetSubLessonsBySeriesReq(LoginHelper.buildUserId(), lesson.getISeriesID());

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
}
