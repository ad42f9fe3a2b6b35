/*
 * Hosts the player overlay shown over the video in both orientations. It wires up the inflated top
 * bar, bottom bar, gift banner and return/share buttons, and forwards data setters to the two
 * bars. It swaps full-size overlays (loading, resting, retry, logo, barrage) in and out, finding
 * each one by its view tag. The state methods showPlayingState, showLoadingState, showRestingState
 * and showRetryState each remove competing overlays before adding their own. Control visibility is
 * tracked in controlsVisible and hidden automatically by a delayed task posted on this view, which
 * onDetachedFromWindow cancels. Most methods dereference topBar and bottomBar, so they must run
 * after onFinishInflate.
 */
package tv.master.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtils;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.utils.TimeFormatUtil;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.GetYGLiveInfoRsp;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.event.LiveEvents;
import tv.master.live.event.WidgetEventListener;
import tv.master.live.gift.GiftBannerView;
import tv.master.live.gift.GiftManager;
import tv.master.live.glbarrage.GLBarrageView;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.live.module.LiveRoomModule;
import tv.master.ui.PullToRefresh.FrameAnimationView;
import tv.master.util.DensityUtil;

/**
 * 横版直播
 */
public class PlayerLandWidget extends FrameLayout {
    private PlayerTopWidget topBar;

    private PlayerBottomWidget bottomBar;

    private ImageView returnButton;
    private ImageView shareButton;
    private GiftBannerView giftBannerView;
    /**
     * Set by setWidgetEventListener and shared with both bars. The show/hide control methods and
     * the retry button call it without a null check, so it must be set before they run.
     */
    private WidgetEventListener widgetEventListener;

    /**
     * Measured once at construction and used as the top bar's top margin in landscape.
     */
    private int statusBarHeight;
    private ImageView logoView;
    /**
     * Starts true, so the first toggleControls call hides the controls.
     */
    private boolean controlsVisible = true;
    /**
     * Stays 0 below KitKat or when no navigation bar is reported. Otherwise it becomes the right
     * margin of both bars in landscape.
     */
    private int navBarRightMargin = 0;

    /**
     * Posted with a 5000 ms delay by the timed show methods. It rechecks controlsVisible, so a run
     * after the controls were already hidden does nothing.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (controlsVisible) {
                hideControls();
            }
        }
    };

    public PlayerLandWidget(Context context) {
        super(context);
        initDisplayMetrics();
    }

    public PlayerLandWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplayMetrics();
    }

    public PlayerLandWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDisplayMetrics();
    }

    /**
     * Called from every constructor, before children are inflated, so it reads sizes only through
     * the context.
     */
    private void initDisplayMetrics() {
        statusBarHeight = DensityUtil.getStatusBarHeight(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DensityUtil.hasNavigationBar(getContext())) {
                navBarRightMargin = DensityUtil.getNavigationBarHeight(getContext());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups assume the layout defines each id. A missing return or share button fails
        // at its setOnClickListener call.
        topBar = (PlayerTopWidget) findViewById(R.id.widget_top_bar);
        bottomBar = (PlayerBottomWidget) findViewById(R.id.widget_bottom_bar);
        giftBannerView = (GiftBannerView) findViewById(R.id.gift_banner_view);
        returnButton = (ImageView) findViewById(R.id.return_btn);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and share clicks are published on ArkBus rather than sent to
                // widgetEventListener, so they work before a listener is set.
                ArkBus.post(new LiveEvents.BackEvent());
            }
        });

        shareButton = (ImageView) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ArkBus.post(new LiveEvents.ShareClick());
            }
        });
    }

    /**
     * Asks each bar to lay itself out again for the current orientation.
     */
    public void resetTopAndBottom() {
        topBar.updateLayoutForOrientation();
        bottomBar.updateLayoutForOrientation();

    }

    /**
     * 设置用户数量
     *
     * @param count
     */
    public void setUserCount(long count) {
        // Both bars display the audience count, so the same value goes to each.
        topBar.setUserCount(count);
        bottomBar.setUserCount(count);
    }

    /**
     * 设置该头像是否订阅
     *
     * @param isSubscribe
     */
    public void setSubscribeState(boolean isSubscribe) {
        topBar.setSubscribed(isSubscribe);
    }

    /**
     * 修改当前的CDN
     *
     * @param cdnLineInfo
     */
    public void setCurrentCDNLine(CdnLineInfo cdnLineInfo) {
        topBar.setStreamLine(cdnLineInfo);
    }

    /**
     * 设置TopBar上返回和分享按钮的显示和隐藏
     */
    public void setTopButtonsVisibility(int visibility) {
        returnButton.setVisibility(visibility);
        shareButton.setVisibility(visibility);
    }

    /**
     * Handing the same listener to both bars means all three views report through one object.
     */
    public void setWidgetEventListener(WidgetEventListener listener) {
        widgetEventListener = listener;
        topBar.setWidgetEventListener(listener);
        bottomBar.setWidgetEventListener(listener);
    }

    /**
     * 设置topbar的倒计时
     *
     * @param time 时间
     */
    public void setTopBarMode(int time) {
        // Only forwards the value to the top bar's free-watch time; nothing is stored here.
        topBar.setFreeWatchTime(time);
    }

    public void resetBottomBar() {
        bottomBar.showFreeWatchView();
    }

    /**
     * Adds a barrage view only when BarrageConfig reports barrages open. onOrientationChanged
     * calls it on each switch to landscape.
     */
    public void showBarrageIfEnabled() {
        if (BarrageConfig.isOpen())
            addBarrage();
    }

    public void removeBarrage() {
        // Looks the view up by the tag addBarrage sets, so one tagged instance is removed per
        // call.
        GLBarrageView barrageView = (GLBarrageView) findViewWithTag("barrage_view");
        if (barrageView != null) {
            removeView(barrageView);
        }
    }

    public void addBarrage() {
        // Builds a fresh GL barrage view, marks it working and fills this layout below an 80 dp
        // top margin, so barrages start under the top area.
        GLBarrageView barrageView = new GLBarrageView(getContext());
        barrageView.setTag("barrage_view");
        barrageView.setGLBarrageViewWorking(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = TimeFormatUtil.dpToPx(80f);
        // Child index 1 draws it above the first child and beneath every child after it.
        addView(barrageView, 1, params);
    }

    /**
     * Returns the new state. The event carries the state because BarrageConfig is only updated
     * after the post. Only enabling touches the view tree here.
     */
    public boolean toggleBarrage() {
        // The new state is the inverse of the stored config. For example, when open is true the
        // result is false, no view is added and the event carries false.
        boolean newState = !BarrageConfig.isOpen();
        if (newState) {
            GLBarrageView barrageView = (GLBarrageView) findViewWithTag("barrage_view");
            if (barrageView == null) {
                addBarrage();
            }
        }
        ArkBus.post(new LiveEvents.BarrageToggle(newState));

        BarrageConfig.setOpen(newState);
        return newState;

    }


    public void showLiveLoading() {
        // The tag check makes repeated calls harmless: only the first builds the black overlay
        // with its centered frame animation, started at once.
        if (findViewWithTag("LiveLoading") == null) {
            RelativeLayout loadGridView = new RelativeLayout(getContext());
            loadGridView.setBackgroundResource(R.color.black);
            loadGridView.setTag("LiveLoading");
            FrameAnimationView frameAnimationView = new FrameAnimationView(getContext());
            frameAnimationView.setId(R.id.loading_image_view);
            frameAnimationView.setImageResource(R.drawable.animation_video_loading);
            frameAnimationView.start();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadGridView.addView(frameAnimationView, params);
            // Full size at index 1, so it covers the first child while later children stay on top.
            addView(loadGridView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void hideLiveLoading() {
        View liveLoading = findViewWithTag("LiveLoading");
        if (liveLoading != null) {
            removeView(liveLoading);
        }
    }

    /**
     * An existing resting view is reused and only its text changes. The text view is child 0
     * because it is the only child added.
     */
    public void showRestingView(int nTipStringResId) {
        RelativeLayout relLayout = (RelativeLayout) findViewWithTag("RestingView");
        if (relLayout == null) {
            RelativeLayout restingView = new RelativeLayout(getContext());
            restingView.setTag("RestingView");
            restingView.setBackgroundResource(R.color.black);
            TextView textViewTip = new TextView(getContext());
            textViewTip.setText(nTipStringResId);
            textViewTip.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            textViewTip.setGravity(Gravity.CENTER);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_live_type_default);
            // Drawables passed to setCompoundDrawables need explicit bounds; here they take the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewTip.setCompoundDrawables(null, drawable, null, null);
            textViewTip.setCompoundDrawablePadding((int) BaseApp.appContext.getResources().getDimension(R.dimen.dp10));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            restingView.addView(textViewTip, params);
            addView(restingView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            TextView textViewTip = (TextView) relLayout.getChildAt(0);
            textViewTip.setText(nTipStringResId);
        }
    }

    public void hideRestingView() {
        View restingView = findViewWithTag("RestingView");
        if (restingView != null) {
            removeView(restingView);
        }
    }

    /**
     * logoView doubles as the shown flag, so the logo is added at most once until hideLogo clears
     * it. It is added only when live info and its nested fields are non-null and iLiveType equals
     * 10.
     */
    public void showLogo(int nOrientation) {

        if (logoView == null) {
            GetYGLiveInfoRsp rsp = LiveRoomModule.getInstance().getLiveInfo();
            if (rsp != null && rsp.tYGLiveDetailInfo != null && rsp.tYGLiveDetailInfo.tYGLiveBaseInfo != null
                    && rsp.tYGLiveDetailInfo.tYGLiveBaseInfo.iLiveType == 10) {
                logoView = new ImageView(getContext());
                logoView.setImageResource(R.drawable.logo_live);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                applyLogoMargin(params, nOrientation);

                addView(logoView, 1, params);
            }
        }
    }

    public void hideLogo() {
        if (logoView != null) {
            removeView(logoView);
            // Allow showLogo to add it again later
            logoView = null;
        }
    }

    /**
     * 更新Logo的边距
     *
     * @param nOrientation
     */
    public void updateLogoMargin(int nOrientation) {
        // Mutates the current params in place; no setLayoutParams is issued, so the margin applies
        // on the next layout pass.
        if (logoView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
            applyLogoMargin(params, nOrientation);
        }
    }

    /**
     * 根据横竖屏的状态应用对应的边距
     *
     * @param params
     * @param nOrientation
     */
    public void applyLogoMargin(FrameLayout.LayoutParams params, int nOrientation) {
        // Any other orientation value, such as ORIENTATION_UNDEFINED, leaves topMargin unchanged,
        // which is 0 for freshly created params.
        if (nOrientation == Configuration.ORIENTATION_PORTRAIT) {
            params.topMargin = (int) BaseApp.appContext.getResources().getDimension(R.dimen.dp10);
        } else if (nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = (int) BaseApp.appContext.getResources().getDimension(R.dimen.dp22_half);
        }
    }

    public void showRetryView(final int tipStringRes) {
        // The tag lookup decides between building a new retry view and retexting the existing one.
        final View retryView = findViewWithTag("RetryView");
        if (getContext() != null) {
            if (retryView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated with a null parent, so the layout's root params are dropped and
                // replaced by the full-size params passed to addView.
                final View netErrorView = inflater.inflate(R.layout.live_networkerror_tip, null);
                netErrorView.setTag("RetryView");
                TextView tipView = (TextView) netErrorView.findViewById(R.id.text_tip);
                tipView.setText(tipStringRes);
                TextView retry = (TextView) netErrorView.findViewById(R.id.btn_retry);
                retry.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry proceeds only when the network is available; otherwise the click
                        // does nothing and the view stays.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            // Removes exactly the view this listener was built with, shows
                            // loading, then notifies the listener with event code 9 and null
                            // arguments.
                            removeView(netErrorView);
                            showLiveLoading();
                            widgetEventListener.onWidgetEvent(9, null, null);
                        }
                    }
                });
                // The view fills both dimensions.
                addView(netErrorView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                // On reuse only the tip text changes; the click listener from the first build
                // stays in place.
                TextView tipView = (TextView) retryView.findViewById(R.id.text_tip);
                tipView.setText(tipStringRes);
            }

        }
    }

    public void hideRetryView() {
        View view = findViewWithTag("RetryView");
        if (view != null) {
            removeView(view);
        }
    }

    /**
     * Clears retry, loading and the logo first, so resting replaces whichever overlay was up.
     */
    public void showRestingState(int nTipStringResId) {
        hideRetryView();
        hideLiveLoading();
        hideLogo();
        showRestingView(nTipStringResId);
    }

    public void showRetryState(int nTipStringResId) {
        hideLogo();
        hideRestingView();
        hideLiveLoading();
        showRetryView(nTipStringResId);
    }

    /**
     * Removes all three overlays, then adds the logo if eligible; the orientation picks the logo's
     * top margin.
     */
    public void showPlayingState(int nOrientation) {
        com.logging.core.Logger.info((Object) "playingView");
        hideLiveLoading();
        hideRestingView();
        hideRetryView();
        showLogo(nOrientation);
    }

    /**
     * Unlike the other state methods it leaves the logo in place.
     */
    public void showLoadingState() {
        com.logging.core.Logger.info((Object) "loadingView");
        hideRestingView();
        hideRetryView();
        showLiveLoading();
    }

    /**
     * Opens the top bar's buy dialog. The null check covers calls made before onFinishInflate.
     */
    public void showBuyDialog() {
        if (topBar != null) {
            topBar.showBuyDialog(1);
        }
    }

    public void dismissBuyDialog() {
        if (topBar != null) {
            topBar.dismissBuyDialog();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * 横竖屏切换时候的布局更新
     *
     * @param nOrientation
     */
    public void onOrientationChanged(int nOrientation, boolean bIsPlaying) {
        // Both orientations first dismiss any gift setting panel. Landscape starts the timed
        // controls, puts the top bar below the status bar, keeps both bars clear of the navigation
        // bar, hides return/share and adds barrage if enabled. Portrait zeroes those margins,
        // restores the buttons and removes barrage. Any other value only updates the logo margin
        // and dismisses the gift setting.
        updateLogoMargin(nOrientation);

        bottomBar.dismissGiftSetting();
        if (nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            showControlsWithTimeout();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBar.getLayoutParams();
            params.topMargin = statusBarHeight;
            params.rightMargin = navBarRightMargin;

            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
            params2.rightMargin = navBarRightMargin;

            setTopButtonsVisibility(View.GONE);
            showBarrageIfEnabled();
            topBar.showLandscapeBar();
            bottomBar.showBottomLayout();
            bottomBar.setPlayButtonState(bIsPlaying);
            updateGiftBannerMargin(true);

        } else if (nOrientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBar.getLayoutParams();
            params.topMargin = 0;
            params.rightMargin = 0;

            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
            params2.rightMargin = 0;
            setTopButtonsVisibility(View.VISIBLE);
            removeBarrage();
            topBar.showPortraitBar();
            bottomBar.showTopLayout();
            updateGiftBannerMargin(false);
        }
    }

    /**
     * Returns the resulting visibility: false after hiding, true after showing. Showing also
     * restarts the 5 s auto-hide.
     */
    public boolean toggleControls() {
        if (controlsVisible) {
            hideControls();
            return false;
        } else {
            showControls();
        }
        return true;
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    /**
     * When already visible it only restarts the 5000 ms timer, so each call pushes back the
     * auto-hide.
     */
    public void showControls() {
        if (!controlsVisible) {
            topBar.showBar();
            bottomBar.slideIn();
            controlsVisible = true;
            widgetEventListener.onControlsVisibilityChanged(true);
        }
        // Removing before posting keeps at most one pending hide task.
        removeCallbacks(hideControlsTask);
        postDelayed(hideControlsTask, 5000);
    }

    /**
     * Unlike showControls, it re-shows the bars and notifies the listener even when they are
     * already visible.
     */
    public void showControlsWithTimeout() {
        removeCallbacks(hideControlsTask);
        topBar.showBar();
        bottomBar.slideIn();
        controlsVisible = true;
        widgetEventListener.onControlsVisibilityChanged(true);
        postDelayed(hideControlsTask, 5000);
    }

    /**
     * Same as showControlsWithTimeout but posts no hide task, so the controls stay until hidden
     * explicitly.
     */
    public void showControlsImmediately() {
        removeCallbacks(hideControlsTask);
        topBar.showBar();
        bottomBar.slideIn();
        controlsVisible = true;
        widgetEventListener.onControlsVisibilityChanged(true);
    }

    public void hideControls() {
        // The pending task is cancelled even when the controls are already hidden.
        removeCallbacks(hideControlsTask);
        if (controlsVisible) {
            topBar.hideBar();
            bottomBar.slideOut();
            controlsVisible = false;
            widgetEventListener.onControlsVisibilityChanged(false);
            widgetEventListener.onControlsHidden();
            bottomBar.dismissGiftSetting();
        }
    }

    public void setPlayButtonState(boolean playing) {
        bottomBar.setPlayButtonState(playing);
    }

    public void setLandscapeInputText(String sInputText) {
        bottomBar.setInputContent(sInputText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending auto-hide so it cannot run after the view leaves the window.
        removeCallbacks(hideControlsTask);
    }

    /**
     * 设置标题
     *
     * @param textString
     */
    public void setTitleText(String textString) {
        topBar.setTitle(textString);
    }

    public void setMulticastEnable(boolean enable) {
        topBar.setMulticastEnable(enable);
    }

    public int getMulticastingViewVisibility() {
        return topBar.getMulticastingViewVisibility();
    }

    public void setSettingEnable(boolean enable) {
        topBar.setSettingEnable(enable);
    }

    private void updateGiftBannerMargin(boolean isLandscape) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) giftBannerView.getLayoutParams();
        // Landscape places the banner 70 dp down and portrait 45 dp, changing the params in place.
        layoutParams.topMargin = TimeFormatUtil.dpToPx(isLandscape ? 70 : 45);
    }

    public void showGiftBanner(SendGiftBroadcastPacket packet) {
        // Shows only super gifts, none at all when gift effects are hidden, and only when bit 0 of
        // iDisplayPosition is set. For example, position 3 (binary 11) shows and 2 (binary 10)
        // does not.
        if (!TvProperties.HIDE_GIFT_EFFECTS.get() && GiftManager.isSuperGift(packet.iCategory)) {
            if ((packet.iDisplayPosition & 0x01) != 0) {
                giftBannerView.showGift(packet);
            }
        }
    }

    public void setGiftBannerViewVisibility(boolean show) {
        giftBannerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
