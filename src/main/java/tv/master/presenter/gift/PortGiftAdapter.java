/*
 * Draws one received gift as a cell of the portrait grid pages, acting as a delegate that a
 * DelegateManager chooses per position. It claims only items whose version is 1, inflates
 * gift_received_item_port for each new holder, and fills the cell's name, count and icon from the
 * item's fields.
 */
package tv.master.presenter.gift;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.presenter.model.StreamInfo;
import tv.master.ui.GlideImageLoader;

class PortGiftAdapter extends BaseDelegateAdapter<ArrayList<StreamInfo>> {
    private LayoutInflater inflater;

    public PortGiftAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<StreamInfo> items, int position) {
        // Declines every item whose version is anything other than 1.
        return items.get(position).version == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Inflating against the parent without attaching gives the cell the grid's layout params
        // while leaving it to the RecyclerView to add the view.
        View view = inflater.inflate(R.layout.gift_received_item_port, parent, false);
        return new PortGiftViewHolder(view);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<StreamInfo> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        StreamInfo stream = items.get(position);
        PortGiftViewHolder viewHolder = (PortGiftViewHolder) holder;
        viewHolder.nameView.setText(stream.streamKey);
        // Writes the count with an x in front, so a bitrate of 12 appears as x12.
        viewHolder.countView.setText("x" + stream.bitrate);
        GlideImageLoader.displayImageCropped(stream.url, viewHolder.iconView);
    }

    public static class PortGiftViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView countView;

        /**
         * Finds the three child views once, when the holder is created, so each bind reuses them.
         */
        PortGiftViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
        }
    }

}
