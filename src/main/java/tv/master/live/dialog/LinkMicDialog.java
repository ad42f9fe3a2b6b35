/*
 * Shows a link-mic panel that takes a viewer through three states: requesting, waiting in a queue
 * with a countdown, and confirming with a countdown. currentState decides which sub-layout
 * bindViews inflates into menuLayout. The public show methods switch the state and swap the layout
 * at once if the fragment is added. The portrait URL, the state and the countdowns may be set
 * before the views exist; they are kept in fields and applied when the views are built. Button
 * clicks go to a LinkMicCallback, and touching outside cancels the dialog in every state except
 * confirm.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;

public class LinkMicDialog extends DialogFragment implements View.OnClickListener {
    /**
     * portrait picks either a full-width bottom sheet 260dp tall or a full-height right panel
     * 203dp wide. When dark is false, the background and texts switch to light-theme colours.
     */
    public static LinkMicDialog newInstance(boolean portrait, boolean dark) {
        LinkMicDialog dialog = new LinkMicDialog();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_PORTRAIT, portrait);
        args.putBoolean(EXTRA_DARK, dark);
        dialog.setArguments(args);
        return dialog;
    }

    public LinkMicDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            portrait = args.getBoolean(EXTRA_PORTRAIT);
            dark = args.getBoolean(EXTRA_DARK);
        }
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!portrait) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        decor.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mobilelive_link_mic, null);
        bindViews(view);
        int width = portrait ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dip2px(getContext(), 203);
        int height = portrait ? DensityUtil.dip2px(getContext(), 260) : ViewGroup.LayoutParams.MATCH_PARENT;
        int gravity = portrait ? Gravity.BOTTOM : Gravity.RIGHT;
        return new DialogBuilder(getContext())
                .setContentView(view)
                .setWidth(width)
                .setHeight(height)
                .setNoTitle(true)
                .setNoFrame(true)
                .setTransparentBackground(true)
                .setDimBackground(false)
                .setCancelable(true)
                .setCanceledOnTouchOutside((currentState != STATE_CONFIRM))
                .setGravity(gravity)
                .setSlideAnimation(true)
                .create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Runs inside onCreateDialog and applies the portrait URL and state set earlier, so show calls
     * made before the dialog appears still take effect.
     */
    private void bindViews(View view) {
        rootLayout = (ViewGroup) view.findViewById(R.id.root_layout);
        menuLayout = (ViewGroup) view.findViewById(R.id.menu_layout);
        if (!dark) {
            rootLayout.setBackgroundColor(Color.WHITE);
        }

        anchorPortraitView = (ImageView) view.findViewById(R.id.img_anchor_portrait);
        if (!TextUtils.isEmpty(anchorPortraitUrl)) {
            GlideImageLoader.displayRoundedImage(anchorPortraitUrl,
                    R.drawable.icon_personal_unlogin, anchorPortraitView);
        }

        if (currentState == STATE_REQUEST) {
            inflateRequestView();
        } else if (currentState == STATE_PENDING) {
            inflatePendingView();
        } else if (currentState == STATE_CONFIRM) {
            inflateConfirmView();
        }
    }

    private void inflateRequestView() {
        // Each inflate method clears menuLayout first so only one panel shows, then centres the
        // new panel with RelativeLayout rules.
        LinearLayout menu = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.mobilelive_link_mic, null);
        menuLayout.removeAllViews();
        requestButton = (Button) menu.findViewById(R.id.btn_request_link_mic);
        requestButton.setOnClickListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuLayout.addView(menu, lp);
    }

    private void inflatePendingView() {
        LinearLayout menu = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.mobilelive_link_mic_queue, null);
        menuLayout.removeAllViews();
        pendingReplyText = (TextView) menu.findViewById(R.id.pending_for_reply_text);
        pendingDescText = (TextView) menu.findViewById(R.id.pending_desc_text);
        if (!dark) {
            if (pendingReplyText != null) {
                pendingReplyText.setTextColor(getResources().getColor(R.color.gray33));
            }
            if (pendingDescText != null) {
                pendingDescText.setTextColor(getResources().getColor(R.color.gray99));
            }
        }
        pendingCountdownText = (TextView) menu.findViewById(R.id.pending_countdown_text);
        // Shows a countdown that was stored while no view existed; zero means none was stored.
        if (pendingCountdownText != null && pendingSeconds > 0) {
            setPendingSeconds(pendingSeconds);
        }
        cancelButton = (Button) menu.findViewById(R.id.btn_cancel_link_mic);
        cancelButton.setOnClickListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuLayout.addView(menu, lp);
    }

    private void inflateConfirmView() {
        LinearLayout menu = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.mobilelive_link_mic_confirm, null);
        menuLayout.removeAllViews();
        replySuccessText = (TextView) menu.findViewById(R.id.reply_success_text);
        replyConnectText = (TextView) menu.findViewById(R.id.reply_success_connect_text);
        if (!dark) {
            if (replySuccessText != null) {
                replySuccessText.setTextColor(getResources().getColor(R.color.gray33));
            }
            if (replyConnectText != null) {
                replyConnectText.setTextColor(getResources().getColor(R.color.gray33));
            }
        }
        confirmCountdownText = (TextView) menu.findViewById(R.id.confirming_countdown_text);
        if (confirmCountdownText != null && confirmSeconds > 0) {
            setConfirmSeconds(confirmSeconds);
        }
        giveUpButton = (Button) menu.findViewById(R.id.btn_giveup_link_mic);
        giveUpButton.setOnClickListener(this);
        continueButton = (Button) menu.findViewById(R.id.btn_continue_link_mic);
        continueButton.setOnClickListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuLayout.addView(menu, lp);
    }

    public void setAnchorPortrait(String url) {
        anchorPortraitUrl = url;
        // If the fragment is not added or the view is missing, the URL is only stored and
        // bindViews loads it later.
        if (isAdded() && (anchorPortraitView != null) && !TextUtils.isEmpty(anchorPortraitUrl)) {
            GlideImageLoader.displayRoundedImage(anchorPortraitUrl,
                    R.drawable.icon_personal_unlogin, anchorPortraitView);
        }
    }

    public void setCallback(LinkMicCallback callback) {
        this.callback = callback;
    }

    public void showRequest() {
        // Sets the state first so a dialog created later picks it up. The view swap runs only when
        // added, since menuLayout is assigned in bindViews.
        currentState = STATE_REQUEST;
        updateCanceledOnTouchOutside();
        if (isAdded()) {
            inflateRequestView();
        }
    }

    public void showPending() {
        currentState = STATE_PENDING;
        updateCanceledOnTouchOutside();
        if (isAdded()) {
            inflatePendingView();
        }
    }

    public void showConfirm() {
        currentState = STATE_CONFIRM;
        updateCanceledOnTouchOutside();
        if (isAdded()) {
            inflateConfirmView();
        }
    }

    /**
     * Confirm is the only state in which a touch outside does not cancel.
     */
    private void updateCanceledOnTouchOutside() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(currentState != STATE_CONFIRM);
        }
    }

    /**
     * When the countdown view exists, shows minutes and seconds: 125 seconds gives minute 2,
     * second 5 and "...02:05". timeBuilder is cleared first because the Formatter appends to it.
     * Otherwise the value is cached for inflatePendingView, and the cache is written only in that
     * case.
     */
    public void setPendingSeconds(int seconds) {
        if (pendingCountdownText != null) {
            int second = seconds % 60;
            int minute = seconds / 60;
            timeBuilder.setLength(0);
            String value = timeFormatter.format("...%02d:%02d", minute, second).toString();
            pendingCountdownText.setText(value);
        } else {
            pendingSeconds = seconds;
        }
    }

    /**
     * Follows the same show-or-cache rule, inserting the seconds into a string resource.
     */
    public void setConfirmSeconds(int seconds) {
        if (confirmCountdownText != null) {
            String value = String.format(getResources().getString(R.string.
                    mobilelive_line_request_line_pending_time), seconds);
            confirmCountdownText.setText(value);
        } else {
            confirmSeconds = seconds;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(requestButton)) {
            if (callback != null) {
                callback.onRequestLinkMic();
            }
        } else if (view.equals(cancelButton)) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (view.equals(giveUpButton)) {
            if (callback != null) {
                callback.onGiveUp();
            }
        } else if (view.equals(continueButton)) {
            if (callback != null) {
                callback.onContinue();
            }
        }
    }

    /**
     * State codes for currentState, which starts at REQUEST.
     */
    private final int STATE_REQUEST = 1;
    private final int STATE_PENDING = 2;
    private final int STATE_CONFIRM = 3;
    private int currentState = STATE_REQUEST;
    private static final String EXTRA_PORTRAIT = "EXTRA_PORTRAIT";
    private static final String EXTRA_DARK = "EXTRA_DARK";

    private ViewGroup rootLayout;
    private ViewGroup menuLayout;
    private ImageView anchorPortraitView;
    private String anchorPortraitUrl;
    private boolean portrait;
    private boolean dark;
    /**
     * Countdowns cached while their text views are absent.
     */
    private int pendingSeconds;
    private int confirmSeconds;

    private Button requestButton;
    private Button cancelButton;
    private TextView pendingReplyText;
    private TextView pendingDescText;
    private TextView pendingCountdownText;
    private TextView replySuccessText;
    private TextView replyConnectText;
    private Button giveUpButton;
    private Button continueButton;
    private TextView confirmCountdownText;
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;

    private LinkMicCallback callback;

    /**
     * Receives the four button actions: request from the request panel, cancel from the pending
     * panel, and give up or continue from the confirm panel.
     */
    public interface LinkMicCallback {
        void onRequestLinkMic();

        void onCancel();

        void onGiveUp();

        void onContinue();
    }
}
