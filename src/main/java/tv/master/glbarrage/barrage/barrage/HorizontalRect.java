/*
 * Runs the horizontal scrolling lines: shells queue in mShells, become textured animations that
 * move from the right edge until fully past the left, and take lines tracked by mLockers. Each
 * frame, calculateBarrageReal launches the next item once a running one has cleared room, either
 * on a free line or behind itself. The end listener then refills or frees the line. The line count
 * follows the position mode and, with auto increase, grows toward a maximum derived from region
 * height under backlog.
 */
package tv.master.glbarrage.barrage.barrage;

import java.nio.ByteBuffer;

import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.glbarrage.animation.GLAnimationHolder;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.glbarrage.shell.GunPowder;
import tv.master.glbarrage.shell.ShellBuilder;

public class HorizontalRect extends AbsBarrageRect
{
    /**
     * Lines with index below this are refilled regardless of backlog; higher lines are extras that
     * appear and disappear with queue size.
     */
    private static final int FixedCount = 3;    // 固定弹道数量

    private int mPos;
    private int mMaxLineCount;
    private boolean mAutoIncrease;

    protected HorizontalRect(GLBarrage barrageHolder, int lineCount)
    {
        super(barrageHolder, lineCount);
        mPos = 2;
        mMaxLineCount = lineCount;
    }

    public void setAutoIncrease(boolean auto)
    {
        mAutoIncrease = auto;
    }

    public void setPos(int pos)
    {
        if (mPos != pos)
        {
            updateLineInfo(pos);
            mPos = pos;
        }
    }

    /**
     * Mode 2 turns auto increase on and uses half the maximum, mode 0 a third, and any other mode
     * half, never below 1. With mMaxLineCount 10, mode 0 gives 3 and modes 1 and 2 give 5.
     */
    private void updateLineInfo(int pos)
    {
        int line;
        if (pos == 2)
        {
            setAutoIncrease(true);
            line = mMaxLineCount / 2;
        }
        else
        {
            setAutoIncrease(false);
            int div = (0 == pos) ? 3 : 2;
            line = mMaxLineCount / div;
        }

        if (line < 1)
        {
            line = 1;
        }

        setLineCount(line);
    }

    public void resetMaxLineCount()
    {
        // Line height is the scaled character height rounded up; span 600, spacing 10 and height
        // 40 give 610 / 50 = 12 lines, then the current mode is reapplied.
        int height = (int)Math.ceil(mBarrageHolder.getShellBuilder().getCharSize()[1] * mBarrageHolder.getScale());
        mMaxLineCount = (Math.abs(mBottom - mTop) + BarrageConfig.LineSpacing) / (BarrageConfig.LineSpacing + height);
        updateLineInfo(mPos);
    }

    @Override
    public void setRect(int left, int top, int right, int bottom)
    {
        super.setRect(left, top, right, bottom);
        // mRange is the region width, used as the start x of new items.
        mRange = Math.abs(left - right);
        resetMaxLineCount();
    }

    /**
     * Acts only when the item's right edge, from scaleX and the BarrageGeometry.fromViewX x, is
     * more than SpaceX left of mRange and it has not yet launched a follower (mWholeDraw).
     */
    @Override
    public void calculateBarrageReal(BarrageAnimation an)
    {
        // 现在还没启动下一个动画
        if (mRange - an.mWidth * an.getCurrentFrame().scaleX() > BarrageGeometry.fromViewX(an.getCurrentFrame().x()) + BarrageConfig.SpaceX
            && !an.mWholeDraw)
        {
            // 如果没有准备好下一个弹幕 则从队列中获取 并处理好 准备好
            if (null == mBarrageCache)
            {
                // At most one shell is converted per call and held in mBarrageCache until a line
                // takes it.
                GunPowder ammo = mShells.poll();
                if (null != ammo)
                {
                    ShellBuilder.Shell shell = mBarrageHolder.getShellBuilder().gunPowderToShell(ammo);
                    if (null != shell)
                    {
                        // -1948 makes createBarrageAnimation leave y unset, since the line is
                        // picked later.
                        mBarrageCache = createBarrageAnimation(shell, 0.f, -1948);
                    }
                }
            }

            // 如果弹幕准备好了 则进行处理
            if (null != mBarrageCache)
            {
                // 探测一下有没有空位 有的话 就上家伙~~~
                int index = 0;
                // Takes the lowest line whose locker is false.
                while (index < mLockers.size())
                {
                    if (mLockers.get(index))
                    {
                        ++index;
                    }
                    // 开炮~~~
                    else
                    {
                        float posY = getAnimationPosY(mBarrageCache.mHeight, index);
                        mBarrageCache.y(posY, posY);
                        mBarrageCache.start(mBarrageHolder, index);
                        mBarrageCache = null;

                        // 固定弹道内发射后 尝试自动增加弹道
                        if (FixedCount > index)
                        {
                            increase();
                        }

                        return;
                    }
                }

                // 如果连弹都中断了 此时就得考虑拆除了
                float remainTime = an.getDuration() - an.getCurrentTime();
                // This is the share of the cached item's duration spent covering mRange minus
                // SpaceX out of mRange plus its scaled width. Duration 8000, mRange 1000, SpaceX
                // 20 and scaled width 200 give 8000 * 980 / 1200 ≈ 6533, so a follower starts once
                // the current item has less than that left.
                float sustainTime = mBarrageCache.getDuration() * (mRange - BarrageConfig.SpaceX)
                    / (mRange + mBarrageCache.mWidth * mBarrageHolder.getScale());

                if (remainTime < sustainTime && mLockers.size() > an.mLineIndex)
                {
                    // 固定弹道内 或积压较多时 才接着发下一枚
                    if (FixedCount > an.mLineIndex || mShells.size() > 5)
                    {
                        float posY = getAnimationPosY(an.mHeight, an.mLineIndex);
                        mBarrageCache.y(posY, posY);
                        mBarrageCache.start(mBarrageHolder, an.mLineIndex);
                        mBarrageCache = null;
                        // Stops this item from launching another follower on later frames.
                        an.mWholeDraw = true;
                    }

                    // Runs even when no follower launched, so backlog can still open a line.
                    increase();
                }
            }
        }
    }

    @Override
    protected BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y)
    {
        // Returns null for shells without pixels; x is unused, and y is applied unless it is the
        // -1948 marker.
        HorizontalBarrageAnimation an = null;
        if (shell.hasPixels())
        {
            an = new HorizontalBarrageAnimation(shell.getPixels(),
                                                shell.getPixelsWidth(), shell.getPixelsHeight(),
                                                shell.getWidth(), shell.getHeight(),
                                                GLBarrage.TYPE_HORIZONTAL);

            an.duration(shell.getDuration());
            an.alpha(mBarrageHolder.getAlpha(), mBarrageHolder.getAlpha());
            if (-1948 != y)
            {
                an.y(y, y);
            }
        }

        return an;
    }

    @Override
    protected AnimationListenerImpl createAnimationListener()
    {
        return new HorizontalAnimationListener();
    }

    @Override
    protected float[] calculateAnimationPosition(ShellBuilder.Shell shell, int lineIndex)
    {
        return new float[] {mRange, getAnimationPosY(shell.getHeight(), lineIndex)};
    }

    private float getAnimationPosY(int height, int lineIndex)
    {
        return (height * mBarrageHolder.getScale() + BarrageConfig.LineSpacing) * lineIndex + mTop;
    }

    /**
     * Adds a line only with auto increase on, below mMaxLineCount and with at least 20 queued
     * shells; the count rises only if the polled shell builds an animation.
     */
    private void increase()
    {
        if (mAutoIncrease)
        {
            if (mMaxLineCount > getLineCount())
            {
                if (mShells.size() >= 20)
                {
                    GunPowder ammo = mShells.poll();
                    if (null != ammo)
                    {
                        ShellBuilder.Shell shell = mBarrageHolder.getShellBuilder().gunPowderToShell(ammo);
                        if (null != shell)
                        {
                            int index = getLineCount();
                            float posY = calculateAnimationPosition(shell, index)[1];

                            BarrageAnimation an = createBarrageAnimation(shell, 0.f, posY);
                            if (null != an)
                            {
                                setLineCount(index + 1);
                                an.start(mBarrageHolder, index);
                            }
                        }
                    }
                }
            }
        }
    }

    private class HorizontalAnimationListener extends AnimationListenerImpl
    {
        @Override
        protected void onLastItemEnd(BarrageAnimation last)
        {
            // 最后的走完了 可能要启动最后的弹幕
            if (last.mLineIndex < mLockers.size())
            {
                int count = getLineCount();
                // With fewer than 5 queued shells, the topmost line above the fixed ones is
                // removed when its last item ends instead of being refilled.
                if (mShells.size() < 5 && FixedCount < count && count - 1 == last.mLineIndex)
                {
                    setLineCount(count - 1);
                    return;
                }

                // 看看从这条弹道出去的是不是还有呗~~
                GunPowder ammo = mShells.poll();
                if (null != ammo)
                {
                    ShellBuilder.Shell shell = mBarrageHolder.getShellBuilder().gunPowderToShell(ammo);

                    if (null != shell)
                    {
                        float posY = getAnimationPosY(last.mHeight, last.mLineIndex);

                        BarrageAnimation an = createBarrageAnimation(shell, 0.f, posY);

                        if (null != an)
                        {
                            an.start(mBarrageHolder, last.mLineIndex);
                            return;
                        }
                    }
                }

                // The locker is cleared only when nothing was launched, freeing the line for
                // calculateBarrageReal.
                mLockers.set(last.mLineIndex, false);
            }

        }
    }

    private class HorizontalBarrageAnimation extends BarrageAnimation
    {
        protected HorizontalBarrageAnimation(ByteBuffer texture, int textureWidth, int textureHeight,
                                             int itemWith, int itemHeight, int target)
        {
            super(texture, textureWidth, textureHeight, itemWith, itemHeight, target);
        }

        @Override
        public void start(GLAnimationHolder holder, int tagId)
        {
            // Moving from mRange to minus its scaled width makes the item fully leave the left
            // edge before it ends.
            x(mRange, -mWidth * mBarrageHolder.getScale());

            scaleX(mBarrageHolder.getScale(), mBarrageHolder.getScale());
            scaleY(mBarrageHolder.getScale(), mBarrageHolder.getScale());

            super.start(holder, tagId);
        }
    }
}
