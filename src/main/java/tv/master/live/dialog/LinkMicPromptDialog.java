/*
 * Shows a small link-mic prompt with the streamer's avatar; LinkMicController opens it when the
 * confirm countdown expires. Portrait and dark mode travel in fragment arguments set by
 * newInstance, so they survive recreation. The avatar is a plain field: it is loaded in bindViews
 * if set before the view is built, or immediately if the dialog is already added. Light mode
 * overrides the background and text colours, while dark mode keeps the layout's own colours.
 */
package tv.master.live.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.dialog.DialogBuilder;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;

/**
 * 连麦提醒
 */
public class LinkMicPromptDialog extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String portraitExtraKey = "EXTRA_PORTRAIT";
    private static final String darkExtraKey = "EXTRA_DARK";

    private boolean portrait;
    private boolean dark;
    /**
     * Not stored in the arguments, so a recreated fragment has no avatar until setAnchorAvatar is
     * called again.
     */
    private String anchorAvatar;

    private ViewGroup rootLayout;
    private TextView dismissText;
    private ImageView anchorPortrait;


    public static LinkMicPromptDialog newInstance(boolean portrait, boolean dark) {
        LinkMicPromptDialog linkMicPromptDialog = new LinkMicPromptDialog();
        Bundle extra = new Bundle();
        extra.putBoolean(portraitExtraKey, portrait);
        extra.putBoolean(darkExtraKey, dark);
        linkMicPromptDialog.setArguments(extra);
        return linkMicPromptDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, both flags stay false, which means landscape layout and light
        // colours.
        if (null != args) {
            portrait = args.getBoolean(portraitExtraKey);
            dark = args.getBoolean(darkExtraKey);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the dialog's size comes from the DialogBuilder settings below
        // instead.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mobilelive_link_mic_prompt, null);

        // Runs after onCreate, so portrait and dark already hold their argument values here.
        bindViews(rootView);

        // Portrait gives full width, 260dp tall, at the bottom. Landscape gives 203dp wide, full
        // height, at the right.
        int width;
        if (portrait)
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        else
            width = DensityUtil.dp2px(getContext(), 203.0F);

        int height = portrait ? DensityUtil.dp2px(getContext(), 260.0F) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Bottom placement pairs with the full-width portrait size, and right placement pairs with
        // the full-height landscape size.
        int gravity = portrait ? Gravity.BOTTOM : Gravity.RIGHT;

        return new DialogBuilder(getContext())
                .setContentView(rootView)
                .setWidth(width)
                .setHeight(height)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setDimBackground(true)
                .setNoTitle(true)
                .setNoFrame(true)
                .setTransparentBackground(true)
                .setGravity(gravity)
                .setSlideAnimation(true)
                .create();
    }

    private void bindViews(View rootView) {
        rootLayout = (ViewGroup) rootView.findViewById(R.id.root_layout);
        // Light mode only. In dark mode, the layout's own background and text colours stay in
        // place.
        if (!dark) {
            rootLayout.setBackgroundColor(Color.WHITE);
        }

        dismissText = (TextView) rootView.findViewById(R.id.link_mic_dismiss_text);
        if (!dark) {
            dismissText.setTextColor(getResources().getColor(R.color.gray33));
        }

        anchorPortrait = (ImageView) rootView.findViewById(R.id.img_anchor_portrait);
        // An empty or null avatar leaves the image view as the layout defines it;
        // icon_personal_unlogin is used while the image loads.
        if (!TextUtils.isEmpty(anchorAvatar))
            GlideImageLoader.displayRoundedImage(anchorAvatar, R.drawable.icon_personal_unlogin, anchorPortrait);
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
        // Before the view exists, the value is only stored for bindViews. Once the dialog is
        // added, the image is loaded straight away.
        if (isAdded() && anchorPortrait != null && !TextUtils.isEmpty(this.anchorAvatar)) {
            GlideImageLoader.displayRoundedImage(this.anchorAvatar, R.drawable.icon_personal_unlogin, anchorPortrait);
        }
    }
}
