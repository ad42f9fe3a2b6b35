/*
 * Stacks a row of tab views and an indicator layer inside a horizontal scroll view. rebuild fills
 * both from the adapter and re-selects the current tab. After each layout the tabs' left and right
 * edges go to the indicator. Pager scroll and select calls, forwarded by MagicIndicator, move the
 * indicator, flip the tabs' selected state and scroll the row. currentIndex is the state that
 * layout, selection and scrolling share.
 */
package tv.master.schedule.indicator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tabs from a {@link CommonNavigatorAdapter}, with the adapter's
 * indicator drawn over them. The current tab is scrolled to scrollPivotX (a fraction of this
 * view's width) when the row is wider than the view.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * A value of 0.5 centres the current tab in the view; 0 would put the tab's centre at the left
     * edge.
     */
    private float scrollPivotX = 0.5f;
    /**
     * Kept across rebuilds and clamped to the new tab count.
     */
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the content to at least the view's width, so the indicator layer
        // spans the visible area even when the tabs are narrower.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Both layers share the content frame, so the tab edges are in the indicator's own
        // coordinates and the indicator scrolls with the tabs.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Builds the tabs and the indicator again from the adapter.
     */
    public void rebuild() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        // Cleared before the null check, so a null adapter leaves no old indicator for onLayout to
        // feed.
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Only titles that are Views join the row, and selection and spans then count the
            // row's children.
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the old selection if it still exists. For example, index 4 with 3 tabs becomes 2,
        // and any index with no tabs becomes 0.
        updateSelection(Math.min(currentIndex, Math.max(0, count - 1)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            // Read after super.onLayout, when the tabs have their final edges. For example, tabs
            // 80 and 120 px wide give {0,80} and {80,200}.
            List<int[]> spans = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View child = titleContainer.getChildAt(i);
                spans.add(new int[]{child.getLeft(), child.getRight()});
            }
            indicator.onPositionDataProvide(spans);
            // Re-selecting places the indicator on the current tab using the new spans.
            indicator.onPageSelected(currentIndex);
        }
        // Runs on every layout, so a size change brings the current tab back to its pivot.
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Selection comes first so that scrollToCurrent reads the new index.
        updateSelection(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent();
    }

    private void updateSelection(int position) {
        currentIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                if (i == position) {
                    ((IPagerTitleView) child).onSelected(i, count);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, count);
                }
            }
        }
    }

    private void scrollToCurrent() {
        // There is nothing to scroll to before the tabs exist or when the index is past the row.
        if (currentIndex < 0 || currentIndex >= titleContainer.getChildCount()) {
            return;
        }
        View child = titleContainer.getChildAt(currentIndex);
        int center = (child.getLeft() + child.getRight()) / 2;
        // Puts the tab's centre at the pivot. A tab spanning 300..400 in a 360 px view with pivot
        // 0.5 gives 350 - 180 = 170. Negative targets become 0, and HorizontalScrollView limits
        // the right end.
        scrollView.smoothScrollTo(Math.max(0, center - (int) (getWidth() * scrollPivotX)), 0);
    }
}
