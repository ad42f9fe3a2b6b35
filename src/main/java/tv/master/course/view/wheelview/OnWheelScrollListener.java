/*
 * Callback interface with two methods, each receiving the WheelView whose scrolling starts or
 * finishes.
 */
package tv.master.course.view.wheelview;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
