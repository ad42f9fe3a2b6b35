/*
 * Turns an already inflated list item view into a bound row. Each method creates the matching
 * holder type from ViewHolderContainer, looks up its child views by id into the holder's public
 * fields, and stores the holder as the view's tag. Each method returns the same view it was given,
 * and the holder is then reachable through that view's tag. A lookup that finds nothing leaves a
 * field null instead of failing here, while a view of the wrong class fails at once with a
 * ClassCastException on the cast. The methods share no state and can be called in any order.
 */
package tv.master.module.home.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.main.home.widget.AutoAdjustImageView;
import tv.master.module.home.widget.BannerView;
import tv.master.module.home.widget.RecGameTypeView;

/**
 * viewholder 构造
 */

public class ViewHolderBuilder {

    /**
     * Binds a banner row: only the banner widget is resolved, and the holder keeps the root view
     * as its itemView through the constructor.
     */
    public static View createBannerViewHolder(View view) {
        ViewHolderContainer.BannerViewHolder viewHolder = new ViewHolderContainer.BannerViewHolder(view);
        viewHolder.mBannerViewPager = (BannerView) view.findViewById(R.id.bannerView);
        // Setting the tag last means the tag only holds a holder whose lookups have already run;
        // every method here ends with the same two steps.
        view.setTag(viewHolder);
        return view;
    }

    public static View createRecGameTypeViewHolder(View view) {
        ViewHolderContainer.RecGameTypeViewHolder viewHolder = new ViewHolderContainer.RecGameTypeViewHolder(view);
        viewHolder.mRecGameView = (RecGameTypeView) view.findViewById(R.id.rec_game_view);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 创建（推荐页）推荐标题holer
     */
    public static View createRecRecommendLabelViewHolder(View view) {
        ViewHolderContainer.LabelViewHolder viewHolder = new ViewHolderContainer.LabelViewHolder(view);
        // The container is the root view itself, so anything applied to it covers the whole label
        // row.
        viewHolder.mContainer = view;
        viewHolder.mLabel = (TextView) view.findViewById(R.id.label);
        viewHolder.mIconView = (ImageView) view.findViewById(R.id.label_icon);
        viewHolder.mBtnGo = (ImageView) view.findViewById(R.id.btn_go);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 创建两个成对的view
     */
    public static View createRecRecommendLineViewHolder(View view) {
        // Builds a two-card row whose halves share one child layout; the same ids exist in both
        // halves, so each card's views must be found inside its own half and not from the root.
        ViewHolderContainer.PairViewHolder viewHolder = new ViewHolderContainer.PairViewHolder(view);
        viewHolder.mContainer = view;
        // block left
        viewHolder.mLiveContentLeft = (ViewGroup) view.findViewById(R.id.live_a);
        // The half container is resolved before its children because the lookups below call
        // findViewById on it; if live_a were absent it would be null and these calls would throw a
        // NullPointerException. mItemLeft is never null here because PairViewHolder creates it in
        // its field initializer.
        viewHolder.mItemLeft.mImage = (AutoAdjustImageView) viewHolder.mLiveContentLeft.findViewById(R.id.image);
        viewHolder.mItemLeft.mCardShadowImg = (ImageView) viewHolder.mLiveContentLeft.findViewById(R.id.card_shadow);
        viewHolder.mItemLeft.mName = (TextView) viewHolder.mLiveContentLeft.findViewById(R.id.live_name);
        viewHolder.mItemLeft.mGameName = (TextView) viewHolder.mLiveContentLeft.findViewById(R.id.game_name);
        viewHolder.mItemLeft.mNickTv = (TextView) viewHolder.mLiveContentLeft.findViewById(R.id.nick_tv);
        viewHolder.mItemLeft.mLookerCount = (TextView) viewHolder.mLiveContentLeft.findViewById(R.id.looker_count);
        viewHolder.mItemLeft.mTagText = (TextView) viewHolder.mLiveContentLeft.findViewById(R.id.list_label);
        // block right
        viewHolder.mLiveContentRight = (ViewGroup) view.findViewById(R.id.live_b);
        // Mirrors the left half with the live_b container, filling mItemRight so both cards expose
        // the same field names.
        viewHolder.mItemRight.mImage = (AutoAdjustImageView) viewHolder.mLiveContentRight.findViewById(R.id.image);
        viewHolder.mItemRight.mCardShadowImg = (ImageView) viewHolder.mLiveContentRight.findViewById(R.id.card_shadow);
        viewHolder.mItemRight.mName = (TextView) viewHolder.mLiveContentRight.findViewById(R.id.live_name);
        viewHolder.mItemRight.mGameName = (TextView) viewHolder.mLiveContentRight.findViewById(R.id.game_name);
        viewHolder.mItemRight.mNickTv = (TextView) viewHolder.mLiveContentRight.findViewById(R.id.nick_tv);
        viewHolder.mItemRight.mLookerCount = (TextView) viewHolder.mLiveContentRight.findViewById(R.id.looker_count);
        viewHolder.mItemRight.mTagText = (TextView) viewHolder.mLiveContentRight.findViewById(R.id.list_label);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 创建（推荐页）推荐Item
     */
    public static View createRecRecommendItemViewHolder(View view) {
        // Single large card: unlike the pair row, its views are searched from the root, and
        // mContainer is a child found by id instead of the root view.
        ViewHolderContainer.GameItemViewHolder viewHolder = new ViewHolderContainer.GameItemViewHolder(view);
        viewHolder.mImage = (AutoAdjustImageView) view.findViewById(R.id.image);
        viewHolder.mGameName = (TextView) view.findViewById(R.id.game_name);
        viewHolder.mName = (TextView) view.findViewById(R.id.live_name);
        viewHolder.mNickTv = (TextView) view.findViewById(R.id.user_nick);
        viewHolder.mLookerCount = (TextView) view.findViewById(R.id.looker_count);
        // split_line is kept as a plain View, so any view type in the layout fits it without a
        // cast.
        viewHolder.mBottomSplitLine = view.findViewById(R.id.split_line);
        viewHolder.mContainer = view.findViewById(R.id.large_container);
        viewHolder.mAvatar = (ImageView) view.findViewById(R.id.user_avatar);
        viewHolder.mSign = (TextView) view.findViewById(R.id.user_sign);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 创建智能搜索页样式
     */
    public static View createSearchItemViewHolder(View view) {
        // Search suggestion row, with the clickable wrapper and its text resolved from the root.
        ViewHolderContainer.SearchItemViewHolder viewHolder = new ViewHolderContainer.SearchItemViewHolder(view);
        viewHolder.mSearchClickableLinearLayout = (LinearLayout) view.findViewById(R.id.search_clickable_ll);
        viewHolder.mSearchContent = (TextView) view.findViewById(R.id.search_text);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 搜索页使用
     */
    public static View createSearchResultItemAnchorHolder(View view) {
        // Four anchor slots map in order: index 0 to anchor_a, 1 to anchor_b, 2 to anchor_c and 3
        // to anchor_d, with identical child ids inside each slot.
        ViewHolderContainer.SearchAnchorHolder viewHolder = new ViewHolderContainer.SearchAnchorHolder(view);
        viewHolder.mContainer = view;
        // block1
        viewHolder.mAnchor_0 = (ViewGroup) view.findViewById(R.id.anchor_a);
        // Each slot's children are searched only under that slot's group, so anchor_img in slot 0
        // never resolves to the copy in another slot; the slot group must be assigned first.
        viewHolder.mAnchorItem_0.anchor_img = (ImageView) viewHolder.mAnchor_0.findViewById(R.id.anchor_img);
        viewHolder.mAnchorItem_0.anchor_living = (TextView) viewHolder.mAnchor_0.findViewById(R.id.anchor_living);
        viewHolder.mAnchorItem_0.anchor_name = (TextView) viewHolder.mAnchor_0.findViewById(R.id.anchor_name);
        // block2
        viewHolder.mAnchor_1 = (ViewGroup) view.findViewById(R.id.anchor_b);
        viewHolder.mAnchorItem_1.anchor_img = (ImageView) viewHolder.mAnchor_1.findViewById(R.id.anchor_img);
        viewHolder.mAnchorItem_1.anchor_living = (TextView) viewHolder.mAnchor_1.findViewById(R.id.anchor_living);
        viewHolder.mAnchorItem_1.anchor_name = (TextView) viewHolder.mAnchor_1.findViewById(R.id.anchor_name);
        // block3
        viewHolder.mAnchor_2 = (ViewGroup) view.findViewById(R.id.anchor_c);
        viewHolder.mAnchorItem_2.anchor_img = (ImageView) viewHolder.mAnchor_2.findViewById(R.id.anchor_img);
        viewHolder.mAnchorItem_2.anchor_living = (TextView) viewHolder.mAnchor_2.findViewById(R.id.anchor_living);
        viewHolder.mAnchorItem_2.anchor_name = (TextView) viewHolder.mAnchor_2.findViewById(R.id.anchor_name);
        // block4
        viewHolder.mAnchor_3 = (ViewGroup) view.findViewById(R.id.anchor_d);
        // Slot 3 repeats the pattern; a layout lacking anchor_d would leave the group null and
        // make the next call throw.
        viewHolder.mAnchorItem_3.anchor_img = (ImageView) viewHolder.mAnchor_3.findViewById(R.id.anchor_img);
        viewHolder.mAnchorItem_3.anchor_living = (TextView) viewHolder.mAnchor_3.findViewById(R.id.anchor_living);
        viewHolder.mAnchorItem_3.anchor_name = (TextView) viewHolder.mAnchor_3.findViewById(R.id.anchor_name);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Game results use the anchor row's four-slot scheme: game_a through game_d map to indexes 0
     * to 3, each holding an image and a name found inside its slot.
     */
    public static View createSearchResultItemGameHolder(View view) {
        ViewHolderContainer.SearchGamerHolder viewHolder = new ViewHolderContainer.SearchGamerHolder(view);
        viewHolder.mContainer = view;
        // block1
        viewHolder.mGame_0 = (ViewGroup) view.findViewById(R.id.game_a);
        // Looking up image inside mGame_0 and not from the root is what keeps the four identically
        // named image views apart.
        viewHolder.mGameItem_0.image = (AutoAdjustImageView) viewHolder.mGame_0.findViewById(R.id.image);
        viewHolder.mGameItem_0.name = (TextView) viewHolder.mGame_0.findViewById(R.id.name);
        // block2
        viewHolder.mGame_1 = (ViewGroup) view.findViewById(R.id.game_b);
        viewHolder.mGameItem_1.image = (AutoAdjustImageView) viewHolder.mGame_1.findViewById(R.id.image);
        viewHolder.mGameItem_1.name = (TextView) viewHolder.mGame_1.findViewById(R.id.name);
        // block3
        viewHolder.mGame_2 = (ViewGroup) view.findViewById(R.id.game_c);
        viewHolder.mGameItem_2.image = (AutoAdjustImageView) viewHolder.mGame_2.findViewById(R.id.image);
        viewHolder.mGameItem_2.name = (TextView) viewHolder.mGame_2.findViewById(R.id.name);
        // block4
        viewHolder.mGame_3 = (ViewGroup) view.findViewById(R.id.game_d);
        viewHolder.mGameItem_3.image = (AutoAdjustImageView) viewHolder.mGame_3.findViewById(R.id.image);
        viewHolder.mGameItem_3.name = (TextView) viewHolder.mGame_3.findViewById(R.id.name);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Result section header: only the title and its more text are resolved, and unlike the other
     * search holders no container field is set.
     */
    public static View createSearchResultItemLabelHolder(View view) {
        ViewHolderContainer.SearchLabelHolder viewHolder = new ViewHolderContainer.SearchLabelHolder(view);
        viewHolder.label = (TextView) view.findViewById(R.id.label);
        viewHolder.more = (TextView) view.findViewById(R.id.label_more);
        view.setTag(viewHolder);
        return view;
    }

}
