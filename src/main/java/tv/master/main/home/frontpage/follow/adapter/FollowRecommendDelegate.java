/*
 * Renders follow-list rows tagged TYPE_LESSON, each backed directly by a LessonInfo, using the
 * same row layout as live rows. Binding fills the cover, lesson name, nick and sale count, hides
 * the status icon, and stores the LessonInfo as the row view's tag. The click listener, set once
 * per holder, passes that tag object unchanged with the layout position to the owner adapter's
 * item click listener and reports a recommend-click statistic.
 */
package tv.master.main.home.frontpage.follow.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.main.home.frontpage.follow.FollowAdapter;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

public class FollowRecommendDelegate extends BaseDelegateAdapter<List<Pair<Integer, Object>>> {

    private FollowAdapter owner;

    public FollowRecommendDelegate(FollowAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Pair<Integer, Object>> items, int position) {
        return items.get(position).first == FollowAdapter.TYPE_LESSON;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // The same layout as live rows is inflated, so the status icon view exists and has to be
        // hidden in bind.
        return new RecommendViewHolder(owner.getLayoutInflater().inflate(R.layout.item_follow_list_follow, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<Pair<Integer, Object>> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RecommendViewHolder viewHold = (RecommendViewHolder) holder;
        // For TYPE_LESSON entries the pair's second value must be a LessonInfo; anything else
        // throws ClassCastException here.
        LessonInfo item = (LessonInfo) items.get(position).second;
        bindRecommend(viewHold.statusIcon, viewHold.cover, viewHold.title, viewHold.author, viewHold.count, item);
        // The tag is replaced on every bind so the shared click listener always reports the row's
        // current lesson.
        viewHold.itemView.setTag(item);
    }

    private void bindRecommend(ImageView statusIcon, ImageView cover, TextView title, TextView author, TextView count, LessonInfo item) {
        GlideImageLoader.displayImageCropped(item.sLessonPicUrl, cover);
        title.setText(item.sLessonName);
        author.setText(item.getSNick());
        // The sale count is converted to text; passing the int itself to setText would be read as
        // a resource id.
        count.setText(String.valueOf(item.iSaleNumber));
        // Hidden on every bind because recommended lessons show no live status.
        statusIcon.setVisibility(View.GONE);
    }

    private class RecommendViewHolder extends RecyclerView.ViewHolder {
        ImageView statusIcon;
        ImageView cover;
        TextView title;
        TextView author;
        TextView count;

        private RecommendViewHolder(View itemView) {
            super(itemView);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            author = (TextView) itemView.findViewById(R.id.tv_author);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            // Installed once per holder; the item is read from the tag at click time, not captured
            // here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on unbound rows, or while the owner has no click listener, do nothing
                    // and report nothing.
                    if (view.getTag() != null && owner.getItemClickListener() != null) {
                        // Unlike live rows, the whole LessonInfo tag is passed as is, along with
                        // the row's position in the current layout.
                        owner.getItemClickListener().onItemClick(getLayoutPosition(), view.getTag());

                        StatisticsEvent.FOLLOW_RECOMMEND_ITEM_CLICK.report();
                    }
                }
            });

        }
    }
}
