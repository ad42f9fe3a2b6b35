/*
 * Gathers RecyclerView's add and remove requests in two pending lists and starts them together in
 * runPendingAnimations, removals first. Each started holder sits in the running list until its
 * view animation ends; it is then finished with the matching dispatch, and once the pending and
 * running lists are all empty the animator reports that all animations are done. endAnimation and
 * endAnimations cut this short by cancelling view animations and finishing pending holders without
 * animating them. Subclasses supply only the target values of each animation through the two
 * abstract methods.
 */
package tv.master.live.multi_training.multi_picture;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView动画的基类: items added or removed are animated by the subclass through the
 * animator it is handed (animateAddImpl, animateRemoveImpl), each after its starting hook (a
 * removal also before its finished hook). Moves and changes are not animated.
 */
public abstract class FadeAnimatorBase extends SimpleItemAnimator {

    /**
     * Holders queued by animateRemove and animateAdd, waiting for runPendingAnimations; running
     * holds those whose animation has started and not yet ended.
     */
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    public abstract void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public abstract void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation);

    public void onRemoveStarting(RecyclerView.ViewHolder holder) {
    }

    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
    }

    public void onAddStarting(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // A holder that is already waiting is finished and taken out of both pending lists first,
        // so it is queued at most once.
        endAnimation(holder);
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Moves jump to their end: the finish is dispatched at once, and false means nothing was
        // queued.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        // The new holder gets its own finish only when it is a different holder; when old and new
        // are the same, the single dispatch above covers it.
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removals start before additions, each in the order it was requested, and both lists are
        // emptied once started.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            run(holder, false);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            run(holder, true);
        }
        pendingAdditions.clear();
    }

    private void run(final RecyclerView.ViewHolder holder, final boolean add) {
        if (add) {
            onAddStarting(holder);
            dispatchAddStarting(holder);
        } else {
            onRemoveStarting(holder);
            dispatchRemoveStarting(holder);
        }
        // The holder joins running before the animation starts, so isRunning stays true until
        // onAnimationEnd takes it out.
        running.add(holder);
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView)
                .setDuration(add ? getAddDuration() : getRemoveDuration());
        if (add) {
            // The subclass sets the target values on the animator; this class only sets duration
            // and listener and starts it.
            animateAddImpl(holder, animation);
        } else {
            animateRemoveImpl(holder, animation);
        }
        animation.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                // ViewCompat.animate hands back the same animator for a view each time, so the
                // listener is cleared to keep it from firing on a later animation of that view.
                animation.setListener(null);
                running.remove(holder);
                finish(holder, add);
                // Only the last holder to end, with both pending lists empty, triggers
                // dispatchAnimationsFinished.
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void finish(RecyclerView.ViewHolder holder, boolean add) {
        if (add) {
            dispatchAddFinished(holder);
        } else {
            onRemoveFinished(holder);
            dispatchRemoveFinished(holder);
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A holder that was still pending is finished here without being animated, removals before
        // additions.
        ViewCompat.animate(holder.itemView).cancel();
        if (pendingRemovals.remove(holder)) {
            finish(holder, false);
        }
        if (pendingAdditions.remove(holder)) {
            finish(holder, true);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Each list is copied before the loop because endAnimation removes holders from the
        // pending lists while it runs.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        // All animations are reported finished here even if nothing was running.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !running.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
