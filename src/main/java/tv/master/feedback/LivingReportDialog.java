/*
 * Dialog that lets a viewer report a problem during a lesson, either by picking one of three
 * preset kinds or by choosing the fourth, free-text button, and sends the choice through
 * UserHelper.sendFeedback. The radio buttons set feedbackType, and the text field's focus is kept
 * in step with the fourth button. On confirm, a loading dialog appears and the send is handed to
 * UiThreadHelper. The result comes back as a FeedbackSender.SendResult event. The dialog receives
 * it only while started, because it registers on the EventBus in onStart and unregisters in
 * onStop.
 */
package tv.master.feedback;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.UiThreadHelper;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.ui.widget.LoadingDialog;
import tv.master.global.UserHelper;
import tv.master.util.DensityUtil;

/**
 * Living Report Dialog
 */
public class LivingReportDialog extends Dialog {
    EditText feedbackInput;
    private LoadingDialog loadingDialog;
    private int lessonId = 0;
    /**
     * Holds the value sent as the type and starts as "7". Each of the first three listeners
     * assigns its own label on any change of checked state, checked or unchecked, so the last of
     * them to fire decides the value.
     */
    private String feedbackType = "7";

    public LivingReportDialog(Context context) {
        super(context, R.style.Theme_Dialog_MasterTv);
        setContentView(R.layout.dialog_living_report);
        initViews();
    }

    private void initViews() {
        final RadioButton rd1 = (RadioButton) findViewById(R.id.living_feedback_rd1);
        final RadioButton rd2 = (RadioButton) findViewById(R.id.living_feedback_rd2);
        final RadioButton rd3 = (RadioButton) findViewById(R.id.living_feedback_rd3);
        final RadioButton rd4 = (RadioButton) findViewById(R.id.living_feedback_rd4);
        feedbackInput = (EditText) findViewById(R.id.living_feedback_ed);
        Button sureButton = (Button) findViewById(R.id.living_feeback_sure);

        rd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                feedbackType="直播过程卡顿";
                if(b){
                    feedbackInput.clearFocus();
                }
            }
        });
        rd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                feedbackType="出现闪退";
                if(b){
                    feedbackInput.clearFocus();
                }
            }
        });
        rd3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                feedbackType="手机发烫、耗电";
                if(b){
                    feedbackInput.clearFocus();
                }
            }
        });
        rd4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The fourth button sets the type only when checked; when unchecked, it clears
                // focus from the text field instead.
                if(feedbackInput != null){
                    if (b){
                        feedbackInput.requestFocus();
                        feedbackType="其他";
                    }else {
                        feedbackInput.clearFocus();
                    }
                }
            }
        });
        feedbackInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd4.setChecked(true);
            }
        });
        // Focus and the fourth button mirror each other: focusing the field checks the button and
        // losing focus unchecks it. The button's listener requests or clears focus in turn, and
        // the calls stop once both states agree.
        feedbackInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    rd4.setChecked(false);
                else {
                    rd4.setChecked(true);
                }
            }
        });
        // Any editor action, not only done, hides the keyboard and is reported as consumed.
        feedbackInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                DensityUtil.hideKeyboard(feedbackInput);
                return true;
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text blocks the send only when the free-text button is checked; with a
                // preset chosen, the typed text is sent as the description even if empty.
                if(rd4.isChecked() && TextUtils.isEmpty(feedbackInput.getText().toString().trim())){
                    ToastUtils.showMessage("请填写反馈内容");
                }else {
                    showLoading();
                    UiThreadHelper.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Type and text are read when the Runnable runs, not at the moment of
                            // the click.
                            submitFeedbackLog(feedbackType,feedbackInput.getText().toString());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void dismiss() {
        hideLoading();
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    private void submitFeedbackLog(String tps, String desc) {
        // lessonId is 0 unless setLessonId was called before the send.
        UserHelper.sendFeedback("用户反馈:类型:" + tps + "; lessonId:" + lessonId + "; 反馈内容:" + desc);
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void showLoading() {
        try {
            // The loading dialog is created once, and only while this dialog is showing; later
            // calls reuse it.
            if (loadingDialog == null && isShowing()) {
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setMessage("Loading...");
            }
            loadingDialog.show();
        } catch (Exception e) {
            Logger.info("", e);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Success hides loading and closes the dialog. On failure loading is hidden, a toast is shown
     * and the dialog stays open.
     */
    @Subscribe
    public void onFeedbackResult(FeedbackSender.SendResult result) {
        if (result != null && result.success) {
            hideLoading();
            ToastUtils.showMessage(BaseApp.app.getString(R.string.feedback_success));
            dismiss();
        } else {
            hideLoading();
            ToastUtils.showMessage(BaseApp.app.getString(R.string.feedback_fail));
        }
    }
}
