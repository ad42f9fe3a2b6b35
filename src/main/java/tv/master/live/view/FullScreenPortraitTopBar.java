/*
 * Shows the portrait full-screen top bar: title, avatar, fan and viewer counts, a subscribe
 * toggle, a gift banner, an announcement strip that can be closed, and a free-watch countdown.
 * Setters fill the views from outside. Taps on subscribe, the announcement and the free-watch text
 * go to a TopBarListener set through setWidgetControl.
 */
package tv.master.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.global.view.MarqueTextView;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.GiftBannerView;
import tv.master.live.gift.GiftManager;
import tv.master.ui.GlideImageLoader;
import tv.master.util.TimeFormatUtil;
import tv.master.utils.report.StatisticsEvent;

public class FullScreenPortraitTopBar extends RelativeLayout implements View.OnClickListener {
    private GiftBannerView giftBannerView;
    private View announceTipsView;
    private MarqueTextView announceText;
    private ImageButton announceCloseButton;
    private ImageView subscribeButton;
    private ImageView portraitView;
    private TextView fansCountView;
    private TextView userCountView;
    private TextView titleView;
    private TextView freeWatchText;
    private TopBarListener listener;

    public FullScreenPortraitTopBar(Context context) {
        super(context);
        initViews();
    }

    public FullScreenPortraitTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FullScreenPortraitTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor, so all child views exist before setters run. The listener is
     * not set here and must be supplied before the clickable views are tapped.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.full_screen_portrait_top_bar, this, true);
        subscribeButton = (ImageView) this.findViewById(R.id.subscribe);
        subscribeButton.setOnClickListener(this);
        titleView = (TextView) this.findViewById(R.id.title);
        userCountView = (TextView) this.findViewById(R.id.user);
        fansCountView = (TextView) this.findViewById(R.id.fans);
        portraitView = (ImageView) this.findViewById(R.id.icon);
        giftBannerView = (GiftBannerView) this.findViewById(R.id.gift_banner_view);
        announceTipsView = this.findViewById(R.id.view_live_global_announce_tips);
        announceTipsView.setOnClickListener(this);
        announceText = (MarqueTextView) this.findViewById(R.id.tv_announce_msg);
        announceCloseButton = (ImageButton) this.findViewById(R.id.btn_announce_close);
        announceCloseButton.setOnClickListener(this);
        freeWatchText = (TextView) this.findViewById(R.id.free_watch_text);
        freeWatchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type 2 to the listener and reports a statistics event for the tap.
                listener.onFreeWatchClick(2);
                StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK.report();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == subscribeButton) {
            listener.onSubscribeClick();
        } else if (view == announceTipsView) {
            listener.onAnnounceClick();
        } else if (view == announceCloseButton) {
            // Closing only hides the strip; a later setGlobalAnnounceTipsInfo call shows it again.
            announceTipsView.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPortraitUrl(String url) {
        GlideImageLoader.displayRoundedImage(url, R.drawable.icon_personal_unlogin, portraitView);
    }

    public void setGlobalAnnounceTipsInfo(GlobalRecommendLesson globalRecommendLesson) {
        // Null or empty text leaves the strip as it was. Otherwise a fixed four-character suffix
        // is appended and only that suffix is underlined: for text of length 10, the span covers
        // indices 10 to 14.
        if (announceTipsView != null && announceText != null && globalRecommendLesson != null && !TextUtils.isEmpty(globalRecommendLesson.text)) {
            String string = globalRecommendLesson.text;
            int endIndex = string.length();
            string += "立即查看";
            int len = string.length();
            SpannableString span = new SpannableString(string);
            span.setSpan(new UnderlineSpan(), endIndex, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            announceText.setText(span, TextView.BufferType.NORMAL);
            announceTipsView.setVisibility(VISIBLE);
        }
    }

    public void setButtonSubscribe(boolean isSubscribe) {
        // The subscription state is shown only through the button's selected state.
        subscribeButton.setSelected(isSubscribe);
    }

    public void setFansCount(int counts) {
        fansCountView.setText("粉丝 " + counts);
    }

    public void setUserCount(int counts) {
        userCountView.setText("观众 " + counts);
    }

    public void setWidgetControl(TopBarListener control) {
        listener = control;
    }

    public void showGiftBanner(SendGiftBroadcastPacket pkt) {
        // The banner shows only when the global hide property is off, the gift category counts as
        // super, and bit value 1 of iDisplayPosition is set.
        if (!TvProperties.HIDE_GIFT_BROADCAST.getValue() && GiftManager.isSuperGift(pkt.iCategory) && (pkt.iDisplayPosition & 1) != 0) {
            giftBannerView.showGift(pkt);
        }
    }

    public void setGiftBannerViewVisibility(boolean visibility) {
        giftBannerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setFreeWatchTime(int time){
        // Makes the text visible on first use, then shows the time formatted by TimeFormatUtil
        // inside the free-time string resource.
        if (freeWatchText.getVisibility() != View.VISIBLE) {
            freeWatchText.setVisibility(View.VISIBLE);
        }
        String duration = TimeFormatUtil.formatTime(time);
        freeWatchText.setText(getContext().getString(R.string.video_detail_living_free_time_text, duration));
    }

    public void setFreeWatchVisible(boolean isFree){
        // Only hides the text. Passing true leaves visibility unchanged, because setFreeWatchTime
        // is what shows it.
        if (!isFree) {
            freeWatchText.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for the top bar. onFreeWatchClick receives 2 from the free-watch text.
     */
    public interface TopBarListener {
        void onSubscribeClick();

        void onAnnounceClick();

        void onFreeWatchClick(int type);
    }
}
