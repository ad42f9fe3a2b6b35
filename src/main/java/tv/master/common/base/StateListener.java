/*
 * Declares a visibility-change callback and a retry-binding method that returns a boolean.
 */
package tv.master.common.base;

public interface StateListener {
    void onVisibilityChanged(boolean isVisible);
    boolean bindRetryListeners();
}
