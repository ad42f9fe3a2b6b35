/*
 * Looks up each child view of a home list item by ID, stores them in a holder from
 * HomeViewHolders, and attaches that holder to the item view with setTag, so later binding code
 * can fetch the views without searching again. Each bind method returns the same view it received,
 * now tagged. The casts assume the inflated layout has these IDs with matching widget types: a
 * missing ID leaves its field null, and a widget of another type throws ClassCastException.
 */
package tv.master.main.home.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.main.home.widget.AutoAdjustImageView;

/**
 * 创建ViewHolder
 */

public class HomeViewHolderBinder {

    /**
     * Fills all fifteen LiveViewHolder fields, so the view passed in must be the live-item layout
     * that contains every one of these IDs.
     */
    public static View bindLiveViewHolder(View convertView) {
        HomeViewHolders.LiveViewHolder liveViewHolder = new HomeViewHolders.LiveViewHolder(convertView);

        liveViewHolder.image = (AutoAdjustImageView) convertView.findViewById(R.id.image);
        liveViewHolder.gameName = (TextView) convertView.findViewById(R.id.game_name);
        liveViewHolder.liveName = (TextView) convertView.findViewById(R.id.live_name);
        liveViewHolder.nick = (TextView) convertView.findViewById(R.id.user_nick);
        liveViewHolder.lookerCount = (TextView) convertView.findViewById(R.id.looker_count);
        liveViewHolder.splitLine = convertView.findViewById(R.id.split_line);
        liveViewHolder.container = convertView.findViewById(R.id.large_container);
        liveViewHolder.avatar = (ImageView) convertView.findViewById(R.id.user_avatar);
        liveViewHolder.sign = (TextView) convertView.findViewById(R.id.user_sign);
        liveViewHolder.liveState = (TextView) convertView.findViewById(R.id.live_state);
        liveViewHolder.liveTime = (TextView) convertView.findViewById(R.id.live_time);
        liveViewHolder.discountPrice = (TextView) convertView.findViewById(R.id.live_discountprice);
        liveViewHolder.originalPrice = (TextView) convertView.findViewById(R.id.live_originalprice);
        liveViewHolder.userLayout = convertView.findViewById(R.id.user_ll);
        liveViewHolder.seriesLayout = convertView.findViewById(R.id.series_ll);
        // The holder is kept as the view's tag; callers read it back with getTag and cast it to
        // LiveViewHolder.
        convertView.setTag(liveViewHolder);
        return convertView;
    }

    /**
     * Same pattern for the search entry row, where only the clickable wrapper and its text are
     * looked up.
     */
    public static View bindSearchViewHolder(View convertView) {
        HomeViewHolders.SearchViewHolder searchViewHolder = new HomeViewHolders.SearchViewHolder(convertView);
        searchViewHolder.clickableLayout = (LinearLayout) convertView.findViewById(R.id.search_clickable_ll);
        searchViewHolder.searchText = (TextView) convertView.findViewById(R.id.search_text);
        convertView.setTag(searchViewHolder);

        return convertView;
    }
}
