/*
 * Holder classes for home list rows: each wraps the row view through RecyclerView.ViewHolder and
 * exposes public fields for its children. The fields start null and are filled from outside, as
 * HomeViewHolderBinder does for the live and search holders, so a holder can only be used after
 * such code has run.
 */
package tv.master.main.home.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.main.home.widget.AutoAdjustImageView;

/**
 * 首页专用ViewHolder
 */

public class HomeViewHolders {

    public static class LiveViewHolder extends RecyclerView.ViewHolder {
        public AutoAdjustImageView image;
        public TextView gameName;
        public TextView liveName;
        public TextView nick;
        public TextView lookerCount;
        public View splitLine;
        public View container;
        public ImageView avatar;
        public TextView sign;
        public TextView liveTime;
        public TextView liveState;
        public TextView originalPrice;
        public TextView discountPrice;
        public View userLayout;
        public View seriesLayout;

        public LiveViewHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * HomeViewHolderBinder does not set these fields; whatever builds this holder must fill
     * container, cover, title and icon itself.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView cover;
        public TextView title;
        public ImageView icon;

        public CardViewHolder(View convertView) {
            super(convertView);
        }
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickableLayout;
        public TextView searchText;

        public SearchViewHolder(View convertView) {
            super(convertView);
        }
    }
}
