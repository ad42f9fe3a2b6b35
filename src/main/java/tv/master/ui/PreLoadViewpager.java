package tv.master.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that tells its listener which way a drag goes (GOING_LEFT toward the previous page,
 * GOING_RIGHT toward the next) and, once the pager settles, IDLE with the page it settled on, so
 * that pages next to it can be loaded ahead.
 */
public class PreLoadViewpager extends ViewPager {

    public enum State {
        IDLE, GOING_LEFT, GOING_RIGHT
    }

    public interface ChangePageListener {
        void changePage(State state, int position);
    }

    private ChangePageListener mChangePageListener;
    private State mState = State.IDLE;
    private int mScrollState = SCROLL_STATE_IDLE;

    public PreLoadViewpager(Context context) {
        this(context, null);
    }

    public PreLoadViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset == 0 || mScrollState != SCROLL_STATE_DRAGGING) {
                    return;
                }
                // While the pages scroll, position is the left one of the two shown.
                State state = position < getCurrentItem() ? State.GOING_LEFT : State.GOING_RIGHT;
                if (state != mState) {
                    notifyChange(state, getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {
                mScrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE) {
                    notifyChange(State.IDLE, getCurrentItem());
                }
            }
        });
    }

    public void setChangePageListener(ChangePageListener listener) {
        mChangePageListener = listener;
    }

    private void notifyChange(State state, int position) {
        mState = state;
        if (mChangePageListener != null) {
            mChangePageListener.changePage(state, position);
        }
    }
}
