/*
 * Looks up a section header's icon and title views once, so that TitleAdapter can set them on each
 * bind without searching the layout again.
 */
package tv.master.download.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;

class TitleViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        iconView = (ImageView)view.findViewById(R.id.iv_item_download_manager_title);
        titleView = (TextView)view.findViewById(R.id.tv_item_download_manager_title);
    }
}
