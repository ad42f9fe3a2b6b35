/*
 * Shows a short text tip in a popup above an anchor, using the arrow and positioning from
 * BasePopupWindow. initViews runs from the base constructor: it adds a centred TextView to the
 * layout's container and registers the arrow. setTipText only stores the text, and showAbove
 * applies it just before measuring.
 */
package tv.master.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.master.common.R;

public class TipsWindow extends BasePopupWindow {
    private CharSequence tipText;
    /**
     * Assigned in initViews while the base constructor runs, so giving this field an initializer
     * would reset it to null after that call.
     */
    private TextView tipTextView;

    public TipsWindow(Context context) {
        super(context);
    }

    public void updateMargins(int rightMargin, int bottomMargin) {
        super.setMargins(rightMargin, bottomMargin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tips_window;
    }

    @Override
    protected void initViews(Context context, View contentView) {
        tipTextView = new TextView(context);
        tipTextView.setTextColor(Color.parseColor("#333333"));
        tipTextView.setTextSize(14);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        tipTextView.setLayoutParams(params);
        // The layout must contain a FrameLayout with this id, or the cast or addView fails.
        FrameLayout container = (FrameLayout)contentView.findViewById(R.id.layout_size_container);
        container.addView(tipTextView);

        setArrowView(contentView.findViewById(R.id.v_arrow));
    }

    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
    }

    @Override
    public void showAbove(View anchorView) {
        // Set before the base class measures, so the popup's size and position fit the current
        // text.
        tipTextView.setText(tipText);
        super.showAbove(anchorView);
    }
}
