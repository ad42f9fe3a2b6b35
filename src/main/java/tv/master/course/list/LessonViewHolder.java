/*
 * Shows one lesson card in a RecyclerView. The constructor looks up the child views and sets up
 * the swipe menu. Then either bindLessonInfo or bindLiveInfo fills the views, from a LessonInfo or
 * from the LessonInfo nested in a LiveInfo, and both finish in updateStatus to set the status tag.
 * Taps on the content area and on the delete button both pass through onClick to an optional
 * ItemClickListener, which receives this holder so the caller can work out the position itself.
 */
package tv.master.course.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import tv.master.R;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.SpanTextFormatter;

public class LessonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View contentView;
    private ImageView coverImage, seriesTagImage, avatarImage;
    private View deleteButton;
    private TextView saleNumberText, titleText, discountPriceText, userNameText;
    private LivingStatusTag statusTag;
    private SwipeMenuLayout swipeLayout;

    private boolean swipeEnabled;
    private ItemClickListener listener;

    public LessonViewHolder(View itemView, boolean swipeEnabled) {
        super(itemView);
        this.swipeEnabled = swipeEnabled;
        swipeLayout = itemView.findViewById(R.id.swipe_layout);
        swipeLayout.setIos(true);
        // The swipe setting is fixed when the holder is created; a holder reused for another item
        // keeps the same setting.
        swipeLayout.setSwipeEnable(swipeEnabled);
        contentView = itemView.findViewById(R.id.content);
        coverImage = itemView.findViewById(R.id.img_cover);
        seriesTagImage = itemView.findViewById(R.id.img_tag_series);
        saleNumberText = itemView.findViewById(R.id.tv_sale_number);
        titleText = itemView.findViewById(R.id.tv_title);
        discountPriceText = itemView.findViewById(R.id.tv_discount_price);
        avatarImage = itemView.findViewById(R.id.img_avatar);
        userNameText = itemView.findViewById(R.id.tv_user_name);
        statusTag = itemView.findViewById(R.id.tv_status);
        deleteButton = itemView.findViewById(R.id.btn_delete);

        // Both clickable views share this holder as their listener, and onClick tells them apart
        // by reference.
        contentView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the numeric lesson status to a tag state: 0 shows the advance state with the start
     * time, 1 live, 4 preparing, 5 pause, 6 merging and 2 end. Any other code, such as 3, hides
     * the tag.
     */
    private void updateStatus(int lessonStatus, long startTime) {
        if (lessonStatus == 0) {
            statusTag.setStatusWithTime(LivingStatus.ADVANCE, startTime);
        } else if (lessonStatus == 1) {
            statusTag.setStatus(LivingStatus.LIVING);
        } else if (lessonStatus == 4) {
            statusTag.setStatus(LivingStatus.PREPARING);
        } else if (lessonStatus == 5) {
            statusTag.setStatus(LivingStatus.PAUSE);
        } else if (lessonStatus == 6) {
            statusTag.setStatus(LivingStatus.MERGING);
        } else if (lessonStatus == 2) {
            statusTag.setStatus(LivingStatus.END);
        } else {
            statusTag.setVisibility(View.GONE);
        }
    }

    /**
     * A lesson with iSeriesID > 0 shows the series tag and uses the series name as its title;
     * otherwise the tag is hidden and the lesson name is shown. The price line is built from the
     * original and discount item counts.
     */
    public void bindLessonInfo(LessonInfo lessonInfo, boolean hideSaleNumber) {

        GlideImageLoader.displayImageCropped(lessonInfo.sLessonPicUrl, coverImage);
        seriesTagImage.setVisibility(lessonInfo.iSeriesID > 0 ? View.VISIBLE : View.GONE);

        titleText.setText(lessonInfo.iSeriesID > 0 ? lessonInfo.sSeriesName : lessonInfo.sLessonName);

        if (hideSaleNumber) {
            saleNumberText.setVisibility(View.GONE);
        } else {
            // The format resource receives iSaleNumber as its single argument.
            saleNumberText.setText(String.format(itemView.getResources().getString(R.string.lesson_sale_number_format), lessonInfo.iSaleNumber));
            saleNumberText.setVisibility(View.VISIBLE);
        }

        discountPriceText.setText(SpanTextFormatter.buildScoreSpan(itemView.getContext(), lessonInfo.iOriginalItemCount, lessonInfo.iDiscountItemCount));
        GlideImageLoader.displayRoundedImage(lessonInfo.sAvatar, R.drawable.icon_personal_unlogin, avatarImage);
        userNameText.setText(lessonInfo.sNick);

        // lLiveTime is only shown when the status is 0.
        updateStatus(lessonInfo.iLessonStatus, lessonInfo.lLiveTime);
    }

    /**
     * Works like bindLessonInfo but reads lesson fields from tLessonInfo, which must be non-null.
     * The avatar comes from sAvatarUrl and the nickname from getSNick on the LiveInfo itself.
     */
    public void bindLiveInfo(LiveInfo lessonInfo, boolean hideSaleNumber) {

        GlideImageLoader.displayImageCropped(lessonInfo.tLessonInfo.sLessonPicUrl, coverImage);
        seriesTagImage.setVisibility(lessonInfo.tLessonInfo.iSeriesID > 0 ? View.VISIBLE : View.GONE);

        titleText.setText(lessonInfo.tLessonInfo.iSeriesID > 0 ? lessonInfo.tLessonInfo.sSeriesName : lessonInfo.tLessonInfo.sLessonName);

        if (hideSaleNumber) {
            saleNumberText.setVisibility(View.GONE);
        } else {
            saleNumberText.setText(String.format(itemView.getResources().getString(R.string.lesson_sale_number_format), lessonInfo.tLessonInfo.iSaleNumber));
            saleNumberText.setVisibility(View.VISIBLE);
        }

        discountPriceText.setText(SpanTextFormatter.buildScoreSpan(itemView.getContext(), lessonInfo.tLessonInfo.iOriginalItemCount, lessonInfo.tLessonInfo.iDiscountItemCount));
        GlideImageLoader.displayRoundedImage(lessonInfo.sAvatarUrl, R.drawable.icon_personal_unlogin, avatarImage);
        userNameText.setText(lessonInfo.getSNick());
        updateStatus(lessonInfo.tLessonInfo.iLessonStatus, lessonInfo.tLessonInfo.lLiveTime);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing; clicks from any other view are ignored.
        if (listener != null) {
            if (v == contentView) {
                listener.onContentClick(this);
            } else if (v == deleteButton) {
                listener.onDeleteClick(this);
            }
        }
    }

    /**
     * Receives the holder rather than a position, so the receiver can ask it for its current
     * adapter position.
     */
    public interface ItemClickListener {

        void onContentClick(LessonViewHolder holder);

        void onDeleteClick(LessonViewHolder holder);

    }

}
