/*
 * Renders stage 3 items as a fixed-size rest cell sized with the adapter's right width instead of
 * the left one, and binds nothing from the item.
 */
package tv.master.live.multi_training.multi_join.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;

class RestProgressDelegate extends ProgressDelegate {

    /**
     * ProgressAdapter passes itemWidthRight here, whatever the parameter name says.
     */
    RestProgressDelegate(LayoutInflater inflater, int itemHeightList, int itemWidthLeft) {
        super(inflater, itemHeightList, itemWidthLeft);
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ProgressItem> o, int position) {
        // stage 3: rest
        return o.get(position).stage == 3;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new RestProgressDelegate.RestViewHolder(inflater.inflate(R.layout.item_training_progress_rest, parent, false), itemHeight, itemWidth);
    }

    /**
     * Item data is unused, so every rest cell looks the same.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ProgressItem> o, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    private static class RestViewHolder extends RecyclerView.ViewHolder {

        /**
         * The cast needs root_layout to carry RecyclerView.LayoutParams, so it must be the row
         * root inflated against the RecyclerView.
         */
        RestViewHolder(View itemView, int itemHeight, int itemWidth) {
            super(itemView);
            View layout = itemView.findViewById(R.id.root_layout);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) layout.getLayoutParams();
            p.width = itemWidth;
            p.height = itemHeight;
            layout.setLayoutParams(p);
        }

    }
}
