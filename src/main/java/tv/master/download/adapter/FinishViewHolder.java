/*
 * Holds the views of a series or finished row and turns taps into listener calls based on the
 * DownloadItem stored in the row's tag. The holder does not create selectedIds: FinishAdapter
 * assigns its shared set on every bind. Tapping a series row adds or removes that row's getElapsed
 * key in the set before telling the listener. Tapping a completed row reports its getFinishedAt
 * value instead, and the check box reports the inverted selection state.
 */
package tv.master.download.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

import tv.master.R;
import tv.master.download.DownloadAdapter;
import tv.master.download.DownloadItem;

class FinishViewHolder extends RecyclerView.ViewHolder {
    public Set<Long> selectedIds;
    public ImageView selectView;
    public ImageView coverView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView seriesTagView;
    public ImageView arrowView;
    public View dividerView;

    public FinishViewHolder(final View itemView, final DownloadAdapter.Listener callback) {
        super(itemView);
        selectView = (ImageView)itemView.findViewById(R.id.iv_select);
        coverView = (ImageView)itemView.findViewById(R.id.iv_cover);
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
        descriptionView = (TextView)itemView.findViewById(R.id.tv_description);
        seriesTagView = (TextView)itemView.findViewById(R.id.tv_series_tag);
        arrowView = (ImageView)itemView.findViewById(R.id.iv_right_arrow);
        dividerView = itemView.findViewById(R.id.v_divider);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null tag means a full bind has run, and that bind also assigned
                // selectedIds, so the set is not null here.
                if (callback != null && v.getTag() != null) {
                    DownloadItem item = (DownloadItem) v.getTag();
                    if (item.getType() == DownloadItem.TYPE_DOWNLOADING) {
                        // toggles the expanded state of the series
                        for (long id : selectedIds) {
                            // Removing inside the loop is followed at once by a return, so
                            // iteration never resumes over the changed set.
                            if (id == item.getElapsed()) {
                                selectedIds.remove(id);
                                callback.onItemSelect(getLayoutPosition(), false, item.getElapsed());
                                return;
                            }
                        }
                        // No matching key means the series was collapsed; it is now recorded as
                        // expanded and the listener is told with true.
                        selectedIds.add(item.getElapsed());
                        callback.onItemSelect(getLayoutPosition(), true, item.getElapsed());
                    } else if (item.getType() == DownloadItem.TYPE_COMPLETED) {
                        // Passes getFinishedAt, the same key FinishAdapter uses to match selected
                        // completed rows.
                        callback.onItemDelete(getLayoutPosition(), item.getFinishedAt());
                    }
                }
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the Boolean tag FinishAdapter writes on full
                // binds, and the listener receives the whole item. The check box is not toggled
                // here.
                if (callback != null && itemView.getTag() != null && selectView.getTag() != null) {
                    DownloadItem item = (DownloadItem) itemView.getTag();
                    boolean isSelected = !(Boolean) selectView.getTag();
                    callback.onItemCheck(getLayoutPosition(), isSelected, item);
                }
            }
        });
    }
}
