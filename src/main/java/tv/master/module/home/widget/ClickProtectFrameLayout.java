/*
 * Suppresses clicks on a frame layout when the finger has strayed too far. Each touch sequence
 * records the largest Manhattan distance from its down point, and performClick runs only if that
 * stays under 100 pixels.
 */
package tv.master.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ClickProtectFrameLayout extends FrameLayout{

    private float x = 0;
    private float y = 0;
    private float mOffset;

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

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            x = event.getX();
            // Resets for each gesture so a previous drag cannot block the next tap.
            mOffset = 0;
            y = event.getY();
        }
        else if(event.getAction() == MotionEvent.ACTION_UP){
            // Keeps the largest distance from the down point seen so far, so small movements
            // around the down point do not add up.
            mOffset = Math.max(mOffset, Math.abs(event.getX() - x) + Math.abs(event.getY() - y));
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE){
            mOffset = Math.max(mOffset, Math.abs(event.getX() - x) + Math.abs(event.getY() - y));
        }

        // Distance is updated before the base handler runs, so the up event's own position counts
        // when the click is decided.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Example: down at (10,10) and a move to (70,60) give 60+50=110, so this tap is swallowed
        // and false is returned.
        if(mOffset < 100){
            return super.performClick();
        }
        else{
            return false;
        }
    }
}
