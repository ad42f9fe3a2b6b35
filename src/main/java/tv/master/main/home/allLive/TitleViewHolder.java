/*
 * Holder for the replay title row; it keeps only the row view, since nothing in the row is bound.
 */
package tv.master.main.home.allLive;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
