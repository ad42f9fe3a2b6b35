/*
 * Wraps the three ViewPager touch and hover handlers so that an IllegalArgumentException thrown
 * inside the standard ViewPager handling is printed, logged and swallowed instead of propagating
 * through view event dispatch. Each override delegates to the superclass and differs only in the
 * message logged.
 */
package tv.master.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts as false so that a swallowed exception reports the event as not consumed; in the
        // two intercept methods below, the same default means the pager does not intercept.
        boolean ret = false;
        try {
            ret = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            com.logging.core.Logger.error("catch ViewPager onTouchEvent IllegalArgumentException Error!!!");
        }
        return ret;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        boolean ret = false;
        try {
            ret = super.onInterceptHoverEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            com.logging.core.Logger.error("catch ViewPager onInterceptHoverEvent IllegalArgumentException Error!!!");
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            com.logging.core.Logger.error("catch ViewPager onInterceptTouchEvent IllegalArgumentException Error!!!");
        }
        return ret;
    }
}
