/*
 * Binds lesson rows (viewType TYPE_LESSON) on the personal page. Each row's LessonItem carries a
 * LessonInfo, which is drawn either as a single lesson or as a series depending on iSeriesID.
 * Binding also sets the divider's left inset from the next row and stores the LessonInfo as the
 * row view's tag. The view holder's click handler reads that tag back and passes it, with the
 * row's layout position, to the adapter's ItemClickListener, so a click reports whichever lesson
 * was bound to that row last.
 */
package tv.master.main.mine.adapter;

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
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.LessonItem;
import tv.master.ui.GlideImageLoader;
import tv.master.global.UserHelper;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;
import tv.master.utils.SpanTextFormatter;

public class LessonItemDelegate extends BaseDelegateAdapter<ArrayList<BaseItem>> {
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * Read once in the constructor; later login changes do not reach this field.
     */
    private long currentUid;

    public LessonItemDelegate(LayoutInflater inflater, ItemClickListener listener) {
        this.inflater = inflater;
        this.currentUid = UserHelper.getUserId();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        return items.get(position).viewType == PersonalAdapter.TYPE_LESSON;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        return new LessonViewHolder(inflater.inflate(R.layout.item_live_home_page, parent, false), listener);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LessonViewHolder viewHolder = (LessonViewHolder) holder;
        // The cast assumes every TYPE_LESSON row holds a LessonItem, which is how the fragment
        // builds these rows.
        LessonInfo lessonInfo = ((LessonItem) items.get(position)).lesson;

        // A series ID of 0 means a standalone lesson. Any other value takes the series path, which
        // shows the series name and the series badge.
        if (lessonInfo.iSeriesID == 0) {
            bindLesson(lessonInfo, viewHolder);
        } else {
            bindSeries(lessonInfo, viewHolder);
        }

        // The divider is inset 10dp when the next row is another lesson, and 0 when the next row
        // has a different type. Example with rows [header, title, A, B, title]: A at position 2 is
        // followed by a lesson and gets 10dp; B at position 3 is followed by a title and gets 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.divider.getLayoutParams();
        if (items.size() > position + 1) {
            if (items.get(position + 1).viewType != PersonalAdapter.TYPE_LESSON) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = DensityUtil.dp2px(viewHolder.itemView.getContext(), 10.0F);
            }
        } else {
            // 最后一个
            params.leftMargin = DensityUtil.dp2px(viewHolder.itemView.getContext(), 10.0F);
        }
        // This runs after the branch above, so the last row always ends with a full-width divider
        // whatever that branch set.
        if (items.size() == position + 1) {
            params.leftMargin = 0;
        }

        // The params object is changed in place, so it is set back to make the view lay out again.
        viewHolder.divider.setLayoutParams(params);
        // The click listener reads this tag. Until a row is bound, a click on it does nothing.
        viewHolder.itemView.setTag(lessonInfo);
    }

    private void bindLesson(LessonInfo item, LessonViewHolder holder) {
        holder.titleView.setText(item.sLessonName);
        holder.authorView.setText(item.sNick);
        // Shows the participant count; for example, iSaleNumber 12 shows as "12人参与".
        holder.countView.setText(item.iSaleNumber + "人参与");
        holder.priceView.setText(SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), item.iOriginalItemCount, item.iDiscountItemCount));

        // A recycled holder may have shown a series, so the badge is hidden explicitly.
        holder.seriesTag.setVisibility(View.GONE);
        PersonalAdapter.bindLivingStatus(holder.statusTag, item);
        GlideImageLoader.displayImageCropped(item.sLessonPicUrl, holder.coverView);
    }

    private void bindSeries(LessonInfo item, LessonViewHolder holder) {
        // Uses the same fields as bindLesson, except that the title comes from sSeriesName and the
        // series badge is shown.
        holder.titleView.setText(item.sSeriesName);
        holder.authorView.setText(item.sNick);
        holder.countView.setText(item.iSaleNumber + "人参与");
        holder.priceView.setText(SpanTextFormatter.buildScoreSpan(holder.priceView.getContext(), item.iOriginalItemCount, item.iDiscountItemCount));

        holder.seriesTag.setVisibility(View.VISIBLE);
        PersonalAdapter.bindLivingStatus(holder.statusTag, item);
        GlideImageLoader.displayImageCropped(item.sLessonPicUrl, holder.coverView);
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        TextView countView;
        TextView priceView;
        ImageView seriesTag;
        ImageView coverView;
        LivingStatusTag statusTag;
        ImageView avatarView;
        View divider;
        private ItemClickListener itemListener;

        public LessonViewHolder(View itemView, ItemClickListener itemListener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            seriesTag = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            divider = itemView.findViewById(R.id.v_divider);

            // The avatar and author views are hidden but keep their space (INVISIBLE, not GONE),
            // so the author text set during bind is never seen.
            avatarView.setVisibility(View.INVISIBLE);
            authorView.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.VISIBLE);
            this.itemListener = itemListener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is skipped when no listener was given or the row has not been
                    // bound yet.
                    if (LessonViewHolder.this.itemListener != null && v.getTag() != null) {
                        LessonViewHolder.this.itemListener.onItemClick((LessonInfo) v.getTag(), getLayoutPosition());
                    }
                }
            });
        }


    }
}
