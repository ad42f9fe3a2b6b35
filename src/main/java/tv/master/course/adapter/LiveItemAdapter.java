/*
 * Renders list items of type 12 as rows built from the LiveInfo inside a LiveStartEvent, using the
 * same row layout as the lesson delegate. Binding copies lesson fields from liveInfo.tLessonInfo
 * and presenter fields from liveInfo itself into views that LiveHolder looks up once. The whole
 * LiveInfo, not just its lesson, is stored as the container's tag. The holder's click handler
 * reads that tag back and hands the live entry to liveClickListener.
 */
package tv.master.course.adapter;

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
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;
import tv.master.course.message.LiveStartEvent;
import tv.master.course.ui.ItemListener;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LiveItemAdapter extends BaseDelegateAdapter<ArrayList<ListItem>> {
    private LayoutInflater inflater;
    /**
     * Receives the bound LiveInfo when a row's container is tapped.
     */
    private ItemListener<LiveInfo> liveClickListener;

    public LiveItemAdapter(LayoutInflater inflater, ItemListener<LiveInfo> liveClickListener) {
        this.liveClickListener = liveClickListener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Items of type 12 must be LiveStartEvent instances, since onBindViewHolder2 casts them
        // without checking.
        return items.get(position).type == 12;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Inflates the same layout as LessonItemAdapter, so the view ids looked up in LiveHolder
        // match those in LessonHolder.
        return new LiveHolder(inflater.inflate(R.layout.live_search_small_lesson_item, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LiveStartEvent item = (LiveStartEvent) items.get(position);
        LiveHolder h = (LiveHolder) holder;
        LiveInfo liveInfo = item.liveInfo;
        // Every view below reads from liveInfo or its tLessonInfo, so both must be present. When
        // either is null, the method returns without touching the row.
        if (liveInfo != null && liveInfo.tLessonInfo != null) {
            // Storing the LiveInfo rather than tLessonInfo lets the click listener receive the
            // presenter fields as well.
            h.container.setTag(liveInfo);
            // A series id above 0 shows the series badge; 0 or less hides it.
            h.seriesTag.setVisibility(liveInfo.tLessonInfo.iSeriesID > 0 ? View.VISIBLE : View.GONE);
            // isLast hides the divider on the final row; it is set both ways because rows are
            // recycled.
            h.splitLine.setVisibility(item.isLast ? View.GONE : View.VISIBLE);
            GlideImageLoader.displayImageCropped(liveInfo.tLessonInfo.sLessonPicUrl, h.cover);
            GlideImageLoader.displayRoundedImage(liveInfo.sAvatarUrl, R.drawable.icon_personal_unlogin, h.anchorAvatar);
            h.title.setText(liveInfo.tLessonInfo.sLessonName);
            h.authorName.setText(liveInfo.sNick);
            // For example, iSaleNumber 35 becomes "35" followed by the participant suffix.
            h.countText.setText(String.valueOf(liveInfo.tLessonInfo.iSaleNumber) + "人参与");
            //课程价格
            h.priceText.setText(SpanTextFormatter.buildScoreSpan(h.priceText.getContext(), liveInfo.tLessonInfo.iOriginalItemCount, liveInfo.tLessonInfo.iDiscountItemCount));
            // Visibility is set before the status chain. Codes 0, 4, 1, 5, 6 and 2 each map to one
            // LivingStatus, and only code 0 also passes the start time lLiveTime.
            h.statusTag.setVisibility(View.VISIBLE);
            if (liveInfo.tLessonInfo.iLessonStatus == 0) {//预告
                h.statusTag.setStatusWithTime(LivingStatus.ADVANCE, liveInfo.tLessonInfo.lLiveTime);
            } else if (liveInfo.tLessonInfo.iLessonStatus == 4) {//准备开课
                h.statusTag.setStatus(LivingStatus.PREPARING);
            } else if (liveInfo.tLessonInfo.iLessonStatus == 1) {//直播中
                h.statusTag.setStatus(LivingStatus.LIVING);
            } else if (liveInfo.tLessonInfo.iLessonStatus == 5) {//暂停
                h.statusTag.setStatus(LivingStatus.PAUSE);
            } else if (liveInfo.tLessonInfo.iLessonStatus == 6) {//合成中
                h.statusTag.setStatus(LivingStatus.MERGING);
            } else if (liveInfo.tLessonInfo.iLessonStatus == 2) {//回播
                h.statusTag.setStatus(LivingStatus.END);
            }
        }
    }

    /**
     * Inner class so its onClick can use the adapter's liveClickListener. The container listener
     * is attached once, while the tag it reads is replaced on every bind.
     */
    private class LiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;
        ImageView anchorAvatar;
        ImageView seriesTag;
        TextView authorName;
        TextView title;
        TextView priceText;
        LivingStatusTag statusTag;
        TextView countText;
        View container;
        View splitLine;

        private LiveHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.image);
            anchorAvatar = (ImageView) itemView.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            authorName = (TextView) itemView.findViewById(R.id.tv_author);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            container = itemView.findViewById(R.id.large_container);
            splitLine = itemView.findViewById(R.id.split_line);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is null until onBindViewHolder2 stores a LiveInfo, so taps on an unbound row
            // are ignored.
            if (v.getTag() != null) {
                LiveInfo l = (LiveInfo) v.getTag();
                // The position argument is the constant 0.
                liveClickListener.onItemClick(l, 0);
            }
        }
    }
}
