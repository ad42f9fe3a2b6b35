/*
 * Drives the search bar from RecyclerView scroll deltas, and needs a GridLayoutManager because the
 * constructor casts to it. While item 0 is first visible, the bar follows the scroll offset pixel
 * for pixel. When item 0 leaves, the bar snaps hidden once. From index 2 onward it animates in the
 * scroll direction.
 */
package tv.master.ui.searchcontroller;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewSearchController extends BaseSearchLayoutController{
    private final GridLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;

    private ScrollDirection mCurrentDirection = ScrollDirection.NONE;
    private boolean mIsFirstItemLastVisible;

    public RecyclerViewSearchController(RecyclerView recyclerView, View searchLayout) {
        super(searchLayout);
        mRecyclerView = recyclerView;
        mLayoutManager = (GridLayoutManager)mRecyclerView.getLayoutManager();

        // 初始时移出可见区域
        searchLayout.setTranslationY(Integer.MIN_VALUE);
    }

    public void onScrolled(int dy) {
        updateDirection(dy);
        int firstVisibleItemIndex = mLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemIndex == 0) {
            mIsFirstItemLastVisible = true;
            // This is skipped only while scrolling DOWN with the bar fully shown, so a bar that
            // was animated in isn't pulled back. Otherwise an offset of 30 gives a translation of
            // -30, and the setter caps the result at 0.
            if (mCurrentDirection != ScrollDirection.DOWN || !isSearchLayoutShown()) {
                setSearchLayoutTranslationY(-mRecyclerView.computeVerticalScrollOffset());
            }
        } else if (mIsFirstItemLastVisible){
            // 第一个项不再可视，强制执行隐藏功能
            setSearchLayoutTranslationY(-getSearchLayoutHeight());
            mIsFirstItemLastVisible = false;
        } else if (firstVisibleItemIndex >= 2){
            if (mCurrentDirection == ScrollDirection.UP) {
                hideSearchLayout();
            } else if (mCurrentDirection == ScrollDirection.DOWN) {
                showSearchLayout();
            }
        }
    }

    private void updateDirection(int dy) {
        ScrollDirection direction;
        // A positive dy means the content moved up, which is reported as UP and hides the bar.
        if(dy > 0) {
            direction = ScrollDirection.UP;
        } else if(dy < 0) {
            direction = ScrollDirection.DOWN;
        } else {
            direction = ScrollDirection.NONE;
        }

        if(direction != mCurrentDirection) {
            mCurrentDirection = direction;
        }
    }
}
