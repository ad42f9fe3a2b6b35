/*
 * Lets the user drag a view vertically between two top-margin limits. On release it snaps to the
 * nearer limit, or in the fling's direction after a fling. It moves by changing the topMargin of
 * its own MarginLayoutParams, read on attach, and reports each new top to an optional
 * PositionListener. A GestureDetector handles down, scroll and fling events, and onTouchEvent adds
 * the snap for a plain release, guided by the flung flag that onDown clears and onFling sets.
 */
package tv.master.presenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SmallWindowGestureView extends View {
    /**
     * Distance from the finger's raw Y to the view's top at touch-down. Dragging keeps this
     * distance, so the view's top does not jump to the finger.
     */
    private int touchOffsetY = 0;
    private ViewGroup.MarginLayoutParams layoutParams;
    private PositionListener positionListener;
    /**
     * Set by onFling and cleared on each down; it tells onTouchEvent that this release has already
     * snapped.
     */
    private boolean flung;
    /**
     * Limits for topMargin, set by the owner; both are 0 until then.
     */
    private int layoutMarginTopMax;
    private int layoutMarginTopMin;

    public interface PositionListener {
        public void onPositionChanged(float position);
    }

    public void setListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public SmallWindowGestureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast needs a parent whose layout params are MarginLayoutParams. moveTo and
        // updateLayout do nothing until this is set.
        layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
    }

    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            touchOffsetY = (int) (e.getRawY() - getTop());
            flung = false;
            // Returning true claims the gesture, so the detector receives the following scroll and
            // fling events.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The new top keeps the touch-down offset and is clamped to the limits. With limits
            // 100 and 700, a raw Y of 900 and an offset of 50 give 850, which becomes 700.
            float top = e2.getRawY() - touchOffsetY;
            if (top < layoutMarginTopMin)
                top = layoutMarginTopMin;
            if (top > layoutMarginTopMax)
                top = layoutMarginTopMax;

            if (positionListener != null)
                positionListener.onPositionChanged(top);
            moveTo((int) top);

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            flung = true;
            // A downward or zero vertical fling snaps to the max margin, which is the lower
            // position; an upward fling snaps to the min.
            if (e2.getY() >= e1.getY())
                snapToEdge(layoutMarginTopMax);
            else
                snapToEdge(layoutMarginTopMin);
            return false;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. An up event that ends in a fling has already
        // snapped there. An up event without one snaps by the midpoint.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !flung) {
            float top = event.getRawY() - touchOffsetY;
            snapToEdge(top);
        } else {
            return handled;
        }

        return true;
    }

    private void snapToEdge(float top) {
        // Integer midpoint of the limits. With 100 and 700 it is 400, so a top of 400 goes to 100
        // and a top of 401 goes to 700.
        if (top <= (layoutMarginTopMax + layoutMarginTopMin) / 2) {
            top = layoutMarginTopMin;
        } else {
            top = layoutMarginTopMax;
        }

        if (positionListener != null)
            positionListener.onPositionChanged(top);
        moveTo((int) top);
    }

    public void moveTo(int top) {
        if (layoutParams != null) {
            layoutParams.topMargin = top;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Sets the size and the left and top margins together, then requests a layout; nothing happens
     * before attach.
     */
    public void updateLayout(int width, int height, int leftMargin, int topMargin) {
        if (layoutParams != null) {
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            layoutParams.height = height;
            layoutParams.width = width;
            requestLayout();
            invalidate();
        }
    }

    public void setLayoutMarginTopMax(int top) {
        layoutMarginTopMax = top;
    }

    public void setLayoutMarginTopMin(int top) {
        layoutMarginTopMin = top;
    }
}
