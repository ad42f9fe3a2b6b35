/*
 * Screen where the user types feedback and sends it for a lesson id passed in by start. A tap on
 * send is throttled, and then the text is wrapped with the lesson id and handed to
 * UserHelper.sendFeedback while a progress indicator shows. The outcome arrives later as a
 * FeedbackSender.SendResult event to the @Subscribe method. That method hides the progress, shows
 * a success or failure toast and closes the screen either way.
 */
package tv.master.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.Logger;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.debug.DebugActivity;
import tv.master.global.UserHelper;

public class FeedbackActivity extends BaseThemeActivity {

    EditText feedbackEdit;
    private static final String lessonIdExtraKey = "EXTRA_LESSON_ID";

    int pendingCount = 0;
    long lastClickTime = 0;
    int lessonId = 0;

    /**
     * This is the only way shown to pass the lesson id; onCreate reads it back with a default of 0
     * when the extra is absent.
     */
    public static void start(Context context, int lessonId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(lessonIdExtraKey, lessonId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        lessonId = getIntent().getIntExtra(lessonIdExtraKey, 0);
        setmTitle(getString(R.string.personal_feedback));
        final TextView send = ((TextView) findViewById(R.id.feedback_send));
        feedbackEdit = ((EditText) findViewById(R.id.feedback_edit));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1000 ms of the last accepted tap is only logged. For example, a tap
                // at 5400 ms after one accepted at 5000 ms is ignored, because lastClickTime is
                // updated only for accepted taps.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    Logger.info("feedback", "clicked too fast !");
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    String contact = feedbackEdit.getText().toString().trim();
                    // Whitespace-only text counts as empty, so a hint toast shows and nothing is
                    // sent; sendFeedback itself sends the untrimmed text.
                    if(TextUtils.isEmpty(contact)) {
                        ToastUtils.showMessage(getString(R.string.feedback_edt_hint));
                    } else {
                        showProgress();
                        sendFeedback();
                    }
                }
            }
        });

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedbackEdit.getWindowToken(), 0);
        if (ArkModuleLocator.isDebuggable()) {
            findViewById(R.id.feedback_debug).setVisibility(View.VISIBLE);
        }
    }

    private void sendFeedback() {
        String contact = feedbackEdit.getText().toString();
        UserHelper.sendFeedback("用户反馈:类型:其他; lessonId:" + lessonId + "; 反馈内容:" + contact);
    }

    public void onDebugClick(View view) {
        startActivity(new Intent(this, DebugActivity.class));
    }

    /**
     * A null result takes the failure branch.
     */
    @Subscribe
    public void finishOnKickOut(FeedbackSender.SendResult result) {
        dismissProgress();
        if (result != null && result.success) {
            ToastUtils.showMessage(getString(R.string.feedback_success));
        } else {
            ToastUtils.showMessage(getString(R.string.feedback_fail));

        }
        finish();
    }
}
