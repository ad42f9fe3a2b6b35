/*
 * Provides a menu dialog docked to the bottom edge in portrait and the right edge in landscape.
 * The constructor records the display size, swapping width and height in landscape. Each show path
 * (show, toggle, showDialog) calls dockToEdge before showing so the window is sized for the
 * current orientation, then calls the onShow hook. Only toggle, and showDialog through it, posts a
 * ShowTask event on the EventBus before showing. Subclasses supply the content and can override
 * onShow.
 */
package tv.master.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.EventBus;

import tv.master.common.AppUtils;
import tv.master.common.R;

public class PopMenuDialog extends Dialog {

    private Window window;
    /**
     * Set to true by initDefaults and only stored and returned here; nothing in this class reads
     * it to decide whether to dismiss.
     */
    private boolean autoDismiss;

    private int animStyle;
    private int screenWidth;
    private int screenHeight;

    /**
     * 显示dialog
     */
    public static class ShowTask {
    }

    public PopMenuDialog(Context context) {
        super(context, R.style.PopMenu);
        WindowManager wm = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        setCanceledOnTouchOutside(true);
        initDefaults();
        window = getWindow();
        // In landscape the display's height is stored as screenWidth and its width as
        // screenHeight. dockToEdge uses screenWidth as the length of the right edge.
        if (AppUtils.isPortrait(getContext())) {
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            screenWidth = wm.getDefaultDisplay().getHeight();
            screenHeight = wm.getDefaultDisplay().getWidth();
            window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Runs before getWindow in the constructor, so animStyle is set before dockToEdge first reads
     * it.
     */
    private void initDefaults() {
        autoDismiss = true;
        animStyle = R.style.DialogShowStyle;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    /**
     * 切换
     */
    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            dockToEdge();
            // ShowTask is posted only from toggle(); show() docks the window the same way but posts nothing.
            EventBus.post(new ShowTask());
            super.show();
            onShow();
        }
    }

    /**
     * Sizes the window to its docked edge: the screen's width in portrait, the content's width
     * and the docked edge's length in landscape.
     */
    private void dockToEdge() {
        WindowManager.LayoutParams wl = window.getAttributes();
        if (AppUtils.isPortrait(getContext())) {
            wl.windowAnimations = animStyle;
            wl.width = screenWidth;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            window.setGravity(Gravity.BOTTOM);
        } else {
            wl.windowAnimations = animStyle;
            // 横屏时按内容测量宽度
            wl.height = screenWidth;
            View view = window.getDecorView();
            if (view != null) {
                // The width may grow up to the landscape display width, while the height is fixed
                // at the edge length. Measuring the decor view under these specs yields the menu's
                // natural width, which becomes the window width.
                int spec1 = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
                int spec2 = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
                view.requestLayout();
                view.measure(spec1, spec2);
                wl.width = view.getMeasuredWidth();
            } else
                wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            window.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public void show() {
        dockToEdge();
        super.show();
        onShow();
    }

    /**
     * Called each time the dialog is shown.
     */
    public void onShow() {
    }

    /**
     * Shows the menu docked to its edge, as toggle does; does nothing while it is showing.
     */
    public void showDialog() {
        if (!isShowing()) {
            toggle();
        }
    }

    /**
     * Both closeDialog and dismissDialog end in Dialog.dismiss, which this class does not
     * override. They have the same effect as dismiss and as toggle on a showing dialog.
     */
    public void closeDialog() {
        dismissDialog();
    }

    public void dismissDialog(){
        super.dismiss();
    }
}
