/*
 * Lays out a message dialog entirely in code: a vertical root holds a centred 16sp message and,
 * below it, a row of two equal-width buttons that stay hidden until they get text. The chained
 * setters only change these views and return the same dialog, so they can run before or after
 * show(), which comes from Dialog. The static instance is shared by both getInstance methods, and
 * only the one that takes a context replaces it.
 */
package tv.master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with up to two buttons, set up through chained calls. One dialog is kept at a
 * time: getInstance(context) closes the one shown before and makes a new one, getInstance()
 * returns the last one made (or null).
 */
public class NiftyDialogBuilder extends Dialog {
    /**
     * Holds the last dialog made even after it was dismissed, so getInstance() can return a closed
     * dialog.
     */
    private static NiftyDialogBuilder instance;

    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;

    public static synchronized NiftyDialogBuilder getInstance(Context context) {
        // A dialog that was made but never shown, or was already closed, is not dismissed; it is
        // simply replaced.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = new NiftyDialogBuilder(context);
        return instance;
    }

    public static synchronized NiftyDialogBuilder getInstance() {
        return instance;
    }

    public NiftyDialogBuilder(Context context) {
        super(context);
        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half the rest, e.g. at density 2 it is 40px on three sides and
        // 20px at the bottom.
        root.setPadding(padding, padding, padding, padding / 2);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(half));
        // Both start hidden, so a dialog with no button text shows only its message; a GONE button
        // takes no room, so a single visible one fills the row.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        root.addView(buttons);
        setContentView(root);
    }

    private static int dp(Context context, float dp) {
        // The cast drops the fraction, e.g. 13.7px becomes 13, unlike DensityUtil.dip2px, which
        // rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public NiftyDialogBuilder withMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public NiftyDialogBuilder withMessage(int messageResId) {
        messageView.setText(messageResId);
        return this;
    }

    public NiftyDialogBuilder withButtonPostiveText(CharSequence text) {
        positiveButton.setText(text);
        // Setting a button's text is what makes that button appear.
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButtonNegetiveText(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setButtonPostiveClick(View.OnClickListener listener) {
        // A click does not close the dialog by itself; the listener has to call dismiss().
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder setButtonNegetiveClick(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
