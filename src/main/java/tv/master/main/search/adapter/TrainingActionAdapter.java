/*
 * Binds training actions (type 9 items, each a TrainingActionItem) into rows with a cropped cover,
 * the action name and its length in minutes and seconds. The bound TrainingAction is stored as the
 * cover container's tag, and the holder's click handler passes it to the ItemClickListener.
 */
package tv.master.main.search.adapter;

import android.annotation.SuppressLint;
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
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.TrainingActionItem;
import tv.master.ui.GlideImageLoader;

public class TrainingActionAdapter extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private ItemClickListener<TrainingAction> callback;
    private LayoutInflater inflater;

    public TrainingActionAdapter(LayoutInflater inflater,ItemClickListener<TrainingAction> callback) {
        this.callback=callback;
        this.inflater=inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Claims type 9 rows; the cast in onBindViewHolder2 relies on those items being
        // TrainingActionItem.
        return items.get(position).type == 9;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new ActionViewHolder(inflater.inflate(R.layout.item_action, parent, false));
    }

    /**
     * The lint suppression covers the String.format call below, which passes no explicit Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TrainingActionItem actionItem = (TrainingActionItem) items.get(position);
        ActionViewHolder itemViewHolder = (ActionViewHolder) holder;

        //如果是连续的动作item或者位于第一个的动作item上面的分割线隐藏
        boolean isSplitLineVisible =  actionItem.hideDivider || position == 0 ? false : true;
        itemViewHolder.splitLine.setVisibility(isSplitLineVisible ? View.VISIBLE : View.GONE);

        //填充界面
        GlideImageLoader.displayImageCropped(actionItem.action.getCover(), itemViewHolder.iconView);
        itemViewHolder.nameView.setText(actionItem.action.name);
        //动作的详情
        long duration = actionItem.action.getDuration()/1000L;
        itemViewHolder.detailView.setText(String.format("%d'%d''", duration/60, duration%60));
        itemViewHolder.coverContainer.setTag(actionItem.action);
    }

    private class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View coverContainer;
        ImageView iconView;
        TextView nameView;
        TextView detailView;
        View splitLine;

        private ActionViewHolder(View itemView) {
            super(itemView);
            coverContainer = itemView.findViewById(R.id.cover_container);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
            splitLine = itemView.findViewById(R.id.split_line);
            coverContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null tag is ignored, and the index argument is always 0.
            if (v.getTag() != null) {
                TrainingAction action = (TrainingAction) v.getTag();
                callback.onItemClicked(action, 0);
            }
        }
    }
}
