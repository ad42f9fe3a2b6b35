/*
 * Renders stage 4 items as empty fixed-size cells. The holder only sizes the inflated blank layout
 * and binding sets nothing, so every stage 4 item looks the same.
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

class BlankProgressDelegate extends ProgressDelegate {

    BlankProgressDelegate(LayoutInflater inflater, int itemHeightList, int itemWidthLeft) {
        super(inflater, itemHeightList, itemWidthLeft);
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ProgressItem> o, int position) {
        // stage 4: blank slot
        return o.get(position).stage == 4;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new BlankViewHolder(inflater.inflate(R.layout.item_training_progress_blank, parent, false), itemHeight, itemWidth);
    }

    /**
     * Nothing is bound, so a recycled blank holder keeps only the size set when it was created.
     */
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ProgressItem> o, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    private static class BlankViewHolder extends RecyclerView.ViewHolder {

        /**
         * Width and height come from the adapter's list height and left width; the cast assumes
         * root_layout is the row root inflated with the RecyclerView as parent.
         */
        BlankViewHolder(View itemView, int itemHeight, int itemWidth) {
            super(itemView);
            View layout = itemView.findViewById(R.id.root_layout);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) layout.getLayoutParams();
            p.width = itemWidth;
            p.height = itemHeight;
            layout.setLayoutParams(p);
        }

    }
}
