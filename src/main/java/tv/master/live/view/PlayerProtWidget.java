/*
 * Portrait player overlay where a horizontal swipe slides the top and bottom controllers off to
 * the right and back. onInterceptTouchEvent takes over a gesture once the finger moves more than
 * 50 px right. onTouchEvent then drags both controllers with the finger and, on release, animates
 * them to translationX 0 or to this view's width. The result is recorded in isPanelOpen and
 * TvProperties.PORTRAIT_CONTROLS_HIDDEN. The remaining methods forward data to the controllers and
 * switch margins between layouts; they need onFinishInflate, and onClick needs setWidgetControl,
 * to have run first.
 */
package tv.master.live.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.util.DensityUtil;

/**
 * 竖版直播
 */
public class PlayerProtWidget extends RelativeLayout implements View.OnClickListener {

    private TopController topController;
    private BottomController bottomController;
    private ImageView backButton;

    private int screenWidth = 0;
    private int statusBarHeight = 0;
    private int navBarHeight = 0;
    private int navBarRightMargin = 0;

    /**
     * Host callbacks; of these, only onBackPressed is called in this class.
     */
    public interface WidgetControlListener {
        void onPlayStateChanged(boolean isPlay);
        void onBackPressed();
    }
    private WidgetControlListener widgetControl;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent; both record it on ACTION_DOWN, so the
     * delta is measured from the latest press.
     */
    private float touchDownX = 0;
    /**
     * Holds the value from the last ACTION_MOVE; ACTION_DOWN does not clear it.
     */
    private float dragDeltaX;
    /**
     * True while the controllers sit at translationX 0; the animator listeners set it at animation
     * start and again at the end.
     */
    private boolean isPanelOpen = true;

    public PlayerProtWidget(Context context) {
        super(context);
        initDisplayMetrics(context);
    }
    public PlayerProtWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplayMetrics(context);
    }

    private void initDisplayMetrics(Context context) {
        statusBarHeight = DensityUtil.getScreenHeight(context);
        screenWidth = DensityUtil.getScreenWidth(context);
        navBarHeight = DensityUtil.getStatusBarHeight(context);
        if (DensityUtil.hasNavigationBar(context)) {
            navBarRightMargin = DensityUtil.getNavigationBarHeight(context);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        topController = (TopController) findViewById(R.id.top_controller);
        bottomController = (BottomController) findViewById(R.id.bottom_controller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
        } else if (MotionEvent.ACTION_MOVE == action) {
            float currentDx = ev.getX();
            // Intercepts once the finger is more than 50 px right of the press point, for example
            // down at 100 and moved to 151. Later events in the gesture go to onTouchEvent.
            if (currentDx - touchDownX > 50) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();

        } else if (MotionEvent.ACTION_MOVE == action) {
            dragDeltaX = ev.getX() - touchDownX;

            // Drags follow the finger minus the 50 px threshold. With the panel at 0, a 120 px
            // drag shifts both controllers 70 px right; with it off-screen, a -120 px drag places
            // them at width minus 70.
            if (dragDeltaX > 50 && isPanelOpen) {
                topController.setTranslationX(Math.abs(dragDeltaX-50));
                bottomController.setTranslationX(Math.abs(dragDeltaX-50));
            } else if (dragDeltaX < -50 && !isPanelOpen) {
                topController.setTranslationX(this.getWidth() - Math.abs(dragDeltaX+50));
                bottomController.setTranslationX(this.getWidth()- Math.abs(dragDeltaX+50));
            }
        } else if (MotionEvent.ACTION_UP == action) {
            // A zero delta means no move was recorded, so the release does nothing but is still
            // consumed.
            if (dragDeltaX == 0) {
                return true;
            }
            // A release beyond 200 px completes the move; anything less snaps back. From 0, a 250
            // px drag slides out via openPanel and a 150 px drag returns via closePanel. From
            // off-screen, a -250 px drag returns via closePanel and shorter drags leave it out via
            // openPanel.
            if (isPanelOpen) {
                if (dragDeltaX > 200) {
                    openPanel();
                } else {
                    closePanel();
                }
            } else {
                if (dragDeltaX < -200) {
                    closePanel();
                } else {
                    openPanel();
                }

            }
        }


        // Consumes every event so the whole gesture stays with this view.
        return true;
    }

    /**
     * Animates both controllers back to translationX 0 over 300 ms and marks the controls as not
     * hidden. isPanelOpen is set from the top controller's animator only.
     */
    private void closePanel() {
        TvProperties.PORTRAIT_CONTROLS_HIDDEN.set(false);
        Animator animator = ObjectAnimator.ofFloat(bottomController, "translationX", 0);
        animator.setDuration(300);
        animator.start();
        Animator animator2 = ObjectAnimator.ofFloat(topController, "translationX", 0);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isPanelOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPanelOpen = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator2.setDuration(300);
        animator2.start();
    }

    /**
     * Slides both controllers right by this view's width over 300 ms so they leave the screen,
     * records them as hidden and sets isPanelOpen false.
     */
    private void openPanel() {
        TvProperties.PORTRAIT_CONTROLS_HIDDEN.set(true);
        Animator animator1 = ObjectAnimator.ofFloat(bottomController, "translationX", this.getWidth());
        animator1.setDuration(300);
        animator1.start();
        Animator animator2 = ObjectAnimator.ofFloat(topController, "translationX", this.getWidth());
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isPanelOpen = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPanelOpen = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator2.setDuration(300);
        animator2.start();
    }


    @Override
    public void onClick(View v) {
        // Requires setWidgetControl to have been called first.
        if (v == backButton) {
            widgetControl.onBackPressed();
        }
    }

    /**
     * One host object can serve three roles: it is kept for back clicks and passed to each
     * controller only if it also implements that controller's interface.
     */
    public void setWidgetControl(WidgetControlListener mainActivity) {
        this.widgetControl = mainActivity;
        if (mainActivity instanceof TopController.WidgetControl) {
            topController.setWidgetControl((TopController.WidgetControl) mainActivity);
        }

        if (mainActivity instanceof BottomController.Listener ) {
            bottomController.setWidgetControl((BottomController.Listener) mainActivity);
        }
    }

    public void setTopTitle(String title,  boolean findSubscribeState) {
        topController.setAvatarAndSubscribed(title, findSubscribeState);
    }

    public void setTitleText(String text) {
        topController.setTitle(text);
    }

    public void setUserCount(int userCount) {
        topController.setUserCount(userCount);
    }

    public void showNotice(MessageNotice notice, long duration) {
        if (notice != null) {
            bottomController.addNoticeMessage(notice, duration);
        }
    }

    /**
     * Full layout lifts the bottom controller by 335 dp, while the portrait layout uses 280 dp.
     */
    public void showFullLayout() {
        applyLayout(335);
    }

    public void showPortraitLayout() {
        applyLayout(280);
    }

    public void hideBottomController() {
        bottomController.setMenuBarVisibility(View.GONE);
    }

    /**
     * Pulls the top controller 200 dp above the top edge, lifts the bottom controller by the given
     * dp and hides the back button.
     */
    public void applyLayout(int bottomMargin) {
        RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) topController.getLayoutParams();
        topParam.topMargin = -DensityUtil.dip2px(getContext(), 200);
        topController.setLayoutParams(topParam);

        RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams) bottomController.getLayoutParams();
        bottomParam.bottomMargin = DensityUtil.dip2px(getContext(), bottomMargin);
        bottomController.setLayoutParams(bottomParam);

        backButton.setVisibility(View.GONE);
    }

    /**
     * Undoes applyLayout: the top margin goes back to dp12 and the bottom margin to 0, and the
     * menu bar and back button are shown again.
     */
    public void resetLayout() {
        RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) topController.getLayoutParams();
        topParam.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp12);
        topController.setLayoutParams(topParam);

        RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams) bottomController.getLayoutParams();
        bottomParam.bottomMargin = 0;
        bottomController.setLayoutParams(bottomParam);
        bottomController.setMenuBarVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * The top controller always receives the packet; the bottom message appears only when the
     * caller reports that area visible.
     */
    public void showGiftBanner(SendGiftBroadcastPacket packet, boolean isMyBottomVisble) {
        topController.showGiftBanner(packet);

        if (isMyBottomVisble) {
            bottomController.showGiftMessage(packet);
        }
    }

    public void setGiftBannerViewVisibility(boolean visibility) {
        topController.setGiftBannerViewVisibility(visibility);
    }

    /**
     * The chat input opens over the bottom controller: its menu bar hides while the input is
     * open and comes back when the input is hidden or closed.
     */
    public void onChatOpening() {
        bottomController.setMenuBarVisibility(View.GONE);
    }

    public void onChatShown() {
        bottomController.setMenuBarVisibility(View.GONE);
    }

    public void onChatHidden() {
        bottomController.setMenuBarVisibility(View.VISIBLE);
    }

    public void onChatClosed() {
        bottomController.setMenuBarVisibility(View.VISIBLE);
    }

}
