/*
 * Groups the RecyclerView holders for the discover list. Each holder only keeps view references in
 * public fields. Constructors just pass itemView to the base class and leave every field null, so
 * the code creating a holder must fill them before any binder uses it. LessonViewHolder is the one
 * filled in by LessonItemBinder.
 */
package tv.master.main.discover.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.main.home.widget.AutoAdjustImageView;

public class ViewHolders {


    /**
     * Two parallel sets of image, three texts and a clickable item view, marked by the first and
     * second prefixes.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public AutoAdjustImageView firstImage;

        public TextView firstTitleText, firstSubtitleText, firstInfoText;
        public View firstItemView;

        public AutoAdjustImageView secondImage;

        public TextView secondTitleText;
        public TextView secondSubtitleText;
        public TextView secondInfoText;

        public View secondItemView;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public View containerView;

        public TextView titleText, subtitleText, infoText, tagText, extraText;

        public ImageView imageView;

        public TextView descriptionText;

        public View footerView;

        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public TextView titleText;
        public ImageView imageView;
        public TextView subtitleText;

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * LessonItemBinder uses every field here without null checks: it sets coverImage's scale rate,
     * the texts and statusText's dot, and the click listener on clickView.
     */
    public static class LessonViewHolder extends RecyclerView.ViewHolder {

        public AutoAdjustImageView coverImage;

        public TextView titleText, nickText, gameNameText;
        public TextView statusText;

        public View clickView;

        public LessonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
