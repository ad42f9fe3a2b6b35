/*
 * Animates a translucent yellow filled circle at the view's center. The circle swells toward a
 * radius set by volume, then returns to its resting size. Each addRipple queues a target radius
 * with its start time. onDraw draws only the oldest ripple and drops it once its time is up, and
 * it keeps redrawing every 16 ms until the queue is empty.
 */
package tv.master.live.asr.yaoguo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.util.DensityUtil;

public class WaveView extends View {
    private static final float startRadius = DensityUtil.dpToPx(BaseApp.app, 37);
    private static final float radiusRange = DensityUtil.dpToPx(BaseApp.app, 12);
    private static final int RIPPLE_ALPHA = 76;
    private static final long ANIMATION_DURATION_MS = 200;
    private static final int FRAME_DELAY_MS = 16;

    /**
     * Each pair holds a target radius in pixels and the millisecond clock time when the ripple was
     * added.
     */
    private List<Pair<Float,Long>> ripples = new ArrayList<>();

    private Interpolator interpolator = new LinearInterpolator();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFAD419);
        paint.setAlpha(RIPPLE_ALPHA);
        // This replaces the field's linear interpolator, so growth starts fast and eases out.
        interpolator = new LinearOutSlowInInterpolator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ripples != null && ripples.size() > 0) {
            Pair<Float, Long> ripple = ripples.get(0);
            long rippleDuration = System.currentTimeMillis() - ripple.second;

            canvas.drawCircle(getWidth()/2, getHeight()/2, computeRadius(ripple), paint);

            // Removal waits one frame past the 200 ms animation. Each ripple's clock starts when
            // it was added, so a ripple that waited in the queue may start partway along its curve
            // or already at rest.
            if ((rippleDuration> ANIMATION_DURATION_MS +FRAME_DELAY_MS)) {
                ripples.remove(0);
            }

            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }

    public void addRipple(float volumn) {
        // Example: volume 50 gives 37dp + (12dp / 100) × 50 = 43dp. Volume 0 gives the resting
        // 37dp.
        float radius = startRadius + (radiusRange/100.0f) *volumn;
        ripples.add(new Pair<Float,Long>(radius, System.currentTimeMillis()));
        invalidate();
    }

    private float computeRadius(Pair<Float, Long> ripple) {
        float radius;

        long t = System.currentTimeMillis() - ripple.second;
        if (t > ANIMATION_DURATION_MS) {
            radius = startRadius;
        } else {
            // Example: t = 100 ms gives x = 0.5. The radius is then the resting radius plus the
            // interpolated fraction of the gap up to the target.
            float x = 1.0f*t/ANIMATION_DURATION_MS;
            float y = interpolator.getInterpolation(x);
            radius = startRadius + (ripple.first - startRadius)*y;
        }

        return radius;
    }
}
