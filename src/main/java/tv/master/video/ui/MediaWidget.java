package tv.master.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.master.R;
import tv.master.video.model.LineModel;

/**
 * Frame around a video view and its controllers (media_controller at the bottom, an optional
 * media_top_controller at the top). A tap shows or hides the controllers, which hide again after
 * the hide delay; a horizontal drag seeks when seek gestures are enabled. It shows the loading,
 * preparing and retry states over the video, and passes the controllers' clicks to its
 * WidgetListener.
 */
public class MediaWidget extends FrameLayout {

    private static final long DEFAULT_HIDE_DELAY = 3000;

    protected MediaController mediaController;
    protected MediaTopController topController;

    private WidgetListener widgetListener;
    private long hideDelay = DEFAULT_HIDE_DELAY;
    private boolean controlsShown = true;
    private boolean seekGestureEnable = true;
    private long seekTarget = -1;

    private ProgressBar loadingView;
    private TextView retryView;
    private GestureDetector gestureDetector;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public MediaWidget(Context context) {
        super(context);
        init(context);
    }

    public MediaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                seekTarget = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controlsShown) {
                    hideControls();
                } else {
                    showControls(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                MediaController.PlayerControl player = findPlayer(MediaWidget.this);
                if (!seekGestureEnable || player == null || e1 == null || getWidth() == 0
                        || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                long duration = player.getDuration();
                if (duration <= 0) {
                    return false;
                }
                if (seekTarget < 0) {
                    seekTarget = player.getCurrentPosition();
                    showControls(false);
                }
                // A drag across the whole width moves by the whole duration.
                seekTarget -= (long) (distanceX / getWidth() * duration);
                seekTarget = Math.max(0, Math.min(duration, seekTarget));
                return true;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View controller = findViewById(R.id.media_controller);
        if (controller instanceof MediaController) {
            mediaController = (MediaController) controller;
        }
        View top = findViewById(R.id.media_top_controller);
        if (top instanceof MediaTopController) {
            topController = (MediaTopController) top;
        }
        loadingView = new ProgressBar(getContext());
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        retryView = new TextView(getContext());
        retryView.setGravity(Gravity.CENTER);
        retryView.setVisibility(GONE);
        addView(retryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && seekTarget >= 0) {
            if (mediaController != null) {
                mediaController.seekTo(seekTarget);
            }
            seekTarget = -1;
            scheduleAutoHide();
        }
        return handled || super.onTouchEvent(event);
    }

    private static MediaController.PlayerControl findPlayer(View view) {
        if (view instanceof MediaController.PlayerControl) {
            return (MediaController.PlayerControl) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MediaController.PlayerControl found = findPlayer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setWidgetListener(WidgetListener listener) {
        this.widgetListener = listener;
    }

    public void setHideWidgetDelayTime(long delayMillis) {
        this.hideDelay = delayMillis;
    }

    public void setSeekGestureEnable(boolean enable) {
        this.seekGestureEnable = enable;
    }

    /** title and the start time in seconds go to the top controller. */
    public void setTopInfo(String title, long startTime) {
        if (topController != null) {
            topController.setTitleAndTime(title, startTime);
        }
    }

    /** Shows the controllers; with hideLater they hide again after the hide delay. */
    public void showControls(boolean hideLater) {
        removeCallbacks(autoHide);
        if (!controlsShown) {
            controlsShown = true;
            if (mediaController != null) {
                mediaController.slideIn();
            }
            if (topController != null) {
                topController.slideIn();
            }
            if (widgetListener != null) {
                widgetListener.onControlsShownChanged(true);
            }
        }
        if (hideLater) {
            scheduleAutoHide();
        }
    }

    public void hideControls() {
        removeCallbacks(autoHide);
        if (controlsShown) {
            controlsShown = false;
            if (mediaController != null) {
                mediaController.slideOut();
            }
            if (topController != null) {
                topController.slideOut();
            }
            if (widgetListener != null) {
                widgetListener.onControlsShownChanged(false);
            }
        }
    }

    public boolean isControlsShown() {
        return controlsShown;
    }

    public void scheduleAutoHide() {
        removeCallbacks(autoHide);
        postDelayed(autoHide, hideDelay);
    }

    public void cancelAutoHide() {
        removeCallbacks(autoHide);
    }

    /** Shows the controllers, so the position that playback returns to is seen. */
    public void showSeekTips() {
        showControls(true);
    }

    public void showLoadingState() {
        hideRetryView();
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    public void showPreparingState() {
        showLoadingState();
    }

    public void hideLiveLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public void hideLivePreparing() {
        hideLiveLoading();
    }

    /** Shows the message tipResId over the video; a click on it calls retryListener. */
    public void showRetryState(int tipResId, View.OnClickListener retryListener) {
        hideLiveLoading();
        if (retryView != null) {
            retryView.setText(tipResId);
            retryView.setOnClickListener(retryListener);
            retryView.setVisibility(VISIBLE);
        }
    }

    public void hideRetryView() {
        if (retryView != null) {
            retryView.setVisibility(GONE);
        }
    }

    /** Subclasses with a subscribe button show the state there. */
    public void setSubscribeState(boolean subscribed) {
    }

    /** Subclasses with a line button show the line there. */
    public void setCurrentLine(LineModel line) {
    }

    /** Subclasses with a multicast button enable it there. */
    public void setMulticastingEnable(boolean enable) {
    }

    public void notifyBackClicked() {
        if (widgetListener != null) {
            widgetListener.onBackClicked();
        }
    }

    /** The free-watch text of the top controller. */
    public void notifyShareClicked() {
        if (widgetListener != null) {
            widgetListener.onShareClicked();
        }
    }

    /** The full-screen button of a list item's controller. */
    public void notifyLineClicked() {
        if (widgetListener != null) {
            widgetListener.onLineClicked();
        }
    }

    /** The share button (portrait controller). */
    public void onShareButtonClicked() {
        if (widgetListener != null) {
            widgetListener.onFullscreenClicked();
        }
    }

    /** The share button (landscape top controller). */
    public void onShareClick() {
        onShareButtonClicked();
    }

    /** The subscribe button, with its state at the click. */
    public void onSubscribeButtonClicked(boolean subscribed) {
        if (widgetListener != null) {
            widgetListener.onLockStateChanged(subscribed);
        }
    }

    public void onSubscribeClick(boolean subscribed) {
        onSubscribeButtonClicked(subscribed);
    }

    /** The line (stream) button. */
    public void onLineButtonClicked() {
        if (widgetListener != null) {
            widgetListener.onNextClicked();
        }
    }

    public void onStreamClick() {
        onLineButtonClicked();
    }

    /** The multicast (TV) button. */
    public void onMulticastButtonClicked() {
        if (widgetListener != null) {
            widgetListener.onPreviousClicked();
        }
    }

    public void onMulticastClick() {
        onMulticastButtonClicked();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoHide);
        super.onDetachedFromWindow();
    }

    /**
     * What the widget's buttons ask for: back; the free-watch text (onShareClicked); share
     * (onFullscreenClicked); subscribe, with the button's state (onLockStateChanged); the line
     * list (onNextClicked); the TV devices (onPreviousClicked); a list item's full screen
     * (onLineClicked); and the controllers shown or hidden.
     */
    public interface WidgetListener {
        void onBackClicked();

        void onShareClicked();

        void onFullscreenClicked();

        void onLockStateChanged(boolean locked);

        void onNextClicked();

        void onPreviousClicked();

        void onLineClicked();

        void onControlsShownChanged(boolean shown);
    }
}
