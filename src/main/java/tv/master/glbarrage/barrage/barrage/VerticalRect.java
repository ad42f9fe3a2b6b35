package tv.master.glbarrage.barrage.barrage;

import tv.master.glbarrage.barrage.BarrageConfig;
import tv.master.glbarrage.shell.ShellBuilder;

/**
 * Columns of vertical barrages, written top to bottom, from the left of the area rightwards. A
 * barrage enters at the top and leaves at the bottom; its column then takes the next shell.
 */
public class VerticalRect extends AbsBarrageRect {

    protected VerticalRect(GLBarrage barrageHolder, int lineCount) {
        super(barrageHolder, lineCount);
    }

    @Override
    protected BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y) {
        return createScaledAnimation(shell, GLBarrage.TYPE_VERTICAL, x, y,
                mBottom, mBarrageHolder.getAlpha());
    }

    @Override
    protected float[] calculateAnimationPosition(ShellBuilder.Shell shell, int lineIndex) {
        float column = shell.getWidth() * mBarrageHolder.getScale() + BarrageConfig.ColumnSpacing;
        return new float[] {mLeft + column * lineIndex,
                mTop - shell.getHeight() * mBarrageHolder.getScale()};
    }
}
