/*
 * Gives a FrameLayout pressed feedback: while a finger is down the frame is drawn at 70% opacity
 * over a grey background, and lifting or cancelling returns it to full opacity on a transparent
 * background.
 */
package tv.master.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import tv.master.R;

public class PressableFrameLayout extends FrameLayout {

    public PressableFrameLayout(Context context) {
        super(context);
    }

    public PressableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN dims and greys the frame, and ACTION_UP or ACTION_CANCEL restores it.
        // Every other action leaves the current look as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.7f);
            setBackgroundColor(getContext().getResources().getColor(R.color.color_cfcfcf));
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
            setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        // Only the look is changed here and FrameLayout still decides whether the event is
        // consumed, so the frame must be clickable for the later UP or CANCEL that restores it to
        // arrive.
        return super.onTouchEvent(event);
    }
}
