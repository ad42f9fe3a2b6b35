/*
 * Base for dialog entry animations: animate centres the pivot on the target, lets the subclass add
 * animators to the one shared AnimatorSet through playAnimation, then starts that set.
 */
package tv.master.dialog;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class DialogAnimator {

    private static final int DEFAULT_DURATION = 700;

    /**
     * Milliseconds read by subclasses when they build animators in playAnimation, so setDuration
     * must come before animate.
     */
    protected long duration = DEFAULT_DURATION;

    private AnimatorSet animatorSet;

    public DialogAnimator() {
        animatorSet = new AnimatorSet();
    }

    public void animate(View target) {
        // 这里通过设置pivotX和pivotY，来确定在执行动画的过程中view围绕哪个轴旋转
        // 这里设置的是view的中心点
        centerPivot(target);
        playAnimation(target);
        animatorSet.start();
    }

    protected abstract void playAnimation(View target);

    public void centerPivot(View target) {
        target.setPivotX(target.getMeasuredWidth() / 2.0f);
        target.setPivotY(target.getMeasuredHeight() / 2.0f);
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
