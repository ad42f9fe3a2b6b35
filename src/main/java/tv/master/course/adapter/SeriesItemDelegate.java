/*
 * Binds RecyclerView rows whose type is 2 as SeriesEvent, using the same series_item_detail layout
 * as the lesson rows. onBindViewHolder2 fills score, series name, sales and sub-lesson counts,
 * price and up to five tag chips from the SeriesInfo and tag list. It fills time and live status
 * from the event's single lesson when one is present. The event's lesson list decides whether the
 * share and question buttons show, and it is handed to SeriesHolder, whose one-time question tip
 * runs only once a non-empty list has been stored. Clicks reach the shared ItemListener with the
 * same numeric codes the lesson rows send.
 */
package tv.master.course.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.prefs.PrefsUtil;
import tv.master.core.adapter.BaseDelegateAdapter;
import tv.master.course.message.ListItem;
import tv.master.course.message.SeriesEvent;
import tv.master.course.ui.ItemListener;
import tv.master.course.view.DeprecatedPriceTextView;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.ui.TipsWindow;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;

/**
 * Holds only construction-time settings; per-row state lives in SeriesHolder.
 */
public class SeriesItemDelegate extends BaseDelegateAdapter<ArrayList<ListItem>> {

    /**
     * Gets null with codes 1, 2, 3 or 5 for the buttons, and the clicked ChildTag with code 4 for
     * a chip.
     */
    private ItemListener<ChildTag> clickListener;
    private LayoutInflater inflater;
    /**
     * Chooses between the user tip and the anchor tip, and their preference keys, in
     * SeriesHolder's layout listener.
     */
    private boolean isAnchor;

    public SeriesItemDelegate(LayoutInflater inflater, boolean isAnchor, ItemListener<ChildTag> clickListener) {
        this.clickListener = clickListener;
        this.isAnchor = isAnchor;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Claims positions whose type is 2; binding casts those items to SeriesEvent without
        // checking.
        return items.get(position).type == 2;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // Same layout as the lesson rows, so both holders look up the same view ids.
        return new SeriesHolder(inflater.inflate(R.layout.series_item_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // payloads are ignored, so each bind rewrites the recycled row from the item.
        SeriesEvent t = (SeriesEvent) items.get(position);
        SeriesHolder seriesHolder = (SeriesHolder) holder;
        SeriesInfo info = t.series;
        // Only a positive score shows the bar and the number, e.g. 3.5 sets both to 3.5; 0 or
        // below hides them.
        if (t.score > 0f) {
            seriesHolder.ratingBar.setRating(t.score);
            seriesHolder.tvScore.setText(String.valueOf(t.score));
            seriesHolder.ratingBar.setVisibility(View.VISIBLE);
            seriesHolder.tvScore.setVisibility(View.VISIBLE);
        } else {
            seriesHolder.ratingBar.setVisibility(View.GONE);
            seriesHolder.tvScore.setVisibility(View.GONE);
        }
        // Share and question visibility come from the lesson list first. The status block further
        // down can still override the question button, e.g. a non-empty list with status 2 on
        // another user's lesson ends GONE.
        if (t.lessonList == null || t.lessonList.size() == 0) {
            seriesHolder.btnShare.setVisibility(View.GONE);
            seriesHolder.btnQuestion.setVisibility(View.GONE);
        } else {
            seriesHolder.btnShare.setVisibility(View.VISIBLE);
            seriesHolder.btnQuestion.setVisibility(View.VISIBLE);
            // Only a non-empty list is stored, so lessons keeps the last non-empty list bound to
            // this holder.
            seriesHolder.setLessons(t.lessonList);
        }
        seriesHolder.tvName.setText(info.sSeriesName);
        String payCountText = String.format(BaseApp.app.getResources().getString(R.string.lessons_pay_count),
                String.valueOf(info.iSaleNumber));
        seriesHolder.payCount.setText(payCountText);
        // Unlike lesson rows, series rows show the sub-lesson count from iTotSubLesson.
        String childCountText = String.format(BaseApp.app.getResources().getString(R.string.lessons_count),
                String.valueOf(info.iTotSubLesson));
        seriesHolder.childCount.setText(childCountText);
        // A discount of 30 against an original of 50 shows 30果仁 with 50 struck through; equal
        // values hide the old price.
        showDiscountCount(info.iDiscountItemCount, seriesHolder.price);
        if (info.iDiscountItemCount != info.iOriginalItemCount) {
            String originalPriceText = String.format(BaseApp.app.getResources().getString(R.string.caa_course_original_prices_format),
                    info.iOriginalItemCount);
            seriesHolder.oldPrice.setText(originalPriceText);
            seriesHolder.oldPrice.setVisibility(View.VISIBLE);
        } else {
            seriesHolder.oldPrice.setVisibility(View.GONE);
        }
        // Chips are reset before the loop so a recycled row shows only this item's tags.
        seriesHolder.tvTag1.setVisibility(View.GONE);
        seriesHolder.tvTag2.setVisibility(View.GONE);
        seriesHolder.tvTag3.setVisibility(View.GONE);
        seriesHolder.tvTag4.setVisibility(View.GONE);
        seriesHolder.tvTag5.setVisibility(View.GONE);
        if (t.tagList != null && t.tagList.size() > 0) {
            // index counts non-empty names across all parent tags and picks the chip slot; with
            // seven such names, the first five fill the chips and the last two are dropped.
            int index = 0;
            for (ParentTag parentTag : t.tagList) {
                if (parentTag != null && parentTag.vChildTags != null) {
                    List<ChildTag> childTags = parentTag.vChildTags;
                    for (ChildTag childTag : childTags) {
                        if (!TextUtils.isEmpty(childTag.sTagName)) {
                            index++;
                            // 根据index的值显示不同的text并设置点击事件。
                            if (index == 1) {
                                seriesHolder.tvTag1.setVisibility(View.VISIBLE);
                                seriesHolder.tvTag1.setText(childTag.sTagName);
                                // Stored so onClick can send this ChildTag with code 4.
                                seriesHolder.tvTag1.setTag(childTag);
                            } else if (index == 2) {
                                seriesHolder.tvTag2.setVisibility(View.VISIBLE);
                                seriesHolder.tvTag2.setText(childTag.sTagName);
                                seriesHolder.tvTag2.setTag(childTag);
                            } else if (index == 3) {
                                seriesHolder.tvTag3.setVisibility(View.VISIBLE);
                                seriesHolder.tvTag3.setText(childTag.sTagName);
                                seriesHolder.tvTag3.setTag(childTag);
                            } else if (index == 4) {
                                seriesHolder.tvTag4.setVisibility(View.VISIBLE);
                                seriesHolder.tvTag4.setText(childTag.sTagName);
                                seriesHolder.tvTag4.setTag(childTag);
                            } else if (index == 5) {
                                seriesHolder.tvTag5.setVisibility(View.VISIBLE);
                                seriesHolder.tvTag5.setText(childTag.sTagName);
                                seriesHolder.tvTag5.setTag(childTag);
                            }
                        }
                    }
                }
            }
            // Hidden when every child tag name was empty, even though the tag list itself was
            // non-empty.
            if (index == 0) {
                seriesHolder.flexBoxLayout.setVisibility(View.GONE);
            } else {
                seriesHolder.flexBoxLayout.setVisibility(View.VISIBLE);
            }
        } else {
            seriesHolder.flexBoxLayout.setVisibility(View.GONE);
        }

        // Without a lesson, the time and status tag are hidden, and the question button keeps the
        // visibility chosen from the lesson list.
        LessonInfo lesson = t.lesson;
        if (lesson == null) {
            seriesHolder.tvTime.setVisibility(View.GONE);
            seriesHolder.livingStatus.setVisibility(View.GONE);
        } else {
            LessonInfo lessonInfo = t.lesson;
            seriesHolder.tvTime.setVisibility(View.VISIBLE);
            seriesHolder.livingStatus.setVisibility(View.VISIBLE);
            //直播状态
            if (lessonInfo.iLessonStatus == 0) {
                // Status 0 gives the tag lLiveTime to compute elapsed time; statuses 0, 1, 4 and 5
                // always show the question button.
                seriesHolder.livingStatus.setStatusWithElapsed(
                        LivingStatus.ADVANCE,
                        lesson.lLiveTime);
                seriesHolder.btnQuestion.setVisibility(View.VISIBLE);
            } else if (lessonInfo.iLessonStatus == 1) {
                seriesHolder.livingStatus.setStatus(LivingStatus.LIVING);
                seriesHolder.btnQuestion.setVisibility(View.VISIBLE);
            } else if (lesson.iLessonStatus == 4) {
                seriesHolder.livingStatus.setStatus(LivingStatus.PREPARING);
                seriesHolder.btnQuestion.setVisibility(View.VISIBLE);

            } else if (lesson.iLessonStatus == 5) {
                seriesHolder.livingStatus.setStatus(LivingStatus.PAUSE);
                seriesHolder.btnQuestion.setVisibility(View.VISIBLE);

            } else if (lesson.iLessonStatus == 6) {
                //录视频合成中，仅老师本人显示提问按钮
                seriesHolder.livingStatus.setStatus(LivingStatus.MERGING);
                // The button stays only when lPid matches the current user id, whatever the lesson
                // list decided earlier.
                if (lesson.lPid == UserHelper.getUserId()) {
                    seriesHolder.btnQuestion.setVisibility(View.VISIBLE);
                } else {
                    seriesHolder.btnQuestion.setVisibility(View.GONE);
                }
            } else if (lessonInfo.iLessonStatus == 2) {
                //回放状态
                seriesHolder.livingStatus.setStatus(LivingStatus.END);
                if (lesson.lPid == UserHelper.getUserId()) {
                    seriesHolder.btnQuestion.setVisibility(View.VISIBLE);
                } else {
                    seriesHolder.btnQuestion.setVisibility(View.GONE);
                }
            } else {
                // 异常数据
                if (ArkModuleLocator.isDebuggable()) {
                    // Unknown statuses throw only in debuggable builds; otherwise the status tag
                    // and question button keep their previous state.
                    throw new RuntimeException("state:" + lessonInfo.iLessonStatus);
                }
            }
            // lLiveTime is in seconds and formatChineseDateTime takes milliseconds, e.g. 1500000000 becomes
            // 1500000000000. The L suffix keeps the multiplication in long.
            seriesHolder.tvTime.setText(DateUtil2.formatChineseDateTime(lessonInfo.lLiveTime * 1000L));
        }
    }

    /**
     * Returns true at the first lesson with status 2 and false for null, empty, or no such lesson,
     * e.g. statuses 0, 2, 1 return true at the second element.
     */
    private boolean hasEndedLesson(ArrayList<LessonInfo> lessonList) {
        if (lessonList == null) {
            return false;
        }
        for (LessonInfo lessonInfo : lessonList) {
            if (lessonInfo.iLessonStatus == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-zero counts render as the number at 24dp bold plus 果仁 at 12dp (7 becomes 7果仁); zero
     * shows 免费. Sizes are converted from dp because the false flag makes the spans use pixels.
     */
    private void showDiscountCount(int i, TextView view) {
        if (i != 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            SpannableString textSubSpan1 = new SpannableString(i + "");
            textSubSpan1.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(view.getContext(), 24.0F), false),
                    0, textSubSpan1.length(), 0);
            textSubSpan1.setSpan(new StyleSpan(Typeface.BOLD), 0, textSubSpan1.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString textSubSpan2 = new SpannableString("果仁");
            // Bounds 0 to 2 match the two-character suffix and must change with it.
            textSubSpan2.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(view.getContext(), 12.0F), false),
                    0, 2, 0);
            textSubSpan2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(textSubSpan1);
            spannableString.append(textSubSpan2);
            view.setText(spannableString);
        } else {
            view.setText("免费");
        }
    }

    /**
     * Caches the row's views, keeps the bound lesson list for the tip check, and handles clicks
     * for all four buttons and five chips.
     */
    private class SeriesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View flexBoxLayout;
        TextView tvName;
        TextView tvTime;
        LivingStatusTag livingStatus;
        TextView payCount;
        ImageView btnReport;
        ImageView btnDownload;
        ImageView btnShare;
        ImageView btnQuestion;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;
        TextView tvTag4;
        TextView tvTag5;
        TextView price;
        TextView childCount;
        DeprecatedPriceTextView oldPrice;
        RatingBar ratingBar;
        TextView tvScore;

        /**
         * Written by setLessons during bind and read by the layout listener; stays null until a
         * non-empty lesson list is bound.
         */
        ArrayList<LessonInfo> lessons;

        private SeriesHolder(View itemView) {
            super(itemView);
            flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            livingStatus = (LivingStatusTag) itemView.findViewById(R.id.tv_time_later);
            payCount = (TextView) itemView.findViewById(R.id.pay_count);
            btnReport = (ImageView) itemView.findViewById(R.id.btn_report);
            tvTag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tvTag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            tvTag3 = (TextView) itemView.findViewById(R.id.tv_tag3);
            tvTag4 = (TextView) itemView.findViewById(R.id.tv_tag4);
            tvTag5 = (TextView) itemView.findViewById(R.id.tv_tag5);
            price = (TextView) itemView.findViewById(R.id.price);
            childCount = (TextView) itemView.findViewById(R.id.child_count);
            oldPrice = (DeprecatedPriceTextView) itemView.findViewById(R.id.old_price);
            btnDownload = (ImageView) itemView.findViewById(R.id.btn_download);
            btnShare = (ImageView) itemView.findViewById(R.id.btn_share);
            btnQuestion = (ImageView) itemView.findViewById(R.id.btn_question);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            // Set once here because binding only changes the old price's text and visibility.
            oldPrice.setStrikeThrough(true);
            btnDownload.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            btnReport.setOnClickListener(this);
            tvTag1.setOnClickListener(this);
            tvTag2.setOnClickListener(this);
            tvTag3.setOnClickListener(this);
            tvTag4.setOnClickListener(this);
            tvTag5.setOnClickListener(this);
            btnQuestion.setOnClickListener(this);
            // Registered once per holder. It runs on each layout pass until it removes itself,
            // which needs a visible button and a non-empty lesson list.
            btnQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (btnQuestion.getVisibility() == View.GONE) {
                        return;
                    }
                    // Returning here keeps the listener registered, so the tip can still appear on
                    // a later layout after a bind supplies lessons.
                    if (lessons == null || lessons.size() == 0) {
                        return;
                    }
                    String tips = null;
                    // Each flag is cleared before showing, and the lesson rows use the same keys,
                    // so each tip appears at most once across both row types.
                    if (!isAnchor && PrefsUtil.getBoolean(btnQuestion.getContext(), "isUserFirstQuestionTips", true)) {
                        tips = "现在可以课前提问了哦";
                        PrefsUtil.putBoolean(btnQuestion.getContext(), "isUserFirstQuestionTips", false);
                    } else if (isAnchor && PrefsUtil.getBoolean(btnQuestion.getContext(), "isAnchorFirstQuestionTips", true)) {
                        tips = "学员们的提问在这里";
                        PrefsUtil.putBoolean(btnQuestion.getContext(), "isAnchorFirstQuestionTips", false);
                    }
                    if (tips != null) {
                        // A null Activity skips the window even though the flag has already been
                        // cleared.
                        Activity activity = AppUtils.findActivity(btnQuestion.getContext());
                        if (activity != null) {
                            TipsWindow tipsWindow = new TipsWindow(activity);
                            tipsWindow.setTipText(tips);
                            tipsWindow.updateMargins(DensityUtil.dpToPx(activity, 16.0F), 0);
                            tipsWindow.showAbove(btnQuestion);
                        }
                    }
                    // API 16 and later use removeOnGlobalLayoutListener; older versions need the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        btnQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        btnQuestion.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        /**
         * Keeps the given list reference; onBindViewHolder2 calls this only with a non-empty list.
         */
        public void setLessons(ArrayList<LessonInfo> t) {
            lessons = t;
        }

        @Override
        public void onClick(View v) {
            // Buttons map by identity to codes 1, 2, 3 and 5 with a null item; a chip holding a
            // ChildTag sends code 4 with it, and views without one are ignored.
            if (v == btnDownload) {
                clickListener.onItemClick(null, 1);
            } else if (v == btnShare) {
                clickListener.onItemClick(null, 2);
            } else if (v == btnReport) {
                clickListener.onItemClick(null, 3);
            } else if (v == btnQuestion) {
                clickListener.onItemClick(null, 5);
            } else if (v.getTag() != null && v.getTag() instanceof ChildTag) {
                ChildTag tag = (ChildTag) v.getTag();
                clickListener.onItemClick(tag, 4);
            }
        }
    }
}
