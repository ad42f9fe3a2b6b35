/*
 * Scrolls barrage items from right to left across a fixed number of horizontal lanes. Items wait
 * in pendingItems; a Handler message with what 1 takes the next one when findFreeLane finds a
 * lane, and the adapter creates and binds a view that is placed at the right edge and animated
 * left by translationX over duration. Each spawn schedules another check after delayMs and each
 * finished animation triggers one, so the queue drains while started. stop cancels every running
 * animation and removes all item views.
 */
package tv.master.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.master.common.R;

public class SimpleBarrageView<VH extends SimpleBarrageView.ViewHolder, T> extends FrameLayout {

    private Adapter<VH, T> adapter;

    private final int invalidLane = -1;
    private final int defaultLane = 1;
    private int laneCount = 2;
    private int duration = 3000;
    private int delayMs = 1500;

    /**
     * Starts true so nothing spawns until start() is called; the handler drops messages while it
     * is set.
     */
    private volatile boolean paused = true;

    private int width;
    private int height;

    /**
     * Items waiting for a lane, oldest first, taken by spawn.
     */
    private final Queue<T> pendingItems = new LinkedList<>();
    /**
     * Running animations, kept so stop can cancel them.
     */
    private final List<ObjectAnimator> animators = new CopyOnWriteArrayList<>();

    private final Interpolator interpolator = new LinearInterpolator();
    /**
     * Message 1 is the only message handled: if items are waiting and a lane is free, one item is
     * spawned. A message that finds no free lane is not reposted here; the next delayed or
     * end-of-animation message tries again.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (paused) {
                return false;
            }
            switch (msg.what) {
                case 1:
                    if (pendingItems.size() > 0) {
                        int lane = findFreeLane();
                        if (lane != invalidLane) {
                            spawn(lane);
                        }
                    }
                    break;
            }
            return false;
        }
    });

    public SimpleBarrageView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleBarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleBarrageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {

    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void addItem(T item) {
        pendingItems.add(item);
        if (!paused) {
            // Only nudges the handler while running; items added while stopped wait for the
            // message start posts.
            handler.sendEmptyMessage(1);
        }
    }

    public void start() {
        if (paused) {
            paused = false;
            handler.sendEmptyMessage(1);
        }
    }

    public void stop() {
        if (!paused) {
            // paused is set before cancelling, so the cancel callbacks skip removing from the list
            // being iterated; clear empties it afterwards.
            paused = true;
            handler.removeMessages(1);
            for (ObjectAnimator animator : animators) {
                animator.cancel();
                animator.setTarget(null);
            }
            animators.clear();
            removeAllViews();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for spawn and findFreeLane; both stay 0 until the first measure.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    private int findFreeLane() {
        // With no children the first lane is always used.
        if (getChildCount() == 0) {
            return 0;
        }

        View[] maxMarginChildrenInLane = new View[laneCount];
        float[] marginInLane = new float[laneCount];
        boolean[] occupied = new boolean[laneCount];
        for (int i = 0; i < getChildCount(); i ++) {
            View child = getChildAt(i);
            BarrageParams params = (BarrageParams) child.getTag(R.id.barrage_params);
            occupied[params.lane] = true;
            int childWidth = child.getMeasuredWidth();
            float childX = child.getX();
            // Gap between the child's right edge and this view's right edge; getX includes the
            // animated translation, so the gap grows as the item moves left.
            float margin = width - (childWidth + childX);
            // Keeps, per lane, the child with the smallest gap, the one nearest the right edge.
            if (maxMarginChildrenInLane[params.lane] == null || margin <= marginInLane[params.lane]) {
                maxMarginChildrenInLane[params.lane] = child;
                marginInLane[params.lane] = margin;
            }
        }

        // Any lane without a child is used first, lowest index first.
        for (int i = 0; i < laneCount; i ++) {
            if (!occupied[i]) {
                return i;
            }
        }

        // Picks the lane whose nearest-right child has the largest gap; starting at
        // Float.MIN_VALUE, the smallest positive float, means only lanes with a positive gap can
        // be picked.
        float minMargin = Float.MIN_VALUE;
        View freestLaneChild = null;
        BarrageParams params = null;
        for (int i = 0; i < laneCount; i ++) {
            if (maxMarginChildrenInLane[i] == null) {
                continue;
            }
            if (marginInLane[i] >= minMargin) {
                freestLaneChild = maxMarginChildrenInLane[i];
                minMargin = marginInLane[i];
                params = (BarrageParams) maxMarginChildrenInLane[i].getTag(R.id.barrage_params);
            }
        }

        // That lane counts as free only once its gap reaches the child's threshold; otherwise -1
        // is returned.
        if (freestLaneChild != null && params != null && minMargin >= params.threshold) {
            return params.lane;
        }

        return invalidLane;
    }

    private void spawn(int lane) {
        if (pendingItems.size() > 0) {
            final T data = pendingItems.poll();
            final VH holder = adapter.createHolder(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
            adapter.bind(holder, data);
            // Measure spec 0 is UNSPECIFIED, so the item reports its natural size.
            holder.itemView.measure(0, 0);
            final int childWidth = holder.itemView.getMeasuredWidth();
            final int childHeight = holder.itemView.getMeasuredHeight();
            // at the very right side.
            holder.itemView.setX(width);
            // Lanes are stacked by item height plus margins; with the default zero margins, lane 1
            // sits at y equal to childHeight.
            if (lane == 0) {
                holder.itemView.setY(layoutParams.topMargin);
            } else {
                holder.itemView.setY(layoutParams.topMargin +
                        (childHeight + layoutParams.topMargin + layoutParams.bottomMargin) * lane);
            }

            addView(holder.itemView);

            BarrageParams params = new BarrageParams();
            params.lane = lane;
            // Speed is (width + childWidth) / duration px per ms, so this is the distance
            // travelled in delayMs minus the item's width. Example: width 1000, childWidth 200,
            // duration 3000, delayMs 1500 gives 1200 / 3000 * 1500 - 200 = 400 px.
            params.threshold = (float) (width + childWidth) / duration * delayMs - childWidth;
            holder.itemView.setTag(R.id.barrage_params, params);

            // Given one value, the animator starts from the current translationX, which setX just
            // set, and ends at -childWidth.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationX", -childWidth);
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removes the item and, while running, drops its animator and schedules
                    // another spawn check.
                    removeView(holder.itemView);
                    if (!paused) {
                        animators.remove(animator);
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    removeView(holder.itemView);
                    if (!paused) {
                        animators.remove(animator);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            animators.add(animator);
            // Schedules the next check so the following item waits at least delayMs.
            handler.sendEmptyMessageDelayed(1, delayMs);
        }
    }

    /**
     * Supplies item views: createHolder builds one for each spawned item, with no reuse, and bind
     * fills it with that item's data.
     */
    public static abstract class Adapter<VH extends ViewHolder, T> {
        public abstract VH createHolder(ViewGroup parent);
        public abstract void bind(VH holder, T data);
    }

    public static abstract class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Stored as a view tag under R.id.barrage_params so findFreeLane can read each child's lane
     * and threshold.
     */
    private static class BarrageParams {
        public int lane;
        public float threshold;
    }
}
