/*
 * Starts and stops the drawable only when it is an AnimationDrawable; with any other drawable both
 * calls do nothing. Detaching from the window stops the animation.
 */
package tv.master.ui.PullToRefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that plays its frame animation (an animation-list drawable) while it is shown.
 */
public class FrameAnimationView extends ImageView {

    public FrameAnimationView(Context context) {
        super(context);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public void stop() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the animation does not keep running for a view that is no
        // longer shown.
        stop();
        super.onDetachedFromWindow();
    }
}
