/*
 * Renders stage 1 items as a fixed-size preparing cell. Nothing is bound from the item, so every
 * preparing entry looks the same.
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

class PreparingProgressDelegate extends ProgressDelegate {

    PreparingProgressDelegate(LayoutInflater inflater, int itemHeightList, int itemWidthLeft) {
        super(inflater, itemHeightList, itemWidthLeft);
    }

    /**
     * ProgressAdapter registers this delegate first among its four.
     */
    @Override
    protected boolean isForViewType(@NonNull ArrayList<ProgressItem> o, int position) {
        // stage 1: preparing
        return o.get(position).stage == 1;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new PreparingProgressDelegate.PreparingViewHolder(inflater.inflate(R.layout.item_training_progress_preparing, parent, false), itemHeight, itemWidth);
    }

    /**
     * Item data is ignored; the cell's look comes from the preparing layout alone.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ProgressItem> o, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    private static class PreparingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Sized once at creation with the left width and list height; the cast needs root_layout
         * to hold RecyclerView.LayoutParams.
         */
        PreparingViewHolder(View itemView, int itemHeight, int itemWidth) {
            super(itemView);
            View layout = itemView.findViewById(R.id.root_layout);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) layout.getLayoutParams();
            p.width = itemWidth;
            p.height = itemHeight;
            layout.setLayoutParams(p);
        }

    }

}
