/*
 * Binds lesson-detail rows in a mixed list of BaseItem entries to a shared card layout, acting as
 * one delegate among several chosen by view type. isForViewType claims positions whose item has
 * the lesson-detail type, and onCreateViewHolder2 inflates the card and wires its click handler.
 * onBindViewHolder2 fills the card from the item's LessonInfo, shows either the single-lesson or
 * the series form, sets the divider indent from the next item, and stores the LessonInfo as the
 * row's tag. The click handler reads that tag back, so a row reports clicks only after it has been
 * bound.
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

import tv.master.main.home.frontpage.recommend.RecommendAdapter;
import tv.master.R;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.main.mine.model.BaseItem;
import tv.master.main.mine.model.LessonDetailItem;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.SpanTextFormatter;

public class LessonAdapter extends BaseDelegateAdapter<ArrayList<BaseItem>> {

    /**
     * Handed to every holder created here; when it is null, clicks on rows do nothing.
     */
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public LessonAdapter(LayoutInflater inflater, ItemClickListener listener) {
        this.listener = listener;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<BaseItem> items, int position) {
        // This checks only the type code, but onBindViewHolder2 casts the item to
        // LessonDetailItem, so every item carrying this type must be that class or the cast
        // throws.
        return items.get(position).viewType == PersonalAdapter.TYPE_LESSON_DETAIL;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's root params are resolved.
        return new LessonViewHolder(inflater.inflate(R.layout.item_live_home_page, parent, false), listener);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<BaseItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        //绑定课程位置的 View
        LessonViewHolder viewHolder = (LessonViewHolder) holder;
        LessonDetailItem item = (LessonDetailItem) items.get(position);
        LessonInfo info = item.lessonInfo;
        // An iSeriesID of 0 marks a standalone lesson; any other value shows the series name and
        // the series tag instead.
        if (info.iSeriesID == 0) {
            bindLesson(info, viewHolder);
        } else {
            bindSeries(info, viewHolder);
        }
        // The indent is recomputed on every bind because holders are recycled and would otherwise
        // keep the previous row's margin. Trace for [title, lesson, lesson, title]: position 1 is
        // followed by a lesson and gets 10dp; position 2 is followed by a title and gets 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.divider.getLayoutParams();
        if (items.size() > position + 1) {
            ArrayList<BaseItem> baseItems = items;
            BaseItem baseItem = baseItems.get(position + 1);
            if (baseItem.viewType != PersonalAdapter.TYPE_LESSON_DETAIL) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = DensityUtil.dp2px(viewHolder.itemView.getContext(), 10.0F);
            }
        } else {
            // This branch is reached only by the last item, and the check below then resets its
            // margin to 0.
            params.leftMargin = DensityUtil.dp2px(viewHolder.itemView.getContext(), 10.0F);
        }
        // This overrides the result above for the last item, so the final row's divider always
        // runs full width.
        if (items.size() == position + 1) {
            params.leftMargin = 0;
        }
        // The params object is modified in place, and setting it again makes the view apply the
        // new margin.
        viewHolder.divider.setLayoutParams(params);
        // The click listener in LessonViewHolder reads this tag back as the LessonInfo.
        viewHolder.itemView.setTag(info);
    }

    private void bindLesson(LessonInfo info, LessonViewHolder viewHolder) {
        viewHolder.titleView.setText(info.sLessonName);
        viewHolder.authorView.setText(info.sNick);
        // Shows the sale number followed by the fixed Chinese suffix, for example 12 becomes
        // "12人参与".
        viewHolder.countView.setText(info.iSaleNumber + "人参与");
        // Builds the price text from the original and discounted item counts; the formatting is
        // done in SpanTextFormatter.
        viewHolder.priceView.setText(SpanTextFormatter.buildScoreSpan(viewHolder.priceView.getContext(), info.iOriginalItemCount, info.iDiscountItemCount));
        // The tag is hidden explicitly because a recycled holder may still show it from an earlier
        // series row.
        viewHolder.seriesTagView.setVisibility(View.GONE);
        RecommendAdapter.bindLessonStatus(viewHolder.statusTag, info);
        GlideImageLoader.displayImageCropped(info.sLessonPicUrl, viewHolder.coverView);
    }

    private void bindSeries(LessonInfo info, LessonViewHolder viewHolder) {
        // Differs from bindLesson only in taking the title from sSeriesName and showing the series
        // tag.
        viewHolder.titleView.setText(info.sSeriesName);
        viewHolder.authorView.setText(info.sNick);
        viewHolder.countView.setText(info.iSaleNumber + "人参与");
        viewHolder.priceView.setText(SpanTextFormatter.buildScoreSpan(viewHolder.priceView.getContext(), info.iOriginalItemCount, info.iDiscountItemCount));
        viewHolder.seriesTagView.setVisibility(View.VISIBLE);
        RecommendAdapter.bindLessonStatus(viewHolder.statusTag, info);
        GlideImageLoader.displayImageCropped(info.sLessonPicUrl, viewHolder.coverView);
    }

    /**
     * Looks up the card's child views once per holder so that binds do not have to search the
     * hierarchy again.
     */
    static class LessonViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        TextView countView;
        TextView priceView;
        ImageView seriesTagView;
        ImageView coverView;
        LivingStatusTag statusTag;
        ImageView avatarView;
        View divider;
        private ItemClickListener clickListener;

        public LessonViewHolder(View itemView, final ItemClickListener listener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            seriesTagView = (ImageView) itemView.findViewById(R.id.iv_series_tag);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            statusTag = (LivingStatusTag) itemView.findViewById(R.id.lst_tag);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            divider = itemView.findViewById(R.id.v_divider);

            // Author and avatar are hidden once here and no bind path shows them again, even
            // though the author text is still set. INVISIBLE keeps their space in the layout.
            divider.setVisibility(View.VISIBLE);
            authorView.setVisibility(View.INVISIBLE);
            avatarView.setVisibility(View.INVISIBLE);

            clickListener = listener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag check ignores taps on a row that has never been bound;
                    // getLayoutPosition gives the row's position in the current layout.
                    if (listener != null && v.getTag() != null) {
                        clickListener.onItemClick((LessonInfo) v.getTag(), getLayoutPosition());
                    }
                }
            });
        }
    }
}
