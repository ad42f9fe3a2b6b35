/*
 * Hosts the portrait full-screen top and bottom bars, found by id after XML inflation. A
 * horizontal swipe slides both bars off to the right and back. A rightward drag of more than 50 px
 * is taken from the children; onTouchEvent then moves the bars with the finger and, on release,
 * animates them open or closed using a 200 px threshold. While attached, the widget follows the
 * hide-gift-broadcast property to show or hide the gift banner. The other public methods pass data
 * to the bars or shift their margins.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.util.DensityUtil;

public class FullScreenPortraitWidget extends RelativeLayout implements View.OnClickListener {
    public FullScreenPortraitTopBar topBar;
    public FullScreenPortraitBottomBar bottomBar;
    private ImageView backButton;
    private float touchStartX = 0;
    private float touchDeltaX;
    private WidgetListener listener;
    /**
     * Tracks whether the bars are in place. It starts true and is updated when the top bar's slide
     * animation starts and ends.
     */
    private boolean panelOpen = true;
    private Disposable subscription;

    public FullScreenPortraitWidget(Context context) {
        super(context);
    }

    public FullScreenPortraitWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each emitted value sets the banner visibility, hiding it when the property is true. The
        // subscription lasts from attach to detach.
        subscription = TvProperties.HIDE_GIFT_BROADCAST.observeValues()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setGiftBannerViewVisibility(!aBoolean);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    protected void onFinishInflate() {
        // The bars and back button are looked up only here. The widget must therefore be inflated
        // from a layout containing these ids before any other method uses them.
        super.onFinishInflate();
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        topBar = (FullScreenPortraitTopBar) findViewById(R.id.top_controller);
        bottomBar = (FullScreenPortraitBottomBar) findViewById(R.id.bottom_controller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Actions 0, 2 and 1 are down, move and up. Only a rightward move of more than 50 px from
        // the down point is taken from the children; all other moves stay with them.
        if (action == 0) {
            touchStartX = event.getX();
        } else if (2 == action) {
            if (event.getX() - touchStartX > 50) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        // The listener sees each event first. If it returns true, the widget ignores the event and
        // returns false.
        if (listener != null) {
            consumed = !listener.onInterceptTouch(event);
        }
        if (consumed){
            final int action = event.getAction();
            if (action == 0) {
                touchStartX = event.getX();
            } else if (2 == action) {
                touchDeltaX = event.getX() - touchStartX;
                // Past a 50 px dead zone the bars follow the finger. An open panel dragged 150 px
                // right shifts by 100; a closed panel dragged 250 px left on a 1080 px wide widget
                // sits at 1080 - 200 = 880.
                if (touchDeltaX > 50 && panelOpen) {
                    topBar.setTranslationX(Math.abs(touchDeltaX - 50));
                    bottomBar.setTranslationX(Math.abs(touchDeltaX - 50));
                } else if (touchDeltaX < -50 && !panelOpen) {
                    topBar.setTranslationX(getWidth() - Math.abs(touchDeltaX + 50));
                    bottomBar.setTranslationX(getWidth() - Math.abs(touchDeltaX + 50));
                }
            } else if (1 == action && touchDeltaX != 0) {
                if (panelOpen) {
                    if (touchDeltaX > 200) {
                        slideClose();
                    } else {
                        slideOpen(); // rollback
                    }
                } else {
                    if (touchDeltaX < -200) {
                        slideOpen();
                    } else {
                        slideClose();
                    }
                }
            }
        }
        return consumed;
    }

    /**
     * Tells the listener first, then animates both bars back to translation 0 over 300 ms.
     * panelOpen follows only the top bar's animator.
     */
    private void slideOpen() {
        if (listener != null) {
            listener.onSlide(true);
        }
        ObjectAnimator bottom = ObjectAnimator.ofFloat(bottomBar, "translationX", 0);
        bottom.setDuration(300);
        bottom.start();
        ObjectAnimator anim = ObjectAnimator.ofFloat(topBar, "translationX", 0);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                panelOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                panelOpen = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.setDuration(300L);
        anim.start();
    }

    /**
     * Mirrors slideOpen, moving both bars out by the widget's width so they leave off the right
     * edge.
     */
    private void slideClose() {
        if (listener != null) {
            listener.onSlide(false);
        }
        ObjectAnimator bottom = ObjectAnimator.ofFloat(bottomBar, "translationX", getWidth());
        bottom.setDuration(300);
        bottom.start();
        ObjectAnimator anim = ObjectAnimator.ofFloat(topBar, "translationX", getWidth());
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                panelOpen = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                panelOpen = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            listener.onBackClick();
        }
    }

    /**
     * The listener is also passed to each bar whose listener interface it implements. A bar whose
     * interface it does not implement keeps its previous listener.
     */
    public void setWidgetListener(WidgetListener listener) {
        this.listener = listener;
        if (listener instanceof FullScreenPortraitTopBar.TopBarListener) {
            topBar.setWidgetControl((FullScreenPortraitTopBar.TopBarListener) listener);
        }
        if (listener instanceof FullScreenPortraitBottomBar.BottomBarListener) {
            bottomBar.setWidgetControl((FullScreenPortraitBottomBar.BottomBarListener) listener);
        }
    }

    public void setPortraitUrl(String url) {
        topBar.setPortraitUrl(url);
    }

    public void setButtonSubscribe(boolean isSubscribe) {
        topBar.setButtonSubscribe(isSubscribe);
    }

    public void setTitle(String title) {
        topBar.setTitle(title);
    }

    public void setFansCount(int counts) {
        topBar.setFansCount(counts);
    }

    public void setUserCount(int count) {
        topBar.setUserCount(count);
    }

    public void showMessage(MessageNotice messageNotice, long lUid) {
        if (messageNotice != null) {
            bottomBar.showMessage(messageNotice, lUid);
        }
    }

    public interface WidgetListener {
        boolean onInterceptTouch(MotionEvent event);

        void onSlide(boolean open);

        void onBackClick();
    }

    public void expandLayout() {
        applyLayoutOffset(335);
    }

    public void collapseLayout() {
        applyLayoutOffset(280);
    }

    public void hideMenuBar() {
        bottomBar.setMenuBarVisibility(View.GONE);
    }

    /**
     * Pulls the top bar 200 dp above its place, raises the bottom bar by heightOffset dp and hides
     * the back button. expandLayout uses 335 and collapseLayout uses 280.
     */
    public void applyLayoutOffset(int heightOffset) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        lp.topMargin = -DensityUtil.dip2px(getContext(), 200);
        topBar.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        lp.bottomMargin = DensityUtil.dip2px(getContext(), heightOffset);
        bottomBar.setLayoutParams(lp);
        backButton.setVisibility(View.GONE);
    }

    /**
     * Undoes applyLayoutOffset and hideMenuBar by zeroing both margins and showing the menu bar
     * and back button.
     */
    public void resetLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        lp.topMargin = 0;
        topBar.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        lp.bottomMargin = 0;
        bottomBar.setLayoutParams(lp);
        bottomBar.setMenuBarVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    public void showGiftBanner(SendGiftBroadcastPacket pkt, boolean showInBottomBar) {
        // The top bar applies its own banner filter. The bottom chat gets the packet only when
        // showInBottomBar is true, and then filters it again.
        topBar.showGiftBanner(pkt);
        if (showInBottomBar) {
            bottomBar.showGiftBroadcast(pkt);
        }
    }

    public void setGiftBannerViewVisibility(boolean visibility) {
        topBar.setGiftBannerViewVisibility(visibility);
    }

    public void setGlobalAnnounceTipsInfo(GlobalRecommendLesson globalRecommendLesson) {
        topBar.setGlobalAnnounceTipsInfo(globalRecommendLesson);
    }

    public void setFreeWatchTime(int time){
        topBar.setFreeWatchTime(time);
    }
}
