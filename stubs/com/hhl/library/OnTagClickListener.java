// Stand-in for the flow-tag library's OnTagClickListener (com.hhl:library is not served by a registry).
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
