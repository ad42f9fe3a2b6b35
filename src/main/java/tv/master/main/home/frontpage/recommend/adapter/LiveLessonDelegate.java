/*
 * Binds one live-lesson row per TYPE_LIVE item. The row shows the title, presenter, participant
 * count, a price span, the series badge, a status tag drawn by the host adapter, the cover and
 * avatar images, and a divider whose left margin depends on the adapter position. The LiveInfo is
 * stored on the item view's tag. The click handler, set once per holder, reads it back, calls the
 * host listener's onLiveClick and reports an event for layout positions 1 to 3.
 */
package tv.master.main.home.frontpage.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.main.home.frontpage.recommend.RecommendAdapter.RecommendItem;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.SpanTextFormatter;
import tv.master.utils.report.StatisticsEvent;

public class LiveLessonDelegate extends BaseDelegateAdapter<List<RecommendItem>> {

    private final RecommendAdapter host;

    public LiveLessonDelegate(RecommendAdapter host) {
        this.host = host;
    }

    @Override
    protected boolean isForViewType(@NonNull List<RecommendAdapter.RecommendItem> items, int position) {
        // Only items of type TYPE_LIVE reach this delegate. Their data is a single LiveInfo.
        return items.get(position).getType() == RecommendItem.TYPE_LIVE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LiveHolder(host.getInflater().inflate(R.layout.item_live_home_page, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<RecommendItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        LiveInfo liveInfo = (LiveInfo) items.get(position).getData();
        LessonInfo lesson = liveInfo.getTLessonInfo();
        LiveHolder liveHolder = (LiveHolder) holder;

        liveHolder.title.setText(lesson.sLessonName);
        liveHolder.author.setText(liveInfo.getSNick());
        liveHolder.count.setText(lesson.iSaleNumber + "人参与");
        // The price text is built by SpanTextFormatter from the original and discounted item
        // counts. Its formatting rules live there.
        liveHolder.price.setText(SpanTextFormatter.buildScoreSpan(liveHolder.price.getContext(), lesson.iOriginalItemCount, lesson.iDiscountItemCount));
        liveHolder.seriesTag.setVisibility(lesson.iSeriesID == 0 ? View.GONE : View.VISIBLE);
        // The status tag is set through the host adapter's bindLessonStatus rather than any method
        // of this class.
        host.bindLessonStatus(liveHolder.tag, lesson);

        Context context = liveHolder.itemView.getContext();
        LifecycleImageLoader.resumeLoading(context);
        LifecycleImageLoader.displayImageRounded(context, lesson.sLessonPicUrl, liveHolder.cover);
        LifecycleImageLoader.displayImageWithSize(context, liveInfo.getSAvatarUrl(), R.drawable.icon_personal_unlogin, liveHolder.avatar);


        // The cast requires the divider's parent layout to use margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) liveHolder.divider.getLayoutParams();
        // Only the row at adapter position 3 gets a divider with no left inset. For example,
        // position 3 gives leftMargin 0, while position 4 gives 10dp converted to pixels for the
        // device density.
        if (position == 3) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(liveHolder.itemView.getContext(), 10f);
        }
        // The margin is rewritten on every bind and reapplied, so a recycled holder never keeps
        // the margin of its previous position.
        liveHolder.divider.setLayoutParams(layoutParams);

        holder.itemView.setTag(liveInfo);
    }

    private class LiveHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView author;
        TextView count;
        TextView price;
        ImageView cover;
        ImageView seriesTag;
        LivingStatusTag tag;
        ImageView avatar;
        View divider;

        LiveHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            author = itemView.findViewById(R.id.tv_author);
            count = itemView.findViewById(R.id.tv_count);
            price = itemView.findViewById(R.id.tv_price);
            seriesTag = itemView.findViewById(R.id.iv_series_tag);
            cover = itemView.findViewById(R.id.iv_cover);
            tag = itemView.findViewById(R.id.lst_tag);
            avatar = itemView.findViewById(R.id.iv_avatar);
            divider = itemView.findViewById(R.id.v_divider);
            // The divider is made visible once at creation. Binding only adjusts its margin.
            divider.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (host != null && host.getListener() != null && v.getTag() != null){
                        // pos and the position passed to onLiveClick both come from
                        // getLayoutPosition at tap time.
                        int pos = getLayoutPosition();
                        host.getListener().onLiveClick(getLayoutPosition(), (LiveInfo) v.getTag());
                        // Only layout positions 1, 2 and 3 report an event. Rows at other
                        // positions still open the lesson but record nothing.
                        switch (pos) {
                            case 1:
                                StatisticsEvent.LESSON_LIVE_CLICK1.report();
                                break;
                            case 2:
                                StatisticsEvent.LESSON_LIVE_CLICK2.report();
                                break;
                            case 3:
                                StatisticsEvent.LESSON_LIVE_CLICK3.report();
                                break;
                        }
                    }
                }
            });
        }
    }
}
