/*
 * Tracks when a child view asks its parents not to intercept touches, and routes touch events to
 * match. Once a child has asked, every event until that gesture ends goes through the base class's
 * dispatchTouchEventSupper. Otherwise events go through the normal pull-to-refresh dispatch. The
 * flag is set in requestDisallowInterceptTouchEvent and cleared in dispatchTouchEvent.
 */
package tv.master.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VerticalPtrClassicFrameLayout extends PtrClassicFrameLayout {

    /**
     * Once true, it stays true for the rest of the gesture and only resets when dispatchTouchEvent
     * sees UP or CANCEL.
     */
    private boolean mDisallowIntercept = false;

    public VerticalPtrClassicFrameLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public VerticalPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 调用requestDisallowInterceptTouchEvent()后的标志位
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        // The flag is stored before the request is passed to super, so the next dispatched event
        // already takes the bypass branch.
        mDisallowIntercept = b;
        super.requestDisallowInterceptTouchEvent(b);
    }

    private float mInitialY;
    private float mInitialX;
    private int mTouchSlop;
    private boolean mHandled;
    private boolean mIsDragging;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean r;
        if (mDisallowIntercept) {
            // a child has taken over the gesture: skip pull-to-refresh handling
            r = dispatchTouchEventSupper(event);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The flag is reset only after dispatching, so the final UP or CANCEL still takes
                // the bypass path and the next gesture starts with normal pull handling.
                mDisallowIntercept = false;
            }
        } else {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending a normal gesture clears the flag and passes false up through the base
                    // class before super handles this last event.
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
            r = super.dispatchTouchEvent(event);
        }
        return r;
    }

}
