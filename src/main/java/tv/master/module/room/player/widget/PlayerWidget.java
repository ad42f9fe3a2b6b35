/*
 * A player container that owns the back and share buttons and stacks full-screen overlays over its
 * first child: barrage, loading animation, resting screen, logo and network-retry panel. Each
 * overlay is identified by a string tag. The add methods check that tag first so a shown overlay
 * is not duplicated, and the remove methods look the same tag up to drop it. Every overlay is
 * inserted at index 1. Because FrameLayout draws later children on top, the newest overlay ends up
 * below those added earlier but above child 0. Button clicks are posted as ArkUtils events, the
 * retry button calls the registered listener, and the barrage on/off choice is persisted through
 * BarrageConfig.
 */
package tv.master.module.room.player.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.glbarrage.GLBarrageView;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.module.room.player.PlayerInterface;
import tv.master.module.room.player.listener.WidgetEventListener;
import tv.master.ui.PullToRefresh.FrameAnimationView;

public class PlayerWidget extends FrameLayout {

    private ImageView btnBack;
    private ImageView btnShare;
    private WidgetEventListener listener;

    public PlayerWidget(Context context) {
        super(context);
    }

    public PlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The buttons are looked up after inflation, so the layout XML must contain return_btn and
     * share_btn; widgetVisibility depends on both fields being set here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        btnBack = (ImageView) findViewById(R.id.return_btn);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do not go to the listener field; they are broadcast as event objects
                // through ArkUtils.
                ArkUtils.send(new PlayerInterface.ReturnBtnClick());
            }
        });

        btnShare = (ImageView) findViewById(R.id.share_btn);
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArkUtils.send(new PlayerInterface.ShareBtnClick());
            }
        });

    }

    /**
     * 返回和分享按钮显示暗藏
     *
     * @param visibility
     */
    public void widgetVisibility(int visibility) {
        btnBack.setVisibility(visibility);
        btnShare.setVisibility(visibility);
    }

    /**
     * 注册事件监听器
     *
     * @param _listener
     */
    public void setWidgetEventListener(WidgetEventListener _listener) {
        // The listener is used only by the retry button, so it has to be set before that button
        // can be clicked.
        this.listener = _listener;
    }

    /**
     * 添加弹屏
     */
    public void addBarrageView() {
        // The barrage view is created only when the saved setting is on.
        if (BarrageConfig.getBarrageIsOpen()) {
            initarrageView();
        }
    }

    /**
     * 去除弹屏
     */
    public void removeBarrageView() {
        // findViewWithTag returns the first match, so one view is removed per call.
        GLBarrageView barrageView = (GLBarrageView) findViewWithTag("barrage_view");
        if (barrageView != null) {
            removeView(barrageView);
        }
    }

    public void initarrageView() {
        GLBarrageView barrageView = new GLBarrageView(getContext());
        barrageView.setTag("barrage_view");
        // 初始化时先停止发射弹屏
        barrageView.ceaseFire();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Index 1 places the barrage just above child 0 and beneath overlays added earlier.
        addView(barrageView, 1, params);
    }

    /**
     * 弹屏开关
     *
     * @return 弹屏状态
     */
    public boolean barrageVisibility() {
        // Flips the saved state and returns the new one. Turning the barrage on creates the view
        // if it is missing. Turning it off leaves the view in place and only sends
        // OpenBarrage(false). Example: with a saved value of true, the method returns false and
        // stores false.
        boolean isOpen = BarrageConfig.getBarrageIsOpen();
        if (isOpen) {
            isOpen = false;
        } else {
            isOpen = true;
            GLBarrageView barrageView = (GLBarrageView) findViewWithTag("barrage_view");
            if (barrageView == null) {
                initarrageView();
            }
        }
        ArkUtils.send(new PlayerInterface.OpenBarrage(isOpen));
        BarrageConfig.saveBarrageIsOpen(isOpen);
        return isOpen;
    }

    /**
     * 添加加载框
     */
    public void addLoadingView() {
        // While the loading view is shown, repeat calls do nothing. Its black background hides
        // whatever is beneath it.
        View _loadingView = findViewWithTag("LiveLoading");
        if (_loadingView == null) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setBackgroundResource(R.color.black);
            relativeLayout.setTag("LiveLoading");

            FrameAnimationView animationView = new FrameAnimationView(getContext());
            animationView.setId(R.id.loading_image_view);
            animationView.setImageResource(R.drawable.animation_video_loading);
            animationView.start();
            RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(animationView, loadingParams);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            addView(relativeLayout, 1, params);
        }
    }

    /**
     * 去掉加载框
     */
    public void removeLoadingView() {
        View childView = findViewWithTag("LiveLoading");
        if (childView != null) {
            removeView(childView);
        }
    }

    /**
     * 添加休息视频
     *
     * @param resId
     */
    public void addResetingView(int resId) {
        // If the resting view already exists, its text is not changed to the new resId, unlike in
        // addRetryView.
        View _view = findViewWithTag("RestingView");
        if (_view == null) {
            RelativeLayout rlayoutRestingView = new RelativeLayout(getContext());
            rlayoutRestingView.setTag("RestingView");
            rlayoutRestingView.setBackgroundResource(R.color.black);
            TextView textView = new TextView(getContext());
            // Text, color and icon are resolved through the application context rather than this
            // view's context.
            textView.setText(BaseApp.gContext.getString(resId));
            textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_999999));
            textView.setGravity(Gravity.CENTER);
            Drawable drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.icon_live_type_default);
            // setCompoundDrawables draws the drawable only within its bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setCompoundDrawablePadding((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp10));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlayoutRestingView.addView(textView, params);

            FrameLayout.LayoutParams rlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            addView(rlayoutRestingView, 1, rlayoutParams);
        }
    }

    /**
     * 移出视频休息室
     */
    public void removeResetingView() {
        View childView = findViewWithTag("RestingView");
        if (childView != null) {
            removeView(childView);
        }
    }

    /**
     * 添加主播密TV
     *
     * @param orientation
     */
    public void addMasterTVLogo(int orientation) {
        // The logo is added only when none is shown and the current live info reports iLiveType
        // 10; otherwise nothing happens.
        View _logoView = findViewWithTag("LOGOVIEW");
        if (_logoView == null) {
            GetLiveInfoRsp rep = TvProperties.liveInfo.get();
            if (rep != null && rep.tLiveBaseInfo != null) {
                if (rep.tLiveBaseInfo.iLiveType == 10) {
                    ImageView logoView = new ImageView(getContext());
                    logoView.setTag("LOGOVIEW");
                    logoView.setImageResource(R.drawable.logo_live);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margin is set on the params before addView, so the first layout already
                    // uses it.
                    resetMasterTVLogoTopMargin(params, orientation);
                    addView(logoView, 1, params);
                }
            }
        }
    }

    /**
     * 去掉主播密TV
     */
    public void removeMasterTVLogo() {
        View logoView = findViewWithTag("LOGOVIEW");
        if (logoView != null) {
            removeView(logoView);
        }
    }

    /**
     * 重设logoTopMargin
     *
     * @param orientation
     */
    public void resetMasterTVLogoMargin(int orientation) {
        // Does nothing when no logo is shown. Otherwise it changes the margin inside the existing
        // layout params object.
        ImageView logoView = (ImageView) findViewWithTag("LOGOVIEW");
        if (logoView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
            resetMasterTVLogoTopMargin(params, orientation);
        }
    }

    public void resetMasterTVLogoTopMargin(FrameLayout.LayoutParams params, int orientation) {
        // Any other orientation value leaves topMargin unchanged, which is 0 for params that were
        // just created.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.topMargin = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp10);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.topMargin = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp22_half);
        }
    }

    /**
     * 添加重连按钮
     *
     * @param tip
     */
    public void addRetryView(String tip) {
        // When the retry view is already shown, only its tip text is replaced, so a second call
        // never stacks another panel.
        View _retryView = findViewWithTag("RetryView");
        if (getContext() == null) {
            return;
        }
        if (_retryView == null) {
            // Inflating with a null root drops the XML root's layout params; the FILL_PARENT
            // params built below supply them instead.
            final View retryView = LayoutInflater.from(getContext()).inflate(R.layout.live_networkerror_tip, null);
            retryView.setTag("RetryView");
            TextView textTip = (TextView) retryView.findViewById(R.id.text_tip);
            textTip.setText(tip);
            TextView btnRetry = (TextView) retryView.findViewById(R.id.btn_retry);
            btnRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network, a click does nothing and the panel stays. Otherwise the
                    // retry view is swapped for the loading view before the listener is told to
                    // reconnect with code 9.
                    if (NetworkUtil.isNetworkAvailable(getContext())) {
                        removeView(retryView);
                        addLoadingView();
                        // 9: 重连
                        listener.action(9, null, null);
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            addView(retryView, 1, params);
        } else {
            TextView textTip = (TextView) _retryView.findViewById(R.id.text_tip);
            textTip.setText(tip);
        }
    }

    /**
     * Resolves the string through the application context and delegates to the String overload.
     */
    public void addRetryView(int resId) {
        addRetryView(BaseApp.gContext.getResources().getString(resId));
    }

    /**
     * 去掉重连按钮
     */
    public void removeRetryView() {
        View retryView = findViewWithTag("RetryView");
        if (retryView != null) {
            removeView(retryView);
        }
    }
}
