/*
 * An alert-style dialog with a title, a message, one positive button and a close control,
 * assembled by the nested TemplateDialogBuilder. Chained setters store the values. create inflates
 * dialog_app_template_3 into a new TemplateDialog and copies the values into its views. getDialog
 * returns the instance from the latest create, or null before the first one. The close control
 * cancels the dialog and then runs the optional dismiss callback.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tv.master.R;

public class TemplateDialog extends Dialog {

    public TemplateDialog(@NonNull Context context) {
        this(context, R.style.dialog_untran);
    }

    public TemplateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class TemplateDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private boolean cancelable = true;
        private View.OnClickListener positiveListener;
        private SpannableString spannableMessage;
        private TemplateDialog dialog;
        private Runnable dismissListener;

        public TemplateDialogBuilder(Context context) {
            this.context = context;
        }

        public TemplateDialog create() {
            dialog = new TemplateDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(R.layout.dialog_app_template_3);

            TextView titleTv = (TextView) dialog.findViewById(R.id.title);
            // The title is set even when none was given, so a null title empties the title view
            // instead of keeping the layout's text.
            titleTv.setText(title);

            TextView messageTv = (TextView) dialog.findViewById(R.id.message);
            // A plain message takes precedence; the spannable one is used only when the message is
            // null or empty.
            if (!TextUtils.isEmpty(message)) {
                messageTv.setText(message);
            } else {
                if (spannableMessage != null) {
                    messageTv.setText(spannableMessage);
                }
            }

            TextView positiveTv = (TextView) dialog.findViewById(R.id.ok);
            if (!TextUtils.isEmpty(positiveText)) {
                positiveTv.setText(positiveText);
            }
            // Without a listener no handler is attached to the positive button, so a tap on it
            // does not close the dialog.
            if (positiveListener != null) {
                positiveTv.setOnClickListener(positiveListener);
            }

            View closeView = dialog.findViewById(R.id.close);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel goes through the dialog's cancel path and then dismisses it. The
                    // callback runs only from this close control, not on back press or an outside
                    // touch.
                    dialog.cancel();
                    if (dismissListener != null) {
                        dismissListener.run();
                    }
                }
            });
            return dialog;
        }

        public TemplateDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TemplateDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TemplateDialogBuilder setSpannableMessage(SpannableString spannableMessage) {
            this.spannableMessage = spannableMessage;
            return this;
        }

        /**
         * Text and listener are set together; a null listener keeps the text but attaches no
         * handler.
         */
        public TemplateDialogBuilder setPositiveButton(String positiveText, View.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public TemplateDialogBuilder setDismissListener(Runnable dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public TemplateDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Writes the same field as setCancelable, so the last call of either one decides both
         * back-press and outside-touch cancelling.
         */
        public TemplateDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TemplateDialog getDialog() {
            return dialog;
        }
    }
}
