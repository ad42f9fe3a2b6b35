/*
 * ViewPager whose touch paging stays off until setScrollable(true); while off it neither
 * intercepts its children's touches nor pages on its own touches.
 */
package tv.master.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollableViewPager extends ViewPager{

    private boolean scrollable = false;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean flag){
        scrollable = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch without any page drag.
        if(!scrollable)
            return true;

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false leaves the touch to the children.
        if(!scrollable)
            return false;

        return super.onInterceptTouchEvent(ev);
    }
}
