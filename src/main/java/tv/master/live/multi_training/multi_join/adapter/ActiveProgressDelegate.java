/*
 * Renders progress items at stage 2 as a fixed-size cell showing the action's rounded cover image
 * and name. ProgressAdapter's delegate manager picks it through isForViewType, creates holders
 * with the height and left width given at construction, and binds each item from the shared list.
 */
package tv.master.live.multi_training.multi_join.adapter;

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
import tv.master.ui.LifecycleImageLoader;

class ActiveProgressDelegate extends ProgressDelegate {

    ActiveProgressDelegate(LayoutInflater inflater, int itemHeightList, int itemWidthLeft) {
        super(inflater, itemHeightList, itemWidthLeft);
    }

    /**
     * Claims a position only when its stage is exactly 2; the other delegates take 1, 3 and 4.
     */
    @Override
    protected boolean isForViewType(@NonNull ArrayList<ProgressItem> o, int position) {
        // stage 2: active action
        return o.get(position).stage == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // itemHeight and itemWidth come from ProgressDelegate and are the same for every holder
        // this delegate makes.
        return new ActiveProgressDelegate.ActiveViewHolder(inflater.inflate(R.layout.item_training_progress, parent, false), itemHeight, itemWidth);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ProgressItem> o, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ProgressItem item = o.get(position);
        ActiveViewHolder vh = (ActiveViewHolder) holder;
        // The cover is made visible on every bind, whatever the row layout declares; item.action
        // must be non-null for the lines below.
        vh.coverView.setVisibility(View.VISIBLE);
        LifecycleImageLoader.displayImageRounded(vh.coverView.getContext(), item.action.imgUrl, vh.coverView);
        vh.nameView.setText(item.action.name);
    }

    private static class ActiveViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverView;
        private TextView nameView;

        /**
         * root_layout is resized once per holder; the cast requires it to carry
         * RecyclerView.LayoutParams, as the root of a row inflated against the RecyclerView does.
         */
        ActiveViewHolder(View itemView, int itemHeight, int itemWidth) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            View layout = itemView.findViewById(R.id.root_layout);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) layout.getLayoutParams();
            p.width = itemWidth;
            p.height = itemHeight;
            layout.setLayoutParams(p);
        }

    }
}
