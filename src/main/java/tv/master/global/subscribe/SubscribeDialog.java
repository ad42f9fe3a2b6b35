/*
 * Shows a subscribe prompt at the bottom of the screen, full width, with a presenter name and a
 * rounded avatar. The builder collects the name, avatar URL, focus flag and an optional action,
 * then create() inflates the layout, wires the button and returns the dialog. Setters must be
 * called before create(), because their values are read only there. Clicking subscribe posts a
 * SubscribeClickEvent on the EventBus, runs the action and dismisses the dialog. getDialog returns
 * null until create() has run, and each create() replaces the held dialog.
 */
package tv.master.global.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.EventBus;

import io.reactivex.functions.Action;

import tv.master.R;
import tv.master.ui.GlideImageLoader;

public class SubscribeDialog extends Dialog {


    public SubscribeDialog(@NonNull Context context) {
        super(context, R.style.PopMenu_AnimationStyle);
    }

    public SubscribeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set after super.onCreate so the dialog sits at the bottom, spans
        // the screen width and wraps its content height.
        WindowManager.LayoutParams attributesParams = getWindow().getAttributes();
        attributesParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributesParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributesParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributesParams);
    }

    public static class SubscribeDialogBuilder {
        private Context context;
        private boolean focusable;
        private SubscribeDialog dialog;
        private String name;
        private String avatarUrl;
        private Action subscribeAction;

        public SubscribeDialogBuilder(Context context) {
            this.context = context;
        }

        public SubscribeDialog create() {
            dialog = new SubscribeDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_subscribe, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // When focusable is set, FLAG_NOT_FOCUSABLE is cleared and the layout is
                    // pushed to the WindowManager so the change applies to the window that is
                    // already showing; any failure is only printed.
                    if (focusable) {
                        try {
                            SubscribeDialogBuilder.this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            WindowManager windowManager = (WindowManager) SubscribeDialogBuilder.this.dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
                            windowManager.updateViewLayout(SubscribeDialogBuilder.this.dialog.getWindow().getDecorView(), SubscribeDialogBuilder.this.dialog.getWindow().getAttributes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            TextView nameView = (TextView) layout.findViewById(R.id.name);
            // A null or empty name leaves the layout's own text in place.
            if (!TextUtils.isEmpty(name)) {
                nameView.setText(name);
            }

            ImageView iconView = (ImageView) layout.findViewById(R.id.icon);
            GlideImageLoader.displayRoundedImage(avatarUrl, R.drawable.icon_personal_unlogin, iconView);
            Button talkAboutTheSubscription = (Button) layout.findViewById(R.id.subscribe);
            talkAboutTheSubscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click event is posted before the action runs, so listeners see it even
                    // if the action throws; the exception is printed and the dialog still closes.
                    EventBus.post(new SubscribeEvents.SubscribeClickEvent());

                    if (null != subscribeAction) {
                        try {
                            subscribeAction.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public SubscribeDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public SubscribeDialogBuilder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public SubscribeDialogBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public SubscribeDialogBuilder setSubscribeAction(Action subscribeAction) {
            this.subscribeAction = subscribeAction;
            return this;
        }

        public SubscribeDialog getDialog() {
            return dialog;
        }


    }
}
