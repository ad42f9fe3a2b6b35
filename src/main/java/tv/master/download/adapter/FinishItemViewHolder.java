/*
 * Holds the views of a TYPE_CHILD row and turns taps into listener calls, using the DownloadItem
 * that FinishItemAdapter stores in the row's tag.
 */
package tv.master.download.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.download.DownloadAdapter;
import tv.master.download.DownloadItem;

class FinishItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectView;
    public TextView titleView;
    public TextView sizeView;
    public View divider;

    public FinishItemViewHolder(final View itemView, final DownloadAdapter.Listener callback) {
        super(itemView);
        selectView = (ImageView)itemView.findViewById(R.id.iv_select);
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
        sizeView = (TextView)itemView.findViewById(R.id.tv_size);
        divider = itemView.findViewById(R.id.v_divider);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first bind the tag is null and taps do nothing. The row tap passes
                // the row id and status, the same pair the adapter uses to match selected entries.
                if (callback != null && v.getTag() != null) {
                    DownloadItem item = (DownloadItem) v.getTag();
                    callback.onItemUpdate(getLayoutPosition(), item.getRowId(), item.getStatus());
                }
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the Boolean tag written on bind. The view itself
                // is not toggled here, so its look changes only when the row is rebound.
                if (callback != null && itemView.getTag() != null && selectView.getTag() != null) {
                    DownloadItem item = (DownloadItem) itemView.getTag();
                    boolean isSelected = !(Boolean) selectView.getTag();
                    callback.onItemCheck(getLayoutPosition(), isSelected, item);
                }
            }
        });
    }

}
