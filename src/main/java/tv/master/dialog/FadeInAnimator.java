/*
 * Fades the dialog's target view from fully transparent to opaque over the base class's duration.
 */
package tv.master.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimator extends DialogAnimator
{


    public FadeInAnimator()
    {
    }

    @Override
    protected void playAnimation(View target)
    {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(duration));
    }

}
