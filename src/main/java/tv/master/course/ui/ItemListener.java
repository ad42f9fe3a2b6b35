/*
 * Single-method callback that reports a clicked item with its position.
 */
package tv.master.course.ui;

public interface ItemListener<T> {

    void onItemClick(T item, int position);
}
