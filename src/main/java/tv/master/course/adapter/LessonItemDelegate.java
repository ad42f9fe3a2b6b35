/*
 * Binds one RecyclerView row for list items whose type is 8; these are cast to LessonTagsEvent and
 * drawn into the series_item_detail layout. isForViewType picks the rows, onCreateViewHolder2
 * inflates a LessonHolder, and onBindViewHolder2 fills score, name, sales count, price, live
 * status, start time and up to five tag chips from the event's LessonInfo and tag list.
 * LessonHolder sends button and chip clicks to the shared ItemListener as numeric codes. On the
 * first layout where the question button is visible, it shows a one-time tip chosen by isAnchor
 * and a stored preference flag.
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
import tv.master.course.message.LessonTagsEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.ItemListener;
import tv.master.course.view.DeprecatedPriceTextView;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.ui.TipsWindow;
import tv.master.util.DateUtil2;
import tv.master.util.DensityUtil;

/**
 * Extends BaseDelegateAdapter over the whole ArrayList<ListItem>, so every callback receives the
 * full list plus a position rather than a single item.
 */
public class LessonItemDelegate extends BaseDelegateAdapter<ArrayList<ListItem>> {
    /**
     * Receives every click from the holders: null with codes 1, 2, 3 or 5 for the buttons, or the
     * clicked ChildTag with code 4 for a chip.
     */
    private ItemListener<ChildTag> clickListener;
    private LayoutInflater inflater;
    /**
     * Selects which first-time tip and preference key the question button's layout listener uses;
     * binding does not read it.
     */
    private boolean isAnchor;


    public LessonItemDelegate(LayoutInflater inflater, boolean isAnchor, ItemListener<ChildTag> clickListener) {
        this.clickListener = clickListener;
        this.isAnchor = isAnchor;
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull ArrayList<ListItem> items, int position) {
        // Claims a position only when its type is 8; onBindViewHolder2 casts such items to
        // LessonTagsEvent without checking, so any other class with type 8 would fail there.
        return items.get(position).type == 8;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent) {
        // attachToRoot is false so RecyclerView attaches the view itself; parent only supplies the
        // layout params.
        return new LessonHolder(inflater.inflate(R.layout.series_item_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder2(@NonNull ArrayList<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // payloads are ignored, so each bind rewrites the row from the full item; this matters
        // because holders are recycled between rows.
        LessonTagsEvent t = (LessonTagsEvent) items.get(position);
        LessonHolder lessonHolder = (LessonHolder) holder;
        LessonInfo lessonInfo = t.lesson;
        // Only a positive score shows the rating bar and its number, e.g. 4.5 sets the bar to 4.5
        // and the text to "4.5"; a score of 0 or below hides both.
        if (t.score > 0f) {
            lessonHolder.ratingBar.setRating(t.score);
            lessonHolder.tvScore.setText(String.valueOf(t.score));
            lessonHolder.ratingBar.setVisibility(View.VISIBLE);
            lessonHolder.tvScore.setVisibility(View.VISIBLE);
        } else {
            lessonHolder.ratingBar.setVisibility(View.GONE);
            lessonHolder.tvScore.setVisibility(View.GONE);
        }
        lessonHolder.tvName.setText(lessonInfo.sLessonName);
        // The sale count is turned into a string before it goes into the lessons_pay_count format.
        String payCountText = String.format(BaseApp.app.getResources().getString(R.string.lessons_pay_count),
                String.valueOf(lessonInfo.iSaleNumber));
        lessonHolder.payCount.setText(payCountText);

        // Lesson rows never show the sub-lesson count; the view exists because the layout is
        // shared with series rows.
        lessonHolder.childCount.setVisibility(View.GONE);
        // Price text comes from iDiscountItemCount. The old price appears only when that differs
        // from iOriginalItemCount, e.g. 30 and 50 show 30 with 50 struck through, while 50 and 50
        // hide it.
        showDiscountCount(lessonInfo.iDiscountItemCount, lessonHolder.price);
        if (lessonInfo.iDiscountItemCount != lessonInfo.iOriginalItemCount) {
            String originalPriceText = String.format(BaseApp.app.getResources().getString(R.string.caa_course_original_prices_format),
                    lessonInfo.iOriginalItemCount);
            lessonHolder.oldPrice.setText(originalPriceText);
            lessonHolder.oldPrice.setVisibility(View.VISIBLE);
        } else {
            lessonHolder.oldPrice.setVisibility(View.GONE);
        }

        //直播状态
        if (lessonInfo.iLessonStatus == 0) {
            // Status 0 hands lLiveTime to the tag so it can show time relative to the start;
            // statuses 0, 1, 4 and 5 always show the question button.
            lessonHolder.livingStatus.setStatusWithElapsed(
                    LivingStatus.ADVANCE,
                    lessonInfo.lLiveTime);
            lessonHolder.btnQuestion.setVisibility(View.VISIBLE);
        } else if (lessonInfo.iLessonStatus == 1) {
            lessonHolder.livingStatus.setStatus(LivingStatus.LIVING);
            lessonHolder.btnQuestion.setVisibility(View.VISIBLE);
        } else if (lessonInfo.iLessonStatus == 4) {
            lessonHolder.livingStatus.setStatus(LivingStatus.PREPARING);
            lessonHolder.btnQuestion.setVisibility(View.VISIBLE);

        } else if (lessonInfo.iLessonStatus == 5) {
            lessonHolder.livingStatus.setStatus(LivingStatus.PAUSE);
            lessonHolder.btnQuestion.setVisibility(View.VISIBLE);

        } else if (lessonInfo.iLessonStatus == 6) {
            //录视频合成中，仅老师本人显示提问按钮
            lessonHolder.livingStatus.setStatus(LivingStatus.MERGING);
            if(lessonInfo.lPid == UserHelper.getUserId()){
                lessonHolder.btnQuestion.setVisibility(View.VISIBLE);
            }else{
                lessonHolder.btnQuestion.setVisibility(View.GONE);
            }
        } else if (lessonInfo.iLessonStatus == 2) {
            //回放状态
            lessonHolder.livingStatus.setStatus(LivingStatus.END);
            if(lessonInfo.lPid == UserHelper.getUserId()){
                lessonHolder.btnQuestion.setVisibility(View.VISIBLE);
            }else{
                lessonHolder.btnQuestion.setVisibility(View.GONE);
            }
        } else {
            // 异常数据
            if (ArkModuleLocator.isDebuggable()) {
                // Any other status throws only in debuggable builds; in release builds this row's
                // status tag and question button keep whatever the recycled holder showed before.
                throw new RuntimeException("state:" + lessonInfo.iLessonStatus);
            }
        }
        // lLiveTime is scaled by 1000L to milliseconds before formatting, while the status tag
        // above receives it unscaled.
        lessonHolder.tvTime.setText(DateUtil2.formatChineseDateTime(lessonInfo.lLiveTime * 1000L));

        // All five chips are hidden first so a recycled row never keeps chips from a previous
        // item; the loop below re-shows only the ones it fills.
        lessonHolder.tvTag1.setVisibility(View.GONE);
        lessonHolder.tvTag2.setVisibility(View.GONE);
        lessonHolder.tvTag3.setVisibility(View.GONE);
        lessonHolder.tvTag4.setVisibility(View.GONE);
        lessonHolder.tvTag5.setVisibility(View.GONE);
        if (t.tags != null && t.tags.size() > 0) {
            // index counts only non-empty tag names across all parent tags in order and picks the
            // chip slot: names A, empty, B fill tvTag1 with A and tvTag2 with B. Names past the
            // fifth still raise index but get no chip.
            int index = 0;
            for (ParentTag parentTag : t.tags) {
                if (parentTag != null && parentTag.vChildTags != null) {
                    List<ChildTag> childTags = parentTag.vChildTags;
                    for (ChildTag childTag : childTags) {
                        if (!TextUtils.isEmpty(childTag.sTagName)) {
                            index++;
                            //根据index的值显示不同的text并设置点击事件。
                            if (index == 1) {
                                lessonHolder.tvTag1.setVisibility(View.VISIBLE);
                                lessonHolder.tvTag1.setText(childTag.sTagName);
                                // The ChildTag is stored on the chip so onClick can send it back
                                // with code 4.
                                lessonHolder.tvTag1.setTag(childTag);
                            } else if (index == 2) {
                                lessonHolder.tvTag2.setVisibility(View.VISIBLE);
                                lessonHolder.tvTag2.setText(childTag.sTagName);
                                lessonHolder.tvTag2.setTag(childTag);
                            } else if (index == 3) {
                                lessonHolder.tvTag3.setVisibility(View.VISIBLE);
                                lessonHolder.tvTag3.setText(childTag.sTagName);
                                lessonHolder.tvTag3.setTag(childTag);
                            } else if (index == 4) {
                                lessonHolder.tvTag4.setVisibility(View.VISIBLE);
                                lessonHolder.tvTag4.setText(childTag.sTagName);
                                lessonHolder.tvTag4.setTag(childTag);
                            } else if (index == 5) {
                                lessonHolder.tvTag5.setVisibility(View.VISIBLE);
                                lessonHolder.tvTag5.setText(childTag.sTagName);
                                lessonHolder.tvTag5.setTag(childTag);
                            }
                        }
                    }
                }
            }
            // The chip container is hidden when no name was non-empty, e.g. parent tags whose
            // child tags all have blank names.
            if (index == 0) {
                lessonHolder.flexBoxLayout.setVisibility(View.GONE);
            } else {
                lessonHolder.flexBoxLayout.setVisibility(View.VISIBLE);
            }
        } else {
            lessonHolder.flexBoxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the price label. A non-zero count becomes the number at 24dp bold followed by 果仁 at
     * 12dp, so 30 renders as 30果仁; zero shows 免费, and negative values take the non-zero branch.
     * The false flag makes AbsoluteSizeSpan take pixels, which is why dp is converted first.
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
     * Caches the row's views once per inflated layout and is the click listener for all four
     * buttons and all five tag chips.
     */
    private class LessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        private LessonHolder(View itemView) {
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
            // Strike-through is set once here because binding only changes the old price's text
            // and visibility.
            oldPrice.setStrikeThrough(true);
            btnDownload.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            btnQuestion.setOnClickListener(this);
            btnReport.setOnClickListener(this);
            tvTag1.setOnClickListener(this);
            tvTag2.setOnClickListener(this);
            tvTag3.setOnClickListener(this);
            tvTag4.setOnClickListener(this);
            tvTag5.setOnClickListener(this);
            // Registered once per holder. The listener runs on every layout pass until it removes
            // itself, which happens only on the first pass where btnQuestion is not GONE.
            btnQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Returning early keeps the listener attached, so a row whose button is hidden
                    // tries again on later layouts.
                    if (btnQuestion.getVisibility() == View.GONE) {
                        return;
                    }
                    String tips = null;
                    // Each flag is cleared before any window is shown, so a tip is offered at most
                    // once per key. The series rows read the same keys, so a tip shown from either
                    // delegate suppresses it in the other.
                    if (!isAnchor && PrefsUtil.getBoolean(btnQuestion.getContext(), "isUserFirstQuestionTips", true)) {
                        tips = "现在可以课前提问了哦";
                        PrefsUtil.putBoolean(btnQuestion.getContext(), "isUserFirstQuestionTips", false);
                    } else if (isAnchor && PrefsUtil.getBoolean(btnQuestion.getContext(), "isAnchorFirstQuestionTips", true)) {
                        tips = "学员们的提问在这里";
                        PrefsUtil.putBoolean(btnQuestion.getContext(), "isAnchorFirstQuestionTips", false);
                    }
                    if (tips != null) {
                        // findActivity resolves the Activity behind the view's context; a null
                        // result skips the window, though the flag is already cleared.
                        Activity activity = AppUtils.findActivity(btnQuestion.getContext());
                        if (activity != null) {
                            TipsWindow tipsWindow = new TipsWindow(activity);
                            tipsWindow.setTipText(tips);
                            tipsWindow.updateMargins(DensityUtil.dpToPx(activity, 16.0F), 0);
                            tipsWindow.showAbove(btnQuestion);
                        }
                    }
                    // removeOnGlobalLayoutListener exists from API 16 on; older devices need the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        btnQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        btnQuestion.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Buttons are matched by identity: download sends 1, share 2, report 3 and question 5,
            // each with a null item. Any other view carrying a ChildTag sends code 4 with that
            // tag.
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
