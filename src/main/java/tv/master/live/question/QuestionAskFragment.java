/*
 * Lets a user type or dictate a question for a lesson, attach a gift count, and pass both to
 * QuestionPresenter after validation. The presenter answers through the QuestionView methods,
 * which show confirmation or balance dialogs and resend the same data when the user confirms.
 * lessonId and from come from the arguments set by newInstance, and from selects which statistics
 * event a submit reports. Voice input uses a SpeechRecognitionDialog that is rebuilt when the
 * orientation changes its fullscreen mode, and it appends recognised text to the question field.
 * After a successful submit, onQuestionSubmitted resets both fields and notifies the optional
 * InputResetListener.
 */
package tv.master.live.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.fragment.MVPFragment;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.asr.yaoguo.SpeechRecognitionDialog;
import tv.master.live.dialog.CommonDialog;
import tv.master.ui.YaoGuoButton;
import tv.master.utils.report.StatisticsEvent;

public class QuestionAskFragment extends MVPFragment<QuestionPresenter> implements QuestionContract.QuestionView {

    /**
     * Used only as the limit shown in the counter text; the watcher never cuts the input.
     */
    private static final int MAX_TEXT_LENGTH = 50;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_mike)
    ImageView mBtnMike;
    @BindView(R.id.edit_gift_count)
    EditText mEditGiftCount;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.btn_submission)
    YaoGuoButton mBtnSubmission;
    /**
     * Created lazily on the first voice input, and stopped and cleared in onDestroy.
     */
    private SpeechRecognitionDialog recognizer;
    private InputResetListener listener;
    private int lessonId;
    /**
     * 0 makes a submit report LIVE_QUESTION_TAB_ASK_SUBMIT; any other value reports
     * LESSON_DETAIL_USER_QUESTION_OK_CLICK.
     */
    private int from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as 0 through Bundle.getInt's default.
            lessonId = arguments.getInt("lessonId");
            from = arguments.getInt("from");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recognizer != null) {
            recognizer.stopEngine();
            recognizer = null;
        }
    }

    public void setListener(InputResetListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_question_ask;
    }

    public static QuestionAskFragment newInstance(int lessonId, int from) {
        QuestionAskFragment fragment = new QuestionAskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle arguments) {
        mTvDetail.setText(buildHintText());
        mEditContent.addTextChangedListener(countWatcher);
        mEditContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // In landscape, a next action or IME_NULL (as sent for Enter) hides the keyboard
                // and moves the cursor to the end of the gift count. Returning false still lets
                // the default action run.
                if (!AppUtils.isPortrait(getContext()) && (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL)) {
                    hideKeyboard();
                    Editable editable = mEditGiftCount.getText();
                    if (editable != null) {
                        mEditGiftCount.setSelection(editable.length());
                    }
                }
                return false;
            }
        });

        mEditContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsEvent.LIVE_QUESTION_TAB_ASK_ENTER.report();
                }
            }
        });

        mEditGiftCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsEvent.LIVE_QUESTION_TAB_ASK_MODIFY.report();
                }
            }
        });

        // Mike clicks are turned into an Observable so throttleFirst can drop repeats within 500
        // ms. The click listener is installed only when subscribe runs, which happens right below.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                mBtnMike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(true);
                    }
                });
            }
        }).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A fullscreen recognizer is used in landscape and a normal one in portrait.
                startVoiceInput(!AppUtils.isPortrait(getContext()));
            }
        });
    }

    /**
     * Joins three pieces and colours only the middle one, across its whole length.
     */
    private SpannableStringBuilder buildHintText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpannableString(""));
        SpannableString starString = new SpannableString("");
        starString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, starString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(starString);
        builder.append(new SpannableString("给老师以示感谢"));
        return builder;
    }

    /**
     * Called after the presenter reports success. The gift count resets to 1, the smallest value
     * getGiftCount accepts.
     */
    @Override
    public void onQuestionSubmitted() {
        if (listener != null) {
            listener.onInputReset();
        }
        mEditContent.setText("");
        mEditGiftCount.setText("1");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showMessage(message);
    }

    /**
     * The statistics event is reported on every click, even when validation stops the submission.
     */
    @OnClick({R.id.btn_submission})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submission:
                submitQuestion();
                if (from == 0) {
                    StatisticsEvent.LIVE_QUESTION_TAB_ASK_SUBMIT.report();
                } else {
                    StatisticsEvent.LESSON_DETAIL_USER_QUESTION_OK_CLICK.report();
                }
                break;
        }
    }

    /**
     * Keeps the current recognizer while its fullscreen mode matches; otherwise it stops that
     * engine and builds a new one. toggle is then called on whichever one is current.
     */
    public void startVoiceInput(boolean isFull) {
        if (recognizer == null) {
            recognizer = createRecognizer(isFull);
        } else if (isFull != recognizer.isFullScreen()) {
            recognizer.stopEngine();
            recognizer = createRecognizer(isFull);
        }
        recognizer.toggle();
    }

    private SpeechRecognitionDialog createRecognizer(boolean isFull) {
        // Recognised text is appended to what was already typed, and the recognizer closes after
        // each send.
        final SpeechRecognitionDialog recognizer = new SpeechRecognitionDialog(getActivity(), isFull);
        recognizer.setSendButtonText("");
        recognizer.setSendListener(new SpeechRecognitionDialog.SendListener() {
            @Override
            public void onSend(String text) {
                mEditContent.append(text);
                recognizer.close();
            }
        });
        return recognizer;
    }

    private TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 50 through the input_text_count_format resource. It
            // runs on every change, including the setText in onQuestionSubmitted.
            mTvCount.setText(String.format(getResources().getString(R.string.input_text_count_format), s.length(), MAX_TEXT_LENGTH));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean canSubmit() {
        return true;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        hideKeyboard();
    }

    private void hideKeyboard() {
        // getContext is null once the fragment is detached; the keyboard is then left as it is.
        if (getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(mEditContent.getWindowToken(), 0);
            }
        }
    }

    /**
     * Each getter shows its own toast and returns an empty string or 0 on failure, so this method
     * just returns. Only valid content and a count from 1 to 99 reach the presenter.
     */
    private void submitQuestion() {
        String content = getQuestionContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int giftCount = getGiftCount();
        if (giftCount == 0) {
            return;
        }
        if (canSubmit()) {
            presenter.sendGiftChecked(getContext(), lessonId, content, giftCount);
        }
    }

    protected String getQuestionContent() {
        // Trimmed, so input made only of whitespace counts as empty.
        String questionText = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(questionText)) {
            ToastUtils.showMessage("请输入你的提问");
            return "";
        }
        return questionText;
    }

    /**
     * Blank input returns 0, and so does any value outside 1 to 99. For example, 100 or 0 shows a
     * toast and returns 0, which submitQuestion treats as a stop.
     */
    protected int getGiftCount() {
        String giftCountText = mEditGiftCount.getText().toString().trim();
        int giftCount = 0;
        if (TextUtils.isEmpty(giftCountText)) {
            ToastUtils.showMessage("");
        } else {
            giftCount = Integer.valueOf(giftCountText);
            if (giftCount < 1 || giftCount > 99) {
                ToastUtils.showMessage("");
                return 0;
            }
        }
        return giftCount;
    }

    public interface InputResetListener {
        void onInputReset();
    }

    /**
     * The confirm-spend dialog; callers attach their own positive listener.
     */
    protected CommonDialog.CommonDialogBuilder createConsumeDialog() {
        final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setMessage("本次提问将会消耗果仁\n是否继续？");
        builder.setPositiveText("").setNegativeText("");
        return builder;
    }

    /**
     * Like createConsumeDialog, but the message names the gift that has run out.
     */
    protected CommonDialog.CommonDialogBuilder createUsedUpDialog(String giftName) {
        String content = "" + giftName + "已用完，\n继续提问将会消耗果仁，是否继续？";
        final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setMessage(content);
        builder.setPositiveText("").setNegativeText("");
        return builder;
    }

    @Override
    public void showGiftDialog(final int lessonId, final String content, final GiftItem gift, final int giftCount) {
        if (gift == null) {
            return;
        }
        final CommonDialog.CommonDialogBuilder builder = createConsumeDialog();
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.getDialog().dismiss();
                presenter.enableBalancePayment(getContext());
                presenter.sendGift(lessonId, content, gift, giftCount);
            }
        });
        builder.create().show();
    }

    @Override
    public void showGiftSent(final int lessonId, final String content, final GiftItem gift, final int giftCount) {
        if (gift == null) {
            return;
        }
        final CommonDialog.CommonDialogBuilder builder = createUsedUpDialog(gift.name);
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.getDialog().dismiss();
                presenter.disableFreeGift(getContext());
                presenter.sendGift(lessonId, content, gift, giftCount);
            }
        });
        builder.create().show();
    }

    @Override
    public void showInsufficientBalance(String giftName, int giftCount) {
        // Colours from the end of the fixed prefix to the end of the text, so only the gift name
        // and count are coloured. For example, gift X with count 3 colours "X*3".
        String redIndi = "你的余额不足以购买\n";
        int styleBegin = redIndi.length();
        String content = redIndi + giftName + "*" + giftCount;
        int styleEnd = content.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), styleBegin, styleEnd, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setSpannableMessage(spannableString);
        builder.setPositiveText("")
                .setNegativeText(getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm opens the wallet, then dismisses the dialog.
                        ActivityNavigator.openWallet(getContext());
                        builder.getDialog().dismiss();
                    }
                });
        builder.create().show();
    }
}
