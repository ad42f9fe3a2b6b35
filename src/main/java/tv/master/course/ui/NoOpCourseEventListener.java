/*
 * Implements every CourseEventListener callback with an empty body, so it can be passed wherever a
 * listener is required, or subclassed to override only the events needed.
 */
package tv.master.course.ui;

public class NoOpCourseEventListener<T> implements CourseEventListener<T>
{

    @Override
    public void onEmpty(T t, int position) {

    }

    @Override
    public void onUpdate(T t, int position) {

    }

    @Override
    public void onRecycle(T t, int position) {

    }

    @Override
    public void onBind(T t, int position) {

    }

    @Override
    public void onLongClick(T t, int position) {

    }

    @Override
    public void onClick(T t, int position) {

    }

    @Override
    public void onDetach(T t, int position) {

    }

    @Override
    public void onAttach(T t, int position) {

    }
}
