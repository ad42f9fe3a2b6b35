/*
 * Data source for a wheel, giving an item count, each item's string by index, and a maximum
 * length.
 */
package tv.master.course.view.wheelview;

public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
