/*
 * Shows a dialog telling the user that their account was signed in on another device, with the
 * sign-in time taken from a Unix timestamp in seconds. The constructor stores the uid and
 * timestamp and builds the view only when the uid is at least 1. Closing the dialog, whether
 * through the confirm button or any other dismiss, starts the login screen by class name through
 * the application context.
 */
package tv.master.common.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import tv.master.common.R;

public class KickoutDialog extends Dialog {

    long uid;
    int timestamp;
    View confirmButton;
    TextView contentView;



    /**
     * When uid is below 1, init is skipped, so no layout, text or button listener is set up;
     * dismiss still opens the login screen.
     */
    public KickoutDialog(Context context, long uid, int timestamp) {
        super(context);
        this.uid = uid;
        this.timestamp = timestamp;
        if (uid < 1)
            return;
        init();
    }

    private void init() {
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.kickout_dialog_activity);

        confirmButton = findViewById(R.id.confirm);
        contentView = (TextView) findViewById(R.id.content);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KickoutDialog.this.dismiss();
            }
        });
        // The time is formatted with the default locale and time zone. For example, a timestamp of
        // 0 gives 1970年01月01日 08:00 in UTC+8.
        String time = formatTime(timestamp, "yyyy年MM月dd日 HH:mm");
        contentView.setText("你的账号于"+time+"\n在另一台设备登录");
    }

    public static String formatTime(int timestamp, String format) {
        // The seconds are multiplied by the long 1000L, so the product does not overflow int.
        // Values past about 2.1 million seconds would overflow if the multiplication were done in
        // int.
        return new SimpleDateFormat(format).format(new Date(timestamp * 1000L));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // NEW_TASK is needed because the activity is started from the application context rather
        // than an activity; EXCLUDE_FROM_RECENTS keeps this launch out of the recent-apps list.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setComponent(new ComponentName(getContext(), "tv.master.user.login.LoginActivity"));
        // ActivityNotFoundException is caught and ignored, so a missing login activity leaves the
        // dialog closed without crashing.
        try {
            BaseApp.app.startActivity(intent);
        } catch (ActivityNotFoundException e) { }
    }
}
