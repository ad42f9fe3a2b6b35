/*
 * Lets the user give a lesson or series a star score and a text review of up to 100 characters,
 * then submits it to the server. The ids, name and image arrive as intent extras, and the screen
 * closes if they are incomplete. The text watcher keeps the counter current and collapses blank
 * lines, the button handler checks score and length, and submitRating sends the request. A success
 * broadcasts the new review on EventBus and closes the screen; a failure maps the server's error
 * code to a toast.
 */
package tv.master.course;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.data.CourseInfoModels;
import tv.master.global.TextVerifier;
import tv.master.jce.YaoGuo.AddLessonRatingReq;
import tv.master.jce.YaoGuo.AddLessonRatingRsp;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class RatingActivity extends BaseThemeActivity {

    /**
     * All four extras are required: onCreate needs at least one non-zero id plus a non-empty name
     * and image URL.
     */
    public static final String LESSON_ID_KEY = "lessonId";
    public static final String SERIES_ID_KEY = "seriesId";
    public static final String LESSON_NAME_KEY = "lessonName";
    public static final String IMG_URL_KEY = "imgUrl";

    private int rating;
    private int lessonId;
    private int seriesId;
    private String lessonName;
    private String imgUrl;

    @BindView(R.id.img_lesson)
    ImageView mImgLesson;
    @BindView(R.id.edit_rating)
    EditText mEditRating;
    @BindView(R.id.tv_edit_count)
    TextView mTvCount;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_lesson_name)
    TextView mTvLessonName;

    /**
     * Each doubled newline is collapsed, and setText runs this watcher again, so it repeats until
     * no pair is left. For example, 'a', three newlines, 'b' first becomes 'a', two newlines, 'b',
     * then 'a', one newline, 'b'. Only that last pass updates the counter.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before,
                                      int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains("\n\n")) {
                mEditRating.setText(s.toString().replaceAll("\n\n", "\n"));
                // Puts the cursor at the end of the rewritten text.
                mEditRating.setSelection(mEditRating.getText().length());
            } else {
                // The counter compares the current length against the fixed limit 100, the same
                // limit the submit handler enforces.
                mTvCount.setText(String.format(getResources().getString(R.string.input_text_count_format), s.length(), 100));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        lessonId = getIntent().getIntExtra(LESSON_ID_KEY, 0);
        seriesId = getIntent().getIntExtra(SERIES_ID_KEY, 0);
        lessonName = getIntent().getStringExtra(LESSON_NAME_KEY);
        imgUrl = getIntent().getStringExtra(IMG_URL_KEY);
        // Checked before setContentView, so an incomplete launch never binds views or loads the
        // image.
        if ((lessonId == 0 && seriesId == 0) || TextUtils.isEmpty(lessonName) || TextUtils.isEmpty(imgUrl)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_rating);
        // Binding must happen before the watcher is attached and the views are filled.
        ButterKnife.bind(this);
        mEditRating.addTextChangedListener(textWatcher);
        setmTitle(R.string.add_rating);
        GlideImageLoader.displayImageCropped(imgUrl, mImgLesson);
        mTvLessonName.setText(lessonName);
    }

    @OnClick(R.id.btn_add_rating)
    public void onClickAddComment() {
        // The float rating is truncated: 3.5 stars submits 3, and 0.5 stars becomes 0 and is
        // rejected.
        rating = (int) mRatingBar.getRating();
        if (rating == 0) {
            ToastUtils.showMessage("请给课程评分");
            return;
        }
        String content = mEditRating.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessage("请填写评价");
            return;
        }
        // The limit counts Java chars, the same count the length counter shows.
        if (content.length() > 100) {
            ToastUtils.showMessage("课程评价内容过长");
            return;
        }
        if (isInputValid()) {
            submitRating(rating, content);
        }
    }

    private boolean isInputValid() {
        return true;
    }

    private void submitRating(final int score, final String content) {

        // Captured before the request and used as the review's time in the EventBus record.
        final long createTS = System.currentTimeMillis();
        AddLessonRatingReq req = new AddLessonRatingReq();
        req.setTId(LoginHelper.buildUserId());
        req.setLessonId(lessonId);
        // The lesson id is always set, even when it is 0 for a series-only review; the series id
        // is set only when positive.
        if (seriesId > 0) {
            req.setSeriesId(seriesId);
        }
        req.setContent(content);
        req.setScore(score);

        ApiFactory.create(YaoGuoService.class)
                .addLessonRating(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<AddLessonRatingRsp>() {
                    @Override
                    public void accept(AddLessonRatingRsp addLessonRatingRsp) throws Exception {
                        // A returned score of zero is treated as failure even though the call
                        // itself succeeded.
                        if (addLessonRatingRsp.getScore() == 0F) {
                            ToastUtils.showMessage("评论失败, 请稍后再试");
                            return;
                        }
                        // The record is keyed by the series id when there is one, else by the
                        // lesson id. It carries the local text, the chosen score, the local time
                        // and the score returned by the server.
                        EventBus.send(new CourseInfoModels.RecordInfo(seriesId > 0 ? seriesId : lessonId, content, score, createTS, addLessonRatingRsp.getScore()));
                        StatisticsEvent.LESSON_RATING_SUCCESS.report();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // Only ResponseCodeException carries a server code. Codes 403, 405, and
                        // 114 or 7 get their own messages, and any other code is shown appended to
                        // the failure text. Errors of any other type get the generic retry
                        // message.
                        if (throwable instanceof ResponseCodeException) {
                            int errCode = ((ResponseCodeException) throwable).getCode();
                            if (errCode == 403) {
                                ToastUtils.showMessage("已经评价过课程");
                            } else if (errCode == 405) {
                                ToastUtils.showMessage("课程评价内容过长");
                            } else if (errCode == 114 || errCode == 7) {
                                // For these codes the text is checked again through TextVerifier
                                // to list the flagged words; if that check fails, the message is
                                // shown without them.
                                TextVerifier.verifyText(4, content)
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String words) throws Exception {
                                                ToastUtils.showMessage("你的评价内容包含敏感词汇:" + words);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Logger.error(throwable);
                                                ToastUtils.showMessage("你的评价内容包含敏感词汇");
                                            }
                                        });
                            } else {
                                ToastUtils.showMessage("课程评价失败" + errCode);
                            }
                        } else {
                            ToastUtils.showMessage("评论失败, 请稍后再试");
                        }
                    }
                });
    }

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the soft keyboard using the decor view's window token.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
