/*
 * ViewPager that, once settled on its last page, turns a leftward horizontal swipe into drag
 * callbacks on a DragListener instead of ordinary paging. setDragListener registers an internal
 * page listener that records whether the pager rests on the last page. onTouchEvent checks that
 * flag, takes the first move as the gesture's start point, and then either starts, continues and
 * ends a drag or hands the events to ViewPager. Touch dispatch and interception catch exceptions
 * from the parent, log them and report false.
 */
package tv.master.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

/**
 * 增加对drag语义的处理
 */
public class BaseViewPager extends ViewPager {

    private static final String TAG = "BaseViewPager";
    private float mDownPointX = INVALID_COORDS;
    private float mDownPointY = INVALID_COORDS;
    /**
     * True from the move that passes canStartDrag until the next up or cancel; while it is set,
     * onInterceptTouchEvent claims every event.
     */
    private boolean mIsDragging = false;
    private DragListener mDragListener;
    private static final float INVALID_COORDS = -1;
    private boolean mIsLastItemAndIDLED = false;
    /**
     * Cleared when a move fails the drag check, so the rest of that gesture goes to ViewPager;
     * reset on up or cancel.
     */
    private boolean mCanInterceptMoveEvent = true;
    private OnPageChangeListener mInternalPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = getAdapter();
            // A zero pixel offset means no page is partly on screen, so the flag is only refreshed
            // when the pager is at rest on a page.
            if (adapter != null && positionOffsetPixels == 0) {
                mIsLastItemAndIDLED = (getCurrentItem() == adapter.getCount() - 1);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener listener) {
        mDragListener = listener;

        // Removing first keeps the internal listener registered only once when this is called
        // repeatedly.
        removeOnPageChangeListener(mInternalPageChangeListener);
        addOnPageChangeListener(mInternalPageChangeListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = mIsDragging || super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            L.error(TAG, e);
            ArkUtils.crashIfDebug("got exception in ViewPager.onInterceptTouchEvent");
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            L.error(TAG, e);
            ArkUtils.crashIfDebug("got exception in ViewPager.dispatchTouchEvent");
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;

        L.debug(TAG, "[onTouchEvent] ev=%s", ev);
        if (!canToggleDragListener()) {
            result = super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                // Down is consumed here without reaching ViewPager; the start point is taken from
                // the first move instead.
                case MotionEvent.ACTION_DOWN:
                    L.debug(TAG, "[TestEvent] ACTION_DOWN");
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 手指抬起或者被其他控件拦截
                    L.debug(TAG, "[TestEvent] ACTION_UP or ACTION_CANCEL");
                    mCanInterceptMoveEvent = true;
                    float pointX = mDownPointX;
                    mDownPointX = INVALID_COORDS;
                    mDownPointY = INVALID_COORDS;

                    if (mIsDragging) {
                        mIsDragging = false;
                        // The offset is start X minus current raw X, positive for a leftward
                        // swipe: a start at 500 and a lift at 300 give 200.
                        mDragListener.onRelease(pointX - ev.getRawX());
                    } else {
                        result = super.onTouchEvent(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    L.debug(TAG, "[TestEvent] ACTION_MOVE");
                    if (isFirstMoveEvent()) { // 是第一个move事件
                        mDownPointX = ev.getRawX();
                        mDownPointY = ev.getRawY();
                        result = super.onTouchEvent(ev);
                    } else if (!mCanInterceptMoveEvent) { // 本次触摸已交给ViewPager自身处理
                        result = super.onTouchEvent(ev);
                    } else if (canStartDrag(ev)) {
                        // 通知进入了拖动状态
                        mIsDragging = true;
                        mDragListener.onDrag();
                    } else if (mIsDragging) {
                        // 拖动
                        mDragListener.onMove(mDownPointX - ev.getRawX());
                    } else {
                        // This move neither started nor continued a drag, for example it went
                        // right or more vertically, so ViewPager keeps the whole remaining
                        // gesture.
                        mCanInterceptMoveEvent = false;
                        result = super.onTouchEvent(ev);
                    }

                    break;
                default:
                    result = super.onTouchEvent(ev);
            }
        }
        return result;
    }

    private boolean isFirstMoveEvent() {
        return mDownPointX == INVALID_COORDS && mDownPointY == INVALID_COORDS;
    }

    /**
     * @return 本触摸事件是否可以操作拖动效果
     */
    private boolean canToggleDragListener() {
        boolean result = false;
        if (mDragListener != null) {
            PagerAdapter adapter = getAdapter();
            // The flag must agree with the live current item and adapter count, so both have to
            // place the pager on the last page.
            if (mIsLastItemAndIDLED && adapter != null && getCurrentItem() == adapter.getCount() - 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * @param ev 本次触摸事件
     *
     * @return 是否可以开始拖动，如果不满足拖动约束，比如上下 >= 左右 ，则本次触摸事件都不调用onDrag
     */
    private boolean canStartDrag(MotionEvent ev) {
        // Example: a start at (500, 400) and a move to (480, 410) give 20 across against 10 down,
        // with the finger moving left, so a drag starts; a move to (520, 400) or (495, 420) does
        // not.
        return mDragListener != null
                && mDragListener.canDrag()
                && !mIsDragging
                && mDownPointX > ev.getRawX()
                && Math.abs(mDownPointX - ev.getRawX()) > Math.abs(mDownPointY - ev.getRawY());
    }
}
