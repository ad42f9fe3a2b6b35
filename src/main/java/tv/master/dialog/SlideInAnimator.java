/*
 * Slides the view up 300 pixels to its place while fading it in; the fade lasts one and a half
 * times as long, so 200 ms gives 300 ms.
 */
package tv.master.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

public class SlideInAnimator extends DialogAnimator {

    @Override
    protected void playAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 300, 0)
                        .setDuration(duration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                        .setDuration(duration * 3 / 2)
        );
    }
}
