/*
 * Generic item callback set: each method receives the item and its position for one kind of list
 * event.
 */
package tv.master.course.ui;

/**
 * 所有事件都通过这个接口触发
 *
 */
public interface CourseEventListener<T> {
    void onAttach(T t, int position);
    void onDetach(T t, int position);
    void onClick(T t, int position);
    void onLongClick(T t, int position);
    void onBind(T t, int position);
    void onRecycle(T t, int position);
    void onUpdate(T t, int position);
    void onEmpty(T t, int position);
}
