/*
 * Runs three barrage regions on one animation holder: horizontal scrolling, vertical and flash.
 * Incoming shells are routed to a region by type flag, and each region's line count comes from a
 * type bitmask. Each render pass calls recycleUnusedFrame, then polls every running animation. It
 * advances that animation's frame, lets the owning region decide on new launches, and re-adds it
 * before drawing. Alpha and scale are kept here and read by the regions when they build
 * animations, and fire clears everything before the regions restart.
 */
package tv.master.glbarrage.barrage.barrage;

import java.util.List;

import tv.master.glbarrage.animation.AbsAnimationShader;
import tv.master.glbarrage.animation.GLAnimation;
import tv.master.glbarrage.animation.GLAnimationHolder;
import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.glbarrage.shell.GunPowder;
import tv.master.glbarrage.shell.ShellBuilder;
import tv.master.utils.glutils.tools.Camera;

public class GLBarrage extends GLAnimationHolder
{
    /**
     * Type values are bit flags (1, 16, 256), so a combined type such as 257 enables horizontal
     * and flash lines together.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_VERTICAL = 16;
    public static final int TYPE_FLASH = 256;

    private int mType;

    private HorizontalRect mHorizontalRect;
    private VerticalRect mVerticalRect;
    private FlashRect mFlashRect;

    private float mAlpha;
    private float mScale;
    private ShellBuilder mShellBuilder;

    public GLBarrage(int type, boolean autoIncrease)
    {
        // -1 differs from any flag mask passed in, so setBarrageType below applies the line counts
        // unless type is also -1.
        mType = -1;
        mAlpha = BarrageConfig.getBarrageAlpha();
        // Scale is the configured size relative to SizeBig; a size of half SizeBig gives 0.5,
        // which the regions multiply into widths, heights and positions.
        mScale = 1.f * BarrageConfig.getBarrageSize() / BarrageConfig.SizeBig;

        mShellBuilder = new ShellBuilder(BarrageConfig.SizeBig, BarrageConfig.ShadowRadius);
        mHorizontalRect = new HorizontalRect(this, 3);
        mVerticalRect = new VerticalRect(this, 5);
        mFlashRect = new FlashRect(this, 5);

        setBarrageType(type);
        setAutoIncrease(type, autoIncrease);
    }

    @Override
    public void renderAnimation(AbsAnimationShader shader, Camera camera, float currentTime)
    {
        // 回收所有动画
        recycleUnusedFrame();

        // 计算弹幕显示
        calculateBarrage(currentTime);

        // 画
        drawCurrentFrame(shader, camera);
    }

    /**
     * Only right and bottom are used: horizontal lines start at TopMargin, vertical lines skip the
     * left tenth of the width, and flash items use the lower half of the height.
     */
    public void setRect(int left, int top, int right, int bottom)
    {
        mHorizontalRect.setRect(0, BarrageConfig.TopMargin, right, bottom);
        mVerticalRect.setRect(right / 10, 0, right, bottom);
        mFlashRect.setRect(0, bottom / 2, right, bottom);
    }

    /**
     * Types other than the three single flags, including combined masks, are dropped without
     * effect.
     */
    public void offerShell(final GunPowder shell, int type)
    {
        switch (type)
        {
        case TYPE_HORIZONTAL:
            mHorizontalRect.offerShell(shell);
            break;
        case TYPE_VERTICAL:
            mVerticalRect.offerShell(shell);
            break;
        case TYPE_FLASH:
            mFlashRect.offerShell(shell);
            break;
        }
    }

    public void fire()
    {
        // Clearing all animations and resetting each region first means fire restarts from an
        // empty screen instead of stacking on running items.
        ceaseFire();
        fireReal();
    }

    public void ceaseFire()
    {
        endAllAnimation();
        mHorizontalRect.reset();
        mVerticalRect.reset();
        mFlashRect.reset();
    }

    public void fireReal()
    {
        mHorizontalRect.fireReal();
        mVerticalRect.fireReal();
        mFlashRect.fireReal();
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    //
    //      对外接口
    //
    //
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //

    public void setAlpha(float alpha)
    {
        // Only a changed value is applied; flash animations keep their own alpha, while the new
        // value is also stored for animations built later through getAlpha.
        if (alpha != mAlpha)
        {
            mAlpha = alpha;

            List<GLAnimation> animations = getAnimations();
            for (GLAnimation item : animations)
            {
                if (item instanceof AbsBarrageRect.BarrageAnimation)
                {
                    AbsBarrageRect.BarrageAnimation an = (AbsBarrageRect.BarrageAnimation)item;
                    if (TYPE_FLASH != an.getTarget())
                    {
                        an.setAlpha(alpha);
                    }
                }
            }
        }
    }

    public void setSize(int size)
    {
        float scale = 1.f * size / BarrageConfig.SizeBig;
        // Only the horizontal region recomputes its maximum line count, because that count depends
        // on the scaled character height.
        if (scale != mScale)
        {
            mScale = scale;
            mHorizontalRect.resetMaxLineCount();
        }
    }

    public void setPos(int pos)
    {
        mHorizontalRect.setPos(pos);
    }

    public int getBarrageType()
    {
        return mType;
    }

    public void setBarrageType(int type)
    {
        if (type != mType)
        {
            // For example, mType 17 gives horizontal 3, vertical 5 and flash 0.
            mType = type;
            // Each enabled flag gets its fixed line count and each disabled one gets 0.
            setLineCount(mHorizontalRect, TYPE_HORIZONTAL, TYPE_HORIZONTAL == (mType & TYPE_HORIZONTAL) ? 3 : 0);
            setLineCount(mVerticalRect,   TYPE_VERTICAL,   TYPE_VERTICAL == (mType & TYPE_VERTICAL) ? 5 : 0);
            setLineCount(mFlashRect, TYPE_FLASH, TYPE_FLASH != (mType & TYPE_FLASH) ? 0 : 5);
        }
    }

    public void setAutoIncrease(int type, boolean auto)
    {
        // Only the horizontal flag is honoured; turning auto increase off also resets the
        // horizontal region to three lines.
        if (TYPE_HORIZONTAL == (type & TYPE_HORIZONTAL))
        {
            mHorizontalRect.setAutoIncrease(auto);

            if (!auto)
            {
                setLineCount(mHorizontalRect, TYPE_HORIZONTAL, 3);
            }
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    //
    //      set
    //
    //
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //

    private void setLineCount(AbsBarrageRect rect, int type, int lineCount)
    {
        int count = rect.getLineCount();
        if (count != lineCount)
        {
            rect.setLineCount(lineCount);

            if (lineCount < count)
            {
                List<GLAnimation> animations = pollAnimations();
                for (GLAnimation an : animations)
                {
                    if (an instanceof AbsBarrageRect.BarrageAnimation)
                    {
                        AbsBarrageRect.BarrageAnimation barrage = (AbsBarrageRect.BarrageAnimation)an;
                        if (barrage.mLineIndex >= lineCount && type == barrage.getTarget())
                        {
                            barrage.recycle();
                        }
                        else
                        {
                            addAnimation(an);
                        }
                    }
                }
            }

            rect.fireReal();
        }
    }

    ShellBuilder getShellBuilder()
    {
        return mShellBuilder;
    }

    float getAlpha()
    {
        return mAlpha;
    }

    float getScale()
    {
        return mScale;
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    //
    //      计算弹幕
    //
    //
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////// //

    private void calculateBarrage(float currentTime)
    {
        // Each polled animation is re-added after processing, so it keeps being advanced and drawn
        // on later passes.
        List<GLAnimation> animations = pollAnimations();
        for (GLAnimation an : animations)
        {
            // 先计算一下frame 保证位置正确
            calculateCurrentFrameReal(an, currentTime);

            // 再计算弹幕
            if (an instanceof AbsBarrageRect.BarrageAnimation)
            {
                calculateBarrage((AbsBarrageRect.BarrageAnimation) an);
            }

            // 将动画再添加回去继续循环
            addAnimation(an);
        }
    }

    /**
     * Routes by the animation's target type to the region that launched it; unknown targets are
     * left alone.
     */
    private void calculateBarrage(AbsBarrageRect.BarrageAnimation an)
    {
        switch (an.getTarget())
        {
        case TYPE_HORIZONTAL:
            mHorizontalRect.calculateBarrageReal(an);
            break;
        case TYPE_VERTICAL:
            mVerticalRect.calculateBarrageReal(an);
            break;
        case TYPE_FLASH:
            mFlashRect.calculateBarrageReal(an);
            break;
        }
    }

    private void endAllAnimation()
    {
        super.clearAnimations();
    }
}
