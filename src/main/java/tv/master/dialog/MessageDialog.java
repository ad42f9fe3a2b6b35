/*
 * Provides a Dialog plus a builder that inflates either a given layout or a default one, then
 * fills in the title, message and up to two buttons. create also wires an OnShowListener that
 * plays an entry animation, a fade-in unless another effect is set. In immersive mode that
 * listener restores the focusability that create removed before showing. The builder keeps the
 * last dialog it made, readable through getDialog.
 */
package tv.master.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import tv.master.common.R;
import tv.master.util.DensityUtil;

public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        // The builder uses this constructor, so its dialogs get the dialog_untran style.
        super(context, R.style.dialog_untran);
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These look ids up in the dialog's content, so they return null until create has set that
     * content, or when the layout lacks the id.
     */
    public TextView getMessageView() {
        return ((TextView) findViewById(R.id.message));
    }

    public View getDialogView() {
        return findViewById(R.id.dialog_view);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String message, title;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private boolean immersive;
        /**
         * Replaced on every create; getDialog returns null until the first call.
         */
        private MessageDialog dialog;
        /**
         * One flag drives both back-key cancelling and outside-touch cancelling; setCancelable and
         * setCanceledOnTouchOutside both write it, so the last call decides both.
         */
        private boolean cancelable = true;

        /**
         * 0 means no layout was set, and create then uses R.layout.dialog_layout. A custom layout
         * needs tv_title, which create always sets, plus the message, button and buttonDivider ids
         * for the parts that are given.
         */
        private int layoutResId;

        /**
         * Stays null until the first show picks Fadein.
         */
        private Effectstype effectsType = null;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            dialog = new MessageDialog(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            final View contentView;
            if (layoutResId == 0) {
                contentView = inflater.inflate(R.layout.dialog_layout, null);
            } else {
                contentView = inflater.inflate(layoutResId, null);
            }

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // A new animator is made on each show, so the AnimatorSet from an earlier show
                    // is not started again.
                    if (effectsType == null) {
                        effectsType = Effectstype.Fadein;
                    }
                    effectsType.getAnimator().animate(contentView);
                    // FLAG_NOT_FOCUSABLE was set in create; clearing it only changes the Window's
                    // attributes, so updateViewLayout is needed to push them to the already-added
                    // decor view.
                    if (immersive) {
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        WindowManager windowManager = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
                        windowManager.updateViewLayout(dialog.getWindow().getDecorView(), dialog.getWindow().getAttributes());
                    }
                }
            });

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The content fills the window, so a click on any part that no child consumes
            // dismisses the dialog when cancelable.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dialog.dismiss();
                    }
                }
            });
            // The view was inflated with no parent, so these MATCH_PARENT params, not the layout
            // root's, decide the content's size.
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView msgTxView = (TextView) contentView.findViewById(R.id.message);
            // An empty or null message keeps whatever text the layout holds.
            if (!TextUtils.isEmpty(message)) {
                msgTxView.setText(message);
            }

            TextView titleTxView = (TextView) contentView.findViewById(R.id.tv_title);
            // Unlike the message, an empty title is cleared and hidden.
            if (TextUtils.isEmpty(title)) {
                titleTxView.setText("");
                titleTxView.setVisibility(View.GONE);
            } else {
                titleTxView.setText(title);
                titleTxView.setVisibility(View.VISIBLE);
            }

            TextView btnPositive = (TextView) contentView.findViewById(R.id.btn_positive);
            View buttonDivider = contentView.findViewById(R.id.buttonDivider);
            TextView btnNegative = (TextView) contentView.findViewById(R.id.btn_negative);

            // The positive block sees the negative button's visibility as the layout sets it,
            // before the negative block runs. The negative block then checks again, so when both
            // texts are set the pair ends with the left and right selectors and a shown divider,
            // whatever the first pass chose.
            if (!TextUtils.isEmpty(positiveText)) {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(positiveText);
                // A null listener leaves the button without a click handler; these View listeners
                // do not dismiss the dialog, so callers can reach it through getDialog.
                if (positiveListener != null) {
                    btnPositive.setOnClickListener(positiveListener);
                }
                if (btnNegative.getVisibility() == View.VISIBLE) {
                    buttonDivider.setVisibility(View.VISIBLE);
                    btnPositive.setBackgroundResource(R.drawable.dialog_button_selector_left);
                    btnNegative.setBackgroundResource(R.drawable.dialog_button_selector_right);
                } else {
                    buttonDivider.setVisibility(View.GONE);
                    btnPositive.setBackgroundResource(R.drawable.dialog_button_selector);
                }
            }
            if (!TextUtils.isEmpty(negativeText)) {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(negativeText);
                if (negativeListener != null) {
                    btnNegative.setOnClickListener(negativeListener);
                }

                if (btnPositive.getVisibility() == View.VISIBLE) {
                    buttonDivider.setVisibility(View.VISIBLE);
                    btnNegative.setBackgroundResource(R.drawable.dialog_button_selector_right);
                    btnPositive.setBackgroundResource(R.drawable.dialog_button_selector_left);
                } else {
                    buttonDivider.setVisibility(View.GONE);
                    btnNegative.setBackgroundResource(R.drawable.dialog_button_selector);
                }
            }

            // Set before show so that adding the window does not take focus; the OnShowListener
            // clears it again after showing.
            if (immersive) {
                final Window window = dialog.getWindow();
                final View decorView = window.getDecorView();
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());

                // Re-apply the immersive flags whenever the system bars come back
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                        }
                    }
                });
            }

            // The returned dialog is not shown yet; show() triggers the animation and immersive
            // handling above.
            return dialog;
        }

        public MessageDialogBuilder setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public MessageDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public MessageDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public MessageDialog getDialog() {
            return dialog;
        }

        public MessageDialogBuilder setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
