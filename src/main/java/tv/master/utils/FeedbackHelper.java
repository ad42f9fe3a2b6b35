package tv.master.utils;

import android.content.Context;
import android.content.Intent;

import com.duowan.ark.app.BaseApp;

import tv.master.feedback.FeedbackActivity;

/**
 * Opens the feedback screen from anywhere, with no lesson attached.
 */
public class FeedbackHelper {

    public static void openFeedback() {
        Context context = BaseApp.gContext;
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
