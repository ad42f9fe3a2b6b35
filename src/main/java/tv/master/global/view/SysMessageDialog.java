/*
 * Builds and shows a system message dialog for a SysMessage that carries banner data. The
 * constructor returns early, leaving no dialog, when the message or its banner data is missing or
 * SysMessagesModule says it should not be shown. Otherwise it builds one of four layouts, chosen
 * by whether a cover image exists and whether showOnce is 0 or 1. showDialog then displays it and
 * reports whether a dialog existed. Messages with showOnce 1 are recorded as shown when displayed;
 * those with showOnce 0 only when the user opens the banner or presses the positive button.
 */
package tv.master.global.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.banner.BannerManager;
import tv.master.dlna.util.DeviceUtils;
import tv.master.global.SysMessagesModule;
import tv.master.jce.YaoGuo.SysMessage;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * banner消息
 */
public class SysMessageDialog implements DialogInterface.OnCancelListener {
    private Context context;
    /**
     * Told of every close: system cancels arrive through onCancel, button and background closes
     * through dismissDialog.
     */
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;
    private SysMessage message;

    /**
     * Cover size on a 720 x 1280 reference screen, scaled to the real screen in the image
     * builders.
     */
    private final int coverBaseWidth = 592;
    private final int coverBaseHeight = 780;

    public SysMessageDialog(Context context, SysMessage message) {
        // Returning here leaves dialog null, so showDialog returns false and nothing is shown.
        if (message == null || message.bannerData == null) {
            return;
        }
        if (!SysMessagesModule.isShowByMessage(message)) {
            return;
        }
        this.context = context;
        this.message = message;
        showAppropriateLayout();
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Registered on every built dialog, so back-key cancels reach the outside listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * 展示banner，只展示一次的消息记录为已展示
     *
     * @return dialog创建成功：true，否则false
     */
    public boolean showDialog() {
        // Returns false when the constructor built nothing, letting the caller move on.
        if (dialog != null && message != null) {
            dialog.show();
            // Show-once messages are marked as shown as soon as they appear, whatever the user
            // then taps.
            if (message.showOnce == 1) {
                SysMessagesModule.setShowedSysMessageById(message.bannerData.bannerId);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断带不带图片，带不带按钮
     */
    private void showAppropriateLayout() {
        // showOnce values other than 0 or 1 build no dialog, so showDialog returns false.
        if (TextUtils.isEmpty(message.bannerData.cover)) {
            if (message.showOnce == 0) {
                buildTextWithButtonsDialog();
            } else if (message.showOnce == 1) {
                buildTextDialog();
            }
        } else {
            if (message.showOnce == 0) {
                buildImageWithButtonsDialog();
            } else if (message.showOnce == 1) {
                buildImageOnlyDialog();
            }
        }
    }

    /**
     * show once 只有图片
     */
    private void buildImageOnlyDialog() {
        // A full-screen dialog, so the root layout covers the screen and a tap outside the cover
        // dismisses.
        dialog = new FullScreenDialog(context);
        dialog.setContentView(R.layout.dialog_sys_message_4);
        dialog.setOnCancelListener(this);
        View rootLayout = dialog.findViewById(R.id.root_layout);
        ImageView coverImage = (ImageView) dialog.findViewById(R.id.img_cover);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.btn_negative);
        View topLineView = dialog.findViewById(R.id.line_top);
        LinearLayout.LayoutParams topLineParams = (LinearLayout.LayoutParams) topLineView.getLayoutParams();
        // The top spacer is 200/1280 of the screen height, e.g. 300 px on a 1920 px screen.
        topLineParams.height = DeviceUtils.getScreenHeight(BaseApp.app) * 200 / 1280;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        // The cover is scaled from its 592 x 780 reference: on a 1080 x 1920 screen it is 888 wide
        // and 1170 high.
        layoutParams.height = DeviceUtils.getScreenHeight(BaseApp.app) * coverBaseHeight / 1280;
        layoutParams.width = DeviceUtils.getScreenWidth(BaseApp.app) * coverBaseWidth / 720;
        GlideImageLoader.displayImage(message.bannerData.cover, coverImage);
        // Taps on the cover go to its own listener; only the rest of the root dismisses.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClick();
                StatisticsEvent.PICTURE_MESSAGE_CLICK.report();
            }
        });
        // The close button only dismisses, with no banner action or marking.
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * show more 有图，有按钮
     */
    private void buildImageWithButtonsDialog() {
        dialog = new FullScreenDialog(context);
        dialog.setContentView(R.layout.dialog_sys_message_3);
        dialog.setOnCancelListener(this);
        View rootLayout = dialog.findViewById(R.id.root_layout);
        ImageView coverImage = (ImageView) dialog.findViewById(R.id.img_cover);
        TextView positiveBtn = (TextView) dialog.findViewById(R.id.btn_positive);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.btn_negative);
        View topLineView = dialog.findViewById(R.id.line_top);
        LinearLayout.LayoutParams topLineParams = (LinearLayout.LayoutParams) topLineView.getLayoutParams();
        // Here the spacer is 176/1280 of the screen height, smaller than in the image-only layout,
        // e.g. 264 px on a 1920 px screen.
        topLineParams.height = DeviceUtils.getScreenHeight(BaseApp.app) * 176 / 1280;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverImage.getLayoutParams();
        layoutParams.height = DeviceUtils.getScreenHeight(BaseApp.app) * coverBaseHeight / 1280;
        layoutParams.width = DeviceUtils.getScreenWidth(BaseApp.app) * coverBaseWidth / 720;
        GlideImageLoader.displayImage(message.bannerData.cover, coverImage);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClick();
                StatisticsEvent.PICTURE_MESSAGE_CLICK.report();
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
    }

    /**
     * show once 纯文字
     */
    private void buildTextDialog() {
        // requestWindowFeature must come before setContentView, so the title is removed first.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sys_message_1);
        dialog.setOnCancelListener(this);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        // In this layout the only button opens the banner, as a cover tap does in the image
        // layouts.
        TextView btn_negative = (TextView) dialog.findViewById(R.id.btn_negative);
        // An empty title or content hides its view rather than leaving a blank line.
        if (TextUtils.isEmpty(message.title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(message.title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message.content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(message.content);
            tv_content.setVisibility(View.VISIBLE);
        }
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported as a words-message click, unlike the picture-message event used for
                // cover taps.
                onBannerClick();
                StatisticsEvent.WORDS_MESSAGE_CLICK.report();
            }
        });
    }

    /**
     * show more 有按钮，纯文字
     */
    private void buildTextWithButtonsDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sys_message_2);
        dialog.setOnCancelListener(this);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView btn_positive = (TextView) dialog.findViewById(R.id.btn_positive);
        TextView btn_negative = (TextView) dialog.findViewById(R.id.btn_negative);
        if (TextUtils.isEmpty(message.title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(message.title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message.content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(message.content);
            tv_content.setVisibility(View.VISIBLE);
        }
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button opens the banner here too; the positive button only closes
                // and marks.
                onBannerClick();
                StatisticsEvent.WORDS_MESSAGE_CLICK.report();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
    }

    /**
     * 点击banner 操作
     */
    private void onBannerClick() {
        if (message == null || message.bannerData == null) {
            dismissDialog();
        } else {
            // The context is cast to Activity, so the dialog must be built from one for the banner
            // to open.
            BannerManager.getInstance().openBanner((Activity) context, message.bannerData);
            dismissDialog();
            // Only repeatable messages are marked here; show-once ones were marked in showDialog.
            if (message.showOnce == 0) {
                SysMessagesModule.setShowedSysMessageById(message.bannerData.bannerId);
            }
        }
    }

    /**
     * 移除消息框，可多次展示的消息记录为已展示
     */
    private void onPositiveClick() {
        dismissDialog();
        if (message == null) {
            return;
        }
        // Marks repeatable messages as handled when the user confirms, as onBannerClick does.
        if (message.showOnce == 0) {
            SysMessagesModule.setShowedSysMessageById(message.bannerData.bannerId);
        }
    }

    private void dismissDialog() {
        // Dialog.dismiss does not fire the cancel listener, so it is called by hand to report
        // button and background closes.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
        dialog.dismiss();
    }
}
