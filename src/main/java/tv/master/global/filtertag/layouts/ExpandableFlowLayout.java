/*
 * Arranges adapter-supplied views in wrapping lines and can cap how many lines are shown. Every
 * adapter change rebuilds all children through populate. onMeasure does the real work: it splits
 * visible children into FlowLine rows, counts them in neededLines, and stores each child's offsets
 * and a visible flag in its LayoutParams. onLayout only places children from those stored values,
 * so it depends on a measure pass having run first. When the configured direction is 0, lines run
 * along the x-axis, otherwise along the y-axis, and width and height swap roles throughout.
 */
package tv.master.global.filtertag.layouts;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in lines, wrapping to a new line when a child does not fit. The children
 * come from an Adapter and are rebuilt when its data changes. setLines limits how many lines show;
 * isFullyShown tells whether every child fits in those lines.
 */
public class ExpandableFlowLayout extends ViewGroup {

    private final LayoutConfiguration config;
    private Adapter adapter;
    /**
     * MAX_VALUE means no cap; setLines replaces it.
     */
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Written only in onMeasure, so it holds the count from the last measure pass and is 0 before
     * the first one.
     */
    private int neededLines;
    /**
     * Both callbacks rebuild every child, so any data change discards the current views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public ExpandableFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new LayoutConfiguration(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is detached first so it no longer rebuilds this layout after the switch;
        // a null adapter leaves no children at all.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public void setLines(int lines) {
        maxLines = lines;
        // The cap takes effect in onMeasure, so a new layout pass is needed; setLines(0) hides
        // every child and the view measures to its padding only.
        requestLayout();
    }

    public boolean isFullyShown() {
        // Compares against the last measure pass; it is also true when there are no lines.
        return neededLines <= maxLines;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // addView checks the child's params with checkLayoutParams and converts other types
            // through generateLayoutParams, which keeps the LayoutParams cast in onMeasure valid.
            addView(adapter.getView(i, null, this));
        }
    }

    private boolean horizontal() {
        return config.getDirection() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED gives an unlimited line, so every child fits on one line; otherwise a 300 px
        // width with 10 px padding on each side gives a limit of 280.
        final int lineLimit = horizontal()
                ? (modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : sizeWidth)
                : (modeHeight == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : sizeHeight);

        final List<FlowLine> lines = new ArrayList<>();
        FlowLine line = new FlowLine(lineLimit);
        lines.add(line);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            lp.setSize(horizontal(), child.getMeasuredWidth(), child.getMeasuredHeight());
            // A new line opens only when the current one already holds a child, so a child longer
            // than the limit still gets a line of its own instead of leaving an empty line before
            // it.
            if (!line.getViews().isEmpty() && !line.canAddView(child)) {
                line = new FlowLine(lineLimit);
                lines.add(line);
            }
            line.addView(child);
        }
        // The line created before the loop stays empty only when no child is visible; removing it
        // makes neededLines 0.
        if (line.getViews().isEmpty()) {
            lines.remove(line);
        }
        neededLines = lines.size();

        int used = 0;
        int thickness = 0;
        final int shown = Math.min(lines.size(), maxLines);
        for (int i = 0; i < lines.size(); i++) {
            final FlowLine l = lines.get(i);
            final boolean visible = i < shown;
            if (visible) {
                // Example: line heights 40 and 30 with spacing 8 give start offsets 0 and 48 and a
                // total thickness of 78; spacing goes only between lines, never before the first.
                l.setStartOffset(thickness);
                thickness += l.getMaxHeight();
                if (i > 0) {
                    l.setStartOffset(l.getStartOffset() + (int) config.getLineSpacing());
                    thickness += (int) config.getLineSpacing();
                }
                used = Math.max(used, l.getUsedWidth());
            }
            int offset = 0;
            // Lines past the cap still get offsets but are flagged invisible, so onLayout
            // collapses them.
            for (View child : l.getViews()) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.visible = visible;
                lp.lengthOffset = offset;
                lp.thicknessOffset = l.getStartOffset();
                // Offsets grow by each child's length plus both margins along the line: lengths 50
                // and 60 with margins of 4 and 4 give offsets 0 and 58.
                offset += lp.getLength() + lp.getSpacingLength();
            }
        }

        int width = horizontal() ? used : thickness;
        int height = horizontal() ? thickness : used;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the content size within the parent's constraint.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !lp.visible) {
                // Hidden and GONE children get a zero-size frame, so nothing from a capped line is
                // drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The child's own leading margin is added here because lengthOffset counts only the
            // margins of the children before it.
            final int x = getPaddingLeft() + lp.leftMargin + (horizontal() ? lp.lengthOffset : lp.thicknessOffset);
            final int y = getPaddingTop() + lp.topMargin + (horizontal() ? lp.thicknessOffset : lp.lengthOffset);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Child layout params. Length runs along a line and thickness across lines; both include the
     * margins as spacing.
     */
    public static class LayoutParams extends MarginLayoutParams {
        private int length;
        private int thickness;
        private int spacingLength;
        private int spacingThickness;
        /**
         * Written by onMeasure and read by onLayout; both offsets are measured from the content
         * area inside the padding.
         */
        int lengthOffset;
        int thicknessOffset;
        boolean visible = true;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }

        /**
         * Runs on every measure, so sizes and margins follow the current direction.
         */
        void setSize(boolean horizontal, int width, int height) {
            length = horizontal ? width : height;
            thickness = horizontal ? height : width;
            spacingLength = horizontal ? leftMargin + rightMargin : topMargin + bottomMargin;
            spacingThickness = horizontal ? topMargin + bottomMargin : leftMargin + rightMargin;
        }

        public int getLength() {
            return length;
        }

        public int getThickness() {
            return thickness;
        }

        public int getSpacingLength() {
            return spacingLength;
        }

        public int getSpacingThickness() {
            return spacingThickness;
        }
    }
}
