/*
 * Top overlay of a live player that switches between a portrait bar (first child) and a landscape
 * bar (second child) by orientation, and slides itself in and out of view. Button taps either
 * reach the registered WidgetEventListener as integer codes or are posted on ArkEventBus. The
 * free-watch label opens a purchase dialog whose join action also reaches the listener. While
 * attached, the widget follows the lesson-info and subscribe-state streams so the titles and
 * subscribe button stay current; those subscriptions live in a CompositeDisposable created on
 * attach and disposed on detach.
 */
package tv.master.live.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkEventBus;
import com.duowan.ark.property.Property2;

import io.reactivex.disposables.CompositeDisposable;

import tv.master.R;
import tv.master.common.utils.TimeFormatUtil;
import tv.master.global.subscribe.SubscribeEvents;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.live.dialog.JoinLessonDialog;
import tv.master.live.event.LiveEvents;
import tv.master.live.event.WidgetEventListener;
import tv.master.live.module.LiveRoomModule;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class PlayerTopWidget extends RelativeLayout {

    private TextView                        titleView;
    private WidgetEventListener             listener;
    /**
     * Holds the stream subscriptions of one attach cycle and is replaced on each attach, because a
     * disposed CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable                     disposables;
    private RelativeLayout                  portraitBar;
    private RelativeLayout                  landscapeBar;
    private TextView                        landscapeTitle;
    private ImageView                       returnButton;
    private ImageView                       subscribeButton;
    private ImageView                       settingButton;
    private ImageView                       shareButton;
    /**
     * Read once after inflation; hideBar and showBar add it to the slide distance in landscape so
     * the bar also clears the navigation bar.
     */
    private int                             navBarHeight;
    private TextView streamButton;
    private TextView userCountView;
    private TextView freeWatchText;
    /**
     * Latest purchase dialog, kept so a repeat request or dismissBuyDialog can close it.
     */
    private JoinLessonDialog               buyDialog;
    private View                            multicastView;

    public PlayerTopWidget(final Context context) {
        super(context);
    }

    public PlayerTopWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: index 0 must be the portrait bar and index 1 the landscape bar, or
        // these casts and lookups fail.
        portraitBar = (RelativeLayout) getChildAt(0);
        titleView = (TextView) portraitBar.findViewById(R.id.live_title);
        landscapeBar = (RelativeLayout) getChildAt(1);
        // Looked up across the whole widget, unlike the landscape-only controls below.
        returnButton = (ImageView) findViewById(R.id.return_btn);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handlers dereference listener directly, so setWidgetEventListener must be
                // called before the user can tap; code 1 is forwarded with no payload.
                listener.onWidgetEvent(1, null, null);
            }
        });
        landscapeTitle = (TextView) landscapeBar.findViewById(R.id.liveroom_title);
        userCountView = (TextView) landscapeBar.findViewById(R.id.liveroom_title_usercount);
        streamButton = (TextView) landscapeBar.findViewById(R.id.stream_btn);
        streamButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWidgetEvent(7, null, null);
            }
        });
        subscribeButton = (ImageView) landscapeBar.findViewById(R.id.subscribe_btn);
        subscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribe and share taps bypass the listener and go out as bus events to
                // whichever component handles them.
                ArkEventBus.post(new SubscribeEvents.SubscribeClickEvent());
            }
        });
        shareButton = (ImageView) landscapeBar.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkEventBus.post(new LiveEvents.ShareClick());
            }
        });
        settingButton = (ImageView) landscapeBar.findViewById(R.id.setting_btn);
        settingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWidgetEvent(6, null, null);
            }
        });
        freeWatchText = (TextView) landscapeBar.findViewById(R.id.free_watch_text);
        freeWatchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks the free-watch label as the source, so the dialog's join action
                // reports the matching statistic.
                showBuyDialog(2);
                StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK.report();
            }
        });

        multicastView = landscapeBar.findViewById(R.id.img_multicast);
        multicastView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWidgetEvent(11, null, null);
            }
        });

        navBarHeight = DensityUtil.getNavigationBarHeight(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();
        // Each emission carries a Property2 wrapper; an empty one clears both titles to an empty
        // string.
        disposables.add(LiveRoomModule.getInstance().lessonInfoSubject().subscribe(
                (Property2<LessonInfo> lessonInfo) -> setTitle(lessonInfo.get() == null ? "" : lessonInfo.get().sLessonName)));

        // Keeps the subscribe button's selected state in step with the shared subscribe state.
        disposables.add(SubscribeModule.getInstance().subscribeStateSubject().subscribe(
                (Boolean subscribe) -> subscribeButton.setSelected(subscribe)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null) {
            // Stops both stream callbacks so a detached widget does not keep updating its views.
            disposables.dispose();
        }
    }

    public void setWidgetEventListener(WidgetEventListener listener) {
        this.listener = listener;
    }

    public void updateLayoutForOrientation() {
        // Any orientation other than portrait, including undefined, shows the landscape bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showPortraitBar();
        } else {
            showLandscapeBar();
        }
    }

    public void showPortraitBar() {
        portraitBar.setVisibility(VISIBLE);
        landscapeBar.setVisibility(GONE);
    }

    /**
     * Both bars carry a title, so switching orientation never shows a stale one.
     */
    public void setTitle(String title) {
        landscapeTitle.setText(title);
        titleView.setText(title);
    }

    public void showLandscapeBar() {
        portraitBar.setVisibility(GONE);
        landscapeBar.setVisibility(VISIBLE);
    }

    public void setStreamLine(CdnLineInfo streamLine) {
        // Looked up by id on each call instead of using the field; if the id is absent, nothing
        // changes.
        final TextView streamButton = (TextView) this.findViewById(R.id.stream_btn);
        if (streamButton != null) {
            // A null line hides the button and clears its text; otherwise the button shows the
            // line's display name.
            if (streamLine != null) {
                streamButton.setVisibility(VISIBLE);
                streamButton.setText(streamLine.sDisplayName);
            } else {
                streamButton.setVisibility(GONE);
                streamButton.setText("");
            }
        }
    }

    public void setSubscribed(boolean subscribed) {
        ImageView subscribeBtn = (ImageView) this.findViewById(R.id.subscribe_btn);
        if (subscribeBtn != null) {
            subscribeBtn.setSelected(subscribed);
        }
    }

    public void setFreeWatchTime(int leftTime) {
        if (freeWatchText != null) {
            // The first call reveals the label; later calls only refresh the formatted time inside
            // the string resource template.
            if (freeWatchText.getVisibility() != VISIBLE) {
                freeWatchText.setVisibility(VISIBLE);
            }
            String time = TimeFormatUtil.format(leftTime);
            freeWatchText.setText(getContext().getString(R.string.video_detail_living_free_time_text, time));
        }
    }

    public void setUserCount(long count) {
        if (userCountView != null) {
            // Shows the raw number, so 1234 becomes "1234", with no grouping.
            userCountView.setText(count + "");
        }
    }

    public void showBuyDialog(int type) {
        // Only one dialog lives at a time: a showing one is closed before a fresh one replaces the
        // reference.
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        buyDialog = new JoinLessonDialog(getContext());
        // Back presses and outside taps cannot close it; it closes only through its join or cancel
        // callbacks or through dismissBuyDialog.
        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setListener(new JoinLessonDialog.JoinListener() {
            @Override
            public void onJoin() {
                buyDialog.dismiss();
                // Join dismisses first, forwards code 10 to the listener, and then reports a
                // statistic by source: type 2 reports the free-watch try purchase, type 1 the chat
                // purchase, and any other type reports nothing.
                listener.onWidgetEvent(10, null, null);
                if (type == 2) {
                    StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK_BUY.report();
                } else if (type == 1) {
                    StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK_BUY.report();
                }
            }

            @Override
            public void onCancel() {
                buyDialog.dismiss();
            }
        });
        buyDialog.show();
    }

    public void dismissBuyDialog() {
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
    }

    public void hideBar() {
        // The slide distance is the widget height, plus navBarHeight in landscape. For example, a
        // height of 120 and a navBarHeight of 96 in landscape animate translationY from 0 to -216
        // over 300 ms.
        int currentHeight = getHeight();
        int height = currentHeight;
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = currentHeight + navBarHeight;
        }
        // Always starts from 0 regardless of the current translation, so a call while already
        // hidden first snaps the bar back and then slides it up again.
        ObjectAnimator valueAnim= ObjectAnimator.ofFloat(this,"translationY",0,  -height);
        valueAnim.setDuration(300);
        valueAnim.start();
    }

    public void showBar() {
        int currentHeight = getHeight();
        int height = currentHeight;
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = currentHeight + navBarHeight;
        }
        // Mirror of hideBar: it starts from the fully hidden offset and ends at 0, and it matches
        // only while the height and orientation are the same as when the bar was hidden.
        ObjectAnimator valueAnim = ObjectAnimator.ofFloat(this,"translationY",-height,  0);
        valueAnim.setDuration(300);
        valueAnim.start();
    }

    public void setMulticastEnable(boolean enable) {
        if (enable) {
            multicastView.setVisibility(VISIBLE);
        } else {
            multicastView.setVisibility(GONE);
        }
    }

    /**
     * Returns the View visibility constant, letting callers check the multicast toggle without
     * keeping their own flag.
     */
    public int getMulticastingViewVisibility() {
        return multicastView.getVisibility();
    }

    public void setSettingEnable(boolean enable) {
        // Hides with GONE so the remaining landscape controls close the gap.
        settingButton.setVisibility(enable ? VISIBLE : GONE);
    }
}
