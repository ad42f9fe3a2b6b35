/*
 * Supplies the hooks of FadeAnimatorBase so removed items fade to transparent and added items fade
 * to opaque.
 */
package tv.master.live.multi_training.multi_picture;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView动画
 */

public class FadeItemAnimator extends FadeAnimatorBase {
    public FadeItemAnimator() {
        // Change animations run for 2000 ms.
        setChangeDuration(2000L);
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.alpha(0);
    }

    @Override
    public void onRemoveFinished(final RecyclerView.ViewHolder holder) {
        // Restores full opacity once removal ends, so the view is not left invisible if it is
        // shown again.
        holder.itemView.setAlpha(1);
    }

    @Override
    public void onRemoveStarting(final RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0);
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        animation.alpha(1);
    }

    @Override
    public void onAddStarting(final RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1);
    }
}
