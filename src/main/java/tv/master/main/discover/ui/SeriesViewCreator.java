package tv.master.main.discover.ui;

import android.view.View;
import android.widget.TextView;

import tv.master.R;
import tv.master.main.home.widget.AutoAdjustImageView;

/**
 * Makes a lesson row of the tag page: finds its views and keeps their holder as the view's tag.
 */
public class SeriesViewCreator {

    public static View create(View view) {
        DiscoverViewHolders.SeriesHolder holder = new DiscoverViewHolders.SeriesHolder(view);
        holder.coverImage = (AutoAdjustImageView) view.findViewById(R.id.img_cover);
        holder.titleText = (TextView) view.findViewById(R.id.tv_title);
        holder.nickText = (TextView) view.findViewById(R.id.tv_nick);
        holder.gameNameText = (TextView) view.findViewById(R.id.tv_game_name);
        holder.statusText = (TextView) view.findViewById(R.id.tv_status);
        holder.clickView = view;
        view.setTag(holder);
        return view;
    }
}
