/*
 * Fills the screen when hosted by an Activity and layers at most one full-size status overlay over
 * the video beneath it. The overlay is either a loading animation, a centered message with an
 * icon, or an error text with a retry button. Overlays are children found by string tag, not kept
 * in fields. Each show method first removes the other two, then adds its own overlay or updates
 * the one already there; showPlayingView removes all three. showStatus, showError and hideStatus
 * only forward to the resting, retry and playing calls.
 */
package tv.master.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import tv.master.R;
import tv.master.ui.PullToRefresh.FrameAnimationView;
import tv.master.util.DensityUtil;

public class MediaPlayerWidget extends RelativeLayout {
    /**
     * Screen size in pixels from the last measure; it is set only when the context is an Activity.
     */
    private int screenHeight;
    private int screenWidth;

    public MediaPlayerWidget(Context context) {
        super(context);
    }

    public MediaPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With any other context the parent's specs are used unchanged, so the widget sizes like a
        // plain RelativeLayout.
        if (getContext() instanceof Activity) {
            screenHeight = DensityUtil.getScreenHeight((Activity)getContext());
            // EXACTLY forces the full screen height whatever the parent offered; the width is
            // forced the same way two lines below.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
            screenWidth = DensityUtil.getScreenWidth((Activity)getContext());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Tag of the loading overlay; the retry and resting overlays use the literal tags "RetryView"
     * and "RestingView".
     */
    private static final String LOADING_VIEW = "LiveLoading";

    public void showLoadingView() {
        Logger.info((Object) "loadingView");

        // Removing the other two overlays first keeps only one status view in the tree at a time.
        removeRestingView();
        removeRetryView();
        addLoadingView();
    }

    public void showRestingView(int messageResId) {
        removeRetryView();
        removeLoadingView();
        addRestingView(messageResId);
    }

    public void showRetryView(int resId, OnClickListener retryListener) {
        removeRestingView();
        removeLoadingView();
        addRetryView(resId, retryListener);
    }

    /** The mobile live room's names: a status text, the retry view and no overlay. */
    public void showStatus(int messageResId) {
        showRestingView(messageResId);
    }

    public void showError(int resId, OnClickListener retryListener) {
        showRetryView(resId, retryListener);
    }

    public void hideStatus() {
        showPlayingView();
    }

    /**
     * 移除所有覆盖在视频上的view
     */
    public void showPlayingView() {
        Logger.info((Object) "playingView");
        removeLoadingView();
        removeRestingView();
        removeRetryView();
    }

    private void addRetryView(int resId, OnClickListener retryListener) {
        // findViewWithTag also matches this layout itself and nested children, so this tag must
        // stay unique under it.
        View view = findViewWithTag("RetryView");

        if (getContext() != null) {
            if (null == view) {
                // Inflated without a parent, so the root's XML layout params are dropped and the
                // MATCH_PARENT params given to addView decide its size.
                view = LayoutInflater.from(getContext()).inflate(R.layout.live_networkerror_tip, null);
                view.setBackgroundResource(R.drawable.mobilelive_background);
                view.setTag("RetryView");

                TextView textTip = (TextView) view.findViewById(R.id.text_tip);
                textTip.setText(resId);
                textTip.setTextColor(Color.parseColor("#ffffff"));

                TextView btnRetry = (TextView) view.findViewById(R.id.btn_retry);
                // With a null listener the retry button is still shown but does nothing on click.
                if (retryListener != null) {
                    btnRetry.setOnClickListener(retryListener);
                }
                this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                TextView textTip = (TextView) view.findViewById(R.id.text_tip);
                textTip.setText(resId);
            }
        }
    }

    private void removeRetryView() {
        View restingView = findViewWithTag("RetryView");
        if (restingView != null) {
            this.removeView(restingView);
        }
    }

    private void addRestingView(int messageResId) {
        // The cast holds because the only view given this tag is the RelativeLayout built below.
        RelativeLayout restingView = (RelativeLayout)findViewWithTag("RestingView");

        if (null == restingView) {
            restingView = new RelativeLayout(getContext());
            restingView.setTag("RestingView");
            restingView.setBackgroundResource(R.drawable.mobilelive_background);

            TextView textView = new TextView(getContext());
            textView.setText(messageResId);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setGravity(Gravity.CENTER);

            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_live_type_default);
            // setCompoundDrawables draws with the bounds exactly as set, so without this call the
            // icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            // getDimension already returns pixels for the dp10 resource; the cast drops any
            // fraction.
            textView.setCompoundDrawablePadding((int) BaseApp.app.getResources().getDimension(R.dimen.dp10));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);

            restingView.addView(textView, params);
            this.addView(restingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Relies on the message TextView being the first child of the overlay, as added in the
            // branch above.
            TextView textView = (TextView) restingView.getChildAt(0);
            textView.setText(messageResId);
        }
    }

    private void removeRestingView() {
        View restingView = findViewWithTag("RestingView");
        if (restingView != null) {
            this.removeView(restingView);
        }
    }

    private void addLoadingView() {
        View loadingView = findViewWithTag(LOADING_VIEW);
        // An existing loading view is kept as is, so repeated calls neither duplicate the overlay
        // nor restart its animation.
        if (loadingView == null) {
            loadingView = new RelativeLayout(getContext());
            ((RelativeLayout) loadingView).setBackgroundResource(R.drawable.mobilelive_background);
            loadingView.setTag(LOADING_VIEW);

            FrameAnimationView loadingImageView = new FrameAnimationView(getContext());
            loadingImageView.setId(R.id.loading_image_view);
            loadingImageView.setImageResource(R.drawable.animation_video_loading);
            // Started as soon as it is built; removeLoadingView only detaches the overlay and
            // calls no stop on it.
            loadingImageView.start();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            ((RelativeLayout) loadingView).addView(loadingImageView, params);
            this.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void removeLoadingView() {
        View view = findViewWithTag(LOADING_VIEW);
        if (view != null) {
            this.removeView(view);
        }
    }
}
