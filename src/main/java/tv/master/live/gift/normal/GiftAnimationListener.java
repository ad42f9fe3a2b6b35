package tv.master.live.gift.normal;

import android.animation.Animator;

/**
 * Phases of a gift banner's animation in {@link NormalGiftView}: enter, hold, combo, exit.
 * Every phase does nothing unless overridden.
 */
public abstract class GiftAnimationListener {
    public void onEnterStart(Animator animation) {
    }

    public void onEnterEnd(Animator animation) {
    }

    public void onHoldStart(Animator animation) {
    }

    public void onHoldEnd(Animator animation) {
    }

    public void onComboStart(Animator animation) {
    }

    public void onComboEnd(Animator animation) {
    }

    public void onExitStart(Animator animation) {
    }

    public void onExitEnd(Animator animation) {
    }
}
