/*
 * Notifies that the tag group at a list position was expanded or collapsed.
 */
package tv.master.global.filtertag;

public interface ExpandListener {
    void onExpandChanged(int pos, boolean isExpanded);
}
