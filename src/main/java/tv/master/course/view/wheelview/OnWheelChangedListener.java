/*
 * Callback interface that hands implementers a WheelView with its old and new integer values.
 */
package tv.master.course.view.wheelview;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheelView, int oldValue, int newValue);
}
