/*
 * Image span whose line metrics and drawing both come from the drawable's current bounds, so the
 * image sits vertically centered in its line; EmojiParser sets those bounds before wrapping the
 * drawable.
 */
package tv.master.live.chat.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Emoji Span,居中显示
 */

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Splits the line around the image's middle. For a 40 px image and 32 px font: top =
            // 20 - 8 = 12, bottom = 20 + 8 = 28, giving ascent -28 and descent 12, a line exactly
            // 40 px tall.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the right edge of the bounds, which equals the width because the
        // bounds are set from 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        // Centers the image in the line box: with top 0, bottom 50 and a 40 px image, transY = (50
        // - 40) / 2 + 0 = 5.
        int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
