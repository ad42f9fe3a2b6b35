/*
 * Cycles a vertical ticker through adapter positions using only two recycled child views: one
 * slides up out of the frame while the other, rebound to the next position, slides in from below,
 * and the end of each pass starts the next. The animators move by the measured height, so looping
 * can be requested before layout and is then started from onMeasure once a non-zero height exists.
 * Window visibility pauses and resumes the chain without clearing the looping flag.
 */
package tv.master.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * 两个item循环切换
 *      adapter - 界面内容适配器 {@link SwitchAdapter}
 *      setWaitDuration - 等待时长，间隔切换时长
 *      startLoop - 开始切换循环
 *      stopLoop - 停止切换
 *      setAnimDuration - 动画时长
 * 传递给adapter的item必须是{@link SwitchItem}的子类
 */
public class LoopVerticalSwitchLayout extends FrameLayout {
    private final long defaultWaitDuration = 5000;
    private final long defaultAnimDuration = 1000;
    private long waitDuration = defaultWaitDuration;
    private long animDuration = defaultAnimDuration;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private SwitchItem currentItem;
    private SwitchItem nextItem;
    private int currentIndex;
    private int itemCount;
    /**
     * Read only when animators are created, so a later height change takes effect from the next
     * pass.
     */
    private volatile int measuredHeight;
    private SwitchAdapter adapter;
    private Animator currentAnimator;
    private Animator nextAnimator;
    private boolean hasMeasured;
    private boolean looping;

    public LoopVerticalSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoopVerticalSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopVerticalSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredHeight() != 0) {
            hasMeasured = true;
            measuredHeight = getMeasuredHeight();
        } else {
            hasMeasured = false;
        }
        // Starts the chain only when no pass has been built yet; a pair of animators that already
        // exists is left alone on re-measure.
        if (hasMeasured && looping && (currentAnimator == null || nextAnimator == null)) {
            advanceIfReady();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            if (hasMeasured && looping) {
                advanceIfReady();
            }
        } else {
            // Hiding cancels the animators and resets both views, but looping stays true, so
            // becoming visible again resumes with the position after currentIndex.
            cancelAnimators();
        }
    }

    public void setAdapter(@NonNull SwitchAdapter adapter) {
        // The loop is stopped and not restarted here, so callers must call startLoop again after
        // changing the adapter.
        stopLoop();
        this.adapter = adapter;
        removeAllViews();
        setupItems();
    }

    public SwitchAdapter getAdapter() {
        return adapter;
    }

    public void setWaitDuration(long waitDuration) {
        this.waitDuration = waitDuration;
        if (currentAnimator != null) {
            currentAnimator.setStartDelay(this.waitDuration);
        }
        if (nextAnimator != null) {
            nextAnimator.setStartDelay(this.waitDuration);
        }
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        if (currentAnimator != null) {
            currentAnimator.setDuration(this.animDuration);
        }
        if (nextAnimator != null) {
            nextAnimator.setDuration(this.animDuration);
        }
    }

    public boolean isLooping() {
        return looping;
    }

    public void startLoop() {
        // Before measurement the request is only recorded, without checking the item count;
        // onMeasure starts the chain later, and advanceIfReady needs both views, which exist only
        // when there are two or more items.
        if (!hasMeasured) {
            cancelAnimators();
            looping = true;
        } else {
            if (itemCount > 1 && !looping) {
                looping = true;
                advanceIfReady();
                com.logging.core.Logger.info((Object) "startLoop");
            }
        }
    }

    private void advanceIfReady() {
        if (currentItem != null && nextItem != null) {
            advance();
        }
    }

    public void stopLoop() {
        if (looping) {
            looping = false;
            cancelAnimators();
            com.logging.core.Logger.info((Object) "stopLoop");
        }
    }

    private void cancelAnimators() {
        cancelAnimator(currentAnimator);
        cancelAnimator(nextAnimator);
        if (currentItem != null) {
            currentItem.view.setTranslationY(0);
        }
        if (nextItem != null) {
            nextItem.view.setTranslationY(0);
        }
    }

    /**
     * Builds at most two views: the first bound to position 0 and the second bound to position 1
     * only when there are at least two items, with the first kept in front.
     */
    private void setupItems() {
        if (adapter != null) {
            itemCount = adapter.getCount();
            currentItem = null;
            nextItem = null;
            if (itemCount > 0) {
                currentItem = adapter.createView(this);
                addView(currentItem.view);
                currentIndex = 0;
                bindItem(currentItem, currentIndex);
                if (itemCount > 1) {
                    nextItem = adapter.createView(this);
                    addView(nextItem.view, 1);
                    bindItem(nextItem, 1);
                    bringChildToFront(currentItem.view);
                }
            }
        } else {
            currentItem = null;
            nextItem = null;
            itemCount = 0;
            currentIndex = 0;
        }
    }

    private void advance() {
        int newIndex = currentIndex + 1;
        // Reaching the end wraps to position 0. With an odd count the view roles are swapped so
        // that the view bound to 0 is not the one on screen; with three items, A shows 0, B shows
        // 1, A shows 2, then B becomes current and is rebound to 0 while A slides out.
        boolean reset = newIndex >= itemCount;
        if (reset) {
            newIndex = 0;
            if (itemCount % 2 != 0) {
                SwitchItem item = currentItem;
                currentItem = nextItem;
                nextItem = item;
            }
        }
        // Even positions go to currentItem and odd positions to nextItem, so the incoming view is
        // the one not on screen.
        boolean showCurrentItem = newIndex % 2 == 0;
        // Old animators lose their listeners before cancel, because cancel also reports an end
        // that would otherwise call advance again.
        cancelAnimator(currentAnimator);
        cancelAnimator(nextAnimator);
        currentAnimator = createTranslateAnimator(currentItem.view, 1.0f, 0f);
        nextAnimator = createTranslateAnimator(nextItem.view, 0f, -1.0f);
        // Only the slide-out animator carries this listener, so one pass moves the index forward
        // once and its end starts the next pass while looping.
        nextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                currentIndex++;
                if (currentIndex >= itemCount) {
                    currentIndex = 0;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (looping) {
                    advance();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (currentItem != null) {
                    currentItem.view.setTranslationY(0);
                }
                if (nextItem != null) {
                    nextItem.view.setTranslationY(0);
                }
            }
        });
        // The incoming view is rebound before animating. The slide-out animator (0 to minus
        // height) gets the view that was showing, the slide-in animator (height to 0) gets the
        // other, and the outgoing view is drawn in front.
        bindItem(showCurrentItem ? currentItem : nextItem, newIndex);
        startItemAnimation(showCurrentItem ? nextItem : currentItem, nextAnimator);
        startItemAnimation(showCurrentItem ? currentItem : nextItem, currentAnimator);
        bringChildToFront(showCurrentItem ? nextItem.view : currentItem.view);
    }

    private void bindItem(SwitchItem item, int index) {
        if (adapter != null && item != null) {
            //noinspection unchecked
            adapter.bindView(item, index);
        }
    }

    private void startItemAnimation(SwitchItem item, Animator animator) {
        if (item != null && animator != null) {
            animator.setTarget(item.view);
            animator.start();
        }
    }

    private void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.setTarget(null);
            animator.cancel();
        }
    }

    private Animator createTranslateAnimator(View target, float from, float to) {
        // Offsets are fractions of the measured height: with a height of 120, from 1.0 to 0 moves
        // 120 to 0 px, and from 0 to -1.0 moves 0 to -120 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", measuredHeight * from, measuredHeight * to);
        animator.setDuration(animDuration);
        animator.setStartDelay(waitDuration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static abstract class SwitchAdapter<VH extends SwitchItem> {
        public abstract int getCount();

        public abstract VH createView(ViewGroup parent);

        public abstract void bindView(VH holder, int position);
    }

    @SuppressWarnings("WeakerAccess")
    public static abstract class SwitchItem {
        public final View view;

        public SwitchItem(View view) {
            this.view = view;
        }
    }
}
