/*
 * Defines a themed Dialog and a builder that inflates a layout with a title, a message and up to
 * two buttons, then shows only the parts given. The builder stores text, listeners, button styles
 * and cancel flags. create inflates layoutResId, adds it as content, fills the views and picks
 * button backgrounds by how many buttons are shown, then calls the customizeView hook. The nested
 * subclasses swap layoutResId in their constructors and override customizeView to recolour text or
 * replace backgrounds after the base has set them.
 */
package tv.master.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.master.common.R;

public final class MasterDialog extends Dialog {

    public MasterDialog(@NonNull Context context) {
        // Uses the dialog_master style; the builder always uses this constructor, so the
        // two-argument one serves only direct callers.
        super(context, R.style.dialog_master);
    }

    public MasterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class MasterDialogBuilder {

        public static final int STYLE_WHITE = 1;
        public static final int STYLE_YELLOW = 2;

        /**
         * Marker annotation with no members, retention or target. It documents which ints
         * setPositiveStyle and setNegativeStyle expect but enforces nothing, so any other int
         * matches no case and leaves the layout's own button background.
         */
        public @interface ButtonStyle {

        }

        protected Context context;

        /**
         * Protected so subclasses can point it at another layout in their constructors. A
         * replacement must contain the ids create looks up for the parts that are set, or those
         * lookups fail.
         */
        protected int layoutResId = R.layout.layout_dialog_master;

        protected String title, message;

        protected String positiveText;
        /**
         * This is DialogInterface.OnClickListener, inherited through Dialog. It receives the
         * dialog and BUTTON_POSITIVE and must dismiss the dialog itself if it should close.
         */
        protected OnClickListener positiveListener;
        protected @ButtonStyle
        int positiveStyle = STYLE_WHITE;

        protected String negativeText;
        protected OnClickListener negativeListener;
        protected @ButtonStyle
        int negativeStyle = STYLE_WHITE;

        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public MasterDialogBuilder(Context context) {
            this.context = context;
        }

        public MasterDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * String-resource overloads resolve the text through the context at call time, so the
         * resource must exist then.
         */
        public MasterDialogBuilder setTitle(@StringRes int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public MasterDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MasterDialogBuilder setMessage(@StringRes int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public MasterDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MasterDialogBuilder setPositiveButton(@StringRes int textRes,
                                                     OnClickListener listener) {
            return setPositiveButton(context.getString(textRes), listener);
        }

        public MasterDialogBuilder setPositiveStyle(@ButtonStyle int style) {
            this.positiveStyle = style;
            return this;
        }

        public MasterDialogBuilder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MasterDialogBuilder setNegativeButton(@StringRes int textRes,
                                                     OnClickListener listener) {
            return setNegativeButton(context.getString(textRes), listener);
        }

        public MasterDialogBuilder setNegativeStyle(@ButtonStyle int style) {
            this.negativeStyle = style;
            return this;
        }

        public MasterDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MasterDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Text is read now, but the click handlers read positiveListener and negativeListener from
         * the builder when clicked, so setting new listeners after create changes what an existing
         * dialog calls.
         */
        public MasterDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            MasterDialog dialog = new MasterDialog(context);
            // Inflated with no parent, so the root's own layout params are dropped and the
            // MATCH_PARENT params given to addContentView apply instead.
            View v = inflater.inflate(layoutResId, null);
            dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Title and message views are only made visible when text is set; empty or null text
            // leaves them as the layout has them.
            if (!TextUtils.isEmpty(title)) {
                TextView tv = (TextView) v.findViewById(R.id.tv_title);
                tv.setVisibility(View.VISIBLE);
                tv.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView tv = (TextView) v.findViewById(R.id.tv_msg);
                tv.setVisibility(View.VISIBLE);
                tv.setText(message);
            }

            // A button is shown only with both non-empty text and a non-null listener; text alone,
            // or a listener alone, leaves it as the layout has it.
            boolean missPositive = TextUtils.isEmpty(positiveText) || positiveListener == null;
            boolean missNegative = TextUtils.isEmpty(negativeText) || negativeListener == null;

            // The horizontal divider appears when at least one button is shown, and the vertical
            // divider only when both are.
            if (!missPositive || !missNegative) {
                v.findViewById(R.id.v_horizontal_divider).setVisibility(View.VISIBLE);

                // With two buttons, each gets its positive or negative selector in the chosen
                // colour; with one, that button gets the only selector instead, whichever side it
                // is.
                if (!missPositive && !missNegative) {
                    v.findViewById(R.id.v_vertical_divider).setVisibility(View.VISIBLE);

                    TextView positiveBtn = (TextView) v.findViewById(R.id.tv_positive);
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveText);
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each handler holds the dialog from this call, so dialogs from
                            // repeated create calls each report themselves.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                    switch (positiveStyle) {
                        case STYLE_WHITE:
                            positiveBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_positive_white_selector);
                            break;
                        case STYLE_YELLOW:
                            positiveBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_positive_yellow_selector);
                            break;
                    }

                    TextView negativeBtn = (TextView) v.findViewById(R.id.tv_negative);
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setText(negativeText);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                    switch (negativeStyle) {
                        case STYLE_WHITE:
                            negativeBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_negative_white_selector);
                            break;
                        case STYLE_YELLOW:
                            negativeBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_negative_yellow_selector);
                            break;
                    }
                } else if (!missPositive) {
                    TextView positiveBtn = (TextView) v.findViewById(R.id.tv_positive);
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveText);
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                    switch (positiveStyle) {
                        case STYLE_WHITE:
                            positiveBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_only_white_selector);
                            break;
                        case STYLE_YELLOW:
                            positiveBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_only_yellow_selector);
                            break;
                    }
                } else if (!missNegative) {
                    TextView negativeBtn = (TextView) v.findViewById(R.id.tv_negative);
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setText(negativeText);
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                    switch (negativeStyle) {
                        case STYLE_WHITE:
                            negativeBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_only_white_selector);
                            break;
                        case STYLE_YELLOW:
                            negativeBtn.setBackgroundResource(
                                R.drawable.drawable_btn_dialog_master_only_yellow_selector);
                            break;
                    }

                }
            }

            // Runs last so overrides can change anything set above, such as button backgrounds.
            customizeView(v);
            return dialog;
        }

        /**
         * Empty hook; subclasses receive the inflated root after all base setup.
         */
        protected void customizeView(View v) {

        }
    }

    /**
     * Builder for a training-tips dialog with a different layout, coloured message text and an
     * optional coloured sub-message line.
     */
    public static class TrainingTipsDialog extends MasterDialogBuilder {

        /**
         * Default message colour, used when neither colour-taking setter is called.
         */
        private int messageColor = Color.parseColor("#333333");

        private String subMessage;
        private int subMessageColor;

        public TrainingTipsDialog(Context context) {
            super(context);
            // Overrides the field after super(context) has set the default, so create inflates
            // this layout.
            layoutResId = R.layout.layout_dialog_multi_training_tips;
        }

        public TrainingTipsDialog setMessageWithColor(String message, @ColorInt int color) {
            this.messageColor = color;
            // The cast holds because the base setter returns this, which is this subclass.
            return (TrainingTipsDialog) super.setMessage(message);
        }

        public TrainingTipsDialog setMessageResWithColor(@StringRes int messageRes,
                                                         @ColorInt int color) {
            this.messageColor = color;
            // The resource overload routes through setMessage(String), so the colour is stored
            // first and the text is then resolved from the context.
            return (TrainingTipsDialog) super.setMessage(messageRes);
        }

        /**
         * The colour applies only when subMessage is non-empty; with null or empty text the
         * tv_sub_msg view stays as the layout has it.
         */
        public TrainingTipsDialog setSubMessage(String subMessage, @ColorInt int color) {
            this.subMessage = subMessage;
            this.subMessageColor = color;
            return this;
        }

        @Override
        protected void customizeView(View v) {
            // The colour is set even when no message was given, so the layout must have tv_msg.
            TextView messageTxt = ((TextView) v.findViewById(R.id.tv_msg));
            messageTxt.setTextColor(messageColor);

            if (!TextUtils.isEmpty(subMessage)) {
                TextView subMyMessageTxt = ((TextView) v.findViewById(R.id.tv_sub_msg));
                subMyMessageTxt.setVisibility(View.VISIBLE);
                subMyMessageTxt.setText(subMessage);
                subMyMessageTxt.setTextColor(subMessageColor);
            }
        }
    }

    /**
     * Portrait variant of the tips dialog, with its own layout and fixed white button backgrounds.
     */
    public static class TrainingTipsPortraitDialog extends TrainingTipsDialog {

        public TrainingTipsPortraitDialog(Context context) {
            super(context);
            layoutResId = R.layout.layout_dialog_multi_training_tips_portrait;
        }

        @Override
        protected void customizeView(View v) {
            // Runs after create picked backgrounds, so both buttons get these backgrounds whatever
            // the style or button count; setPositiveStyle and setNegativeStyle have no visible
            // effect here. Both tv_positive and tv_negative must exist in the portrait layout,
            // even when hidden.
            super.customizeView(v);
            ((TextView) v.findViewById(R.id.tv_positive))
                .setBackgroundResource(
                    R.drawable.drawable_btn_dialog_master_only_white_no_corner_selector);
            ((TextView) v.findViewById(R.id.tv_negative))
                .setBackgroundResource(
                    R.drawable.drawable_btn_dialog_master_only_white_selector);
        }
    }

}
