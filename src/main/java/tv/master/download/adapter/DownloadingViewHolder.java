/*
 * Looks up the views of an in-progress row once and forwards taps on the whole row to the
 * listener, with the row's layout position read at the moment of the tap.
 */
package tv.master.download.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.master.R;
import tv.master.download.DownloadAdapter;

class DownloadingViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectView;
    public ImageView coverView;
    public ImageView coverMaskView;
    public TextView titleView;
    public TextView percentView;
    public TextView sizeView;
    public ProgressBar progressBar;

    public DownloadingViewHolder(View itemView, final DownloadAdapter.Listener callback) {
        super(itemView);
        selectView = (ImageView)itemView.findViewById(R.id.iv_select);
        coverView = (ImageView)itemView.findViewById(R.id.iv_cover);
        coverMaskView = (ImageView)itemView.findViewById(R.id.iv_cover_mask);
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
        percentView = (TextView)itemView.findViewById(R.id.tv_downloading_precent);
        sizeView = (TextView)itemView.findViewById(R.id.tv_downloading_size);
        progressBar = (ProgressBar)itemView.findViewById(R.id.pb_downloading);

        // The callback is optional; with a null listener, taps are ignored. Reading
        // getLayoutPosition inside onClick means the position passed on follows moves made after
        // binding, not the position at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(getLayoutPosition());
                }
            }
        });
    }

}
