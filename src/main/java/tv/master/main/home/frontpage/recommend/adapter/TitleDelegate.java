/*
 * Binds four kinds of feed header rows to one title layout: plain titles, upcoming titles,
 * recommend titles and tag-lesson headers. Each kind sets the title text, left margin, icon and
 * detail text in its own way. A holder can be recycled between these kinds, so each branch resets
 * the icon and detail views it uses. The first row in the list gets no top margin, and later rows
 * get 10dp. The bound RecommendItem is stored as the item view's tag, and the click listener
 * passes it with the adapter position to the host's listener.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.javatuples.Pair;

import tv.master.R;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.TagLesson2;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;

public class TitleDelegate extends BaseDelegateAdapter<List<RecommendItem>> {
    private final RecommendAdapter recommendHost;

    public TitleDelegate(RecommendAdapter recommendAdapter) {
        this.recommendHost = recommendAdapter;
    }

    /**
     * Any of the four header types claims the row, so all of them share TitleViewHolder and the
     * same layout.
     */
    @Override
    protected boolean isForViewType(@NonNull List<RecommendItem> list, int position) {
        RecommendItem recommendItem = list.get(position);
        return recommendItem.getType() == RecommendItem.TYPE_TITLE ||
                recommendItem.getType() == RecommendItem.TYPE_LESSON_HEADER ||
                recommendItem.getType() == RecommendItem.TYPE_UPCOMING_TITLE ||
                recommendItem.getType() == RecommendItem.TYPE_RECOMMEND_TITLE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new TitleViewHolder(recommendHost.getInflater().inflate(R.layout.item_live_home_title, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        RecommendItem item = items.get(position);
        Object data = item.getData();

        // 设置顶部间距
        ViewGroup.MarginLayoutParams titleViewLayout = (ViewGroup.MarginLayoutParams) titleViewHolder.itemView.getLayoutParams();
        if (position == 0) {
            titleViewLayout.topMargin = 0;
        } else {
            titleViewLayout.topMargin = DensityUtil.dp2px(titleViewHolder.itemView.getContext(), 10);
        }
        titleViewHolder.itemView.setLayoutParams(titleViewLayout);

        // TYPE_TITLE, TYPE_UPCOMING_TITLE and TYPE_RECOMMEND_TITLE rows carry a Pair of
        // CharSequences. The first value is always the title, and only the recommend branch reads
        // the second.
        if (item.getType() == RecommendItem.TYPE_TITLE) {
            Pair<CharSequence, CharSequence> bannerTitlePair = (Pair<CharSequence, CharSequence>) data;
            ViewGroup.MarginLayoutParams textLayout = (ViewGroup.MarginLayoutParams) titleViewHolder.titleView.getLayoutParams();
            textLayout.leftMargin = DensityUtil.dp2px(titleViewHolder.itemView.getContext(), 10);
            titleViewHolder.titleView.setLayoutParams(textLayout);
            titleViewHolder.titleView.setText(bannerTitlePair.getValue0());
            // Both the icon and the detail are hidden and the detail text is cleared, so nothing
            // left over from a recycled header shows through.
            titleViewHolder.iconView.setVisibility(View.GONE);
            titleViewHolder.detailView.setVisibility(View.GONE);
            titleViewHolder.detailView.setText("");
        } else if (item.getType() == RecommendItem.TYPE_UPCOMING_TITLE) {
            Pair<CharSequence, CharSequence> questionTitlePair = (Pair<CharSequence, CharSequence>) data;
            ViewGroup.MarginLayoutParams textLayout = (ViewGroup.MarginLayoutParams) titleViewHolder.titleView.getLayoutParams();
            textLayout.leftMargin = DensityUtil.dp2px(titleViewHolder.itemView.getContext(), DensityUtil.dp2px(titleViewHolder.itemView.getContext(), 2));
            titleViewHolder.titleView.setLayoutParams(textLayout);
            titleViewHolder.titleView.setText(questionTitlePair.getValue0());
            titleViewHolder.iconView.setVisibility(View.VISIBLE);
            titleViewHolder.iconView.setImageResource(R.drawable.advance_icon);
            titleViewHolder.detailView.setVisibility(View.VISIBLE);
            // The detail's color and size are set on every bind because a recycled holder may
            // still carry the 12sp recommend styling.
            titleViewHolder.detailView.setText("更多");
            titleViewHolder.detailView.setTextColor(Color.parseColor("#999999"));
            titleViewHolder.detailView.setTextSize(14);
        } else if (item.getType() == RecommendItem.TYPE_RECOMMEND_TITLE) {
            Pair<CharSequence, CharSequence> recommendTitlePair = (Pair<CharSequence, CharSequence>) data;
            ViewGroup.MarginLayoutParams textLayout = (ViewGroup.MarginLayoutParams) titleViewHolder.titleView.getLayoutParams();
            textLayout.leftMargin = DensityUtil.dp2px(titleViewHolder.itemView.getContext(), DensityUtil.dp2px(titleViewHolder.itemView.getContext(), 2));
            titleViewHolder.titleView.setLayoutParams(textLayout);
            titleViewHolder.titleView.setText(recommendTitlePair.getValue0());
            titleViewHolder.iconView.setVisibility(View.VISIBLE);
            titleViewHolder.iconView.setImageResource(R.drawable.recommend_icon);
            // The detail is shown only when the second value of the pair has text. An empty or
            // null value hides it and clears its text.
            if (TextUtils.isEmpty(recommendTitlePair.getValue1())) {
                titleViewHolder.detailView.setVisibility(View.GONE);
                titleViewHolder.detailView.setText("");
            } else {
                titleViewHolder.detailView.setVisibility(View.VISIBLE);
                titleViewHolder.detailView.setText(recommendTitlePair.getValue1());
                titleViewHolder.detailView.setTextColor(Color.parseColor("#666666"));
                titleViewHolder.detailView.setTextSize(12);
            }
        } else if (item.getType() == RecommendItem.TYPE_LESSON_HEADER) {
            ViewGroup.MarginLayoutParams textLayout = (ViewGroup.MarginLayoutParams) titleViewHolder.titleView.getLayoutParams();
            textLayout.leftMargin = DensityUtil.dp2px(titleViewHolder.itemView.getContext(), DensityUtil.dp2px(titleViewHolder.itemView.getContext(), 2));
            titleViewHolder.titleView.setLayoutParams(textLayout);

            TagLesson2 tag = (TagLesson2) data;
            titleViewHolder.titleView.setText(tag.tagName);
            titleViewHolder.detailView.setVisibility(View.VISIBLE);
            titleViewHolder.detailView.setText("更多");
            titleViewHolder.detailView.setTextColor(Color.parseColor("#999999"));
            titleViewHolder.detailView.setTextSize(14);
            // With no icon URL the icon is hidden. Otherwise loading is resumed for this context
            // before the rounded icon is requested.
            if (TextUtils.isEmpty(tag.tagIcon)) {
                titleViewHolder.iconView.setVisibility(View.GONE);
            } else {
                Context context = titleViewHolder.itemView.getContext();
                titleViewHolder.iconView.setVisibility(View.VISIBLE);
                LifecycleImageLoader.resumeLoading(context);
                LifecycleImageLoader.displayImageRounded(context, tag.tagIcon, titleViewHolder.iconView);
            }
        }
        // The click listener reads this tag, so it must be set on every bind whichever branch ran.
        titleViewHolder.itemView.setTag(item);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView detailView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
            detailView = itemView.findViewById(R.id.tv_detail);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is reported while the host, its listener or the tag is missing, and
                    // the tag stays null until the first bind.
                    if (recommendHost != null && recommendHost.getListener() != null && view.getTag() != null) {
                        recommendHost.getListener().onItemClick(getAdapterPosition(), (RecommendItem) view.getTag());
                    }
                }
            });
        }
    }

}
