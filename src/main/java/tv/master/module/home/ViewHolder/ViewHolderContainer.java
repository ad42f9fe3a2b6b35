/*
 * Declares the holder types that ViewHolderBuilder fills for home and search list rows. Every
 * RecyclerView.ViewHolder subclass only forwards the item view to super and exposes public view
 * fields, which stay null until the builder assigns them. The plain per-slot classes group one
 * card's views. The multi-card holders create those groups in field initializers, so the builder
 * can assign into them directly.
 */
package tv.master.module.home.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.main.home.widget.AutoAdjustImageView;
import tv.master.module.home.widget.BannerView;
import tv.master.module.home.widget.RecGameTypeView;

/**
 * 具体View使用的ViewHolder
 */

public class ViewHolderContainer {

    /**
     * 首页banner VH
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed tag string for this holder type; nothing else in the class reads it.
         */
        public static final String TAG = "BannerViewHolder";

        public BannerView mBannerViewPager;

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 首页 游戏类型 VH
     */
    public static class RecGameTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageButton mMoreBtn;
        public RecGameTypeView mRecGameView;

        public RecGameTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 列表标题
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIconView;
        public TextView mLabel;
        public ImageView mBtnGo;
        /**
         * The builder stores the root item view here, so it is the same object as itemView.
         */
        public View mContainer;

        public LabelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 直播列表，一行两个样式
     */
    public static class PairViewHolder extends RecyclerView.ViewHolder {
        public View mContainer;
        /**
         * Created eagerly, one per half, so the builder can write into mItemLeft and mItemRight
         * without null checks; the ViewGroup fields below are assigned separately.
         */
        public GameLineItem mItemLeft = new GameLineItem();
        public GameLineItem mItemRight = new GameLineItem();
        public ViewGroup mLiveContentLeft;
        public ViewGroup mLiveContentRight;

        public PairViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * For this holder mContainer is a child view found by id, not the root as in the label and
     * pair holders.
     */
    public static class GameItemViewHolder extends RecyclerView.ViewHolder {
        public View mContainer;
        public View mBottomSplitLine;
        public AutoAdjustImageView mImage;
        public TextView mGameName;
        public TextView mName;
        public TextView mNickTv;
        public TextView mLookerCount;
        public ImageView mAvatar;
        public TextView mSign;

        public GameItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 游戏直播列表item
     */
    public static class GameLineItem {
        /**
         * Not a ViewHolder: it only groups the views of one card, and each PairViewHolder owns two
         * of them.
         */
        public AutoAdjustImageView mImage;
        public ImageView mCardShadowImg;
        public TextView mGameName;
        public TextView mName;
        public TextView mNickTv;
        public TextView mLookerCount;
        public TextView mTagText;
    }


    /**
     * 智能搜索项
     */
    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mSearchClickableLinearLayout;
        public TextView mSearchContent;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 搜索结果页标题
     */
    public static class SearchLabelHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public TextView more;

        public SearchLabelHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 搜索结果页
     */
    public static class SearchGamerHolder extends RecyclerView.ViewHolder {
        public View mContainer;
        /**
         * Slot indexes 0 to 3 line up with the mGame_ groups below; both sets must stay in step if
         * slots are added or removed.
         */
        public SearchGameItem mGameItem_0 = new SearchGameItem();
        public SearchGameItem mGameItem_1 = new SearchGameItem();
        public SearchGameItem mGameItem_2 = new SearchGameItem();
        public SearchGameItem mGameItem_3 = new SearchGameItem();
        public ViewGroup mGame_0;
        public ViewGroup mGame_1;
        public ViewGroup mGame_2;
        public ViewGroup mGame_3;

        public SearchGamerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Per-slot view pair of a game result, owned by SearchGamerHolder.
     */
    public static class SearchGameItem {
        public AutoAdjustImageView image;
        public TextView name;
    }

    /**
     * 搜索结果页
     */
    public static class SearchAnchorHolder extends RecyclerView.ViewHolder {
        public View mContainer;
        /**
         * Same four-slot layout as the game holder, with each item created eagerly and paired by
         * index with an mAnchor_ group.
         */
        public SearchAnchorItem mAnchorItem_0 = new SearchAnchorItem();
        public SearchAnchorItem mAnchorItem_1 = new SearchAnchorItem();
        public SearchAnchorItem mAnchorItem_2 = new SearchAnchorItem();
        public SearchAnchorItem mAnchorItem_3 = new SearchAnchorItem();
        public ViewGroup mAnchor_0;
        public ViewGroup mAnchor_1;
        public ViewGroup mAnchor_2;
        public ViewGroup mAnchor_3;

        public SearchAnchorHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Per-slot views of an anchor result; the builder searches for them only inside the matching
     * slot group.
     */
    public static class SearchAnchorItem {
        public ImageView anchor_img;
        public TextView anchor_living;
        public TextView anchor_name;
    }
}
