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
    public void setRect(int left, int top, int right, int bottom) {
        super.setRect(left, top, right, bottom);
        mRange = Math.abs(bottom - top);
    }

    @Override
    public void calculateBarrageReal(BarrageAnimation an) {
    }

    @Override
    protected BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y) {
        BarrageAnimation an = null;
        if (shell.hasPixels()) {
            an = new BarrageAnimation(shell.getPixels(), shell.getPixelsWidth(), shell.getPixelsHeight(),
                    shell.getWidth(), shell.getHeight(), GLBarrage.TYPE_VERTICAL);
            float scale = mBarrageHolder.getScale();
            an.duration(shell.getDuration());
            an.alpha(mBarrageHolder.getAlpha(), mBarrageHolder.getAlpha());
            an.scaleX(scale, scale);
            an.scaleY(scale, scale);
            an.x(x, x);
            an.y(y, mTop - shell.getHeight() * scale);
        }
        return an;
    }

    @Override
    protected AnimationListenerImpl createAnimationListener() {
        return new AnimationListenerImpl() {
            @Override
            protected void onLastItemEnd(BarrageAnimation last) {
                fireNext(last);
            }
        };
    }

    @Override
    protected float[] calculateAnimationPosition(ShellBuilder.Shell shell, int lineIndex) {
        float column = shell.getWidth() * mBarrageHolder.getScale() + BarrageConfig.ColumnSpacing;
        return new float[] {mLeft + column * lineIndex, mBottom};
    }
}
