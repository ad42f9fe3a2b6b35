package tv.master.glbarrage.barrage.barrage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import tv.master.glbarrage.animation.GLAnimation;
import tv.master.glbarrage.animation.GLAnimationHolder;
import tv.master.glbarrage.shell.GunPowder;
import tv.master.glbarrage.shell.ShellBuilder;
import tv.master.glbarrage.shell.ShellQueue;

/**
 * An area of the barrage with its lines (rows or columns). A line is locked while a barrage runs
 * on it; each line has its own listener, which hears when the line's last barrage ends. Shells
 * wait in a queue until a line takes them.
 */
public abstract class AbsBarrageRect {

    protected GLBarrage mBarrageHolder;
    protected ShellQueue mShells = new ShellQueue();
    protected List<Boolean> mLockers = new ArrayList<>();
    protected List<AnimationListenerImpl> mListeners = new ArrayList<>();
    protected BarrageAnimation mBarrageCache;

    protected int mLeft;
    protected int mTop;
    protected int mRight;
    protected int mBottom;
    protected int mRange;

    protected AbsBarrageRect(GLBarrage barrageHolder, int lineCount) {
        mBarrageHolder = barrageHolder;
        setLineCount(lineCount);
    }

    public void setRect(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public int getLineCount() {
        return mLockers.size();
    }

    /** New lines start free; removed lines take their listeners with them. */
    public void setLineCount(int lineCount) {
        while (mLockers.size() < lineCount) {
            mLockers.add(false);
            mListeners.add(createAnimationListener());
        }
        while (mLockers.size() > lineCount) {
            mLockers.remove(mLockers.size() - 1);
            mListeners.remove(mListeners.size() - 1);
        }
    }

    public void offerShell(GunPowder shell) {
        mShells.offer(shell);
    }

    /** Drops the waiting shells and frees every line. */
    public void reset() {
        mShells.clear();
        if (null != mBarrageCache) {
            mBarrageCache.recycle();
            mBarrageCache = null;
        }
        for (int i = 0; i < mLockers.size(); ++i) {
            mLockers.set(i, false);
        }
    }

    /** Starts a waiting shell on each free line. */
    public void fireReal() {
        for (int index = 0; index < mLockers.size(); ++index) {
            if (mLockers.get(index)) {
                continue;
            }
            GunPowder ammo = mShells.poll();
            if (null == ammo) {
                return;
            }
            ShellBuilder.Shell shell = mBarrageHolder.getShellBuilder().gunPowderToShell(ammo);
            if (null != shell) {
                float[] pos = calculateAnimationPosition(shell, index);
                BarrageAnimation an = createBarrageAnimation(shell, pos[0], pos[1]);
                if (null != an) {
                    an.start(mBarrageHolder, index);
                }
            }
        }
    }

    /** The line of the ended barrage takes the next shell, or is freed when none waits. */
    protected void fireNext(BarrageAnimation last) {
        if (last.mLineIndex < mLockers.size()) {
            GunPowder ammo = mShells.poll();
            if (null != ammo) {
                ShellBuilder.Shell shell = mBarrageHolder.getShellBuilder().gunPowderToShell(ammo);
                if (null != shell) {
                    float[] pos = calculateAnimationPosition(shell, last.mLineIndex);
                    BarrageAnimation an = createBarrageAnimation(shell, pos[0], pos[1]);
                    if (null != an) {
                        an.start(mBarrageHolder, last.mLineIndex);
                        return;
                    }
                }
            }
            mLockers.set(last.mLineIndex, false);
        }
    }

    /** Called each frame for each running barrage of this area; by default nothing follows on. */
    public void calculateBarrageReal(BarrageAnimation an) {
    }

    protected abstract BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y);

    /** By default the line of an ended barrage takes the next shell. */
    protected AnimationListenerImpl createAnimationListener() {
        return new AnimationListenerImpl() {
            @Override
            protected void onLastItemEnd(BarrageAnimation last) {
                fireNext(last);
            }
        };
    }

    /** A barrage of the holder's scale that stays at x and moves from fromY to toY; null without pixels. */
    protected BarrageAnimation createScaledAnimation(ShellBuilder.Shell shell, int target, float x, float fromY, float toY, float alpha) {
        BarrageAnimation an = null;
        if (shell.hasPixels()) {
            an = new BarrageAnimation(shell.getPixels(), shell.getPixelsWidth(), shell.getPixelsHeight(),
                    shell.getWidth(), shell.getHeight(), target);
            float scale = mBarrageHolder.getScale();
            an.duration(shell.getDuration());
            an.alpha(alpha, alpha);
            an.scaleX(scale, scale);
            an.scaleY(scale, scale);
            an.x(x, x);
            an.y(fromY, toY);
        }
        return an;
    }

    /** The start of a barrage on the line: {x, y} in pixels. */
    protected abstract float[] calculateAnimationPosition(ShellBuilder.Shell shell, int lineIndex);

    /** A barrage of one area (its target, a GLBarrage type) on one of its lines. */
    public class BarrageAnimation extends GLAnimation {
        protected int mLineIndex = -1;
        protected int mWidth;
        protected int mHeight;
        /** Set once the barrage has a follower on its line. */
        protected boolean mWholeDraw = false;
        private final int mTarget;

        protected BarrageAnimation(ByteBuffer texture, int textureWidth, int textureHeight,
                                   int itemWidth, int itemHeight, int target) {
            super(texture, textureWidth, textureHeight, itemWidth, itemHeight);
            mWidth = itemWidth;
            mHeight = itemHeight;
            mTarget = target;
        }

        public int getTarget() {
            return mTarget;
        }

        /** Runs on line tagId, which it locks; the line's listener follows this barrage. */
        public void start(GLAnimationHolder holder, int tagId) {
            mLineIndex = tagId;
            mWholeDraw = false;
            if (tagId >= 0 && tagId < mLockers.size()) {
                mLockers.set(tagId, true);
                AnimationListenerImpl listener = mListeners.get(tagId);
                listener.setTarget(this);
                setListener(listener);
            }
            super.start(holder);
        }
    }
}
