/*
 * Decides which rows of the two-list live feed are series lessons and fills a shared item layout
 * for them, with the series tag shown. isForViewType and onBindViewHolder2 use one position scheme
 * over the array: the first list fills the leading positions, the next position matches no list,
 * and the second list follows. A row matches only when its lesson has a non-zero iSeriesID. Each
 * bind stores the row's LiveInfo as the item view's tag, and the holder's click listener reads
 * that tag back to notify the adapter's listener.
 */
package tv.master.main.home.allLive;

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
import tv.master.ui.LifecycleImageLoader;
import tv.master.utils.SpanTextFormatter;

final class SeriesLessonDelegate extends BaseDelegateAdapter<List<LiveInfo>[]> {

    /**
     * Owning adapter, which supplies the inflater and the click listener and receives the
     * view-creation timing counters.
     */
    private LiveListAdapter adapter;

    public SeriesLessonDelegate(LiveListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * With list sizes 3 and 2, positions 0-2 read data[0][0..2], position 3 matches nothing, and
     * positions 4-5 read data[1][0..1]. A null list, a null lesson or a position outside these
     * ranges gives false.
     */
    @Override
    protected boolean isForViewType(@NonNull List<LiveInfo>[] data, int position) {
        List<LiveInfo> list0 = data[0];
        List<LiveInfo> list1 = data[1];
        int listSize0 = list0 == null ? 0 : list0.size();
        LessonInfo lesson = null;
        if (list0 != null && position < list0.size()) {
            lesson = list0.get(position).getTLessonInfo();
        } else if (list1 != null && position > listSize0 && position < listSize0 + list1.size() + 1) {
            lesson = list1.get(position - 1 - listSize0).getTLessonInfo();
        }
        return lesson != null && lesson.iSeriesID != 0;
    }

    /**
     * Times the inflation, adds the elapsed milliseconds to the adapter's delegateCreateTotal and
     * counts one more creation in delegateCreateCount.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        long start = System.currentTimeMillis();
        SeriesViewHolder viewHolder = new SeriesViewHolder(adapter.getInflater().inflate(R.layout.item_live_home_page, parent, false));
        adapter.delegateCreateTotal += (System.currentTimeMillis() - start);
        adapter.delegateCreateCount++;

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder2(@NonNull List<LiveInfo>[] data, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        SeriesViewHolder viewHolder = (SeriesViewHolder) holder;

        List<LiveInfo> type0 = data[0];
        List<LiveInfo> type1 = data[1];
        int type0Size = type0 == null ? 0 : type0.size();

        LiveInfo liveInfo = null;
        if (type0 != null && position < type0.size()) {
            liveInfo = type0.get(position);
        } else {
            // Reached for any position past data[0]. It relies on isForViewType having matched
            // this position, so data[1] is non-null and position - 1 - type0Size is in range. With
            // a null data[0], position 1 reads data[1][0].
            liveInfo = type1.get(position - 1 - type0Size);
        }

        LessonInfo lessonInfo = liveInfo.getTLessonInfo();
        viewHolder.title.setText(lessonInfo.sSeriesName);
        viewHolder.author.setText(liveInfo.getSNick());
        viewHolder.count.setText(lessonInfo.iSaleNumber + "人参与");
        viewHolder.price.setText(SpanTextFormatter.buildScoreSpan(viewHolder.price.getContext(), lessonInfo.iOriginalItemCount, lessonInfo.iDiscountItemCount));
        // The layout is shared with single lessons, so every bind sets the series tag visible
        // instead of relying on the inflated state of a recycled holder.
        viewHolder.seriesTag.setVisibility(View.VISIBLE);
        LiveListAdapter.applyLessonStatus(viewHolder.liveTag, lessonInfo);

        final Context context = viewHolder.itemView.getContext();
        LifecycleImageLoader.displayImageRounded(context, lessonInfo.sLessonPicUrl, viewHolder.cover);
        LifecycleImageLoader.displayImageWithSize(context, liveInfo.getSAvatarUrl(), R.drawable.icon_personal_unlogin, viewHolder.avatar);

        // Every bind replaces this tag, so a recycled holder's click reports the item it currently
        // shows.
        viewHolder.itemView.setTag(liveInfo);
    }

    private class SeriesViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView author;
        TextView count;
        TextView price;
        ImageView seriesTag;

        LivingStatusTag liveTag;
        ImageView avatar;
        View divider;

        public SeriesViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            author = (TextView) itemView.findViewById(R.id.tv_author);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            liveTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            divider = itemView.findViewById(R.id.v_divider);

            divider.setVisibility(View.VISIBLE);
            // Does nothing when the adapter or its listener is absent. Otherwise it passes the
            // layout position and the tagged LiveInfo; v is this itemView, so the null check and
            // the cast read the same tag.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null || adapter.getListener() == null) {
                        return;
                    }
                    if (itemView.getTag() != null) {
                        adapter.getListener().onLiveClick(getLayoutPosition(), (LiveInfo) v.getTag());
                    }
                }
            });
        }
    }
}
