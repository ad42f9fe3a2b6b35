/*
 * Draws a status tag (label, colour and optional icon chosen from a LivingStatus) as an inline
 * image inside text. The main constructor builds a TagDrawable, picks its label and padding, and
 * sets its bounds once, shifted right by leftOffset. getSize reports that width plus rightOffset
 * and raises the line's ascent to the tag's height. draw then centres the drawable vertically
 * between the line's top and bottom.
 */
package tv.master.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import tv.master.util.DensityUtil;

/**
 * 代表状态的图片Span
 *
 */
public class StatusDrawableSpan extends DynamicDrawableSpan {
    private TagDrawable statusDrawable;
    /**
     * Not added in getSize or draw separately: it is baked into the drawable's left bound, so
     * rect.right already includes it.
     */
    private int leftOffset;
    private int rightOffset;

    public StatusDrawableSpan(Context context, LivingStatus sta) {
        this(context, sta, sta.text);
    }

    public StatusDrawableSpan(Context context, LivingStatus sta, String text) {
        this(context, sta, text, 0, 0);
    }

    /**
     * @param leftOffset  和左边的间距
     * @param rightOffset 和右边的间距
     */
    public StatusDrawableSpan(Context context, LivingStatus sta, int leftOffset, int rightOffset) {
        // Passing null text makes the main constructor fall back to the status's own label.
        this(context, sta, null, leftOffset, rightOffset);
    }

    public StatusDrawableSpan(Context context, LivingStatus sta, String text, int leftOffset, int rightOffset) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;

        // A positive icon value is used as a resource id and its drawable must be a BitmapDrawable
        // for this cast; zero or negative means no icon.
        BitmapDrawable bitmap = sta.icon > 0 ? (BitmapDrawable) context.getResources().getDrawable(sta.icon) : null;
        // 暂停、合成中状态使用较大的内边距
        int padding = (sta == LivingStatus.PAUSE || sta == LivingStatus.MERGING) ?
                DensityUtil.dip2px(context, 10F) : DensityUtil.dip2px(context, 6F);
        // Null or empty text falls back to sta.text; with leftOffset 4 and a measured width of 50,
        // the bounds become left 4, right 54, top 0.
        statusDrawable = new TagDrawable(TextUtils.isEmpty(text) ? sta.text : text, sta.color, bitmap, padding);
        statusDrawable.setBounds(this.leftOffset, 0, this.leftOffset + statusDrawable.measureWidth(), statusDrawable.measureHeight());
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = statusDrawable;
        Rect rect = b.getBounds();

        if (fm != null) {
            // Ascent becomes minus the tag height and descent 0, so the line is at least as tall
            // as the tag and the tag rests on the baseline; fm is null when only the width is
            // asked for.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        // Width is the right bound plus rightOffset: with leftOffset 4, width 50 and rightOffset 6
        // this returns 60, spacing on both sides.
        return rect.right + rightOffset;
    }

    /*
     * Draws the drawable vertically centered between top and bottom.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Rect rect = b.getBounds();
        // rect.bottom is the tag height because the top bound is 0; for top 0, bottom 40 and
        // height 30, transY is 0 + (40 - 0 - 30) / 2 = 5.
        int transY = top + (bottom - top - rect.bottom) / 2;

        // Only x is added horizontally; the leftOffset gap comes from the drawable's own left
        // bound.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


    @Override
    public Drawable getDrawable() {
        return statusDrawable;
    }
}
