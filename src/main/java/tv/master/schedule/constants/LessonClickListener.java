/*
 * Callback for a tap on a list item, given the item and a position.
 */
package tv.master.schedule.constants;

public interface LessonClickListener<T> {

    void onItemClick(T item, int position);
}
