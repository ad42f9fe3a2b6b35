/*
 * Wraps a plain Dialog that shows a reward amount with three actions: close, cash out and confirm.
 * The constructor builds and wires the dialog at once, so the activity must already be usable
 * then, and show only displays it. A system cancel, the close button and both web actions all
 * report to the optional cancel listener. The two web actions also open a page with cookies, post
 * a Holder on the EventBus and finish the activity.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;

import java.text.DecimalFormat;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.model.Holder;

public class InvitationDialog implements DialogInterface.OnCancelListener {

    private Dialog dialog;
    private TextView okButton;
    private TextView countText;
    private TextView cashButton;
    private ImageView closeButton;
    private Activity activity;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * The amount is in hundredths and is shown with two decimals; 1234 is displayed as "12.34".
     */
    private int amountFen;
    /**
     * Picks the test or production page from ArkModuleLocator.isTestEnv(); the cash button opens
     * the same page with "#money" appended.
     */
    private final String url = (ArkModuleLocator.isTestEnv() ?
            "http://test.m.portal.example/activity/act-20180326.html" :
            "https://m.portal.example/activity/act-20180326.html");

    public InvitationDialog(Activity activity, int amountFen) {
        this.amountFen = amountFen;
        this.activity = activity;
        initViews();
    }

    /**
     * The listener is read when a click or cancel happens, so setting it any time before then is
     * enough.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Returns false only when no dialog was built; the constructor always builds one, so this
     * normally returns true.
     */
    public boolean show() {
        if (dialog == null) {
            return false;
        }
        dialog.show();
        return true;
    }

    private void initViews() {
        dialog = new Dialog(activity, R.style.dialog_untran);
        dialog.setContentView(R.layout.dialog_invitation);
        // A back-key cancel reaches onCancel and is passed on to cancelListener, the same as the
        // buttons.
        dialog.setOnCancelListener(this);
        okButton = (TextView) dialog.findViewById(R.id.btn_ok);
        cashButton = (TextView) dialog.findViewById(R.id.btn_cash);
        countText = (TextView) dialog.findViewById(R.id.tv_count);
        closeButton = (ImageView) dialog.findViewById(R.id.btn_close);

        DecimalFormat df = new DecimalFormat("0.00");
        // Float division before formatting: 5 becomes "0.05" and 0 becomes "0.00".
        String amountText = df.format(amountFen / 100F);
        countText.setText(amountText);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order here: open the page, dismiss the dialog and notify the listener, then post
                // the event and finish the activity.
                ActivityNavigator.openWebPageWithCookie(activity, "", url + "#money");
                dismissDialog();
                completeAndExit();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebPageWithCookie(activity, "", url);
                dismissDialog();
                completeAndExit();
            }
        });
    }

    private void completeAndExit() {
        EventBus.post(new Holder());
        if (activity instanceof Activity) {
            activity.finish();
        }
    }

    private void dismissDialog() {
        // dismiss alone does not fire OnCancelListener, so the listener is called here directly
        // and a button tap reports the same way as a cancel.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
        dialog.dismiss();
    }
}
