/*
 * Horizontal strip of game categories built from a GameRankListRsp. setData stores the response
 * and refreshes the adapter, which binds each rank entry's name, short name and icon into a
 * fixed-width cell. Tapping a cell opens the live page for that game and reports a click
 * statistic. It does so through a context kept in a static weak reference, which a caller must
 * first set with setContext. The layout manager, spacing and adapter are attached in
 * onFinishInflate.
 */
package tv.master.main.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import java.lang.ref.WeakReference;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.jce.YaoGuo.GameRankBaseInfo;
import tv.master.jce.YaoGuo.GameRankListRsp;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class RecGameTypeView extends RecyclerView {

    private GameRankListRsp rankData;

    private GameAdapter adapter = new GameAdapter();
    /**
     * Width in pixels given to each cell's image container on every bind.
     */
    private int itemWidth = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp140);
    /**
     * Because this is static, one context is shared by every instance and the latest setContext
     * call wins. Because it is weak, it does not keep that context alive, and taps do nothing once
     * it is cleared.
     */
    static WeakReference<Context> contextRef = new WeakReference<>(null);

    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public RecGameTypeView(Context context) {
        this(context, null);
    }

    public RecGameTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecGameTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These are attached only here, so the view is set up only when inflated from XML; the
        // constructors attach nothing.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new GameSpacingDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.dp11)));
        setAdapter(adapter);
    }

    /**
     * Until this is called, rankData is null and the list shows no items. Data without a rank
     * list makes getItemCount dereference null.
     */
    public void setData(GameRankListRsp data) {
        this.rankData = data;
        adapter.notifyDataSetChanged();
    }

    private class GameAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.rec_game_type_item, parent, false);
            GameViewHolder holder = new GameViewHolder(view);
            view.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final GameViewHolder viewHolder = (GameViewHolder) holder;
            final GameRankBaseInfo rankInfo = rankData.getVRankList().get(position);
            viewHolder.name.setText(rankInfo.getSGameName());
            viewHolder.nameEn.setText(rankInfo.getSShortName());
            // Text colour and short-name visibility are reset on every bind, because holders are
            // recycled and the placeholder branch changes both.
            viewHolder.name.setTextColor(BaseApp.gContext.getResources().getColor(R.color.gray33));
            // The placeholder entry needs id -1 and exactly this name. It gets the waiting icon, a
            // lighter name colour and a hidden short name.
            if (rankInfo.getIGameId() == -1 && rankInfo.getSGameName().equals("敬请期待")) {
                viewHolder.icon.setImageResource(R.drawable.icon_type_wait);
                viewHolder.name.setTextColor(BaseApp.gContext.getResources().getColor(R.color.grayad));
                viewHolder.nameEn.setVisibility(GONE);
            } else {
                viewHolder.nameEn.setVisibility(VISIBLE);
                // A logo URL takes precedence over the built-in icons for ids 1 to 4, and other
                // ids without a logo get the default icon. Example: id 3 with an empty logo shows
                // icon_type_smart, while id 3 with a logo loads that URL.
                if (!TextUtils.isEmpty(rankInfo.getSGameLogo())) {
                    GlideImageLoader.displayImageFull(rankInfo.getSGameLogo(), R.drawable.ic_recommend_game_label_default, R.drawable.ic_recommend_game_label_default, viewHolder.icon, GlideImageLoader.MODE_DEFAULT, GlideImageLoader.SHAPE_NONE);
                } else if (rankInfo.getIGameId() == 1) {
                    viewHolder.icon.setImageResource(R.drawable.icon_type_camare);
                } else if (rankInfo.getIGameId() == 2) {
                    viewHolder.icon.setImageResource(R.drawable.icon_type_draw);
                } else if (rankInfo.getIGameId() == 3) {
                    viewHolder.icon.setImageResource(R.drawable.icon_type_smart);
                } else if (rankInfo.getIGameId() == 4) {
                    viewHolder.icon.setImageResource(R.drawable.icon_type_youga);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.ic_recommend_game_label_default);
                }
            }
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cleared context makes the tap log a message and return without launching.
                    if (contextRef.get() == null) {
                        Logger.info((Object) "context is null");
                        return;
                    }
                    // Ids 0 and -1 are never opened, which also covers the placeholder entry.
                    if (rankInfo.getIGameId() == 0 || rankInfo.getIGameId() == -1) {
                        return;
                    }
                    // The id check above and the launch both use the item captured at bind time.
                    GameRankBaseInfo info = rankInfo;
                    StartActivity.startLiveGameActivity(contextRef.get(), info.getIGameId(), info.getSGameName());

                    // The click is reported only after a launch has been started.
                    StatisticsEvent.HOME_GAME_TAB_CLICK_ID.args(info.getIGameId()).report();
                }
            });

            // Replaces the container's layout params on each bind with a fixed width and full
            // height.
            viewHolder.imageContainer.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            return rankData == null || rankData.getVRankList().size() == 0 ? 0 : rankData.getVRankList().size();
        }
    }

    private class GameViewHolder extends RecyclerView.ViewHolder {
        View imageContainer;
        ImageView icon;
        TextView name;
        TextView nameEn;

        public GameViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.game_icon);
            name = (TextView) itemView.findViewById(R.id.game_name);
            nameEn = (TextView) itemView.findViewById(R.id.game_name_en);
            imageContainer = itemView.findViewById(R.id.image_container);
        }

    }

    private class GameSpacingDecoration extends ItemDecoration {
        private int spacing;

        public GameSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Every cell except the first gets a left gap, so spacing appears only between cells.
            // Example: three cells get left offsets of 0, dp11 and dp11.
            if (parent.getChildPosition(view) != 0) {
                outRect.left = spacing;
            }
        }
    }
}
