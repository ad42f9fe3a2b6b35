/*
 * Callback interface that hands implementers a WheelView and an integer item position.
 */
package tv.master.course.view.wheelview;

/**
 * 获取条目回调
 */
public interface OnItemSelectedListener {

    void onItemSelected(WheelView wheel, int position);
}
