/*
 * A confirm-style dialog whose content is assembled by the nested CommonDialogBuilder. Callers set
 * texts, listeners and cancelability through chained setters and then call create. create inflates
 * dialog_app_2 into a fresh CommonDialog and copies each value into its views, so any text left
 * unset keeps the layout's own text. getDialog returns the instance from the latest create, or
 * null before the first one.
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

public class CommonDialog extends Dialog{
    public CommonDialog(@NonNull Context context) {
        this(context, R.style.dialog_untran);
    }

    public CommonDialog(@NonNull Context context,int themeResId) {
        super(context, themeResId);
    }

    public static class CommonDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String subMessage;
        private String positiveText;
        private String negativeText;
        private boolean cancelable = true;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private SpannableString spannableMessage;
        /**
         * Reassigned by each create; the default negative handler dismisses whatever this field
         * holds at click time.
         */
        private CommonDialog dialog;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Builds a new dialog on every call instead of reusing one, so settings changed after
         * create only reach the next dialog.
         */
        public CommonDialog create() {
            dialog = new CommonDialog(context);
            dialog.setCancelable(cancelable);
            // One flag drives both back-press cancelling and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(R.layout.dialog_app_2);

            TextView titleTv = (TextView)dialog.findViewById(R.id.title);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }

            TextView messageTv = (TextView)dialog.findViewById(R.id.text_desc);
            // A plain message wins over the spannable one. The spannable text is shown only when
            // the message is null or empty, so setMessage("") together with a spannable message
            // shows the spannable.
            if (!TextUtils.isEmpty(message)) {
                messageTv.setText(message);
            } else {
                if (spannableMessage != null) {
                    messageTv.setText(spannableMessage);
                }
            }

            TextView subMessageTv = (TextView)dialog.findViewById(R.id.sub_message);
            // The sub message is only ever switched to visible here and never hidden, so its
            // visibility when unset comes from the layout.
            if (!TextUtils.isEmpty(subMessage)) {
                subMessageTv.setVisibility(View.VISIBLE);
                subMessageTv.setText(subMessage);
            }

            TextView positiveTv = (TextView)dialog.findViewById(R.id.btn_positive);
            if (!TextUtils.isEmpty(positiveText)) {
                positiveTv.setText(positiveText);
            }

            TextView negativeTv = (TextView)dialog.findViewById(R.id.btn_negative);
            if (!TextUtils.isEmpty(negativeText)) {
                negativeTv.setText(negativeText);
            }

            // Without a positive listener this code attaches no handler to the positive button, so
            // a tap on it does not close the dialog.
            if (positiveListener != null) {
                positiveTv.setOnClickListener(positiveListener);
            }

            // With no negative listener the button falls back to dismissing. A supplied listener
            // replaces that fallback, so it must dismiss the dialog itself if it should close.
            if (negativeListener != null){
                negativeTv.setOnClickListener(negativeListener);
            }else {
                negativeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            return dialog;
        }


        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setSpannableMessage(SpannableString spannableMessage) {
            this.spannableMessage = spannableMessage;
            return this;
        }

        public CommonDialogBuilder setSubMessage(String subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        public CommonDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public CommonDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Writes the same field as setCancelable, so whichever of the two is called last decides
         * both back-press and outside-touch cancelling.
         */
        public CommonDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public CommonDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public CommonDialog getDialog() {
            return dialog;
        }
    }
}
