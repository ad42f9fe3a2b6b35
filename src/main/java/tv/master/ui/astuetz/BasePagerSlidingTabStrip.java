/*
 * After every scroll change, tells the ScrollEdgeListener one of three positions, found by
 * comparing scrollX with the width of the first child.
 */
package tv.master.ui.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontally scrolling strip of tabs that tells its listener whether it is scrolled to its
 * left edge, its right edge or in between.
 */
public class BasePagerSlidingTabStrip extends HorizontalScrollView {

    public interface ScrollEdgeListener {
        void onScrolledAtLeftEdge();

        void onScrolledAtRightEdge();

        void onScrolledAtMiddle();
    }

    private ScrollEdgeListener scrollEdgeListener;

    public BasePagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public BasePagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the content to at least the strip's width, so a short row of
        // tabs leaves no gap.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    public void setScrollEdgeListener(ScrollEdgeListener listener) {
        scrollEdgeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyScrollEdge();
    }

    protected void notifyScrollEdge() {
        // Returns without a call when no listener is set or there is no child to measure.
        if (scrollEdgeListener == null || getChildCount() == 0) {
            return;
        }
        // For content 800 wide in a 300-wide strip, maxScroll is 500; scrollX 0 reports the left
        // edge, 500 the right and 250 the middle.
        int maxScroll = getChildAt(0).getWidth() - getWidth();
        if (getScrollX() <= 0) {
            scrollEdgeListener.onScrolledAtLeftEdge();
        } else if (getScrollX() >= maxScroll) {
            scrollEdgeListener.onScrolledAtRightEdge();
        } else {
            scrollEdgeListener.onScrolledAtMiddle();
        }
    }
}
