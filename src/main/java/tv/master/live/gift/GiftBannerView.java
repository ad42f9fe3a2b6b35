/*
 * Scrolls gift announcement banners across the view, from the right screen edge to past the left
 * side, with one text line and a gift icon per banner. showGift posts packets to a main-looper
 * Handler, so display, queueing and animation run on the main thread whichever thread calls in. A
 * banner starts at once unless another started less than a second ago; in that case it waits in
 * pendingViews. Each start sets the animating flag and schedules a MSG_NEXT one second later,
 * which clears the flag and starts the next pending banner. Finished banners are removed and kept
 * in recycledViews for reuse by createBannerView.
 */
package tv.master.live.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedList;

import tv.master.R;
import tv.master.dlna.util.DeviceUtils;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;

public class GiftBannerView extends FrameLayout {

    /**
     * Gson target for the packet's sExpand JSON. Only cycle is read: the number of times the same
     * gift banner is shown.
     */
    private static class Expand implements Serializable {
        private int cycle;

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }
    }

    private final int           MSG_ENQUEUE           = 1;
    private final int           MSG_ANIMATE           = 2;
    private final int           MSG_NEXT              = 3;
    /**
     * Used both as the gap between repeated showings of one gift and as the duration of a banner's
     * scroll.
     */
    private final int           ANIMATION_DELAY_MS    = 10000;

    /**
     * True from the moment a banner is scheduled until the MSG_NEXT one second later. While it is
     * set, new banners go to pendingViews instead of starting.
     */
    private boolean             animating;
    private Handler             handler;
    private TextPaint           textPaint;
    /**
     * recycledViews holds banners whose scroll ended and is used before inflating a new one;
     * pendingViews holds banners waiting for the one-second gap.
     */
    LinkedList<View>            recycledViews         = new LinkedList<>();
    LinkedList<View>            pendingViews          = new LinkedList<>();

    public GiftBannerView(@NonNull Context context) {
        this(context, null);
    }

    public GiftBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        createHandler();
    }

    public void showGift(SendGiftBroadcastPacket packet) {
        if (packet != null) {
            // The first showing is posted with no delay. When cycle > 1, a second showing follows
            // 10 s later carrying cycle − 2 further repeats, which the handler chains 10 s apart.
            // Example: cycle 3 shows at 0 s, 10 s and 20 s; cycle 1 or an empty sExpand shows
            // once.
            postGift(packet);
            if (!TextUtils.isEmpty(packet.sExpand)) {
                Expand expand = new Gson().fromJson(packet.sExpand, Expand.class);
                if (expand != null && expand.getCycle() > 1) {
                    //延迟显示
                    postGiftDelayed(packet, ANIMATION_DELAY_MS, expand.getCycle() - 2);
                }
            }
        }
    }

    private void displayGift(SendGiftBroadcastPacket packet) {
        // Packets missing a sender nick, presenter nick or gift name are dropped without a banner.
        if (packet != null  && !TextUtils.isEmpty(packet.sSenderNick) && !TextUtils.isEmpty(packet.sPresenterNick) && !TextUtils.isEmpty(packet.sGiftName)) {
            View displayView = createBannerView(packet);
            if (animating) {
                pendingViews.add(displayView);
            } else {
                addView(displayView);
                scheduleAnimation(displayView);
            }
        }
    }

    private View createBannerView(SendGiftBroadcastPacket packet) {
        View animateView;
        if (recycledViews.size() == 0) {
            // New banners are inflated invisible so they do not flash in place before
            // animateBanner makes them visible at the right edge.
            animateView = LayoutInflater.from(getContext()).inflate(R.layout.gift_banner_animation_view, this, false);
            animateView.setVisibility(INVISIBLE);
        } else {
            animateView = recycledViews.removeFirst();
        }

        animateView.setTag(packet);

        // 设置显示数据
        TextView tvContent = (TextView) animateView.findViewById(R.id.tv_content);
        ImageView imgGift = (ImageView) animateView.findViewById(R.id.img_gift);
        SpannableString spannableString = buildGiftText(packet);
        tvContent.setText(spannableString);

        // The text view width is set from the measured text. That width, read later in
        // MSG_ANIMATE, decides how far the banner travels.
        int realWidth = measureBannerWidth(spannableString, 12);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
        layoutParams.width = realWidth;
        tvContent.setLayoutParams(layoutParams);

        GlideImageLoader.displayImageCropped(GiftManager.getInstance().getGiftItemIconById(packet.iGiftId), imgGift);
        return animateView;
    }

    private SpannableString buildGiftText(SendGiftBroadcastPacket packet) {
        //格式：发送者赠送给主播 数量个 礼物名，快来围观！
        String text = packet.sSenderNick + "赠送给";//赠送给
        text += packet.sPresenterNick;//人名
        text += " " + packet.iGitCount + "个 ";//数量
        text += packet.sGiftName;//礼物名字
        text += "，快来围观！";
        SpannableString spannableString = new SpannableString(text);

        // "赠送给" is three characters, so the presenter nick starts at senderEnd + 3. Example:
        // sender "AB" and presenter "CD" give "AB赠送给CD …" with highlights over 0–2 and 5–7.
        int senderEnd = packet.sSenderNick.length();
        int presenterEnd = senderEnd + 3 + packet.sPresenterNick.length();// 人名字数
        // indexOf finds the first occurrence of the gift name in the assembled text.
        int giftNameStart = text.indexOf(packet.sGiftName);
        applyHighlight(spannableString, 0xFFFD8024, 0, senderEnd);
        applyHighlight(spannableString, 0xFFFD8024, senderEnd + 3, presenterEnd);
        applyHighlight(spannableString, 0xFFFD8024, giftNameStart, giftNameStart + packet.sGiftName.length());

        return spannableString;
    }

    private static void applyHighlight(SpannableString string, int color, int start, int end) {
        // Color and bold spans cover the same range.
        string.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private void postGift(SendGiftBroadcastPacket packet) {
        postGiftDelayed(packet, 0);
    }

    private void postGiftDelayed(SendGiftBroadcastPacket packet, int delayedMills) {
        postGiftDelayed(packet, delayedMills, 0);
    }

    private void postGiftDelayed(SendGiftBroadcastPacket packet, int delayedMills, int remainingRepeats) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_ENQUEUE;
        msg.obj = packet;
        // arg1 carries how many more showings follow this one; the handler re-posts with one less
        // until it reaches 0.
        msg.arg1 = remainingRepeats;
        handler.sendMessageDelayed(msg, delayedMills);
    }

    private void scheduleAnimation(View view) {
        if (view != null) {
            animating = true;
            Message msg = handler.obtainMessage();
            // The animation starts from a separate message rather than inline. MSG_NEXT is
            // scheduled at the same moment, so the next pending banner can start one second later
            // while this one is still scrolling.
            msg.what = MSG_ANIMATE;
            msg.obj = view;
            handler.sendMessage(msg);
            scheduleNext();
        }
    }

    private void scheduleNext() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_NEXT;
        // This 1000 ms delay is the minimum spacing between banner starts.
        handler.sendMessageDelayed(msg, 1000);
    }

    private void animateBanner(final View view, int travelDistance) {
        // The banner starts at the screen's right edge and ends at minus the travel distance.
        final ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationX", DeviceUtils.getScreenWidth(getContext()),
                -travelDistance);
        valueAnimator.setDuration(ANIMATION_DELAY_MS);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden before removal so a recycled banner stays invisible until its
                // next animation sets a fresh start position.
                view.setVisibility(INVISIBLE);
                removeView(view);
                recycledViews.add(view);
            }
        });
        view.setVisibility(VISIBLE);
        valueAnimator.start();
    }

    private void createHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_ENQUEUE) {
                    SendGiftBroadcastPacket packet = (SendGiftBroadcastPacket) msg.obj;
                    int remainingRepeats = msg.arg1;
                    displayGift(packet);
                    if (remainingRepeats > 0) {
                        postGiftDelayed(packet, ANIMATION_DELAY_MS, remainingRepeats - 1);
                    }
                } else if (msg.what == MSG_ANIMATE) {
                    View view = (View) msg.obj;
                    // Travel distance is the text view width plus 30dp of margin.
                    int travleDistance = view.findViewById(R.id.tv_content).getWidth() + DensityUtil.dpToPx(getContext(), 30);
                    animateBanner(view, travleDistance);
                } else if (msg.what == MSG_NEXT) {
                    // The flag is cleared first. If the queue is empty, poll returns null, addView
                    // ignores it and scheduleAnimation does nothing, so animating stays false and
                    // the next displayGift starts immediately.
                    animating = false;
                    View view = pendingViews.poll();
                    addView(view);
                    scheduleAnimation(view);
                }
            }
        };
    }

    @Override
    public void addView(View child) {
        // Null is filtered so MSG_NEXT can pass an empty-queue result straight through.
        if (child != null) {//过滤空view
            super.addView(child);
        }
    }

    public int measureBannerWidth(SpannableString content, int textSizeSp) {
        // One TextPaint is created lazily and reused for every measurement.
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        // The size argument is converted with dpToPx, and 90dp is added to the measured text
        // width. Example: text measuring 200px at density 2 gives 200 + 180 = 380px.
        textPaint.setTextSize(DensityUtil.dpToPx(getContext(), textSizeSp));
        float widthFloat = textPaint.measureText(content, 0, content.length());
        return (int) (widthFloat + DensityUtil.dpToPx(getContext(), 90));
    }

}
