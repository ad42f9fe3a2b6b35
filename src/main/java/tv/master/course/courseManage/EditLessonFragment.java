/*
 * Edits an existing lesson passed in as LessonInfo. loadSubclassData fills the form from the
 * lesson: start time, title, description, cover and screen type. It shows the prices greyed out
 * and disabled. Then TagFilter's verdict decides between together mode, which loads multi-training
 * actions, and loading preset actions. submitCourse adds difficulty, category, description and
 * cover checks to the creation checks. It then sends a ChangeLessonInfoReq through updateLesson
 * that keeps the lesson's stored prices and carries its collected tag ids. onLessonUpdated posts
 * an EmptyMarker event afterwards.
 */
package tv.master.course.courseManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import tv.master.R;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.course.data.CoursePageModels.EmptyMarker;
import tv.master.global.TagFilter;
import tv.master.jce.YaoGuo.ChangeLessonInfoReq;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;

/**
 * 课节修改页
 */
public class EditLessonFragment extends CourseCreateBaseFragment {
    public static final String extraKey = "EXTRA_LESSON_EDIT";

    public static EditLessonFragment newInstance(LessonInfo lesson) {
        EditLessonFragment fragment = new EditLessonFragment();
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
        Calendar calendar = Calendar.getInstance();
        // The stored live time is in seconds, so it is multiplied by 1000 for Date. For example,
        // 1700000000 becomes 1700000000000 ms.
        calendar.setTime(new Date(lesson.getLLiveTime() * 1000));
        setStartTimeText(calendar);

        etTitle.setText(lesson.getSLessonName());
        etDesc.setText(lesson.getSIntroduction());
        tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format), 0, MAX_DESC_LENGTH));

        lineDesc.setVisibility(View.VISIBLE);

        layoutCover.setVisibility(View.VISIBLE);
        tvCoverText.setVisibility(View.GONE);
        tvChangeCoverTip.setVisibility(View.VISIBLE);
        GlideImageLoader.displayImageCropped(lesson.getSLessonPicUrl(), ivCover);
        // Marking the existing picture as uploaded and keeping its URL lets it serve as the cover
        // until the user picks a new one.
        coverUploaded = true;
        coverUrl = lesson.getSLessonPicUrl();

        btnSubmit.setText(R.string.caa_course_change);

        screenType = lesson.getIScreenType();
        // Only 1 selects horizontal and only 0 selects vertical, so any other stored value leaves
        // both options unselected.
        tvLayoutH.setSelected(screenType == 1);
        tvLayoutV.setSelected(screenType == 0);

        int grayColor = getResources().getColor(R.color.gray99);
        tvOrgPricesTitle.setTextColor(grayColor);   //灰色
        etOrgPrices.setTextColor(grayColor);        //灰色
        // The price fields are disabled and display only. submitCourse sends the lesson's stored
        // prices, not these fields.
        etOrgPrices.setEnabled(false);
        etOrgPrices.setText(String.valueOf(lesson.getIOriginalItemCount()));

        vfDiscPrices.setDisplayedChild(1);         //显示现价
        tvDescPricesTitle.setTextColor(grayColor); //灰色
        etDescPrices.setTextColor(grayColor);      //灰色
        etDescPrices.setEnabled(false);
        etDescPrices.setText(String.valueOf(lesson.getIDiscountItemCount()));

        tvUnit.setTextColor(grayColor);            //灰色
        tvUnitDesc.setTextColor(grayColor);        //灰色

        isTogether = isPaidCourse();

        // For a tagged lesson, the together block is shown with Yes preselected and No hidden, so
        // together mode cannot be switched off; the mode row is hidden and multi-training actions
        // are loaded. An untagged lesson hides the block and loads preset actions with a 10 dp
        // margin.
        if (isTogether) {
            layoutTogether.setVisibility(View.VISIBLE);  //显示
            updateDetectStyle(isTogether, 0);

            loadMultActions(lesson.getILessonId());

            //选中
            tvTogetherYes.setSelected(true);
            tvTogetherNo.setSelected(false);

            //隐藏
            tvTogetherNo.setVisibility(View.GONE);

            lineModel.setVisibility(View.GONE); //模式

        } else {
            layoutTogether.setVisibility(View.GONE); //隐藏
            updateDetectStyle(isTogether, DensityUtil.dpToPx(getContext(), 10));

            loadPresetActions(lesson.getILessonId());

        }
    }

    @Override
    public ChildTag pickDefaultDifficulty(ArrayList<ChildTag> tags) {
        // The outer loop walks the lesson's tag ids, so the first lesson id that matches any
        // offered tag wins. For example, lesson ids [5, 2] with tags 2 and 5 offered return tag 5.
        if (tags == null || lesson == null) {
            return null;
        }
        if (lesson.getTagIds() == null || lesson.getTagIds().size() == 0) {
            return null;
        }

        for (int tid :  lesson.getTagIds()) {
            for (ChildTag difficulty : tags) {
                if (difficulty.iTagId == tid) {
                    return difficulty;
                }
            }
        }

        return null;
    }

    @Override
    protected ArrayList<Integer> getSelectedTagIds() {
        ArrayList<Integer> tagIds;
        // Returns null when the lesson or its tags are missing. Otherwise it returns every id
        // except TagFilter.TARGET_TAG_ID: [3, TARGET, 8] gives [3, 8], and an empty list gives an
        // empty list.
        if (lesson == null || lesson.getTagIds() == null) {
            tagIds = null;
        }else {
            tagIds = new ArrayList<>();
            for (int tagId : lesson.getTagIds()) {
                if (tagId != TagFilter.TARGET_TAG_ID) {
                    tagIds.add(tagId);
                }
            }
        }
        return tagIds;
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
    protected void submitCourse(boolean isImmediateLive) {
        // Each guard returns quietly except the in-progress check, which shows a toast. All of
        // them must pass before the request is built.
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
        if (!checkDifficulty()) {
            return;
        }
        if (!checkCategories()) {
            return;
        }
        if (!checkTogetherStyle()) {
            return;
        }
        String desc = getCourseDesc();
        if (TextUtils.isEmpty(desc)) {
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
        String coverUrl = getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }

        ChangeLessonInfoReq req = new ChangeLessonInfoReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(lesson.getILessonId());
        req.setSLessonName(title);
        req.setIGameId(4);
        req.setSIntroduction(desc);
        req.setLBeginTime(calendar.getTimeInMillis() / 1000);
        // The prices come from the lesson itself because the price fields cannot be edited.
        req.setIOriginalPrice(lesson.getIOriginalPrice());
        req.setIDiscountPrice(lesson.getIDiscountPrice());
        req.setSCoverUrl(coverUrl);
        req.setIScreenType(screenType);
        // Screen type 1 gives lesson type 0, and screen type 0 gives lesson type 1.
        req.setILessonType(screenType == 1 ? 0 : 1);
        req.setIItemType(7);
        req.setVTagIds(collectTagIds());

        // The session key combines title and description, e.g. "Yoga" + "Basics" gives
        // "YogaBasics".
        sessionKey = title + desc;
        updateLesson(req);
        // The flag is raised after updateLesson starts, so a second tap only shows the in-progress
        // toast.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {

    }

    @Override
    protected void onLessonUpdated() {
        EventBus.post(new EmptyMarker());
    }
}
