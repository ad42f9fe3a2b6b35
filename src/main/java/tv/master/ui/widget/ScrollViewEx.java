/*
 * A ScrollView that reports its vertical offset to an OnScrollListener during a drag and after the
 * finger lifts; on ACTION_UP a runnable polls getScrollY and reschedules itself until two reads
 * match, following a fling until it stops. A GestureDetector limits interception to mostly
 * vertical scrolls.
 */
package tv.master.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.duowan.ark.util.ThreadUtils;

public class ScrollViewEx extends ScrollView {
    
    /**
     * Offset from the latest touch event or poll, compared by the poll to detect that scrolling
     * has stopped.
     */
    private int mLastScrollY;
    
    private OnScrollListener mOnScrollListener;
    
    public ScrollViewEx(Context context) {
        super(context);
        initScrollViewEx(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        initScrollViewEx(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initScrollViewEx(context);
    }

    private GestureDetector mGestureDetector;
    private View.OnTouchListener mGestureListener;
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, the detector is only fed events that the ScrollView itself
        // would already intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    /**
     * 初始化相关参数函数
     */
    private void initScrollViewEx(Context context) {
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }
    
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY)
        {
            
            // Vertical wins only when strictly larger, so distanceY -12 with distanceX 5 returns
            // true, while equal distances return false.
            if (Math.abs(distanceY) > Math.abs(distanceX))  
            {  
                return true;  
            }  
            return false;  
        }  
    }
    
    /**
     * Runs with a delay of 5 through ThreadUtils.runOnOtherThread and notifies the listener on
     * every run, including the final one that finds no change.
     */
    private Runnable mScrollRunnable = new Runnable() {

        @Override
        public void run() {
            int sy = ScrollViewEx.this.getScrollY();
            if (mLastScrollY != sy) {
                mLastScrollY = sy;
                ThreadUtils.runOnOtherThread(mScrollRunnable, 5);
            }
            if (null != mOnScrollListener) {
                mOnScrollListener.onScroll(sy);
            }
        }
    };


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        
        if (null != mOnScrollListener) {
            // Keeps mLastScrollY current during the drag so the first poll after ACTION_UP has a
            // baseline to compare with.
            mOnScrollListener.onScroll(mLastScrollY = getScrollY());
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_UP:
            // Polling starts only on ACTION_UP, when a fling may still be moving the content.
            ThreadUtils.runOnOtherThread(mScrollRunnable, 5);
            break;
        }
        
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        public void onScroll(int y);
    }
}
