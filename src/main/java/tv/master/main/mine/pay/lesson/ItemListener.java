/*
 * Click, long-click and check callbacks for a list item and its position.
 */
package tv.master.main.mine.pay.lesson;

public interface ItemListener<T>{

    void onItemClick(T lesson, int position);

    void onItemLongClick(T lesson, int position);

    void onItemChecked(T lesson, int position);
}
