// Stand-in for the flow-tag library's OnInitSelectedPosition (com.hhl:library is not served by a
// registry): an adapter tells which tags start checked.
package com.hhl.library;

public interface OnInitSelectedPosition {

    boolean isSelectedFirst(int position);
}
