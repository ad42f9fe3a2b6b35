/*
 * Receives the confirmed tag ids and the paid/free code, which is -1 when unset.
 */
package tv.master.global.filtertag;

import java.util.ArrayList;

public interface OnFilterConfirmListener {
    void onConfirm(ArrayList<Integer> selectedIds, int selectedType);
}
