/*
 * A dialog that the constructor anchors to the bottom in portrait or the right edge in landscape,
 * caching the screen width or height as its span along that edge. showFromBottom works as a
 * toggle: if the dialog is visible it dismisses it, and otherwise it sizes the window to the
 * cached span, sets the show animation, posts an OnDialogShowEvent through ArkUtils and shows. The
 * plain show skips the sizing and the event.
 */
package tv.master.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;

import tv.master.common.R;
import tv.master.common.AppUtils;

public class PopupButtomDialog extends Dialog {

    private Window mWindow;
    /** 屏幕宽度（横屏时为屏幕高度） */
    private int mScreenWidth;
    /** 是否在点击之后是否自动隐藏 */
    private boolean mDismissOnClick;
    private int windowAnimations;

    public PopupButtomDialog(Context context) {
        super(context, R.style.PopMenu);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 设置点击外面，取消自己
        setCanceledOnTouchOutside(true);
        initializeDefault();
        mWindow = getWindow();
        if (AppUtils.isPortrait(getContext())) {
            // 得到当前手机屏幕宽度
            mScreenWidth = wm.getDefaultDisplay().getWidth();
            mWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        } else {
            mScreenWidth = wm.getDefaultDisplay().getHeight();
            mWindow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    private void initializeDefault() {
        mDismissOnClick = true;
        // 设置动画
        windowAnimations = R.style.DialogShowStyle;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.mDismissOnClick = dismissOnClick;
    }

    public boolean getDismissOnClick() {
        return mDismissOnClick;
    }

    public void showFromBottom() {
        // Calling this while the dialog is visible closes it rather than reshowing it.
        if (isShowing()) {
            dismiss();
            return;
        }

        // Orientation is checked again here, but mScreenWidth still comes from construction. A
        // dialog built in portrait on a 1080-wide screen and shown in landscape gets a height of
        // 1080.
        android.view.WindowManager.LayoutParams Params = mWindow.getAttributes();
        if (AppUtils.isPortrait(getContext())) {
            Params.windowAnimations = windowAnimations;
            Params.width = mScreenWidth;
            Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(Params);
            mWindow.setGravity(Gravity.BOTTOM);
        } else {
            Params.windowAnimations = windowAnimations;
            Params.height = mScreenWidth;
            Params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(Params);
            mWindow.setGravity(Gravity.RIGHT);
        }
        ArkUtils.send(new OnDialogShowEvent());
        super.show();
    }

    public void show() {
        super.show();
    }

    public void dismissToBottom() {
        super.dismiss();
    }

    public static class OnDialogShowEvent {

    }
}
