/*
 * Edits a whole series (course) passed in as SeriesInfo. loadSubclassData fills the title,
 * description and cover and shows the lesson count and prices read-only. It hides the mode and
 * start-time row and shows a locked together choice when TagFilter reports the series tagged.
 * Unlike the lesson screens, submitCourse sends its ChangeSeriesReq itself. It handles the
 * response in place: success shows a toast, posts the series id and calls listener.onFinished.
 * Failures route response codes to the overridden handleLiveError, which uses sessionKey for a
 * text check on the codes it singles out.
 */
package tv.master.course.courseManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.EventBus;
import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.course.data.CoursePageModels.CountInfo;
import tv.master.global.TextVerifier;
import tv.master.global.TagFilter;
import tv.master.jce.YaoGuo.ChangeSeriesReq;
import tv.master.jce.YaoGuo.ChangeSeriesRsp;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.ui.GlideImageLoader;

/**
 * 课程修改页
 */
public class EditSeriesFragment extends CourseCreateBaseFragment {
    /**
     * Bundle key for the series being edited; readArguments reads it back.
     */
    public static final String extraKey = "EXTRA_SERIES_EDIT";
    /**
     * Set by readArguments. loadSubclassData dereferences it without a check, relying on
     * readArguments having returned true.
     */
    private SeriesInfo series;

    public static EditSeriesFragment newInstance(SeriesInfo series) {
        EditSeriesFragment fragment = new EditSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(extraKey, series);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean readArguments() {
        series = (SeriesInfo) getArguments().getSerializable(extraKey);
        return series != null;
    }

    @Override
    protected void loadSubclassData() {
        //隐藏模式选项
        findView(R.id.line_model_and_start_time).setVisibility(View.GONE);
        //展示课程数
        lineCount.setVisibility(View.VISIBLE);
        //文字灰化
        int grayColor = getResources().getColor(R.color.gray99);

        // The lesson count comes from the series and is shown disabled and grey, so it cannot be
        // changed here.
        etTitle.setText(series.getSSeriesName());
        etCount.setText(String.valueOf(series.getITotSubLesson()));
        etCount.setEnabled(false);
        etCount.setTextColor(grayColor);    //灰色

        etDesc.setText(series.getSIntroduction());

        tvOrgPricesTitle.setTextColor(grayColor);   //灰色
        etOrgPrices.setTextColor(grayColor);        //灰色
        // Both price fields are display only, and the ChangeSeriesReq carries no price.
        etOrgPrices.setText(String.valueOf(series.getIOriginalItemCount()));
        etOrgPrices.setEnabled(false);

        vfDiscPrices.setDisplayedChild(1);              //显示现价
        tvDescPricesTitle.setTextColor(grayColor);      //灰色
        etDescPrices.setTextColor(grayColor);           //灰色
        etDescPrices.setText(String.valueOf(series.getIDiscountItemCount()));
        etDescPrices.setEnabled(false);

        tvUnit.setTextColor(grayColor);                 //灰色
        tvUnitDesc.setTextColor(grayColor);             //灰色
        tvCountTitle.setTextColor(grayColor);           //灰色
        tvCountUnit.setTextColor(grayColor);            //灰色

        layoutCover.setVisibility(View.VISIBLE);

        tvCoverText.setVisibility(View.GONE);
        tvChangeCoverTip.setVisibility(View.VISIBLE);
        lineDesc.setVisibility(View.VISIBLE);
        GlideImageLoader.displayImageCropped(series.getSCoverUrl(), ivCover);
        btnSubmit.setText(R.string.caa_course_change);
        // Treating the current series cover as uploaded lets it act as the cover unless the user
        // replaces it.
        coverUploaded = true;
        coverUrl = series.getSCoverUrl();

        isTogether = isPaidCourse();

        // For a tagged series, the together block is shown with Yes preselected and No hidden, and
        // detect style is hidden. Otherwise the together block is hidden.
        if (isTogether) {
            //显示
            layoutTogether.setVisibility(View.VISIBLE);

            layoutDetectStyle.setVisibility(View.GONE);

            //选中
            tvTogetherYes.setSelected(true);
            tvTogetherNo.setSelected(false);

            //隐藏
            tvTogetherNo.setVisibility(View.GONE);

        }else{
            layoutTogether.setVisibility(View.GONE);
        }

    }

    @Override
    public ChildTag pickDefaultDifficulty(ArrayList<ChildTag> tags) {
        // The series' own tag order decides precedence: the first series id found among the
        // offered tags wins. For example, series ids [9, 4] with tags 4 and 9 offered return tag
        // 9.
        if (tags == null || series == null) {
            return null;
        }
        if (series.getVTagIds() == null || series.getVTagIds().size() == 0) {
            return null;
        }

        for (int tid :  series.getVTagIds()) {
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

        // Drops TagFilter.TARGET_TAG_ID from the series tags, e.g. [TARGET, 6] gives [6]. Returns
        // null when the series or its tag list is missing.
        if (series == null || series.getVTagIds() == null) {
            tagIds = null;
        }else{
            tagIds = new ArrayList<>();
            for (int tagId : series.getVTagIds()) {
                if (tagId != TagFilter.TARGET_TAG_ID) {
                    tagIds.add(tagId);
                }
            }
        }

        return tagIds;
    }

    @Override
    protected boolean isPaidCourse() {
        return TagFilter.isSeriesTagged(series);
    }

    /**
     * Left empty, so calls to adjust the detect style have no effect on this screen.
     */
    @Override
    protected void updateDetectStyle(boolean isTogether, int marginTop) {

    }

    @Override
    protected void submitCourse(boolean isImmediateLive) {
        // The checks run in order: series, in-progress flag, title, difficulty, categories,
        // description, cover. Only the in-progress check shows a toast here.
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
        if (!checkDifficulty()) {
            return;
        }
        if (!checkCategories()) {
            return;
        }
        String desc = getCourseDesc();
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        String coverUrl = getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }

        // There is no start time or screen type in this request, matching the hidden mode and
        // start-time row.
        ChangeSeriesReq req = new ChangeSeriesReq();
        req.setTId(LoginHelper.buildUserId());
        req.setISeriesID(series.getISeriesID());
        req.setSSeriesName(title);
        req.setIGameID(4);
        req.setSIntroduction(desc);
        req.setSCoverUrl(coverUrl);
        req.setVTagIds(collectTagIds());

        // handleLiveError later passes this key to the text verifier.
        sessionKey = title + desc;
        YaoGuoService yaoGuoService = ApiFactory.create(YaoGuoService.class);
        yaoGuoService.changeSeries(req)
                .compose(RxUtil.<ChangeSeriesRsp>observable_io2main())
                .compose(this.<ChangeSeriesRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<ChangeSeriesRsp>() {
                    @Override
                    public void accept(ChangeSeriesRsp rsp) throws Exception {
                        // A response code of 0 means success. It shows the success toast, posts
                        // the series id for count refreshes and tells the listener the page is
                        // finished. Any other code goes to handleLiveError, and both paths clear
                        // the in-progress flag.
                        if (rsp != null) {
                            if (rsp.getIRspCode() == 0) {
                                ToastUtils.showResource(R.string.csca_course_succ_chang_lesson);
                                EventBus.post(new CountInfo(series == null ? 0 : series.getISeriesID()));
                                listener.onFinished();
                            } else {
                                handleLiveError(rsp.getIRspCode(), BaseApp.app.getString(R.string.csca_course_err_chang_lesson));
                            }
                            submitting = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After logging, a ResponseCodeException passes its code to
                        // handleLiveError. Any other error shows the generic change-failed toast,
                        // and both paths clear the flag.
                        Logger.e(throwable);
                        if (throwable instanceof ResponseCodeException) {
                            ResponseCodeException rc = (ResponseCodeException) throwable;
                            handleLiveError(rc.getCode(), BaseApp.app.getString(R.string.csca_course_err_chang_lesson));
                            submitting = false;
                        } else {
                            ToastUtils.showResource(R.string.csca_course_err_chang_lesson);
                            submitting = false;
                        }
                    }
                });
        // The flag is raised after the subscription is made, and the callbacks above clear it when
        // a result arrives.
        submitting = true;
    }

    @Override
    protected void onLessonSaved() {

    }

    @Override
    protected void onLessonUpdated() {
    }

    @Override
    protected void handleLiveError(int errorCode, String message) {
        // Codes 114 and 7 share a text check on sessionKey. The other listed codes map to fixed
        // messages. Any unlisted code shows the given message with the code appended, e.g.
        // "failed" and 42 give "failed42".
        if (errorCode == 114 || errorCode == 7) {
            // On success, the returned keyword is shown after a colon. If verification fails, only
            // the 114 message is shown.
            TextVerifier.verifyText(3, sessionKey).subscribe(new Consumer<String>() {
                @Override
                public void accept(String keyword) throws Exception {
                    ToastUtils.showMessage(BaseApp.app.getString(R.string.obs_setting_live_fail_114) + ":" + keyword);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.e(throwable);
                    ToastUtils.showResource(R.string.obs_setting_live_fail_114);
                }
            });
        } else if (errorCode == 117) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_117);
        } else if (errorCode == 116) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_116);
        } else if (errorCode == 121) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_121);
        } else if (errorCode == 123) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_123);
        } else if (errorCode == 125) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_125);
        } else if (errorCode == 126) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_126);
        } else if (errorCode == 127) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_127);
        } else if (errorCode == 130) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_130);
        } else if (errorCode == 140) {
            ToastUtils.showResource(R.string.caa_course_err_noupdate);
        } else {
            ToastUtils.showMessage(message + errorCode);
        }
    }
}
