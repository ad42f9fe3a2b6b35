/*
 * Keeps a weak reference to the latest barrage animation it was given and clears the previous
 * one's listener when a new target is set. When any animation ends, it passes that target, if
 * still alive, to the overridable onLastItemEnd hook.
 */
package tv.master.glbarrage.barrage.barrage;

import java.lang.ref.WeakReference;

import tv.master.glbarrage.animation.GLAnimation;
import tv.master.glbarrage.animation.GLAnimationHolder;

public class AnimationListenerImpl implements GLAnimationHolder.OnAnimationListener
{
    private WeakReference<AbsBarrageRect.BarrageAnimation> mLastTarget = null;

    public void setTarget(AbsBarrageRect.BarrageAnimation target)
    {
        if (null != mLastTarget)
        {
            AbsBarrageRect.BarrageAnimation last = mLastTarget.get();
            if (null != last)
            {
                last.setListener(null);
            }
        }

        mLastTarget = new WeakReference<>(target);
    }

    @Override
    public void onAnimationEnd(GLAnimation animation)
    {
        // Expects setTarget to have run first, since mLastTarget starts as null.
        AbsBarrageRect.BarrageAnimation last = mLastTarget.get();
        if (null != last)
        {
            onLastItemEnd(last);
        }
    }

    protected void onLastItemEnd(final AbsBarrageRect.BarrageAnimation last)
    {
    }
}
