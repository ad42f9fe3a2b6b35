/*
 * Draws an image span centered vertically on the text line, rather than at the baseline or bottom
 * that ImageSpan offers. The width still comes from ImageSpan's getSize; only the drawing position
 * is changed.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The average of the ascent and descent lines around baseline y gives the line's center.
        // Half the drawable height is then subtracted, using bounds.bottom as that height, so the
        // bounds are expected to start at top 0. Example: y=100, ascent=-30, descent=10 gives a
        // center of 90; a drawable with bottom 20 is drawn from 80 to 100.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }
}
