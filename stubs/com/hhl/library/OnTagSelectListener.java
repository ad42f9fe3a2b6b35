// Stand-in for the flow-tag library's OnTagSelectListener (com.hhl:library is not served by a
// registry), in the form the app calls: one tag item and whether it is now checked.
package com.hhl.library;

public interface OnTagSelectListener<T> {

    void onItemSelect(FlowTagLayout parent, T item, boolean checked);
}
