/*
 * Shows or hides the search bar as a RecyclerView with a LinearLayoutManager scrolls, and onScroll
 * is called once per scroll event. Near the top, at first visible position 3 or less, the bar is
 * only snapped hidden at position 0 rather than animated. Further down, updateDirection infers the
 * direction from a change of first visible position. Within one item, it uses the first child's
 * top moving more than 10 pixels instead, and the base class animates to match.
 */
package tv.master.ui.searchcontroller;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// 根据列表滚动控制搜索框的显示和隐藏
public class ListViewSearchController extends BaseSearchLayoutController{

    private static final String TAG = "ListViewSearchController";
    private final RecyclerView mListView;
    private int mLastFirstItemPos;
    /**
     * A stored top of 0 counts as no reading yet, which is why several paths reset it to 0.
     */
    private int mLastFirstItemTop;
    private ScrollDirection mCurrentScrollDirection = ScrollDirection.NONE;

    public ListViewSearchController(RecyclerView listView, View searchLayout) {
        super(searchLayout);
        mListView = listView;

        // 初始时移出可见区域
        setSearchLayoutTranslationY(-Integer.MAX_VALUE);
    }

    public void onScroll() {
        int currentFirstItemPos = ((LinearLayoutManager) mListView.getLayoutManager()).findFirstVisibleItemPosition();
        // This branch doesn't update mLastFirstItemPos. On leaving it, the first comparison uses
        // the older stored position, so moving from the initial 0 to 4 reports UP and hides the
        // bar.
        if(currentFirstItemPos <= 3) {// 前几个items不根据方向显示或隐藏
            if (currentFirstItemPos == 0  && !isSearchLayoutHidden()) {// 完全隐藏起来
                // Cancelling first stops a running animator from overwriting the snapped
                // translation.
                cancelAnim();
                setSearchLayoutTranslationY(-getSearchLayoutHeight());
            }
            mLastFirstItemTop = 0;
        } else {
            updateDirection();
            if(mCurrentScrollDirection == ScrollDirection.DOWN) {
                showSearchLayout();
            } else if(mCurrentScrollDirection == ScrollDirection.UP) {
                hideSearchLayout();
            }
        }
    }

    // 计算滚动方向，决定显示和隐藏SearchLayout
    private void updateDirection() {
        // Compares the first visible position: a smaller one means DOWN (show), a larger one UP
        // (hide).
        int currentFirstItemPos = ((LinearLayoutManager) mListView.getLayoutManager()).findFirstVisibleItemPosition();
        if(mLastFirstItemPos != currentFirstItemPos) {
            if(mLastFirstItemPos > currentFirstItemPos) {
                mCurrentScrollDirection = ScrollDirection.DOWN;
            } else {
                mCurrentScrollDirection = ScrollDirection.UP;
            }
            mLastFirstItemPos = currentFirstItemPos;
            mLastFirstItemTop = 0;
        } else {
            View child = mListView.getChildAt(0);
            if(child == null){
                mCurrentScrollDirection = ScrollDirection.NONE;
            } else {
                int currentFirstVisibleItemTop = child.getTop();
                // For example, a last top of -20 and a current top of -35 differ by 15, which is
                // more than 10, so the direction is UP. A last top of -20 and a current top of -25
                // differ by 5, so the previous direction is kept.
                if( mLastFirstItemTop != 0 &&
                        mLastFirstItemTop != currentFirstVisibleItemTop) {
                    if(mLastFirstItemTop - currentFirstVisibleItemTop > 10) {
                        mCurrentScrollDirection = ScrollDirection.UP;
                    } else if(currentFirstVisibleItemTop - mLastFirstItemTop > 10) {
                        mCurrentScrollDirection = ScrollDirection.DOWN;
                    }
                } else {
                    mCurrentScrollDirection = ScrollDirection.NONE;
                }
                mLastFirstItemTop = currentFirstVisibleItemTop;
            }
        }
    }
}
