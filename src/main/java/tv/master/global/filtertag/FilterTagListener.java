/*
 * Callback reporting that a tag of type T is being selected or deselected.
 */
package tv.master.global.filtertag;

import android.view.View;

public interface FilterTagListener<T> {
    void onTagSelected(View view, T tag, boolean toBeSelected);
}
