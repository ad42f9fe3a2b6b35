/*
 * ScrollView that takes a touch sequence from its children only when its own intercept logic wants
 * it and the gesture detector reports a scroll that is more vertical than horizontal, leaving
 * horizontal drags to the children.
 */
package tv.master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Compares the step since the last move: distanceY 12 with distanceX 5 counts as
            // vertical, while a tie counts as not vertical.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    public VerticalScrollView(Context context) {
        this(context,null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        gestureDetector = new GestureDetector(context,new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ScrollView is asked first, so the detector sees the event only when ScrollView already
        // wants to intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
