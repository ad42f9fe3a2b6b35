package tv.master.glbarrage.barrage.barrage;

import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.glbarrage.shell.ShellBuilder;

/**
 * Lines of flash barrages, centred in the area: a barrage shows in place, fully opaque, for its
 * duration; its line then takes the next shell.
 */
public class FlashRect extends AbsBarrageRect {

    protected FlashRect(GLBarrage barrageHolder, int lineCount) {
        super(barrageHolder, lineCount);
    }

    @Override
    protected BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y) {
        return createScaledAnimation(shell, GLBarrage.TYPE_FLASH, x, y, y, 1f);
    }

    @Override
    protected float[] calculateAnimationPosition(ShellBuilder.Shell shell, int lineIndex) {
        float scale = mBarrageHolder.getScale();
        float x = mLeft + (Math.abs(mRight - mLeft) - shell.getWidth() * scale) / 2;
        float y = mTop + (shell.getHeight() * scale + BarrageConfig.LineSpacing) * lineIndex;
        return new float[] {x, y};
    }
}
