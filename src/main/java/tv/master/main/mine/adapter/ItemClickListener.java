/*
 * Callback that receives a tapped list item and its adapter position.
 */
package tv.master.main.mine.adapter;

/**
 * 课程直播相关点击事件回调
 */

public interface ItemClickListener<T> {

    void onItemClick(T lesson, int postion);
}
