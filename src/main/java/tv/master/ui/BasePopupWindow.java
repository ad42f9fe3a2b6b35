/*
 * Builds a popup whose content a subclass supplies, then places it above an anchor view with its
 * right edge a set margin from the screen's right edge. The constructor reads the screen size and
 * gets the content from getLayoutId, or from createContentView when that returns 0. It calls
 * initViews only after that, so initViews runs before the subclass's own constructor body.
 * Subclasses may call setArrowView and setMargins from initViews, and showAbove reads both on
 * every call to compute the position and the arrow offset.
 */
package tv.master.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import tv.master.util.DensityUtil;

public abstract class BasePopupWindow extends PopupWindow {
    private View arrowView;

    private int marginRight;
    private int marginBottom;
    protected int screenWidth;
    protected int screenHeight;

    public BasePopupWindow(Context context) {
        super(context);
        // The context must be an Activity; any other Context fails this cast.
        screenWidth = DensityUtil.getScreenWidth((Activity)context);
        screenHeight = DensityUtil.getScreenHeight((Activity)context);
        View contentView;
        if (getLayoutId() != 0) {
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        } else {
            contentView = createContentView();
        }
        // A null content view skips all setup, including initViews, and showAbove then does
        // nothing.
        if (contentView != null) {
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            initViews(context, contentView);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected View createContentView() {
        return null;
    }

    protected abstract void initViews(Context context, View contentView);

    protected void setArrowView(View arrowView) {
        this.arrowView = arrowView;
    }

    protected void setMargins(int rightMargin, int bottomMargin) {
        this.marginRight = rightMargin;
        this.marginBottom = bottomMargin;
    }

    public void showAbove(View anchorView) {
        if (getContentView() != null) {
            View contentView = getContentView();
            // Measuring with no constraint gives the content, and the arrow inside it, their
            // natural size; the arrow's measured width below depends on this pass.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();
            int anchorWidth = anchorView.getMeasuredWidth();
            int anchorHeight = anchorView.getMeasuredHeight();
            int anchorLocation[] = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);

            com.logging.core.Logger.info((Object) ("width:" + contentWidth));
            com.logging.core.Logger.info((Object) ("mRightMargin:" + marginRight));
            com.logging.core.Logger.info((Object) ("mScreenWidth:" + screenWidth));
            // The right edge sits marginRight from the screen's right edge: screen 1080, margin 30
            // and content width 300 give x = 750.
            int x = screenWidth - marginRight - contentWidth;
            com.logging.core.Logger.info((Object) ("x:" + x));
            // The bottom sits marginBottom above the anchor's top: anchor top 1500, content height
            // 200 and margin 10 give y = 1290.
            int y = anchorLocation[1] - contentHeight - marginBottom;

            if (arrowView != null) {
                int arrowViewWidth = arrowView.getMeasuredWidth();

                int[] arrowLocation = new int[2];
                arrowView.getLocationOnScreen(arrowLocation);

                // The arrow's parent must be a LinearLayout, since its layout params are cast to
                // that type.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)arrowView.getLayoutParams();
                // The offset is measured from the popup's left edge so the arrow centres over the
                // anchor: anchor left 900, anchor width 100, arrow width 20 and x = 750 give 900 +
                // 50 - 10 - 750 = 190.
                int arrowCenter = anchorLocation[0] + anchorWidth / 2 - arrowViewWidth / 2 - x;
                params.leftMargin = arrowCenter;
                arrowView.setLayoutParams(params);
            }
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }
}
