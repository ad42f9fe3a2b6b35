/*
 * Tells the scrollable layout whether the current inner scroll view is at its top. isTop answers
 * true when no container is set, checks RecyclerViews itself, and leaves any other view type to
 * ScrollableHelper's own logic.
 */
package tv.master.main.tutor.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

public class RecyclerScrollHelper extends ScrollableHelper {


    @Override
    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer viewProvider){
        this.viewProvider = viewProvider;
    }

    /**
     * Kept in this class's own field; isTop reads only this copy.
     */
    private ScrollableHelper.ScrollableContainer viewProvider;

    @Override
    public boolean isTop() {
        if(viewProvider==null){
            return true;
        }else {
            View view = viewProvider.getScrollableView();
            return view instanceof RecyclerView?isRecyclerViewAtTop((RecyclerView) view):super.isTop();
        }
    }

    /**
     * Counts as at top when the list has no child views or item 0 is fully visible. A list whose
     * first item is partly scrolled off reports position 1 and gives false. A null view, or a
     * layout manager that is not a LinearLayoutManager or a subclass, always gives false.
     */
    private  boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            //判断是RecyclerView的LayoutManager是否为LinearLayoutManager或者其子类
            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // 获取第一个完全显示的ItemPosition
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (recyclerView.getChildAt(0)==null || firstVisibleItemPosition == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
