/*
 * Renders search items of type 14. Each one wraps a LiveInfo whose embedded LessonInfo fills the
 * same small lesson layout used for lesson search rows. Binding tags the row's container with the
 * LiveInfo. The holder's click handler reads that tag back and passes it to the listener with type
 * 0.
 */
package tv.master.main.search.adapter;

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
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.main.search.item.LiveItem;
import tv.master.main.search.item.SearchItem;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LiveLessonDelegate extends BaseDelegateAdapter<ArrayList<SearchItem>> {
    private LayoutInflater inflater;
    private ItemClickListener<LiveInfo> listener;
    public LiveLessonDelegate(LayoutInflater inflater, ItemClickListener<LiveInfo> listener){
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<SearchItem> items, int position) {
        // Type 14 rows are cast to LiveItem when bound, so this check also guards that cast.
        return items.get(position).type == 14;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        View root = inflater.inflate(R.layout.live_search_small_lesson_item, parent, false);
        return new LiveLessonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<SearchItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The cast is valid only for positions that isForViewType matched.
        final LiveItem item = (LiveItem) items.get(position);
        final LiveLessonViewHolder holder = (LiveLessonViewHolder) viewHolder;
        final LiveInfo liveInfo = item.liveInfo;
        // The click handler recovers this LiveInfo from the container's tag.
        holder.largeContainer.setTag(liveInfo);
        // Unlike LessonSearchDelegate, the first row is not special-cased. Only hideDivider
        // hides the divider.
        holder.splitLine.setVisibility(item.hideDivider?View.GONE:View.VISIBLE);
        // tLessonInfo is used without a null check, so every type 14 item must carry a lesson.
        bindLesson(holder, liveInfo.tLessonInfo);
    }

    /**
     * Applies the same field mapping as the lesson case in LessonSearchDelegate. The status tag is
     * always made visible first.
     */
    private void bindLesson(LiveLessonViewHolder holder, LessonInfo info) {
        GlideImageLoader.displayImageCropped(info.sLessonPicUrl, holder.coverImage);
        GlideImageLoader.displayRoundedImage(info.sAvatar, R.drawable.icon_personal_unlogin, holder.avatarImage);
        holder.titleView.setText(info.sLessonName);
        holder.authorView.setText(info.sNick);
        // Appends the fixed suffix to the sale number. For example, 0 becomes "0人参与".
        holder.countView.setText(String.valueOf(info.iSaleNumber) + "人参与");
        // The series tag shows only for a positive iSeriesID.
        holder.seriesTag.setVisibility(info.iSeriesID > 0 ? View.VISIBLE : View.GONE);
        holder.priceView.setText(SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), info.iOriginalItemCount, info.iDiscountItemCount));
        holder.statusTag.setVisibility(View.VISIBLE);
        // Status codes 0, 4, 1, 5, 6 and 2 each pick a LivingStatus, and code 0 also shows the
        // live time. Any other code keeps the tag's previous status.
        if (info.iLessonStatus == 0) {
            holder.statusTag.setStatusWithTime(LivingStatus.ADVANCE, info.lLiveTime);
        } else if (info.iLessonStatus == 4) {
            holder.statusTag.setStatus(LivingStatus.PREPARING);
        } else if (info.iLessonStatus == 1) {
            holder.statusTag.setStatus(LivingStatus.LIVING);
        } else if (info.iLessonStatus == 5) {
            holder.statusTag.setStatus(LivingStatus.PAUSE);
        } else if (info.iLessonStatus == 6) {
            holder.statusTag.setStatus(LivingStatus.MERGING);
        } else if (info.iLessonStatus == 2) {
            holder.statusTag.setStatus(LivingStatus.END);
        }
    }

    /**
     * Looks up every child view once at creation. Only the container listens for clicks.
     */
    private class LiveLessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView coverImage;
        ImageView avatarImage;
        ImageView seriesTag;
        TextView authorView;
        TextView titleView;
        TextView priceView;
        LivingStatusTag statusTag;
        TextView countView;

        View largeContainer;
        View splitLine;
        private LiveLessonViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.image);
            avatarImage = (ImageView) itemView.findViewById(R.id.image_anchor);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            countView = (TextView) itemView.findViewById(R.id.tv_count);

            largeContainer = itemView.findViewById(R.id.large_container);
            splitLine = itemView.findViewById(R.id.split_line);
            largeContainer.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // A container that has never been bound carries no tag, and a tap on it is ignored.
            if (v.getTag() != null){
                LiveInfo tag = (LiveInfo) v.getTag();
                listener.onItemClicked(tag, 0);
            }
        }
    }
}
