/*
 * Replaces a text range with the same characters drawn at another size, given in dp, and centered
 * vertically on the line. getSize and draw both use a copy of the given paint with only the text
 * size changed, so the shared paint is left unchanged.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import tv.master.util.DensityUtil;

public class TextSizeSpan extends ReplacementSpan {
    private int textSize;
    private Context context;

    public TextSizeSpan(int textSize, Context context) {
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        CharSequence sequence = text.subSequence(start, end);
        // Only the width changes; fm is not updated, so the line height still comes from the
        // surrounding text.
        return (int) createPaint(paint).measureText(sequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint textPaint = createPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        String s = sequence.toString();
        // The baseline is shifted so that the center of the new text's ascent and descent lines
        // matches the line center between top and bottom. Example: y=100, top=70, bottom=110,
        // ascent=-20, descent=5 gives a text center of 92 against a line center of 90, so the text
        // is drawn at 98.
        canvas.drawText(s, x, y - ((y + y + fm.descent + fm.ascent) / 2 - (bottom + top) / 2), textPaint);
    }

    private TextPaint createPaint(Paint paint) {
        TextPaint target = new TextPaint(paint);
        // textSize is read as dp and converted to pixels for this context's density.
        target.setTextSize(DensityUtil.dip2px(context, textSize));
        return target;
    }

}
