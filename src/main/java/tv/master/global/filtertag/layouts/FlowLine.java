/*
 * Collects the views placed on one row of a flow layout, tracking the total length they take along
 * the row and the largest thickness among them. The layout can ask canAddView before each addView
 * and start a new line once the row's width limit would be exceeded.
 */
package tv.master.global.filtertag.layouts;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for saving the used width, height and views of every line of the FlowLayout.
 */
public class FlowLine {

    private int startOffset;
    private int endOffset;
    private int maxHeight;
    private int usedWidth;
    private final int maxWidth;
    private final List<View> views = new ArrayList<>();

    public FlowLine(final int maxWidth) {
        startOffset = 0;
        endOffset = 0;
        this.maxWidth = maxWidth;
    }

    public void addView(final View view) {
        addView(views.size(), view);
    }

    public void addView(final int position, final View view) {
        // Length, thickness and spacing come from ExpandableFlowLayout.LayoutParams, so every view
        // added here must carry that params type or the cast throws.
        final ExpandableFlowLayout.LayoutParams params = (ExpandableFlowLayout.LayoutParams) view.getLayoutParams();
        views.add(position, view);
        usedWidth += params.getLength() + params.getSpacingLength();
        maxHeight = Math.max(maxHeight, params.getThickness() + params.getSpacingThickness());
    }

    /**
     * Uses <= so a view that exactly fills the rest of the row still fits: with maxWidth 100 and
     * usedWidth 60, a length of 30 plus spacing of 10 gives 100 and returns true.
     */
    public boolean canAddView(final View view) {
        final ExpandableFlowLayout.LayoutParams params = (ExpandableFlowLayout.LayoutParams) view.getLayoutParams();
        return usedWidth + params.getLength() + params.getSpacingLength() <= maxWidth;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(final int startOffset) {
        this.startOffset = startOffset;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setEndOffset(final int endOffset) {
        this.endOffset = endOffset;
    }

    public int getUsedWidth() {
        return usedWidth;
    }

    public void setMaxHeight(final int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setUsedWidth(final int usedWidth) {
        this.usedWidth = usedWidth;
    }

    public List<View> getViews() {
        return views;
    }

}
