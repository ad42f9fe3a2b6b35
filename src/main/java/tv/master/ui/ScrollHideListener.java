/*
 * Reports when content should hide or reappear as a list scrolls. A fast vertical fling calls
 * onVisibilityChanged(false), and reaching idle after any vertical movement calls
 * onVisibilityChanged(true). attachTo registers the same object as the RecyclerView's touch
 * listener, which feeds the gesture detector, and as its scroll listener, which tracks movement in
 * the scrolled flag.
 */
package tv.master.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 监听列表滑动，在滑动停止或快速滑动时回调{@link #onVisibilityChanged(boolean)} <br>
 * 使用方法<br>
 * 调用{@link #attachTo(RecyclerView)}设置到RecyclerView上
 */
public abstract class ScrollHideListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {

    /**
     * Set by vertical movement and cleared on every idle state, so each scroll reports true at
     * most once.
     */
    private boolean scrolled = false;

    private final GestureDetector gestureDetector;

    public ScrollHideListener(Context mContext) {
        gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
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
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The threshold is in pixels per second on the vertical axis only, so a fling at
                // -5000 hides and one at 3000 does nothing. A fling then usually settles to idle,
                // which reports true afterwards.
                if (Math.abs(velocityY) > 4000) {
                    onVisibilityChanged(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling that is only horizontal leaves the flag unchanged, so it never triggers the
        // show callback.
        if (dy != 0) {
            scrolled = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (scrolled) {
                    onVisibilityChanged(true);
                }
                scrolled = false;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the RecyclerView still receive the touch and scroll normally.
        return false;
    }

    /**
     * 将此监听设置到featured上
     */
    public void attachTo(RecyclerView featured) {
        // setOnTouchListener replaces any touch listener already on the view, and detachFrom
        // clears it to null rather than restoring the earlier one.
        featured.setOnTouchListener(this);
        featured.addOnScrollListener(this);
    }

    public void detachFrom(RecyclerView featured) {
        featured.setOnTouchListener(null);
        featured.removeOnScrollListener(this);
    }

    /**
     * 在此方法里处理滑动隐藏和显示
     */
    public abstract void onVisibilityChanged(boolean visible);
}
