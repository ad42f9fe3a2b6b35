package tv.master.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that drops a click when the finger got 100 pixels or more away from the down point
 * during the gesture.
 */
public class ClickProtectFrameLayout extends FrameLayout {

    private float downX;
    private float downY;
    private float totalMove;

    public ClickProtectFrameLayout(Context context) {
        super(context);
    }

    public ClickProtectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickProtectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Each gesture starts its movement count from zero.
            totalMove = 0;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            totalMove = Math.max(totalMove, Math.abs(event.getX() - downX) + Math.abs(event.getY() - downY));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Keeps the largest distance from the down point, so small movements around it do not
            // add up.
            totalMove = Math.max(totalMove, Math.abs(event.getX() - downX) + Math.abs(event.getY() - downY));
        }

        // The superclass still detects the click. It then goes through performClick below.
        return super.onTouchEvent(event);
    }

    // Only treat the gesture as a click when the finger barely moved.
    @Override
    public boolean performClick() {
        return totalMove < 100 && super.performClick();
    }
}
