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
    public void setRect(int left, int top, int right, int bottom) {
        super.setRect(left, top, right, bottom);
        mRange = Math.abs(right - left);
    }

    @Override
    public void calculateBarrageReal(BarrageAnimation an) {
    }

    @Override
    protected BarrageAnimation createBarrageAnimation(ShellBuilder.Shell shell, float x, float y) {
        BarrageAnimation an = null;
        if (shell.hasPixels()) {
            an = new BarrageAnimation(shell.getPixels(), shell.getPixelsWidth(), shell.getPixelsHeight(),
                    shell.getWidth(), shell.getHeight(), GLBarrage.TYPE_FLASH);
            float scale = mBarrageHolder.getScale();
            an.duration(shell.getDuration());
            an.alpha(1f, 1f);
            an.scaleX(scale, scale);
            an.scaleY(scale, scale);
            an.x(x, x);
            an.y(y, y);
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
        float scale = mBarrageHolder.getScale();
        float x = mLeft + (mRange - shell.getWidth() * scale) / 2;
        float y = mTop + (shell.getHeight() * scale + BarrageConfig.LineSpacing) * lineIndex;
        return new float[] {x, y};
    }
}
